/*
 * Shows a bottom-anchored confirm dialog whose icon, texts and cancel behaviour come from an
 * arguments bundle. newInstance writes the bundle under fixed string keys, and onViewCreated reads
 * the same keys back, so a key renamed in only one place silently falls back to its default.
 * onCreateView styles the dialog window and creates the PulseConfirmDialogView, onViewCreated
 * fills it, and onStart forces the sheet fully open. A listener must be set before onViewCreated
 * runs for it to reach the view.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util2.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.transaction.redpacket.view.PulseConfirmDialogView
import listener.ConfirmListener

class PulseConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Held here until onViewCreated copies it into the view; a listener set after that point is
     * never passed on.
     */
    private var confirmListener: ConfirmListener? = null
    var confirmView: PulseConfirmDialogView? = null

    fun setConfirmListener(confirmListener: ConfirmListener?) {
        this.confirmListener = confirmListener
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The double-bang calls throw if the fragment has no dialog or window when its view is
        // created.
        dialog!!.requestWindowFeature(STYLE_NO_TITLE)
        val window = dialog!!.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = lp
        // A ColorDrawable with no color is transparent, so only the view's own background shows.
        window.setBackgroundDrawable(ColorDrawable())
        // Kept in confirmView so onViewCreated can fill the same view instance returned here.
        val view = PulseConfirmDialogView(requireContext(), null)
        confirmView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the sheet's container parent and its behavior exist by then,
        // which is not yet the case in onCreateView.
        alignBottomSheet()
    }

    private fun alignBottomSheet() {
        // Expand the bottom sheet, allowing it to take up to the screen height
        (view?.parent as? View)?.let { bottomView ->
            bottomView.layoutParams?.let { lp ->
                val behavior = (lp as? CoordinatorLayout.LayoutParams)?.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    // A peek height equal to the screen height means even the collapsed state
                    // shows the whole sheet, and expanding as well opens it at once.
                    behavior.setPeekHeight(DisplayUtils.getScreenHeight())
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each read mirrors a put in newInstance; missing arguments fall back to icon 0, empty
        // strings, no confirm-only mode and cancellable true.
        val iconType = arguments?.getInt("router_param_pulse_dialog_title_icon") ?: 0
        val title = arguments?.getString("router_param_pulse_dialog_title") ?: ""
        val subtitle = arguments?.getString("router_param_pulse_dialog_subtitle") ?: ""
        val confirmText = arguments?.getString("router_param_pulse_dialog_confirm_text") ?: ""
        val cancelText = arguments?.getString("router_param_pulse_dialog_cancel_text") ?: ""
        val needCancelText =
            arguments?.getBoolean("router_param_pulse_dialog_need_cancel_text", false) ?: false
        if (needCancelText) {
            confirmView?.showConfirmOnly()
        }
        val needCancel =
            arguments?.getBoolean("router_param_pulse_dialog_need_cancel", true) ?: true
        // Decides whether back press and outside touch can dismiss the dialog.
        isCancelable = needCancel
        val needRelayoutTitleSubtitle =
            arguments?.getBoolean("router_param_pulse_dialog_need_relayout_title_subtitle", false)
                ?: false
        if (needRelayoutTitleSubtitle) {
            confirmView?.applyTextStyles()
        }
        // The listener is handed over before setContent, so the view already has it when its
        // content is bound.
        confirmView?.confirmListener = confirmListener
        confirmView?.setContent(iconType, title, subtitle, confirmText, cancelText)
    }

    companion object {
        /**
         * The default confirm and cancel texts are resolved through StringUtil each time
         * newInstance runs.
         */
        fun newInstance(
            @DrawableRes titleIcon: Int = R.drawable.icon_dialog_emoji_question,
            title: String,
            subTitle: String,
            confirmText: String = StringUtil.getFormattedString(R.string.red_packet_marquee_join),
            cancelText: String = StringUtil.getFormattedString(R.string.red_packet_marquee_cancel),
            needCancelText: Boolean = false,
            needRelayoutTitleSubtitle: Boolean = false,
            needCancel: Boolean = true
        ): PulseConfirmDialog {
            val dialog = PulseConfirmDialog()
            val bundle = Bundle()
            bundle.putInt("router_param_pulse_dialog_title_icon", titleIcon)
            bundle.putString("router_param_pulse_dialog_title", title)
            bundle.putString("router_param_pulse_dialog_subtitle", subTitle)
            bundle.putString("router_param_pulse_dialog_confirm_text", confirmText)
            bundle.putString("router_param_pulse_dialog_cancel_text", cancelText)
            bundle.putBoolean("router_param_pulse_dialog_need_cancel_text", needCancelText)
            bundle.putBoolean("router_param_pulse_dialog_need_cancel", needCancel)
            bundle.putBoolean(
                "router_param_pulse_dialog_need_relayout_title_subtitle",
                needRelayoutTitleSubtitle
            )
            // Stored as fragment arguments so the values survive the system recreating the
            // fragment.
            dialog.arguments = bundle
            return dialog
        }
    }
}
