/*
 * Shows a transparent, non-focusable popup near the top of the screen with a user's avatar and
 * hides it on a timer. The constructor builds the layout and fixes the window's size and behavior
 * once. show then binds the avatar, places the window just below the status bar and starts a
 * 3-second dismiss job. cancelAutoDismiss or dismissNow can stop that job.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.display.DimensionUtils
import app.util2.DisplayUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutTagAiSetAvatarSucPopupBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.lib.model.user.SocialUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 设置头像成功弹窗
 */
class AvatarSetSuccessPopup(
    private val activity: Activity
) : PopupWindow(activity) {

    val binding by lazy { LayoutTagAiSetAvatarSucPopupBinding.inflate(LayoutInflater.from(activity)) }
    private var dismissJob: Job? = null
    private var popupWidth = 0
    private var popupHeight = 0
    private var userInfo: SocialUserInfo? = null

    init {
        contentView = binding.root
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWidth = contentView.measuredWidth
        popupHeight = contentView.measuredHeight

        initViews()

        // Leaves 16dp of margin on each side when centered, e.g. a 1080px screen at density 3
        // gives 1080 − 96 = 984px.
        width = DisplayUtils.getScreenWidth() - DimensionUtils.dpToPx(32f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false  // 点击外部不消失
        isTouchable = true
        isFocusable = false  // 不获取焦点
        animationStyle = R.style.follow_back_popwin_anim
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun initViews() {
        binding.apply {
        }
    }

    fun show(
        userInfo: SocialUserInfo?
    ) {
        // A null user shows nothing and leaves the previously stored userInfo in place.
        userInfo ?: return
        this.userInfo = userInfo
        binding.apply {
            avatarIv.setUserAvatar(userInfo)
        }


        // 获取状态栏高度
        val statusBarHeight = DisplayUtils.getStatusBarHeight(activity)

        // 从屏幕顶部开始显示
        showAtLocation(
            activity.window.decorView,
            Gravity.TOP or Gravity.CENTER,
            0,  // x 偏移 = 0
            statusBarHeight + 12f.dpToPx()  // y 偏移 = 状态栏高度 + 12dp
        )

        // 启动自动消失
        startAutoDismiss()
    }

    fun startAutoDismiss() {
        // Each call stores a new job in dismissJob, which cancelAutoDismiss and dismissNow cancel;
        // the delay is in milliseconds.
        dismissJob = binding.root.launchInView {
            delay(3000)
            dismiss()
        }
    }

    fun cancelAutoDismiss() {
        dismissJob?.cancel()
    }

    fun dismissNow() {
        // Cancelling first stops the pending job from calling dismiss again later.
        cancelAutoDismiss()
        dismiss()
    }
}
