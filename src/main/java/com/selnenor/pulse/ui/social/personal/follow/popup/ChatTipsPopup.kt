/*
 * Shows a small tip bubble above an anchor view, with text that depends on chat mode, and closes
 * it when the bubble itself is tapped. The init block inflates the lazy binding, fills the text,
 * then measures the content once and caches its size. showAboveAnchor uses that cached size to
 * place the popup near the right screen edge just above the anchor, and to shift the arrow so it
 * points at the anchor. The text must be bound before the measure, or the cached size would miss
 * it.
 */
package com.selnenor.pulse.ui.social.personal.follow.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutPersonalFollowChatTipsPopupBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setMarginLeft
import app.util2.DisplayUtils
import clicks.onSingleClick

class ChatTipsPopup(
    val activity: Activity,
    val isChatMode: Boolean
) : PopupWindow(activity) {

    companion object {
        /**
         * The tapped view is ignored; any tap on the content closes the popup.
         */
        fun dismissOnTap(popup: ChatTipsPopup, @Suppress("UNUSED_PARAMETER") view: View) {
            popup.dismiss()
        }
    }

    val binding: LayoutPersonalFollowChatTipsPopupBinding by lazy { activity.createBinding(this) }
    var contentWidth = 0
    var contentHeight = 0

    init {
        contentView = binding.root
        bindViews()
        // Measure specs of 0 mean UNSPECIFIED, so the content reports its natural size. This runs
        // after bindViews so the size includes the chosen text.
        contentView.measure(0, 0)
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable())
    }

    private fun Activity.createBinding(popup: ChatTipsPopup): LayoutPersonalFollowChatTipsPopupBinding {
        return LayoutPersonalFollowChatTipsPopupBinding.inflate(LayoutInflater.from(this))
    }

    override fun dismiss() {
        // The call is skipped only when the activity is both destroyed and finishing; in every
        // other state the popup is dismissed normally.
        if (activity.isDestroyed && activity.isFinishing) {
            return
        }
        super.dismiss()
    }

    fun bindViews() {
        binding.root.onSingleClick { view ->
            dismissOnTap(this@ChatTipsPopup, view)
        }
        if (isChatMode) {
            binding.tipsTv.text = StringUtil.getFormattedString(R.string.pulse_chat_toast)
        } else {
            binding.tipsTv.text = StringUtil.getFormattedString(R.string.pulse_follow_chat_toast)
        }
    }

    fun showAboveAnchor(anchorView: View) {
        try {
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)
            val anchorX = anchorLocation[0]
            val anchorY = anchorLocation[1]
            val anchorWidth = anchorView.width
            // The popup's right edge sits 20dp in from the screen's right edge. For example, a
            // 1080 px screen at density 3 with content 400 px wide gives 1080 − 60 − 400 = 620.
            val offsetX = DisplayUtils.getScreenWidth() - 20f.dpToPx() - contentWidth
            // With the anchor top at 1500, content 150 px tall and 4dp = 12 px, the popup top is
            // at 1338, so it ends 4dp above the anchor.
            val offsetY = anchorY - contentHeight - 4f.dpToPx()
            val anchorCenterX = anchorX + anchorWidth / 2
            // Points the arrow at the horizontal centre of the anchor
            val arrowOffsetX = anchorCenterX - offsetX - 4f.dpToPx()
            // For an anchor at x 800 that is 100 px wide, the centre is 850, so the arrow's left
            // margin is 850 − 620 − 12 = 218 px.
            binding.arrowView.setMarginLeft(arrowOffsetX)
            showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
        } catch (exception: Exception) {
            // Any failure while positioning or showing is printed and swallowed, and the caller
            // gets no signal.
            exception.printStackTrace()
        }
    }
}
