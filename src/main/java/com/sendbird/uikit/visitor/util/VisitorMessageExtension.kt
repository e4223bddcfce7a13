/*
 * Provides constants for the visitor-only timeline and tips messages, plus extension helpers on a
 * nullable VisitorMessage. Each type check compares the type string exactly and yields false for a
 * null receiver. The sender helpers return "" or the localized unknown title when the message, its
 * user or the field is missing.
 */
package com.sendbird.uikit.visitor.util

import android.content.Context

import com.sendbird.uikit.R
import com.sendbird.uikit.visitor.bean.VisitorMessage

/**
 * The factory tests this code before MessageType.from, so a MessageType with the same value would
 * be drawn as tips.
 */
const val TYPE_MESSAGE_VISITOR_TIPS = 100000

const val TYPE_VISITOR_MESSAGE_TIME_LINE = "TIMELINE"
const val TYPE_VISITOR_MESSAGE_TIPS = "TIPS"

fun VisitorMessage?.isUserMessage(): Boolean {
    return this?.type == "MESG"
}

fun VisitorMessage?.isFileMessage(): Boolean {
    return this?.type == "FILE"
}

fun VisitorMessage?.isMine(): Boolean {
    return this?.isMine ?: false
}

fun VisitorMessage?.isAdminMessage(): Boolean {
    return this?.type == "ADMM"
}

fun VisitorMessage?.isTimeLineMessage(): Boolean {
    return this?.type == TYPE_VISITOR_MESSAGE_TIME_LINE
}

fun VisitorMessage?.isTipsMessage(): Boolean {
    return this?.type == TYPE_VISITOR_MESSAGE_TIPS
}

fun VisitorMessage?.getMetaValue(key: String): String {
    return this?.user?.metadata?.get(key) ?: ""
}

fun VisitorMessage?.getSenderNickName(context: Context): String {
    return this?.user?.nickname
        ?: context.getString(R.string.sb_text_channel_list_title_unknown)
}

fun VisitorMessage?.getSenderProfileUrl(): String {
    return this?.user?.profileUrl ?: ""
}
