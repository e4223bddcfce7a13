/*
 * Shows a bottom sheet with a tag card image, a count of unminted items and a reward line, and
 * passes confirm and cancel taps to a listener the caller sets. newInstance packs a
 * TagAiGeneratePopupBean into the arguments as a Parcelable. onViewCreated reads the bean back to
 * fill the card and wire the buttons, and onStart adjusts the sheet once its view is attached. The
 * reward line is read from SocialCastManager, not from the bean, so it is filled even when no bean
 * was passed.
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
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutMintPulseTagDialogViewBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import com.calnotro.common.util.ktx.dpToPx
import app.util2.DisplayUtils
import kh.gone
import kh.setVisible
import listener.ConfirmListener
import app.image.loadResized
import helper.getViewLongTag
import helper.setViewLongTag

@NBSInstrumented
class MintPulseTagDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(bean: TagAiGeneratePopupBean): MintPulseTagDialog {
            val dialog = MintPulseTagDialog()
            val args = Bundle()
            args.putParcelable("router_param_mint_pulse_tag_bean", bean)
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: LayoutMintPulseTagDialogViewBinding? = null
    private var tagBean: TagAiGeneratePopupBean? = null
    var listener: ConfirmListener? = null

    /**
     * Acts only when the view's parent uses CoordinatorLayout.LayoutParams holding a
     * BottomSheetBehavior. In that case the peek height is set to the full screen height;
     * otherwise nothing changes.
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
        // Force-unwraps dialog and window, so this throws if the fragment is not shown as a
        // dialog.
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

        binding = LayoutMintPulseTagDialogViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a bean the card, the count and both click listeners are skipped, so the buttons
        // do nothing.
        tagBean = arguments?.getParcelable("router_param_mint_pulse_tag_bean")
        tagBean?.let { bean ->
            binding?.run {
                // A null card URL is passed as an empty string. The image size is fixed at 202 by
                // 293 dp, converted to pixels.
                tagCard.loadResized(
                    bean.cardUrl ?: "",
                    202f.dpToPx(),
                    293f.dpToPx(),
                    R.drawable.bg_aef3c2_rectangle
                )
                // A null count displays as "0".
                mintCount.text = (bean.unMintCount ?: 0).toString()

                confirm.setOnClickListener {
                    // Ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap 300 ms after the last accepted one is dropped. One 600 ms after passes
                    // and becomes the new reference time. Checkable views are never filtered.
                    if (currentTimeMillis - getViewLongTag(confirm) > 500L || confirm is Checkable) {
                        setViewLongTag(confirm, currentTimeMillis)
                        listener?.onConfirm()
                    }
                }

                cancel.setOnClickListener {
                    // Ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // Same guard as confirm, using the cancel view's own stored time.
                    if (currentTimeMillis - getViewLongTag(cancel) > 500L || cancel is Checkable) {
                        setViewLongTag(cancel, currentTimeMillis)
                        listener?.onCancel()
                    }
                }
            }

        }

        // A null reward hides the line. A reward that is 0 or less after toInt is also hidden
        // through setVisible(false), although its text is still written.
        SocialCastManager.getInstance().getCastLimit().mintReward?.toInt()?.let {
            binding?.reward?.setVisible(it > 0)
            binding?.reward?.text =
                StringUtil.getFormattedString(R.string.pulseValue, it.toString())
        } ?: run {
            binding?.reward?.gone()
        }
    }
}
