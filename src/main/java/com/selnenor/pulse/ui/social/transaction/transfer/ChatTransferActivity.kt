/*
 * Drives a screen for sending a token to another chat user, with the receiver and a group id
 * coming from route parameters and a TransferViewModel holding the balance, amount and loading
 * state. shouldInitialize injects the route fields, keeps the receiver and hands it to the view
 * model. Listeners forward user input from the send-token view to the view model. Observers
 * registered in initData push the view model's LiveData back into the views. onReady starts the
 * balance load, and the lifecycle overrides wrap the base calls in NBS instrumentation hooks.
 */
package com.selnenor.pulse.ui.social.transaction.transfer

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.transfer.TransferViewModel
import app.util.maskString
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityPulseTransferBinding
import com.selnenor.pulse.ui.base.BaseBindingActivity
import com.selnenor.pulse.ui.social.transaction.bean.RefreshState
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import ui.wallet.choose.ChooseSymbolDialog
import com.calnotro.lib.model.user.TransferUserBean
import app.gasfee.GasFeePulsePointDialog
import numeric.setOnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

@Route(path = "/chat/TransferActivity")
class ChatTransferActivity : BaseBindingActivity<ActivityPulseTransferBinding>() {

    /**
     * Filled by ARouter's inject from the extra with this name; staying null makes
     * shouldInitialize return false.
     */
    @Autowired(name = "router_param_transfer_user_bean")
    @JvmField
    var intentTransferUser: TransferUserBean? = null

    /**
     * Stays empty unless the route supplies it, and is passed unchanged to showConfirmDialog.
     */
    @Autowired(name = "router_param_group_id")
    @JvmField
    var groupId = ""

    /**
     * The rest of the class reads this copy rather than the injected field; it only holds the
     * routed receiver once shouldInitialize succeeds.
     */
    private var transferUser = TransferUserBean()
    /**
     * Lazy, so ViewModelProvider is first called when shouldInitialize hands over the receiver.
     */
    private val viewModel by lazy { createViewModel() }

    // The page only opens when a receiver was passed through the route.
    override fun shouldInitialize(): Boolean {
        // Must run before intentTransferUser is read, or the field is still null.
        ARouter.getInstance().inject(this)
        // Comparing the nullable result with true turns a missing receiver (null) into false.
        return intentTransferUser?.let { user ->
            transferUser = user
            viewModel.setReceiver(user)
            true
        } == true
    }

    override fun setupListeners() = with(binding) {
        backIv.setOnClick { finish() }
        // Sends the view's current inputValue rather than anything carried by the callback.
        sendTokenView.onInputChanged = { viewModel.setInputAmount(sendTokenView.inputValue) }
        sendTokenView.onErrorChanged = { viewModel.setBalanceLoading(it) }
        sendTokenView.onRefresh = { viewModel.refreshBalance() }
        sendTokenView.onValreriaSelChanged = { viewModel.setValreRia(it) }
        tvSend.setOnClick {
            // A null note text becomes an empty string before reaching the confirm dialog.
            viewModel.showConfirmDialog(this@ChatTransferActivity, etAdditional.text?.toString().orEmpty(), transferUser, groupId)
        }
        sendTokenView.onTokenSelectClick = { showTokenSelector() }
    }

    private fun showTokenSelector() {
        // Opens on the chain of the current balance, which may be null, and routes the chosen item
        // back through onBalanceItemSelected.
        ChooseSymbolDialog(
            this,
            viewModel.getSelectedBalance()?.chainNameEnum,
            TransactionType.TYPE_TRANSACTION_SEND
        ) { onBalanceItemSelected(it) }.show()
    }

    private fun onBalanceItemSelected(item: BalanceItem) {
        viewModel.selectBalance(item)
    }

    /**
     * Each observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    override fun initData() = with(viewModel) {
        loadingState.observe(this@ChatTransferActivity, Observer { loading -> showLoading(loading) })
        balanceSelected.observe(this@ChatTransferActivity, Observer { selected -> updateWalletInfo(selected) })
        submitEnabled.observe(this@ChatTransferActivity, Observer { enabled -> updateSendEnabled(enabled) })
        loadFinished.observe(this@ChatTransferActivity, Observer { finished -> refreshTokenView(finished) })
        refreshState.observe(this@ChatTransferActivity, Observer { state -> updateRefreshState(state) })
    }

    override fun onReady() {
        viewModel.loadWalletBalances()
    }

    override fun initView() {
        Glide.with(this).load(transferUser.avatarUrl.orEmpty())
            .placeholder(R.drawable.ic_default_avtar)
            .into(binding.ivAvtar)
        binding.tvName.text = transferUser.nickname
        GasFeePulsePointDialog.showIfNeeded(this)
    }

    private fun updateWalletInfo(selected: Boolean) = with(binding) {
        val balance = viewModel.getSelectedBalance()
        // With no config for the selected chain the label falls back, for example to "Smart Wallet
        // (EVM Address)".
        val config = PulseWalletManager.getChainConfigs()[balance?.chainNameEnum]
        tvWalletName.text = "Smart Wallet (%s Address)".format(config?.chainType ?: "EVM")

        // Uses the receiver's first address on the same chain name as the selected balance, masked
        // by maskString(5); no list or no match shows "--".
        val address = transferUser.walletAddressList?.firstOrNull {
            it.chainName == balance?.chainName
        }?.address?.maskString(5) ?: "--"

        tvAddress.text = address
        sendTokenView.setSendBalance(balance)
    }

    private fun updateSendEnabled(enabled: Boolean) {
        binding.tvSend.isEnabled = enabled
    }

    private fun refreshTokenView(needMerge: Boolean) = with(binding) {
        viewModel.getSelectedBalance().let {
            // Rebuilds the send view from the view model's selected balance, fee, price, pending
            // balance and selection each time loadFinished emits.
            sendTokenView.setTransferData(it, viewModel.getFee(), viewModel.getTokenPrice(), viewModel.getPendingBalance(), viewModel.getValreRia())
        }
    }

    private fun updateRefreshState(state: RefreshState) =
        binding.sendTokenView.onRefreshStateChanged(state)

    private fun showLoading(loading: Boolean) {
        if (loading) showLoading() else dismissLoading()
    }

    /**
     * Scoped to this activity, so the same instance is returned across configuration changes.
     */
    private fun createViewModel() = ViewModelProvider(this).get(TransferViewModel::class.java)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Reports the touch to the gesture hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end hooks bracket super.onCreate, so they time the base class's creation
        // work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only one hook is called here, before the base stop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
