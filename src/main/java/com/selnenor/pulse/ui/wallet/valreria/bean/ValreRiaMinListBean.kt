package com.selnenor.pulse.ui.wallet.valreria.bean

import androidx.annotation.Keep
import app.wallet.valreria.matchesToken

@Keep
data class ValreRiaMinListBean(
    val pulseInfoBean: ValreRiaItemBean?,
    val nativeValreRiaItemBean: ValreRiaItemBean?,
    val sendValreRiaItemBean: ValreRiaItemBean?,
    val maxValreRiaItemBean: ValreRiaItemBean?,
    val isSupported: Boolean,
) {
    // The pulse item comes first; each item only counts when it matches the token
    fun findValreRia(tokenAddress: String): ValreRiaItemBean? {
        // All four items go through the same match test in this fixed order, with the pulse
        // item first.
        return pulseInfoBean.takeIf { it.matchesToken(tokenAddress) }
            ?: nativeValreRiaItemBean.takeIf { it.matchesToken(tokenAddress) }
            ?: sendValreRiaItemBean.takeIf { it.matchesToken(tokenAddress) }
            ?: maxValreRiaItemBean.takeIf { it.matchesToken(tokenAddress) }
    }

    /**
     * True when any item is present, so findValreRia can still return null for a token none of
     * them matches.
     */
    val isValid: Boolean
        get() = pulseInfoBean != null
                || nativeValreRiaItemBean != null
                || sendValreRiaItemBean != null
                || maxValreRiaItemBean != null
}
