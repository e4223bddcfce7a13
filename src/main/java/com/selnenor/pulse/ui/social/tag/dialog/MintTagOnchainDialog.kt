/*
 * Builds a bottom-sheet confirmation for minting a tag onchain, showing the contract address,
 * chain name and icon, the estimated gas fee in ETH and its converted value, the signing address
 * and an optional reward. Confirm and cancel taps go to callback through ConfirmClickListener and
 * CancelClickListener. newInstance stores the fee inputs in arguments, and onViewCreated reads
 * them back before filling the views. onCreateView shapes the window, onStart expands the sheet,
 * and confirm is enabled only when the balance flag is true.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutMintTagOnchainDialogViewBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.orDefault
import app.image.loadResized
import app.user.UserManager
import app.util.formatAmount
import app.util.formatFixedSigned
import app.util.maskString
import app.util2.DisplayUtils
import listener.ConfirmListener
import numeric.NumberUtils
import numeric.ViewClickBinder
import kotlin.math.pow

class MintTagOnchainDialog : BottomSheetDialogFragment() {
    /**
     * The click listeners read this at tap time, so it can be assigned after the dialog is
     * created; while it is null, taps do nothing.
     */
    var callback: ConfirmListener? = null
    private var binding: LayoutMintTagOnchainDialogViewBinding? = null

    // gas费为wei
    private var gasFee = 0.0
    // gas费币种的单价
    private var gasFeeValue = 0.0
    // gasFee的小数位数
    private var gasFeeDecimal = 0
    // 用户的ETH余额是否满足
    private var myBalance: Boolean = false

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated; because the values are
         * kept in arguments rather than fields, they survive fragment recreation.
         */
        fun newInstance(
            gasFee: Double, gasFeeValue: Double,
            decimal: Int, myBalance: Boolean
        ): MintTagOnchainDialog {
            val f = MintTagOnchainDialog()
            val args = Bundle()
            args.putDouble("router_param_tag_ai_on_chain_gas_fee", gasFee)
            args.putDouble("router_param_tag_ai_on_chain_gas_fee_value", gasFeeValue)
            args.putInt("router_param_tag_ai_on_chain_gas_fee_decimal", decimal)
            args.putBoolean("router_param_tag_ai_on_chain_my_balance", myBalance)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?
    ): View {
        // DialogFragment creates the dialog before onCreateView, so the !! holds here;
        // requestWindowFeature has to run before the dialog's content is set.
        val window = dialog!!.window
        dialog!!.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.decorView.setPadding(
                0, 0, 0, 0
            )
            window.attributes =
                window.attributes.apply {
                    // -1 is MATCH_PARENT, so the window spans the full width, and BOTTOM gravity
                    // anchors it to the bottom edge.
                    width = -1
                    height = -2 // WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.BottomDialogAnimation
                }
            window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        }
        binding = LayoutMintTagOnchainDialogViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        // This runs from onStart because super.onStart shows the dialog, which places the view
        // inside the sheet container. If any link in the parent chain is missing, the safe casts
        // give null and the sheet keeps its defaults. Setting the peek height to the screen height
        // together with STATE_EXPANDED opens the sheet fully.
        val bottomSheet = (view?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = bottomSheet?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.peekHeight = DisplayUtils.getScreenHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle getters return 0.0, 0 or false for absent keys, so these fallbacks apply only
        // when arguments itself is null.
        gasFee = arguments?.getDouble("router_param_tag_ai_on_chain_gas_fee") ?: 0.0
        gasFeeValue = arguments?.getDouble("router_param_tag_ai_on_chain_gas_fee_value") ?: 0.0
        gasFeeDecimal = arguments?.getInt("router_param_tag_ai_on_chain_gas_fee_decimal") ?: 0
        myBalance = arguments?.getBoolean("router_param_tag_ai_on_chain_my_balance") ?: false

        binding?.run {
            // Takes the first WEBX entry of the mint config and masks it with maskString(4),
            // falling back to "--" when the config, entry or address is absent.
            interactingWith.text = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.contractAddress
                ?.maskString(4)
                .orDefault("--")
            // Falls back to BASE; the same key feeds both the icon lookup through
            // getChainKeyByName and the network name shown below.
            val chainKey = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
                .orDefault("BASE")
            networkIv2.loadResized(
                PulseWalletManager.getChainConfigs()[PulseWalletManager.getChainKeyByName(chainKey)]?.iconUrl,
                20f.dpToPx(),
                20f.dpToPx()
            )
            // NumberUtils.scaleDown receives the factor 10^gasFeeDecimal, which is 1e18 for 18
            // decimals and 1 for 0 decimals.
            val realValue = NumberUtils.scaleDown(gasFee, 10.0.pow(gasFeeDecimal.toDouble())).toDouble()
            // A negative fee leaves the field empty; otherwise the fee is printed with
            // formatFixedSigned at 8 digits, followed by " ETH ".
            tvEstGasFee.text =
                if (realValue < 0) "" else
                    "${formatFixedSigned(realValue, 8)} ETH "
            // A unit price of zero or below shows the unavailable text; otherwise the fee times
            // the unit price is formatted and prefixed with "≈".
            tvEstGasFeeValue.text = if (gasFeeValue <= 0)
                StringUtil.getFormattedString(R.string.pulse_mint_gasFee_unavailable)
            else
                "≈" + formatAmount(NumberUtils.multiply(realValue, gasFeeValue))

            networkValueTv.text = PulseWalletManager.getChainDisplayName(chainKey)
            signingWith.text = UserManager.currentUserInfo.pulseAddress
                ?.maskString(4)
                .orDefault("--")

            // 注册确认按钮点击事件
            confirm.setOnClickListener(
                ConfirmClickListener(
                    confirm,
                    500L,
                    this@MintTagOnchainDialog
                )
            )
            // 注册取消按钮点击事件
            cancel.setOnClickListener(
                CancelClickListener(
                    cancel,
                    500L,
                    this@MintTagOnchainDialog
                )
            )

            // A null mintReward hides the reward view; otherwise the value is cut to Int with
            // toInt, and the view is visible only when that Int is above zero.
            SocialCastManager.getInstance().castLimit.mintReward?.also {
                val reward = it.toInt()
                // this.reward names the binding's view, because the local reward Int shadows it.
                ViewClickBinder.setVisible(this.reward, reward > 0)
                this.reward.text =
                    StringUtil.getFormattedString(R.string.pulseValue, reward.toString())
            } ?: ViewClickBinder.hide(this.reward)
            // A disabled button delivers no clicks, so without enough balance ConfirmClickListener
            // never runs; the faded background marks that state.
            if (myBalance) {
                this.confirm.isEnabled = true
                this.confirm.setBackgroundResource(R.drawable.bg_99_a7f06f_ractangle)
            } else {
                this.confirm.isEnabled = false
                this.confirm.setBackgroundResource(R.drawable.bg_99_a7f06f_ractangle_alpha_50)
            }
        }
    }
}
