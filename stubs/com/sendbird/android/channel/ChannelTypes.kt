// Stand-in for the chat SDK's channel enums (not served).
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"), GROUP("group"), FEED("feed");

    companion object {
        @JvmStatic fun from(value: String?): ChannelType = values().firstOrNull { it.value == value } ?: GROUP
    }
}

enum class Role(val value: String) {
    NONE("none"), OPERATOR("operator");

    companion object {
        @JvmStatic fun from(value: String?): Role = values().firstOrNull { it.value == value } ?: NONE
    }
}

enum class MessageTypeFilter(val value: String) { ALL(""), USER("MESG"), FILE("FILE"), ADMIN("ADMM") }
