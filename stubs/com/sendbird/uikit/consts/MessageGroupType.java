// Stand-in for the chat UIKit's message grouping positions (not served): where a message sits in a run from one sender.
package com.sendbird.uikit.consts;

public enum MessageGroupType {
    GROUPING_TYPE_SINGLE, GROUPING_TYPE_HEAD, GROUPING_TYPE_BODY, GROUPING_TYPE_TAIL
}
