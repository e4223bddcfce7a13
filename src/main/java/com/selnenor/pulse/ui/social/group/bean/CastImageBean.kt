package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** An image of a cast: the full picture's url and its thumbnail's. */
@Keep
@Parcelize
data class CastImageBean(
    var url: String = "",
    var microUrl: String = "",
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(url: String?, microUrl: String?) = CastImageBean(url.orEmpty(), microUrl.orEmpty())
    }
}
