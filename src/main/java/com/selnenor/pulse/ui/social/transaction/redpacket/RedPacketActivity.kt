/*
 * Composes and sends a red packet to a group. The group id and member count arrive as router
 * extras injected into fields, and input from the count field, wish field, amount view and token
 * picker is forwarded to CreateRedPacketViewModel. The view model's LiveData drive the screen
 * back: the selected balance refreshes the amount view, loading toggles a progress indicator,
 * canSubmit enables the send button, dialogReady pushes balances and prices into the amount view,
 * and distributing closes the screen. Balance loading starts in onReady, and advanced conditions
 * come back through onActivityResult under request code 1.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ui.wallet.choose.ChooseSymbolDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityPulseRedPacketBinding
import com.selnenor.pulse.ui.base.BaseBindingActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.CreateRedPacketViewModel
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import app.ext.ActivityUtils
import numeric.NumberUtils
import numeric.bindClick
import com.calnotro.core.utils.util.StatusBarUtils

/**
 * 创建红包页面对应Route "/chat/RedPacketActivity";
 */
@Route(path = "/chat/RedPacketActivity")
class RedPacketActivity : BaseBindingActivity<ActivityPulseRedPacketBinding>() {

    /**
     * Filled by ARouter injection in shouldInitialize and passed unchanged to sendRedPacket; it
     * stays empty if the caller omits the extra.
     */
    @JvmField
    @Autowired(name = "router_param_group_id")
    var groupId: String = ""

    /**
     * Used only to fill the members label in initView; it stays 0 when the extra is missing.
     */
    @JvmField
    @Autowired(name = "router_param_group_member_count")
    var memberCount: Int = 0

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so every access returns the
     * same instance.
     */
    val viewModel: CreateRedPacketViewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarLightMode(this, false)
    }

    override fun shouldInitialize(): Boolean {
        ARouter.getInstance().inject(this)
        return true
    }

    private fun createViewModel(): CreateRedPacketViewModel {
        return ViewModelProvider(this).get(CreateRedPacketViewModel::class.java)
    }

    override fun setupListeners() {

        binding.backIv.bindClick {
            finish()
        }

        // Each edit parses the whole field text again and hands the resulting count to the view
        // model.
        binding.etNumber.onTextChanged2 {
            this.viewModel.setPacketCount(NumberUtils.parseInt(binding.etNumber.editTextString))
        }

        binding.layoutAdvanced.bindClick {
            viewModel.openAdvancedSettings(this)
        }

        binding.sendTv.bindClick {
            viewModel.sendRedPacket(this, groupId, binding.etWish.text?.toString() ?: "")
        }

        binding.ivHistory.bindClick {
            ARouter.getInstance().build("/chat/RedPacketReceiveHistoryActivity")
                .withInt(
                    "router_param_red_packet_receive_history_from",
                    1
                )
                .navigation()
        }

        // The amount view's callbacks forward to the view model: input changes pass the view's
        // full current value, and the error flag goes to setSubmitting.
        binding.viewSendAmount.onRefresh = {viewModel.refreshBalance()}
        binding.viewSendAmount.onTokenSelectClick = {this.onTokenSelectClick()}
        binding.viewSendAmount.onInputChanged = {viewModel.setAmountInput(binding.viewSendAmount.getInputValue())}
        binding.viewSendAmount.onErrorChanged = {viewModel.setSubmitting(it)}
    }

    override fun initData() {
        viewModel.balanceSelected.observe(this) { refreshAmountView(it) }
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        viewModel.canSubmit.observe(this) {
            binding.sendTv.isEnabled = it
        }

        // The emitted value is ignored, and each emission re-reads the selected balance, native
        // balance and both prices.
        viewModel.dialogReady.observe(this) {
            binding.viewSendAmount.setBalances(viewModel.getSelectedBalance(), viewModel.getNativeBalance(), viewModel.getTokenLocalPrice(), viewModel.getTokenUsdPrice())
        }

        // Only a true value finishes the activity, and false leaves the screen open.
        viewModel.distributing.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun onReady() {
        viewModel.fetchSelectedBalanceInfo()
    }

    override fun initView() {
        // The maximum packet count comes from the shared cast limit held by SocialCastManager.
        binding.etNumber.setInputLimit(SocialCastManager.getInstance().castLimit.redPacketMaxCount, 0, 0.0)

        binding.tvNumOfMembers.text = StringUtil.getFormattedString(R.string.pulse_members_placeholder, memberCount)
    }


    /**
     * The dialog is filtered by the current balance's chain, which is null when nothing is
     * selected, and the picked item goes to switchBalance.
     */
    private fun onTokenSelectClick(){
        val item = viewModel.getSelectedBalance()

        ChooseSymbolDialog(
            this,
            item?.chainNameEnum,
            TransactionType.TYPE_TRANSACTION_RED_PACKET
        ) {
            viewModel.switchBalance(it)
        }.show()
    }

    private fun refreshAmountView(refresh: Boolean) {
        // Reads the selected balance from the view model instead of using the observed flag.
        binding.viewSendAmount.updateSendBalance(viewModel.getSelectedBalance())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and a null Intent leads to setCondition(null).
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // result of the advanced settings page
                1 -> viewModel.setCondition(
                    data?.let {
                        ActivityUtils.getParcelableExtra(
                            it,
                            "request_key_red_packet_advanced_bean"
                        ) as ConditionBean?
                    }
                )
            }
        }
    }

}
