package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `shareToMedia` route: the media's name ("x", "facebook", ...), the text and the link. */
@Keep
data class RouterShareToMediaBean(
    val media: String = "",
    val text: String = "",
    val url: String = "",
)
