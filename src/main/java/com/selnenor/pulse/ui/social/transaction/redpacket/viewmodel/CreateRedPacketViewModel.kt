/*
 * Keeps a red packet form and its balance and price snapshot, and enables sending only while the
 * entered amount and the USD balance meet the cast limits. Every setter that feeds the send check
 * recomputes canSubmit at once. Balance and price loads run in rounds that share one
 * AtomicInteger. When the last load of a round completes, the open confirmation dialog gets fresh
 * prices and the next load is queued 60 seconds later on the main looper. That loop repeats until
 * the ViewModel is cleared or nothing is selected. The send chain is a nest of callbacks that
 * carry the server result and the on-chain operation forward.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Tracker
import com.alibaba.android.arouter.launcher.ARouter
import app.valreria.ValreRiaApi
import app.ui.SnackbarHelper
import app.wallet.model.amountToDecimal
import app.wallet.model.priceToDecimal
import app.wallet.ui.BalanceItemMatcher
import app.wallet.ui.showTradingUnavailable
import app.wallet3.WalletActions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.CreateRedPacketResultBean
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketConfirmDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import numeric.decimal
import numeric.getRealPrice
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kit.params.WalletOpParams
import uniffi.SmartWallet.ExportUserOperation

/**
 * Holds the red packet form state, decides whether sending is allowed, and runs the send chain:
 * server record, on-chain operation, valreria choice in a confirmation dialog, fee confirmation,
 * then submission. Any failure after the server record exists marks that record CANCELED.
 */
class CreateRedPacketViewModel : ViewModel() {

    /**
     * Serves the wallet-wide balance query, the per-chain balance lists and the token price lists.
     */
    private val balanceLoader = WalletActions()
    private val redPacketModel = RedPacketModel()
    private val valreRiaRepository = ValreRiaApi()
    /**
     * Bound to the main looper, so posted refreshes and the LiveData writes they trigger run on
     * the UI thread; it holds only the delayed refresh.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCleared so that load callbacks arriving later cannot post a new refresh.
     */
    private var cleared = false

    val loading = MutableLiveData<Boolean>()
    val balanceSelected = MutableLiveData<Boolean>()
    /**
     * Starts false and is written only by recalculateSendable; sendRedPacket refuses to start
     * unless it is true.
     */
    val canSubmit = MutableLiveData(false)
    /**
     * Only ever set to true here: right after loads start in updateSelection and again when a
     * round completes.
     */
    val dialogReady = MutableLiveData<Boolean>()
    /**
     * Becomes true only after the signed operation is submitted; finishWithMessage and
     * onSendCanceled reset it.
     */
    val distributing = MutableLiveData(false)

    /**
     * Raw text from the amount field; it is parsed with decimal() where a number is needed and
     * passed unparsed to the server record and the dialog.
     */
    private var amountInput: String = ""
    private var submitting = false
    private var selectedBalance: BalanceItem? = null
    private var nativeBalance: BalanceItem? = null
    private var tokenLocalPrice: PriceBean? = null
    private var tokenUsdPrice: PriceBean? = null
    private var nativeLocalPrice: PriceBean? = null
    private var nativeUsdPrice: PriceBean? = null
    private var condition: ConditionBean? = null
    private var packetCount = 0
    /**
     * Current confirmation dialog; the dismiss listener sets it back to null, and notifySendReady
     * pushes prices into it while it is open.
     */
    private var dialog: RedPacketConfirmDialog? = null

    fun getNativeBalance(): BalanceItem? = nativeBalance

    fun getTokenLocalPrice(): PriceBean? = tokenLocalPrice

    fun getTokenUsdPrice(): PriceBean? = tokenUsdPrice

    fun getSelectedBalance(): BalanceItem? = selectedBalance

    /**
     * Raising this flag during a send makes canSubmit false, which blocks a second sendRedPacket.
     */
    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
        recalculateSendable()
    }

    fun setAmountInput(inputText: String) {
        amountInput = inputText
        recalculateSendable()
    }

    /**
     * Native prices are not part of the send check, so this setter and the other native or local
     * price setters do not recalculate.
     */
    fun setNativeLocalPrice(bean: PriceBean?) {
        nativeLocalPrice = bean
    }

    fun setNativeBalance(item: BalanceItem?) {
        nativeBalance = item
        recalculateSendable()
    }

    fun setNativeUsdPrice(bean: PriceBean?) {
        nativeUsdPrice = bean
    }

    fun setPacketCount(packetCount: Int) {
        this.packetCount = packetCount
        recalculateSendable()
    }

    /**
     * balanceSelected turns true even for null, so observers learn that a selection attempt
     * happened, not that a balance exists.
     */
    fun setSelectedBalance(item: BalanceItem?) {
        selectedBalance = item
        balanceSelected.value = true
        recalculateSendable()
    }

    fun setTokenLocalPrice(bean: PriceBean?) {
        tokenLocalPrice = bean
    }

    /**
     * Example: amount "2" and a token USD price of 1.5 give amountUsd 3; with a minimum amount of
     * 1, a USD balance of 10 against a minimum account amount of 5, not submitting and packetCount
     * 3, canSubmit becomes true.
     */
    fun recalculateSendable() {
        val amount = decimal(amountInput)
        val price = tokenUsdPrice
        val amountUsd = amount.multiply(price.priceToDecimal())
        // Only the USD entry of vsAmounts counts toward the account minimum, whatever the user's
        // fiat currency is.
        val usdBalance = selectedBalance?.vsAmounts?.find { it.currency == "USD" }
        val dUsdBalance = usdBalance.amountToDecimal()
        val canSubmit = selectedBalance != null &&
                amountUsd >= decimal(SocialCastManager.getInstance().castLimit.redPacketMinAmount) &&
                dUsdBalance >= decimal(SocialCastManager.getInstance().castLimit.redPacketMinAccountAmount) &&
                !submitting &&
                packetCount > 0
        this.canSubmit.value = canSubmit
    }

    fun setTokenUsdPrice(bean: PriceBean?) {
        tokenUsdPrice = bean
        recalculateSendable()
    }

    /**
     * Stored only; it is sent to the advanced settings screen and to the server record, and it may
     * be null.
     */
    fun setCondition(condition: ConditionBean?) {
        this.condition = condition
    }

    /**
     * A null message only resets the flags, which is how a dialog cancel ends quietly.
     */
    private fun finishWithMessage(message: String?) {
        loading.value = false
        distributing.value = false
        message?.let { SnackbarHelper.showWarning(it) }
    }

    /**
     * Success and failure both count down the shared counter, so a round always finishes even when
     * one load fails.
     */
    private fun fetchBalanceOptions(item: BalanceItem, activeCount: AtomicInteger) {
        balanceLoader.queryChainBalance(
            item.chainName, item.chainNameEnum, true,
            TransactionType.TYPE_TRANSACTION_RED_PACKET,
            { list -> onBalanceListLoaded(item, activeCount, list)  },
            { err -> onBalanceLoadFailed(item, activeCount, err)  }
        )
    }

    /**
     * The native price ("" address) is always requested. Example: a native item asks for [""],
     * while a token item asks for ["", its address], so the same list serves for fee and token
     * prices.
     */
    private fun fetchPrices(item: BalanceItem, activeCount: AtomicInteger) {
        val tokens = if (item.tokenAddress == "") {
            listOf("")
        } else {
            listOf("", item.tokenAddress)
        }
        balanceLoader.fetchTokenPrices(
            item.chainNameEnum, tokens, true,
            { list -> onPriceListLoaded(item, activeCount, list as List<PriceBean>)  },
            { err -> onPriceLoadFailed(item, activeCount, err)  }
        )
    }

    /**
     * The previous item is captured before the switch so updateSelection can compare chains;
     * fullRefresh false lets a native item skip its balance query.
     */
    fun switchBalance(newItem: BalanceItem?) {
        val previous = selectedBalance
        setSelectedBalance(newItem)
        updateSelection(previous, newItem, false)
    }

    /**
     * Removing queued callbacks first keeps at most one refresh pending. Passing the selection as
     * both old and new keeps its chain and token "unchanged", so current prices stay visible while
     * they reload.
     */
    fun refreshBalance() {
        handler.removeCallbacksAndMessages(null)
        val selected = selectedBalance ?: return
        updateSelection(selected, selected)
    }

    /**
     * Called at the end of every completed round, which turns single loads into a 60-second
     * refresh loop.
     */
    private fun scheduleRefresh() {
        if (cleared) return
        handler.postDelayed({ refreshBalance() }, 60_000)
    }

    /**
     * Starts the screen with request code 1 and the current condition, which may be null.
     */
    fun openAdvancedSettings(activity: Activity) {
        ARouter.getInstance().build("/chat/RedPacketAdvancedActivity")
            .withParcelable("router_param_red_packet_advanced_bean", condition)
            .navigation(activity, 1)
    }

    /**
     * Starts one round of balance and price loads for newItem and clears cached values only when
     * they belong to a different chain or token than oldItem.
     */
    fun updateSelection(
        oldItem: BalanceItem?,
        newItem: BalanceItem?,
        fullRefresh: Boolean = true
    ) {
        // With no item, every cached balance and price is cleared and the round is reported as
        // done at once, without a network call.
        val item = newItem ?: run {
            setNativeBalance(null)
            setTokenLocalPrice(null)
            setTokenUsdPrice(null)
            setNativeLocalPrice(null)
            setNativeUsdPrice(null)
            notifySendReady()
            return
        }
        val sameChain = BalanceItemMatcher.sameChain(oldItem, item)
        // Balance and price loads both count down before the dialog is refreshed
        val pendingCount = AtomicInteger(2)

        // A native item picked by the user with fullRefresh false is itself the native balance.
        // The counter drops from 2 to 1, so only the price load has to finish.
        if (item.tokenAddress == "" && !fullRefresh) {
            pendingCount.decrementAndGet()
            setNativeBalance(item)
        } else {
            // A chain change drops the old chain's native balance at once, and that setter
            // recalculates canSubmit.
            if (!sameChain) {
                setNativeBalance(null)
            }
            fetchBalanceOptions(item, pendingCount)
        }
        // Token prices depend on chain and token, native prices only on chain. A token switch on
        // the same chain keeps native prices but clears the token prices.
        if (!BalanceItemMatcher.sameChainAndToken(oldItem, item)) {
            setTokenLocalPrice(null)
            setTokenUsdPrice(null)
        }
        if (!sameChain) {
            setNativeLocalPrice(null)
            setNativeUsdPrice(null)
        }
        fetchPrices(item, pendingCount)
        dialogReady.value = true
    }

    /**
     * Queries the "SMART" wallet balance; onBalanceFetched or onLoadErrorToast then clears
     * loading.
     */
    fun fetchSelectedBalanceInfo() {
        loading.value = true
        balanceLoader.queryWalletBalance(
            "SMART",
            TransactionType.TYPE_TRANSACTION_RED_PACKET,
            true,
            { item -> onBalanceFetched(item) },
            { err -> onLoadErrorToast(err) }
        )
    }

    /**
     * Starts only with a selection and an enabled send button. loading is forced on only when the
     * chain has no wallet address yet; wallets are then ensured before the server record is
     * created.
     */
    fun sendRedPacket(activity: AppCompatActivity, groupId: String, greeting: String) {
        val source = selectedBalance ?: return
        if (canSubmit.value != true) return
        val item = PulseWalletManager.getWalletAddressByChain(source.chainName) ?: ""
        loading.value = item.isEmpty()
        Tracker.trackClick("send_red_packet", "send")
        PulseWalletManager.ensureSmartWallets(
            { createRedPacket(activity, groupId, greeting) },
            { err -> onValreRiaLoadError(err) }
        )
    }

    /**
     * Stops the queued refresh, and the flag blocks rounds still in flight from queueing another
     * one.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        cleared = true
    }

    /**
     * Without decimals the amount cannot be scaled, so sending stops and the unavailable-trading
     * message is shown.
     */
    fun createRedPacket(activity: AppCompatActivity, groupId: String, greeting: String) {
        val source = selectedBalance ?: return
        val balance = source
        val decimals = balance.decimals ?: run {
            showTradingUnavailable(balance)
            return
        }

        // Amount expressed in the token's smallest unit
        val declaredCapacity = decimal(amountInput)
        // Example: decimals 6 and amount "1.5" give a scale of 1000000 and a product of 1.5 ×
        // 1000000 before getRealPrice formats it for the chain call.
        val scale = BigDecimal.valueOf(10L).pow(decimals.toInt())
        val actual = declaredCapacity.multiply(scale)
        val actualStr = actual.toString()
        val finalAmount = getRealPrice(actualStr)

        // The server record gets the amount as typed; only the on-chain call uses the scaled
        // amount.
        loading.value = true
        redPacketModel.createRedPacket(
            groupId, greeting, amountInput, packetCount, balance, condition,
            { result -> onSendPrepared(balance, finalAmount, activity, result)  },
            { err -> onMaintenanceError(activity, err)  }
        )
    }

    /**
     * Results for a chain that is no longer selected only count down. Otherwise the selection is
     * replaced by the fresh entry with the same token address, and the "" entry becomes the native
     * balance.
     */
    private fun onBalanceListLoaded(
        item: BalanceItem,
        activeCount: AtomicInteger,
        list: List<BalanceItem>
    ) {
        if (!BalanceItemMatcher.sameChain(selectedBalance, item)) {
            onLoadCountDown(item, activeCount)
            return
        }
        list.find { it.tokenAddress == selectedBalance?.tokenAddress }?.let {
            setSelectedBalance(it)
        }
        list.find { it.tokenAddress == ""  }?.let {
            setNativeBalance(it)
        }
        onLoadCountDown(item, activeCount)
    }

    /**
     * Warns only while that chain is still selected and no native balance is known, so a failed
     * refresh after an earlier success stays silent.
     */
    private fun onBalanceLoadFailed(
        item: BalanceItem,
        activeCount: AtomicInteger,
        error: SelnenorException
    ) {
        if (BalanceItemMatcher.sameChain(selectedBalance, item) && nativeBalance == null) {
            SnackbarHelper.showWarning(error.errorMsg)
        }
        onLoadCountDown(item, activeCount)
    }

    /**
     * Prices are read against the selection at arrival time: native prices need the same chain,
     * token prices need the same chain and token.
     */
    private fun onPriceListLoaded(
        item: BalanceItem,
        activeCount: AtomicInteger,
        list: List<PriceBean>
    ) {
        val current = selectedBalance
        if (BalanceItemMatcher.sameChain(current, item) && current != null) {
            assignNativePrices(current, list)
        }
        if (BalanceItemMatcher.sameChainAndToken(current, item) && current != null) {
            assignTokenPrices(current, list)
        }
        onLoadCountDown(item, activeCount)
    }

    /**
     * A failed price load gives no warning; the round just counts down so the next refresh is
     * still scheduled.
     */
    private fun onPriceLoadFailed(
        item: BalanceItem,
        activeCount: AtomicInteger,
        error: SelnenorException
    ) {
        onLoadCountDown(item, activeCount)
    }

    /**
     * Example: a USD total of 3 against a minimum account amount of 5 gives switchBalance(null),
     * which clears all balances and prices; a null item has no USD entry and takes the same path.
     */
    private fun onBalanceFetched(item: BalanceItem?) {
        loading.value = false
        val usdTotal = item?.vsAmounts?.find { it.currency == "USD" }
        val amount = usdTotal.amountToDecimal()
        val minimum = decimal(SocialCastManager.getInstance().castLimit.redPacketMinAccountAmount)
        if (amount >= minimum) {
            switchBalance(item)
        } else {
            switchBalance(null)
        }
    }

    private fun onLoadErrorToast(error: SelnenorException) {
        loading.value = false
        SnackbarHelper.showWarning(error.errorMsg)
    }

    private fun onValreRiaLoadError(err: SelnenorException) {
        loading.value = false
        SnackbarHelper.showWarning(err.errorMsg)
    }

    /**
     * Reached when submitting the signed operation fails; the record is canceled before the flags
     * reset.
     */
    private fun onSendCanceled(result: CreateRedPacketResultBean, error: SelnenorException) {
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
        loading.value = false
        distributing.value = false
        SnackbarHelper.showWarning(error.errorMsg)
    }

    /**
     * Final success step: the record becomes DISTRIBUTING and distributing turns true while
     * loading stops.
     */
    private fun onPacketDistributing(result: CreateRedPacketResultBean, txHash: String) {
        redPacketModel.updateRedPacketStatus(result.redPacketId, "DISTRIBUTING")
        loading.value = false
        distributing.value = true
    }

    private fun onPayErrorCancel(result: CreateRedPacketResultBean, error: SelnenorException) {
        finishWithMessage(error.errorMsg)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    /**
     * For error code 200300 the localized maintenance text replaces the server message; no record
     * exists yet, so nothing is canceled.
     */
    private fun onMaintenanceError(act: AppCompatActivity, error: SelnenorException) {
        val message = if (error.errorCode == 200300) {
            act.getString(R.string.rp_error_maintain_tips)
        } else {
            error.errorMsg
        }
        finishWithMessage(message)
    }

    /**
     * Builds the first on-chain operation with no separate fee token. Its fee, operation, hash and
     * params are carried through the dialog unchanged unless a later choice rebuilds them.
     */
    private fun onSendPrepared(
        item: BalanceItem,
        finalAmount: String,
        act: AppCompatActivity,
        result: CreateRedPacketResultBean
    ) {
        val chainName = item.chainName
        val redPacketId = result.blockchainRedPacketId.orEmpty()
        val tokenAddress = item.tokenAddress
        redPacketModel.createRedPacketOnChain(
            chainName, redPacketId, tokenAddress, finalAmount, packetCount, null,
            { fee, userOperation, hash, params -> sendOnChainPacket(act, result, finalAmount, item, fee, userOperation, hash, params)  },
            { err -> onCreateErrorCancel(result, err)  }
        )
    }

    private fun onCreateErrorCancel(result: CreateRedPacketResultBean, error: SelnenorException) {
        finishWithMessage(error.errorMsg)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    private fun sendOnChainPacket(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        finalAmount: String,
        item: BalanceItem,
        fee: BigDecimal,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams
    ) {
        // This only catches exceptions thrown while starting the valreria query. Asynchronous
        // failures reach onPacketCreateError instead.
        try {
            loadValreRiaList(act, result, finalAmount, item, fee, userOperation, hash, params)
        } catch (ex: Exception) {
            finishWithMessage(StringUtil.getFormattedString(R.string.pulse_failed))
            redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
        }
    }

    private fun onPacketCreateError(result: CreateRedPacketResultBean, error: SelnenorException) {
        finishWithMessage(error.errorMsg)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    /**
     * Queries the valreria options for the packet's chain and token; a failure cancels the record
     * through onPacketCreateError.
     */
    private fun loadValreRiaList(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        finalAmount: String,
        item: BalanceItem,
        fee: BigDecimal,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams
    ) {
        valreRiaRepository.queryMinList(
            item.chainName, item.tokenAddress, true,
            { list -> onValreRiaListLoaded(act, result, item, fee, finalAmount, userOperation, hash, params, list)  },
            { err -> onPacketCreateError(result, err)  }
        )
    }

    private fun onValreRiaListLoaded(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        item: BalanceItem,
        fee: BigDecimal,
        finalAmount: String,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams,
        list: ValreRiaMinListBean
    ) {
        // Wraps the raw list so the dialog can work on a computed selection.
        val beans = ValreRiaBean(list)
        showValreRiaDialog(act, result, item, beans, fee, finalAmount, userOperation, hash, params)
    }

    private fun showValreRiaDialog(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        item: BalanceItem,
        beans: ValreRiaBean,
        fee: BigDecimal,
        finalAmount: String,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams
    ) {
        // Dismissing runs the old dialog's listener, so at most one confirmation dialog is
        // tracked.
        dialog?.dismiss()
        // The preselected valreria is worked out from the operation fee and the typed amount
        // before the dialog reads it.
        beans.computeSelectValreRiaBean(fee, decimal(amountInput))
        val balance = selectedBalance!!
        // Form values are copied at creation time; later rounds update only the dialog's prices
        // through updatePrices.
        val amount = amountInput
        val tokenPrice = tokenLocalPrice
        val nativePrice = nativeLocalPrice
        val count = packetCount
        val confirmation = RedPacketConfirmDialog(
            act, balance, beans, amount, tokenPrice, nativePrice, fee, count,
            { bean -> onConfirmValreRia(act, result, finalAmount, item, fee, userOperation, hash, params, bean)  },
            { onDialogCancelled(result) }
        )
        dialog = confirmation
        // Clearing the field on dismiss stops notifySendReady from updating a closed dialog.
        confirmation.setOnDismissListener { dialog -> clearDialog(dialog) }
        dialog?.show()
    }

    /**
     * Canceling the dialog shows no message but still cancels the server record.
     */
    private fun onDialogCancelled(result: CreateRedPacketResultBean) {
        finishWithMessage(null)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    private fun onConfirmValreRia(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        finalAmount: String,
        item: BalanceItem,
        fee: BigDecimal,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams,
        valreRiaItem: ValreRiaItemBean?
    ) {
        Tracker.trackClick("confirm_red_packet", "confirm_send")
        val tokenAddress = valreRiaItem?.tokenAddress
        // An empty token address is treated the same as having no fee token.
        val normalized = if (!tokenAddress.isNullOrEmpty()) tokenAddress else null
        // The Pulse score check comes first, so a Pulse score item goes down this path even if it
        // carries a token address. This path rebuilds the operation through the valreria.
        if (valreRiaItem?.isPulseScore == true) {
            sendNativePacket(act, result, finalAmount, valreRiaItem, item)
        } else if (normalized == null) {
            // With no fee token, the original operation, hash and fee are confirmed as they are,
            // with no rebuild.
            submitWithFee(act, result, valreRiaItem, fee, userOperation, hash, params)
        } else {
            // This branch is reached only when the token address is non-empty, which means the
            // valreria item is non-null. The operation is rebuilt so the fee is paid in that
            // token.
            sendTokenPacket(act, result, finalAmount, valreRiaItem!!, item)
        }
    }

    /**
     * Rebuilds the operation with no fee token. submitWithFee gets the new fee, operation and
     * hash, and the Pulse score item is recorded with them.
     */
    private fun sendNativePacket(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        finalAmount: String,
        item: ValreRiaItemBean,
        balance: BalanceItem
    ) {
        redPacketModel.createRedPacketOnChain(
            balance.chainName,
            result.blockchainRedPacketId.orEmpty(),
            balance.tokenAddress, finalAmount, packetCount, null,
            { fee, op, hash, params -> submitWithFee(act, result, item, fee, op, hash, params)  },
            { err -> onSendErrorCancel(result, err)  }
        )
    }

    private fun onSendErrorCancel(result: CreateRedPacketResultBean, error: SelnenorException) {
        finishWithMessage(error.errorMsg)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    /**
     * Rebuilds the operation with the chosen valreria token as fee token, so the fee sent to the
     * server matches the rebuilt operation.
     */
    private fun sendTokenPacket(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        finalAmount: String,
        item: ValreRiaItemBean,
        balance: BalanceItem
    ) {
        redPacketModel.createRedPacketOnChain(
            balance.chainName,
            result.blockchainRedPacketId.orEmpty(),
            balance.tokenAddress, finalAmount, packetCount,
            item.tokenAddress.ifEmpty { null },
            { fee, op, hash, params -> submitWithFee(act, result, item, fee, op, hash, params)  },
            { err -> onSubmitErrorCancel(result, err)  }
        )
    }

    private fun onSubmitErrorCancel(result: CreateRedPacketResultBean, error: SelnenorException) {
        finishWithMessage(error.errorMsg)
        redPacketModel.updateRedPacketStatus(result.redPacketId, "CANCELED")
    }

    /**
     * The valreria item may be null when none was chosen; it is sent together with the fee and
     * hash of whichever operation is submitted.
     */
    private fun submitWithFee(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        item: ValreRiaItemBean?,
        fee: BigDecimal,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams
    ) {
        // The fee and valreria choice are confirmed with the server before the signed operation
        // is submitted. If that fails, the record is canceled.
        redPacketModel.confirmSend(
            result.redPacketId, fee, item, hash,
            { submitSignedOperation(act, result, userOperation, hash, params) }
        ) { err -> onPayErrorCancel(result, err)  }
    }

    /**
     * Submits through the activity with the on-chain packet id (empty if absent). Success marks
     * the record DISTRIBUTING, failure marks it CANCELED.
     */
    fun submitSignedOperation(
        act: AppCompatActivity,
        result: CreateRedPacketResultBean,
        userOperation: ExportUserOperation,
        hash: ByteArray,
        params: WalletOpParams
    ) {
        redPacketModel.claimRedPacket(
            act, result.blockchainRedPacketId.orEmpty(), userOperation, hash, params,
            { txHash -> onPacketDistributing(result, txHash)  },
            { err -> onSendCanceled(result, err)  }
        )
    }

    /**
     * Native prices are the entries with address ""; the local one matches the user's fiat
     * setting, the other is USD.
     */
    private fun assignNativePrices(current: BalanceItem, list: List<PriceBean>) {
        list.find {
            it.tokenAddress == "" && it.vsCurrency == PulseSettingManager.getFiatCurrency()
        }?.let { setNativeLocalPrice(it) }
        list.find {
            it.tokenAddress == "" && it.vsCurrency == "USD"
        }?.let { setNativeUsdPrice(it) }
    }

    /**
     * The USD price is set through the recalculating setter, so a fresh price can enable or
     * disable sending right away.
     */
    private fun assignTokenPrices(current: BalanceItem, list: List<PriceBean>) {
        list.find {
            it.tokenAddress == current.tokenAddress && it.vsCurrency == "USD"
        }?.let { setTokenUsdPrice(it) }
        list.find {
            it.tokenAddress == current.tokenAddress && it.vsCurrency == PulseSettingManager.getFiatCurrency()
        }?.let { setTokenLocalPrice(it) }
    }

    /**
     * Example: a round starts at 2, the first callback leaves 1 and returns, and the second
     * reaches 0. It then notifies only if the selection is still on the item's chain, so a stale
     * round does not queue a duplicate refresh.
     */
    private fun onLoadCountDown(item: BalanceItem, activeCount: AtomicInteger) {
        if (activeCount.decrementAndGet() > 0) return
        if (!BalanceItemMatcher.sameChain(selectedBalance, item)) return
        notifySendReady()
    }

    /**
     * With no dialog open only dialogReady changes; every call also queues the next 60-second
     * refresh unless the ViewModel is cleared.
     */
    private fun notifySendReady() {
        dialogReady.value = true
        dialog?.updatePrices(tokenLocalPrice, nativeLocalPrice, canSubmit.value == true)
        scheduleRefresh()
    }

    /**
     * The dismissed dialog passed in is not needed; only the field is reset.
     */
    private fun clearDialog(d: DialogInterface?) {
        dialog = null
    }
}
