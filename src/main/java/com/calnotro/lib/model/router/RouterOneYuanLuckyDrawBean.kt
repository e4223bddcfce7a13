package com.calnotro.lib.model.router

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Params of the `oneYuanLuckyDraw` route: the share type (0 or 1), the link to copy and the raffle id. */
@Keep
@Parcelize
data class RouterOneYuanLuckyDrawBean(
    val type: Int = 0,
    val copyLink: String? = null,
    val oneYuanRaffleId: Long = 0L,
) : Parcelable
