/*
 * Shows a full-width tips popup as a drop-down under an anchor view and hides it after 8 seconds
 * or on a touch outside it. The auto-dismiss timer is started in the constructor, so the countdown
 * begins when the popup is created, not when showBelow is called.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selnenor.pulse.databinding.LayoutTagAiSetAvatarTipsPopupBinding
import com.calnotro.common.util.ktx.launchInView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 头像功能Tips弹窗
 */
class AvatarTipsPopup(
    private val activity: Activity
) : PopupWindow(activity) {

    val binding by lazy { LayoutTagAiSetAvatarTipsPopupBinding.inflate(LayoutInflater.from(activity)) }
    private var dismissJob: Job? = null
    private var popupWidth = 0
    private var popupHeight = 0

    init {
        contentView = binding.root
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWidth = contentView.measuredWidth
        popupHeight = contentView.measuredHeight

        initViews()

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())

        // 启动自动消失
        startAutoDismiss()
    }

    fun initViews() {
        binding.apply {
        }
    }

    fun startAutoDismiss() {
        dismissJob = binding.root.launchInView {
            delay(8000) // 8秒后自动消失
            dismiss()
        }
    }

    override fun dismiss() {
        // Dismissing is skipped only when the activity is both destroyed and finishing; the timed
        // dismiss also goes through this check.
        if (activity.isDestroyed && activity.isFinishing) return
        super.dismiss()
    }

    fun showBelow(anchorView: View) {
        // Any exception thrown while showing the window is caught and printed, so the popup simply
        // does not appear.
        try {
            showAsDropDown(anchorView, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
