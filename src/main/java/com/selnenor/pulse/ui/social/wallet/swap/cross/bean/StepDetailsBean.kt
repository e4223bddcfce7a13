package com.selnenor.pulse.ui.social.wallet.swap.cross.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.wallet.bean.TokenBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so ToolDetailBean and TokenBean must themselves be
 * Parcelable.
 */
@Keep
@Parcelize
data class StepDetailsBean(
	var includeToolDetail: ToolDetailBean = ToolDetailBean(),// Info about the tool used in a step of the route.
	var fromToken: TokenBean = TokenBean(),// 	支付币种
	var toToken: TokenBean = TokenBean(),//  得到币种
	var fromAmount: String = "",// 输入数量
	var toAmount: String = ""// 输出数量
): Parcelable
