/*
 * Wraps two GET requests on the pay-fee-with query path and reports the results through the
 * caller's success and failure callbacks. queryAll passes the parsed response straight through.
 * queryMinList also sends the token address, then deliverMinList picks at most one entry of each
 * kind from the returned details, plus an optional pulse entry, before calling back. Each public
 * call builds and executes its own request, and the two share nothing but the path.
 */
package app.valreria

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaResponseBean

/**
 * Requests the pay-fee-with token list of the pulse wallet and hands the result to callbacks.
 */
class ValreRiaApi {

    // 查询支持币种列表
    val queryAllPath = "pulse-wallet/payFeeWith/v2/queryAll"

    /**
     * Chain is the only query parameter; the response and any error are forwarded unchanged
     * through the private helpers.
     */
    fun queryAll(chain: String, onSuccess: (ValreRiaResponseBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        ApiRequest2
            .get(queryAllPath)
            .params(mapOf("chain" to chain))
            .responseType(ValreRiaResponseBean::class.java)
            .onSuccess { deliverSuccess(onSuccess, it) }
            .onError { deliverError(onFail, it) }
            .build()
            .execute()
    }

    fun queryMinList(
        chain:       String,
        tokenAddress: String,
        withPulseInfo: Boolean,
        onSuccess:    (ValreRiaMinListBean) -> Unit,
        onFail:       (SelnenorException) -> Unit
    ) {
        // Uses the same path and response type as queryAll but adds tokenAddress, and reshapes the
        // reply before it reaches onSuccess.
        ApiRequest2
            .get(queryAllPath)
            .params(mapOf(
                "chain" to chain,
                "tokenAddress" to tokenAddress
            ))
            .responseType(ValreRiaResponseBean::class.java)
            .onSuccess { bean ->
                deliverMinList(withPulseInfo, onSuccess, chain, tokenAddress, bean)
            }
            .onError { deliverFailure(onFail, it) }
            .build()
            .execute()
    }

    // region delivery
    private fun deliverSuccess(
        onSuccess: (ValreRiaResponseBean) -> Unit,
        bean:      ValreRiaResponseBean
    ) {
        onSuccess(bean)
    }

    private fun deliverError(onFail: (SelnenorException) -> Unit, exception: SelnenorException) {
        onFail(exception)
    }

    private fun deliverMinList(
        withPulseInfo: Boolean,
        onSuccess:     (ValreRiaMinListBean) -> Unit,
        chain:         String,
        tokenAddress:  String,
        bean:          ValreRiaResponseBean
    ) {
        val details         = bean.details
        // Each pick is the first match in details order. For example, addresses ["", "A", "B"]
        // with tokenAddress "B" give selected B, eth the empty-address entry and others A. An
        // empty tokenAddress makes selected and eth the same entry, and empty details give all
        // nulls.
        val selected        = details.firstOrNull { it.tokenAddress == tokenAddress }
        // entry whose token address is empty
        val eth             = details.firstOrNull { it.tokenAddress == "" }
        val others          = details.firstOrNull { it.tokenAddress != "" && it.tokenAddress != tokenAddress }
        // Pulse entry only when requested
        val pulse: ValreRiaItemBean? = if (withPulseInfo) bean.pulseInfo?.toValreRiaItem(chain) else null

        // The constructor gets pulse, eth, selected and others by position in that order, followed
        // by the response's isSupportPayFeeWith flag.
        onSuccess(
            ValreRiaMinListBean(
                pulse,
                eth,
                selected,
                others,
                bean.isSupportPayFeeWith
            )
        )
    }

    private fun deliverFailure(onFail: (SelnenorException) -> Unit, exception: SelnenorException) {
        onFail(exception)
    }
}
