/*
 * Shows a bottom sheet with a tag, the current user's nickname and a masked wallet address, plus
 * confirm and cancel buttons. newInstance stores the tag in the arguments bundle. onCreateView
 * styles the dialog window and inflates the binding. onViewCreated reads the tag back, fills the
 * three fields and wires the buttons. onStart then adjusts the sheet once the view is attached.
 * Button taps go to a listener the caller sets after construction; with no listener they do
 * nothing.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Checkable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutConnectWalletGetAddressDialogViewBinding
import com.calnotro.common.util.ktx.orDefault
import app.util.maskString
import app.util2.DisplayUtils
import listener.ConfirmListener
import app.user.UserManager
import helper.getViewLongTag
import helper.setViewLongTag

@NBSInstrumented
class ConnectWalletGetAddressDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The key written here must match the one read in onViewCreated; a fragment built with the
         * plain constructor has no arguments and shows an empty tag.
         */
        fun newInstance(pulseTag: String): ConnectWalletGetAddressDialog {
            val dialog = ConnectWalletGetAddressDialog()
            val args = Bundle()
            args.putString("router_param_pulse_tag_title", pulseTag)
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: LayoutConnectWalletGetAddressDialogViewBinding? = null
    private var pulseTag: String? = null
    var listener: ConfirmListener? = null

    /**
     * Finds the behavior through the layout params of the fragment view's parent. If the view is
     * not attached, the params are not CoordinatorLayout.LayoutParams, or the behavior is not a
     * BottomSheetBehavior, nothing changes. Otherwise the peek height becomes the full screen
     * height.
     */
    private fun setupBottomSheet() {
        val bottomSheetBehavior =
            ((view?.parent) as? View)?.layoutParams?.let {
                if (it is CoordinatorLayout.LayoutParams) {
                    it.behavior
                } else {
                    null
                }
            }
        if (bottomSheetBehavior is BottomSheetBehavior<*>) {
            bottomSheetBehavior.setPeekHeight(DisplayUtils.getScreenHeight())
            bottomSheetBehavior.setState(3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment is not shown as a dialog, since dialog and window are
        // force-unwrapped.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        //获取window重要属性
        val params = window.attributes //必须取自于已存在的params
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        //设置动画效果,window的动画
        params.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = params
        window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)

        binding = LayoutConnectWalletGetAddressDialogViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs after the dialog has attached the view to its parent, which setupBottomSheet needs in
     * order to find the behavior.
     */
    override fun onStart() {
        super.onStart()
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulseTag = arguments?.getString("router_param_pulse_tag_title")
        binding?.run {
            pulsetag.text = pulseTag.orDefault("")
            userName.text =
                "@" + (UserManager.instance.currentUserInfo.nickName ?: "")
            // A null address shows "--" instead of a masked value.
            walletAddress.text =
                UserManager.instance.currentUserInfo.pulseAddress?.let { add ->
                    add.maskString(4)
                } ?: "--"

            confirm.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Worked example: after a tap stored at 700 ms, a tap at 1000 ms gives 300, which
                // is not over 500, so it is dropped. A tap at 1300 ms gives 600, passes and stores
                // 1300. A Checkable view always passes.
                if (currentTimeMillis - getViewLongTag(confirm) > 500L || confirm is Checkable) {
                    setViewLongTag(confirm, currentTimeMillis)
                    listener?.onConfirm()
                }
            }

            cancel.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Same 500 ms guard as confirm, tracked separately through the cancel view's own
                // stored time.
                if (currentTimeMillis - getViewLongTag(cancel) > 500L || cancel is Checkable) {
                    setViewLongTag(cancel, currentTimeMillis)
                    listener?.onCancel()
                }
            }
        }
    }
}
