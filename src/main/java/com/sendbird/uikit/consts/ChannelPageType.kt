/*
 * Lists the kinds of channel page, with UNKNOWN alongside DM, GROUP and REPLY.
 */
package com.sendbird.uikit.consts

enum class ChannelPageType {
    UNKNOWN,
    DM, GROUP, REPLY
}
