/*
 * Message payload that carries only the plain text of a shared message.
 */
package com.selnenor.pulse.ui.social.messenger.bean

import androidx.annotation.Keep

import json.JsonBean

@Keep
data class TextShareMessageData(
    val text: String
) : JsonBean()
