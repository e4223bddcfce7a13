/*
 * Message payload that carries only the file path of an image being shared.
 */
package com.selnenor.pulse.ui.social.messenger.bean

import androidx.annotation.Keep

import json.JsonBean

@Keep
data class ImageShareMessageData(
    val filePath: String
) : JsonBean()
