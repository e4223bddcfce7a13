/*
 * Runs the red packet claim flow as a chain of callbacks, where each step starts the next and each
 * failure ends the flow. It makes sure smart wallets exist, then finds the chain config and
 * fetches a claim signature with encrypted vouchers from the server. It decrypts the vouchers,
 * builds a user operation, and computes its gas fee. When no payment voucher covers the gas, it
 * also picks a valreria to pay. A confirm dialog shows the fee, with a fiat estimate when a price
 * is found, and the user's choice decides whether the operation is confirmed as is, rebuilt for a
 * valreria token, or rebuilt through Pulse Score call-data signing. After the server confirms, the
 * operation is signed and sent, and the result is reported back as PROCESSING or FAILED. The UI
 * observes the LiveData fields, and failures reached after a payment voucher was issued call
 * refreshVoucherStatus to cancel the fee proxy.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.valreria.ValreRiaApi
import app.redpacket.RedPacketNavigator
import app.wallet3.WalletActions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ClaimSignatureBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.ConfirmClaimResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketConditionDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketClaimConfirmDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketFeeNotEnoughDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.TokenBean
import com.selnenor.pulse.ui.social.wallet.bean.VsAmount
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import com.calnotro.common.base.BaseViewModel
import numeric.amountToBigDecimal
import numeric.safeDivide
import numeric.safeToInt
import analytics.Tracker
import app.ui.SnackbarHelper
import valreria.PayFeeService
import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation
import java.math.BigDecimal

class RedPacketViewModel2 : BaseViewModel() {

    /**
     * Read only by trackClaimResult, which sends it as group_name and falls back to an empty
     * string when setGroupName was never called.
     */
    private var groupName: String? = null

    /**
     * Builds claim user operations, fetches token prices for the fee dialog, and signs and sends
     * the final operation.
     */
    private val claimClient = WalletActions()

    /**
     * Used only to query the valreria min list when the claim has no payment voucher.
     */
    private val valreRiaClient = ValreRiaApi()

    val redPacketModel = RedPacketModel()

    /**
     * Set to true when a claim starts and back to false on each exit path shown here, including
     * errors, dismissal and the start of processing.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Set to true only when the server accepts the PROCESSING status report in startProcessing.
     */
    val processingState = MutableLiveData<Boolean>()
    /**
     * Written only by markFinished, which always sets it to true, and never reset here.
     */
    val finishedState = MutableLiveData<Boolean>()
    /**
     * Set only by handleErrorCode: fail code 1 sets it to 2 and fail code 11 sets it to 1.
     */
    val statusState = MutableLiveData<Int>()

    fun setGroupName(name: String?) {
        groupName = name
    }

    /**
     * Entry point of the claim. The click is tracked right after the wallet request is issued,
     * whatever its outcome. A wallet failure ends the flow before any server call.
     */
    fun startClaim(activity: AppCompatActivity, data: RedPacketInfoBean) {
        // 首先显示加载状态
        loadingState.value = true

        PulseWalletManager.ensureSmartWallets(
            onSuccess = {
                startClaimForChain(activity, data)
            },
            onFail = { e ->
                markFinished()
                loadingState.value = false
                SnackbarHelper.showWarning(e.errorMsg)
            }
        )
        // 埋点：点击Claim按钮
        Tracker.trackClick("pop_red_packet_claim", "claim")
    }

    fun fetchRedPacketInfo(
        redPacketId: Long,
        onSuccess: (RedPacketInfoBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Plain delegate with no state change, so it can run before or apart from a claim.
        redPacketModel.fetchRedPacketDetail(redPacketId, onSuccess, onFail)
    }

    private fun markFinished() {
        finishedState.value = true
    }

    private fun startClaimForChain(activity: AppCompatActivity, data: RedPacketInfoBean) {
        // 获取链配置
        val chainConfig = PulseWalletManager.getChainConfigs()[data.chain ?: ""]
        if (chainConfig == null) {
            showError(StringUtil.getFormattedString(R.string.pulse_failed))
            return
        }
        fetchClaimSignature(activity, data, chainConfig)
    }

    /**
     * dismissRedPacket runs only when the flag is set, and its errors are ignored. Local removal
     * always happens.
     */
    fun cleanupRedPacket(data: RedPacketInfoBean, skipExpireReset: Boolean = false) {
        // The remote dismiss runs only when skipExpireReset is true.
        // RedPacketNavigator.removeRedPacket runs in both cases.
        if (skipExpireReset) {
            redPacketModel.dismissRedPacket(
                data.redPacketId.toString(),
                onSuccess = {},
                onFail = { e ->
                }
            )
        }
        RedPacketNavigator.removeRedPacket(data.redPacketId)
    }

    private fun fetchClaimSignature(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        chainConfig: ChainConfig
    ) {
        // A positive failCode in the signature response is routed to handleErrorCode and stops the
        // flow before any voucher is decrypted.
        redPacketModel.fetchClaimSignature(
            redPacketId = data.redPacketId,
            onSuccess = { clainDataBean ->
                if (tryHandleError(activity, data, clainDataBean.failCode, clainDataBean.failReason)) return@fetchClaimSignature

                claimWithVoucher(activity, clainDataBean, data, chainConfig)
            },
            onFail = { exception ->
                showError(exception.errorMsg)
            }
        )
    }

    private fun claimWithVoucher(
        activity: AppCompatActivity,
        clainDataBean: ClaimSignatureBean,
        data: RedPacketInfoBean,
        chainConfig: ChainConfig
    ) {
        // A voucher that fails to decrypt becomes an empty string. An empty payment voucher is
        // then passed as a null account, so the operation is built without a paying account.
        val redPacketVoucher =
            RedPacketNavigator.decryptWithPrivateKey(clainDataBean.redPacketVoucher) ?: ""
        val paymentVoucher = RedPacketNavigator.decryptWithPrivateKey(clainDataBean.paymentVoucher) ?: ""
        claimClient.claimRedPacket(
            chainName = chainConfig.chainName,
            voucher = redPacketVoucher,
            account = if (paymentVoucher.isEmpty()) null else paymentVoucher,
            blockchainRedPacketId = data.blockchainRedPacketId,
            onSuccess = { userOp, userOpHash, opParams ->
                onUserOpReady(chainConfig, clainDataBean, activity, data, userOp, userOpHash, opParams)
            },
            onFail = { exception ->
                onSignatureFailure(clainDataBean, exception)
            }
        )
    }

    private fun onSignatureFailure(
        clainDataBean: ClaimSignatureBean,
        exception: SelnenorException
    ) {
        // Cancels the fee proxy before the error is shown. refreshVoucherStatus does nothing when
        // the claim had no payment voucher.
        refreshVoucherStatus(clainDataBean)
        showError(exception.errorMsg)
    }

    private fun onUserOpReady(
        chainConfig: ChainConfig,
        clainDataBean: ClaimSignatureBean,
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // The gas is computed once in native-token units and reused for the fee dialog and the
        // valreria selection.
        val gas = computeGasFee(userOp, chainConfig)
        // A non-empty payment voucher means the gas is covered, so the valreria lookup is skipped
        // and the fee dialog gets no valreria list.
        if (clainDataBean.paymentVoucher.isNotEmpty()) {
            estimateFee(activity, gas, data, clainDataBean, null, chainConfig, userOp, userOpHash, opParams)
            return
        }
        fetchPayMasters(activity, chainConfig, data, gas, clainDataBean, userOp, userOpHash, opParams)
    }

    private fun fetchPayMasters(
        activity: AppCompatActivity,
        chainConfig: ChainConfig,
        data: RedPacketInfoBean,
        opFee: BigDecimal,
        clainDataBean: ClaimSignatureBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // A missing token address is sent as an empty string. A query failure only shows the
        // error: this path runs only with an empty payment voucher, where refreshVoucherStatus
        // would return early anyway.
        valreRiaClient.queryMinList(
            chain = chainConfig.chainName,
            tokenAddress = data.tokenAddress ?: "",
            withPulseInfo = true,
            onSuccess = { minList ->
                selectValreRia(opFee, activity, data, clainDataBean, chainConfig, userOp, userOpHash, opParams, minList)
            },
            onFail = { onFeeError(it) }
        )
    }

    private fun selectValreRia(
        opFee: BigDecimal,
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        chainConfig: ChainConfig,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        it: ValreRiaMinListBean
    ) {
        // Wraps the queried min list so a valreria can be selected against opFee.
        val valreRiaBean = ValreRiaBean(it)
        // Picks a valreria able to cover opFee. With none selected, the claim stops here and the
        // fee-not-enough dialog is shown.
        valreRiaBean.computeSelectValreRiaBean(opFee, BigDecimal.ZERO)
        if (valreRiaBean.selectValreRia == null) {
            showTokenDialog(activity, data, clainDataBean)
            return
        }
        estimateFee(activity, opFee, data, clainDataBean, valreRiaBean, chainConfig, userOp, userOpHash, opParams)
    }

    private fun onFeeError(it: SelnenorException) {
        showError(it.errorMsg)
    }

    /**
     * A null message updates the loading and finished state without showing a snackbar.
     * onClaimDismissed relies on this to end the flow silently.
     */
    private fun showError(msg: String?) {
        loadingState.value = false
        msg?.let { SnackbarHelper.showWarning(it) }
        markFinished()
    }

    private fun showTokenDialog(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean
    ) {
        // Ends the flow and cancels any fee proxy before the dialog opens. A missing token address
        // or chain is passed to the dialog as an empty string.
        loadingState.value = false
        markFinished()
        refreshVoucherStatus(clainDataBean)
        RedPacketFeeNotEnoughDialog(activity, data.tokenAddress ?: "", data.chain ?: "").show()
    }

    private fun refreshVoucherStatus(clainDataBean: ClaimSignatureBean) {
        // Only claims that came with a payment voucher have a fee proxy to cancel. The results of
        // the cancel call are ignored in both callbacks.
        if (clainDataBean.paymentVoucher.isEmpty()) return
        redPacketModel.cancelFeeProxy(
            redPacketId = clainDataBean.redPacketId,
            bizCode = clainDataBean.bizCode,
            signature = hashClaimPayload(clainDataBean),
            onSuccess = {},
            onFail = {}
        )
    }

    /**
     * Builds the fixed JSON payload {"redPacketId":<id>,"bizCode":"<bizCode>"} and hashes it. The
     * same value is passed as the signature to confirmClaim, cancelFeeProxy and checkClaimStatus, so any
     * change to key order, quoting or spacing changes the hash at every one of those calls. If
     * signWithPrivateKey returns null, an empty string is sent instead.
     */
    private fun hashClaimPayload(clainDataBean: ClaimSignatureBean): String {
        // For example, redPacketId 42 and bizCode abc give {"redPacketId":42,"bizCode":"abc"},
        // with no spaces.
        val messageJson =
            "{\"redPacketId\":${clainDataBean.redPacketId},\"bizCode\":\"${clainDataBean.bizCode}\"}"
        return RedPacketNavigator.signWithPrivateKey(messageJson) ?: ""
    }

    private fun computeGasFee(userOp: ExportUserOperation, chainConfig: ChainConfig): BigDecimal {
        // Fee in wei is maxFeePerGas times totalGasLimit, divided by 10^decimals. For example,
        // 2,000,000,000 × 100,000 = 2×10^14 wei, which with 18 decimals gives 0.0002. The decimals
        // default to 18 when the native token config or its decimals are missing.
        val feeOfWei = userOp.gas().maxFeePerGas.amountToBigDecimal()
            .multiply(userOp.gas().totalGasLimit.amountToBigDecimal())
        val decimal = chainConfig.nativeTokenConfig?.decimals?.safeToInt() ?: 18
        val feeOfEth =
            feeOfWei.safeDivide(BigDecimal(10).pow(decimal), scale = decimal)
        return feeOfEth
    }

    private fun tryHandleError(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        errorCode: Int,
        errorMsg: String?
    ): Boolean {
        // Codes of zero or below mean no failure, so the caller goes on. Any positive code is
        // handled and ends the flow.
        if (errorCode <= 0) return false
        handleErrorCode(activity, data, errorCode, errorMsg ?: "")
        return true
    }

    private fun handleErrorCode(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        errorCode: Int,
        errorMsg: String
    ) {
        // The flow is ended before the branch, so every code, including the default, leaves
        // loading off and the flow finished.
        markFinished()
        loadingState.value = false
        when (errorCode) {
            10 -> { // 服务器在维护
                SnackbarHelper.showWarningRes(R.string.rp_error_maintain_tips)
            }

            1 -> {
                // The numbers written to statusState are passed through as they are for the
                // observing UI.
                statusState.value = 2
            }

            11 -> {
                statusState.value = 1
            }

            13 -> { // not aa wallet
                SnackbarHelper.showWarningRes(R.string.rp_error_no_aa_wallet)
            }

            // These codes and the next group both fetch the conditions from the server and open
            // the condition dialog with Twitter enabled.
            14, 7, 8, 9 -> {
                showClaimDialog(activity, data, true, true)
            }

            16, 5 -> {
                showClaimDialog(activity, data, true, true)
            }

            else -> {
                // The server's failReason is shown as it is. A null reason was already turned into
                // an empty string by tryHandleError.
                SnackbarHelper.showWarning(errorMsg)
            }
        }
    }

    private fun estimateFee(
        activity: AppCompatActivity,
        gasUsed: BigDecimal,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        valreRia: ValreRiaBean?,
        chainConfig: ChainConfig,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        val chainId = data.chain
        // toPlainString keeps a small fee such as 0.0002 out of scientific notation in the dialog.
        val totalFee = gasUsed.toPlainString()
        val feeBean = FeeBean(
            quantity = totalFee,
            token = TokenBean(
                symbol = chainConfig.nativeTokenSymbol,
            )
        )
        // 如果有ChainId的情况下，则需要先查询法币价格
        if (!chainId.isNullOrEmpty()) {
            // Only the price of opParams.tokenAddress is requested. A price counts only if it
            // matches that address and the fiat currency from settings. For example, a gas of
            // 0.0002 at a price of 3000 gives a vsAmount of 0.6.
            val priceIds = listOf(opParams.tokenAddress)
            claimClient.fetchTokenPrices(
                chainId,
                priceIds,
                onSuccess = { prices ->
                    val priceList = prices.filterIsInstance<PriceBean>()
                    val tokenPrice = priceList.firstOrNull {
                        it.tokenAddress == opParams.tokenAddress && it.vsCurrency == PulseSettingManager.getFiatCurrency()
                    }
                    tokenPrice?.let {
                        feeBean.vsAmount = VsAmount(
                            it.vsCurrency,
                            PulseSettingManager.getCurrencySignFor(it.vsCurrency).orEmpty(),
                            (gasUsed.multiply(it.price.amountToBigDecimal())).toPlainString()
                        )
                    }
                    showFeeDialog(activity, feeBean, data, valreRia, clainDataBean, userOp, userOpHash, opParams)
                },
                onFail = {
                    showFeeDialog(activity, feeBean, data, valreRia, clainDataBean, userOp, userOpHash, opParams)
                }
            )
        } else {
            showFeeDialog(activity, feeBean, data, valreRia, clainDataBean, userOp, userOpHash, opParams)
        }
    }

    private fun showFeeDialog(
        activity: AppCompatActivity,
        feeBean: FeeBean,
        data: RedPacketInfoBean,
        valreRia: ValreRiaBean?,
        clainDataBean: ClaimSignatureBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // A destroyed or finishing activity cannot show the dialog, so this is treated as a user
        // cancel: the flow ends and the fee proxy is cancelled.
        if (activity.isDestroyed || activity.isFinishing) {
            onClaimDismissed(clainDataBean)
            return
        }
        // rp from onConfirm is passed along, but routing uses data. masterItem is the payment item
        // picked in the dialog and may be null.
        val dialog = RedPacketClaimConfirmDialog(
            context = activity,
            fee = feeBean,
            valreRia = valreRia,
            redPacketInfo = data,
            onConfirm = { rp, masterItem ->
                routeByPayment(
                    clainDataBean,
                    this,
                    activity,
                    data,
                    userOp,
                    userOpHash,
                    opParams,
                    rp,
                    masterItem
                )
            },
            onCancel = {
                onClaimDismissed(clainDataBean)
            }
        )
        dialog.show()
    }

    private fun onClaimDismissed(clainDataBean: ClaimSignatureBean) {
        // Ends the flow without a message, then cancels the fee proxy if a payment voucher exists.
        showError(null)
        refreshVoucherStatus(clainDataBean)
    }

    private fun claimWithPulseScore(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        masterItem: ValreRiaItemBean
    ) {
        val redPacketVoucher =
            RedPacketNavigator.decryptWithPrivateKey(clainDataBean.redPacketVoucher) ?: ""
        // Rebuilds the claim through the token service rather than claimClient, and the userOp
        // built earlier is not used. Call data is signed by PayFeeService before the final
        // operation is built. Each failure along the way goes to onSignatureFailure.
        PulseWalletManager.getTokenService().claimRedPacket(
            data.chain ?: "",
            data.blockchainRedPacketId,
            redPacketVoucher,
            onSuccess = { walletOpParams, callData, predictAddress ->
                // 先对 callData 签名，再用签名构建领取操作
                PayFeeService.requestSignature(
                    callData,
                    (predictAddress ?: 0uL).toLong(),
                    data.chain ?: "",
                    { signature ->
                        signAndSubmitClaim(
                            walletOpParams,
                            data,
                            redPacketVoucher,
                            { onSignatureFailure(clainDataBean, it) },
                            this,
                            activity,
                            clainDataBean,
                            masterItem,
                            signature
                        )
                    },
                    { onSignatureFailure(clainDataBean, it) }
                )
            },
            onFail = { onSignatureFailure(clainDataBean, it) }
        )
    }

    private fun claimWithValreria(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        masterItem: ValreRiaItemBean
    ) {
        // An empty valreria token address is passed as no payment voucher.
        val paymentToken = masterItem.tokenAddress.ifEmpty { null }
        val redPacketVoucher =
            RedPacketNavigator.decryptWithPrivateKey(clainDataBean.redPacketVoucher) ?: ""
        claimClient.claimRedPacket(
            chainName = PulseWalletManager.getChainConfigs()[data.chain ?: ""]?.chainName ?: "",
            voucher = redPacketVoucher,
            account = paymentToken,
            blockchainRedPacketId = data.blockchainRedPacketId,
            onSuccess = { userOp, userOpHash, opParams ->
                claimRedPacket(activity, data, clainDataBean, masterItem, userOp, userOpHash, opParams)
            },
            onFail = { onClaimAborted(clainDataBean, it) }
        )
    }

    private fun onClaimAborted(
        clainDataBean: ClaimSignatureBean,
        it: SelnenorException
    ) {
        // Same steps as onSignatureFailure. The fee proxy is cancelled before the error is shown.
        refreshVoucherStatus(clainDataBean)
        showError(it.errorMsg)
    }

    private fun claimRedPacket(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        masterItem: ValreRiaItemBean?,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // Sent to the server in wei, not divided by the native-token decimals as computeGasFee
        // does. For example, 2,000,000,000 × 100,000 gives 2×10^14 as gasFee.
        val feeOfWei = userOp.gas().maxFeePerGas.amountToBigDecimal()
            .multiply(userOp.gas().totalGasLimit.amountToBigDecimal())
        // Confirms the claim with the server before anything is signed on chain. The payload hash
        // is sent as the signature, and masterItem may be null when no payment item was chosen.
        redPacketModel.confirmClaim(
            redPacketId = clainDataBean.redPacketId,
            bizCode = clainDataBean.bizCode,
            signature = hashClaimPayload(clainDataBean),
            feeItem = masterItem,
            userOpHash = userOpHash,
            gasFee = feeOfWei,
            onSuccess = {
                handleConfirmResult(activity, data, clainDataBean, userOp, userOpHash, opParams, it)
            },
            onFail = { onSignatureError(it, clainDataBean) }
        )
    }

    private fun handleConfirmResult(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        it: ConfirmClaimResultBean
    ) {
        // A positive failCode from confirmation ends the flow through handleErrorCode, then
        // cancels the fee proxy. Only a result with no failure goes on to sign and send.
        if (tryHandleError(activity, data, it.failCode, it.failReason ?: "")) {
            refreshVoucherStatus(clainDataBean)
            return
        }
        sendClaimOperation(activity, data, clainDataBean, userOp, userOpHash, opParams)
    }

    /**
     * it is the call-data signature from PayFeeService, and function is the shared failure
     * handler.
     */
    private fun signAndSubmitClaim(
        walletOpParams: WalletOpParams,
        data: RedPacketInfoBean,
        redPacketVoucher: String,
        function: (it: SelnenorException) -> Unit,
        redPacketViewModel2: RedPacketViewModel2,
        activity: AppCompatActivity,
        clainDataBean: ClaimSignatureBean,
        masterItem: ValreRiaItemBean,
        it: String
    ) {
        // Builds the final operation from the call-data signature, then goes to the same server
        // confirmation as the other payment paths.
        PulseWalletManager.getTokenService().claimVoucherPacketWithParams(
            walletOpParams,
            data.blockchainRedPacketId,
            data.chain ?: "",
            redPacketVoucher,
            it,
            onSuccess = { userOp, userOpHash, opParams ->
                redPacketViewModel2.claimRedPacket(
                    activity, data, clainDataBean, masterItem,
                    userOp, userOpHash, opParams
                )
            },
            onFail = function
        )
    }

    private fun onSignatureError(
        it: SelnenorException,
        clainDataBean: ClaimSignatureBean
    ) {
        // Shows the error before cancelling the fee proxy, which is the reverse of onClaimAborted.
        showError(it.errorMsg)
        refreshVoucherStatus(clainDataBean)
    }

    private fun sendClaimOperation(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // 发起交易
        claimClient.signUserOperation(
            activity, userOp, userOpHash, opParams,
            data.blockchainRedPacketId,
            {
                startProcessing(activity, data, clainDataBean, userOp, userOpHash, opParams)
            },
            {
                onProcessingFailed(it, data, clainDataBean)
            }
        )
    }

    private fun onProcessingFailed(
        it: SelnenorException,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean
    ) {
        // Failure is tracked and the flow is finished before the FAILED report. The report has no
        // callbacks, so its result does not change the UI.
        trackClaimResult(false, data)
        markFinished()
        // The id here comes from data, while startProcessing uses the id from clainDataBean.
        redPacketModel.checkClaimStatus(
            redPacketId = data.redPacketId,
            status = "FAILED",
            bizCode = clainDataBean.bizCode,
            signature = hashClaimPayload(clainDataBean)
        )
        loadingState.value = false
        SnackbarHelper.showWarning(it.errorMsg)
    }

    private fun startProcessing(
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        clainDataBean: ClaimSignatureBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams
    ) {
        // 埋点：领取成功
        trackClaimResult(true, data)
        // Loading is cleared right away, but processingState waits for the server to accept
        // PROCESSING. finishedState is not set on this path.
        loadingState.value = false
        redPacketModel.checkClaimStatus(
            redPacketId = clainDataBean.redPacketId,
            "PROCESSING",
            bizCode = clainDataBean.bizCode,
            signature = hashClaimPayload(clainDataBean),
            onSuccess = {
                processingState.value = true
            },
        )
    }

    fun showClaimDialog(
        ctx: Context,
        data: RedPacketInfoBean,
        needFetchCondition: Boolean,
        enableTwitter: Boolean = false
    ) {
        // With needFetchCondition, the dialog is built from conditions fetched from the server.
        // Otherwise it uses the conditions already on data, and nothing is shown when they are
        // null. The last boolean argument to the dialog tells the two sources apart.
        if (needFetchCondition) {
            redPacketModel.checkCondition(
                redPacketId = data.redPacketId,
                onSuccess = {
                    showConditionDialog(ctx, data, enableTwitter, it as ParamsConditionBean?)
                },
                onFail = {
                    showConditionError(it)
                }
            )
            return
        }
        val condition = data.condition ?: return
        val dialog = RedPacketConditionDialog(ctx, data.redPacketId, condition, false, enableTwitter)
        dialog.show()
    }

    private fun showConditionDialog(
        ctx: Context,
        data: RedPacketInfoBean,
        enableTwitter: Boolean,
        paramsConditionBean: ParamsConditionBean?
    ) {
        // A null response from the condition check is read as the conditions not being met.
        if (paramsConditionBean == null) {
            SnackbarHelper.showWarningRes(R.string.rp_error_not_meet_condition)
        } else {
            val dialog =
                RedPacketConditionDialog(ctx, data.redPacketId, paramsConditionBean, true, enableTwitter)
            dialog.show()
        }
    }

    private fun showConditionError(it: SelnenorException) {
        // The exception's own message is not shown. Any failure is reported as the conditions not
        // being met.
        SnackbarHelper.showWarningRes(R.string.rp_error_not_meet_condition)
    }

    // region tracking
    private fun trackClaimResult(success: Boolean, data: RedPacketInfoBean) {
        // Only a success carries token, chain and group details. A failure sends the status alone.
        val params: Map<String, Any?>? = if (success) {
            mapOf(
                "status" to "success",
                "symbol" to data.tokenSymbol,
                "chain" to data.chain,
                "group_name" to (groupName ?: "")
            )
        } else {
            mapOf("status" to "failure")
        }
        Tracker.trackElementClick("pop_red_packet_claiming", "group", null, params)
    }
    // endregion

    private fun routeByPayment(
        clainDataBean: ClaimSignatureBean,
        redPacketViewModel2: RedPacketViewModel2,
        activity: AppCompatActivity,
        data: RedPacketInfoBean,
        userOp: ExportUserOperation,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        rp: RedPacketInfoBean,
        masterItem: ValreRiaItemBean?
    ) {
        // Tracked before routing, so every confirm is counted even if a later step fails.
        analytics_track(clainDataBean, masterItem)
        val tokenAddress = masterItem?.tokenAddress
        // Order matters. A Pulse Score item goes through its own call-data signing path even if it
        // has a token address. With no item, or one with an empty token address, the userOp
        // already built is confirmed as is. Otherwise the operation is rebuilt for that valreria
        // token.
        when {
            masterItem?.isPulseScore == true -> {
                claimWithPulseScore(activity, data, clainDataBean, masterItem)
            }
            tokenAddress.isNullOrEmpty() -> {
                claimRedPacket(activity, data, clainDataBean, masterItem, userOp, userOpHash, opParams)
            }
            else -> {
                // masterItem is not null here: a null item has a null token address and was taken
                // by the branch above.
                claimWithValreria(activity, data, clainDataBean, masterItem!!)
            }
        }
    }

    private fun analytics_track(
        clainDataBean: ClaimSignatureBean,
        masterItem: ValreRiaItemBean?
    ) {
        // cover gas fee reports whether the server issued a payment voucher, and gas fee reports
        // whether a payment item was chosen in the dialog.
        Tracker.trackClickDetail(
            "confirm_red_packet",
            "sign_claim",
            mapOf(
                "cover gas fee" to if (clainDataBean.paymentVoucher.isNotEmpty()) "yes" else "no",
                "gas fee" to if (masterItem != null) "yes" else "no"
            ),
        )
    }

    companion object
}
