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
    // The pulse item always wins; the others only count when they match the token
    fun findValreRia(tokenAddress: String): ValreRiaItemBean? {
        // The pulse item is returned even when it does not match the token; the other three go
        // through the same match test in this fixed order.
        return pulseInfoBean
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
