package com.selnenor.pulse.ui.social.share.dialog

import androidx.annotation.DrawableRes

/** A target in a share sheet's row: its id ([type]), its icon and its label. */
data class ItemData(
    val type: Int,
    @DrawableRes val icon: Int,
    val name: String = "",
)
