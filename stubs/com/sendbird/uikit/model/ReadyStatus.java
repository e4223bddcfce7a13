// Stand-in for the chat UIKit's screen readiness result (not served).
package com.sendbird.uikit.model;

public enum ReadyStatus {
    READY, ERROR
}
