// Stand-in for the chat UIKit's reply modes (not served).
package com.sendbird.uikit.consts;

public enum ReplyType {
    NONE, QUOTE_REPLY, THREAD
}
