/*
 * Holds one cost entry (currency, sign, amount and price-change figures) that can be passed in a
 * Parcel; every field defaults to empty or zero.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class, and Parcelize generates its
 * Parcel read and write code.
 */
@Keep
@Parcelize
data class StepCostBean(
	var currency: String = "",
	var sign: String = "",// ➖／➕
	var amount: Double = 0.0,// 花费金额,
	var priceChangeAmount: Double = 0.0,// 价格变化金额
	var priceChangePercent: Double = 0.0,//价格变化百分比，
): Parcelable
