// Stand-in for the chat SDK's message type codes (not served), as the chat server writes them.
package com.sendbird.android.internal.message

enum class MessageType(val value: String) {
    USER_MESSAGE("MESG"), FILE_MESSAGE("FILE"), ADMIN_MESSAGE("ADMM");

    companion object {
        @JvmStatic fun from(value: String): MessageType? = values().firstOrNull { it.value == value }
    }
}
