package com.sendbird.uikit.internal.ui.messages.bot.bean

import androidx.annotation.Keep

/**
 * bot menu的bean
 */
@Keep
data class BotMenuItem(
    val content: String = "",
    val params: List<String> = emptyList(),
)
