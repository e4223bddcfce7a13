package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `postImageCast` route: the image url(s) and the url-encoded text of the cast. */
@Keep
data class RouterPostImageCastBean(
    val imageUrl: String? = null,
    val text: String? = null,
)
