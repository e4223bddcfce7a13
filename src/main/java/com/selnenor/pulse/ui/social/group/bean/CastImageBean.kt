package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep

/** An image of a cast: the full picture's url and its thumbnail's. */
@Keep
data class CastImageBean(
    var url: String = "",
    var microUrl: String = "",
) {
    companion object {
        @JvmStatic
        fun create(url: String?, microUrl: String?) = CastImageBean(url.orEmpty(), microUrl.orEmpty())
    }
}
