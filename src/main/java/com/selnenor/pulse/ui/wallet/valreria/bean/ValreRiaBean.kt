/*
 * Holds the candidate list and the chosen token for paying a send's fee. computeSelectValreRiaBean
 * fills selectValreRia by trying a user pick first, or else a fixed order of candidates, each
 * through ValreRiaUtils.canCoverFee. updateDataFromUser records a pick, and updateMinListBean
 * swaps in a new list and re-resolves that pick within it.
 */
package com.selnenor.pulse.ui.wallet.valreria.bean

import androidx.annotation.Keep
import app.wallet.valreria.ValreRiaUtils
import java.math.BigDecimal

@Keep
data class ValreRiaBean(
    var minListBean: ValreRiaMinListBean? = null,
    var selectValreRia: ValreRiaItemBean? = null
) {
    /**
     * Set only by updateDataFromUser. Once it is set, computeSelectValreRiaBean checks only this
     * token, and updateUserValreRia may replace it.
     */
    private var userSelectValreRia: ValreRiaItemBean? = null

    /**
     * Recomputes selectValreRia each time, leaving it null when no candidate can pay.
     */
    fun computeSelectValreRiaBean(gasFee: BigDecimal?, amount: BigDecimal) {
        selectValreRia = null
        // Without a gas fee, only the pulse score entry is checked, and it is checked against
        // zero.
        if (gasFee == null){
            val valreRiaMinListBean = minListBean
            val pulseBalance = valreRiaMinListBean?.pulseInfoBean
            selectValreRia = if (pulseBalance != null && ValreRiaUtils.canCoverFee(pulseBalance, BigDecimal.ZERO)){
                pulseBalance
            }else{
                null
            }
        }else{
            val userValreRia = userSelectValreRia
            if (userValreRia != null){
                // This is the extra value the pick must cover besides gas. For example, picking
                // the send token with amount 5 checks 5, while a pulse score pick checks zero.
                val payValue = if (userValreRia.isPulseScore) {
                    BigDecimal.ZERO
                }else{
                    //支付代币与发送代币相同时，还需覆盖转账金额
                    if (userValreRia.tokenAddress == minListBean?.sendValreRiaItemBean?.tokenAddress){
                        amount
                    }else{
                        //和GAS没关系
                        BigDecimal.ZERO
                    }
                }
                selectValreRia = if (ValreRiaUtils.canCoverFee(userValreRia, gasFee, payValue)){
                    userValreRia
                }else{
                    null
                }
                // A user pick never falls back to the automatic order, even when its check fails.
                return
            }
            // The automatic order is pulse score, then the native token, then the send token with
            // the amount, then the max token.
            val valreRiaMinListBean = minListBean ?: return
            val pulseBalance = valreRiaMinListBean.pulseInfoBean
            if (pulseBalance != null && ValreRiaUtils.canCoverFee(pulseBalance, gasFee)){
                selectValreRia = pulseBalance
                return
            }
            // A null send entry also passes this comparison, so the native token is still tried.
            if (valreRiaMinListBean.sendValreRiaItemBean?.tokenAddress != ""){
                val nativeValreRiaItemBean = valreRiaMinListBean.nativeValreRiaItemBean
                selectValreRia = if (ValreRiaUtils.canCoverFee(nativeValreRiaItemBean, gasFee)){
                    nativeValreRiaItemBean
                }else{
                    null
                }
                if (selectValreRia != null) return
            }
            val sendValreRiaItemBean = valreRiaMinListBean.sendValreRiaItemBean
            selectValreRia = if (ValreRiaUtils.canCoverFee(sendValreRiaItemBean, gasFee, amount)){
                sendValreRiaItemBean
            }else{
                null
            }
            if (selectValreRia != null) return
            // The max token is tried only when it differs from both the send and native entries,
            // which were already checked.
            if (valreRiaMinListBean.maxValreRiaItemBean?.tokenAddress != valreRiaMinListBean.sendValreRiaItemBean?.tokenAddress&&
                valreRiaMinListBean.maxValreRiaItemBean?.tokenAddress != valreRiaMinListBean.nativeValreRiaItemBean?.tokenAddress
            ){
                val maxPayBean = valreRiaMinListBean.maxValreRiaItemBean
                selectValreRia = if (ValreRiaUtils.canCoverFee(maxPayBean, gasFee)){
                    maxPayBean
                }else{
                    null
                }
            }
        }
    }

    fun getNativeValreRia(): ValreRiaItemBean? {
        return minListBean?.nativeValreRiaItemBean
    }

    /**
     * True with a valid list or with any user pick, even when the list is absent.
     */
    fun isValid(): Boolean {
        return (minListBean?.isValid == true || userSelectValreRia != null)
    }

    fun getUserSelectValreRia(): ValreRiaItemBean? {
        return userSelectValreRia
    }

    fun updateDataFromUser(minListBean: ValreRiaMinListBean, selectValreRia: ValreRiaItemBean) {
        this.minListBean = minListBean
        this.userSelectValreRia = selectValreRia
        this.selectValreRia = selectValreRia
    }

    /**
     * Re-resolves the user pick in the new list, by the pulse score flag or else by token address.
     */
    fun updateMinListBean(minListBean: ValreRiaMinListBean) {
        this.minListBean = minListBean
        userSelectValreRia?.let {
            val updateValreRia = if (it.isPulseScore) {
                minListBean.pulseInfoBean
            } else {
                minListBean.findValreRia(it.tokenAddress)
            }
            updateUserValreRia(updateValreRia)
        }
    }

    /**
     * Ignores a null bean and does nothing until a user pick exists, so a pick missing from the
     * new list keeps its old entry.
     */
    fun updateUserValreRia(bean: ValreRiaItemBean?) {
        if (bean != null && userSelectValreRia != null) {
            this.userSelectValreRia = bean
            this.selectValreRia = bean
        }
    }
}
