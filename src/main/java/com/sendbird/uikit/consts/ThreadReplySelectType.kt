/*
 * Pairs each of two constants with a string value; from() turns a string back into its constant.
 */
package com.sendbird.uikit.consts

enum class ThreadReplySelectType(val value: String) {
    PARENT("parent"),
    THREAD("thread");

    companion object {
        @JvmStatic
        fun from(value: String): ThreadReplySelectType {
            for (type in ThreadReplySelectType.values()) {
                if (type.value == value) {
                    return type
                }
            }
            // A string that matches neither value falls back to THREAD and does not fail.
            return THREAD
        }
    }
}
