/*
 * Shows a top-of-screen banner with another user's avatar next to the current user's, plus a chat
 * button. show stores the user, fills both avatars, places the banner below the status bar and
 * starts a two-second auto-dismiss coroutine. A tap on chat goes through DebouncedClickListener,
 * then onChatClicked, then openChat. openChat reads the userInfo that show stored, starts the chat
 * screen and reports an event. userInfo is the shared state between show and the click path.
 */
package com.selnenor.pulse.ui.social.personal.follow.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.PopupWindow
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutFollowBackPopupBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import analytics.ErrorReporter
import app.display.DimensionUtils
import app.info.AppInfoManager
import app.user.UserManager
import app.util2.DisplayUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import helper.getViewLongTag
import helper.setViewLongTag

class FollowBackPopup(val activity: Activity) : PopupWindow(activity) {

    companion object {
        fun onChatClicked(popupWindow: FollowBackPopup) {
            popupWindow.openChat()
        }
    }

    val binding: LayoutFollowBackPopupBinding by lazy { activity.createBinding(this) }
    var contentWidth = 0
    var contentHeight = 0

    var autoDismissJob: Job? = null

    var userInfo: SocialUserInfo? = null

    init {
        contentView = binding.root
        contentView.measure(0, 0)
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight
        bindClick()

        // The width is the screen width minus 32dp. At density 3 on a 1080 px screen this is 984
        // px, which leaves 16dp on each side when the banner is centred.
        width = DisplayUtils.getScreenWidth() - DimensionUtils.dpToPx(32f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isTouchable = true
        // The banner is not focusable, so it takes touches on itself while the activity underneath
        // keeps focus and key events.
        isFocusable = false

        animationStyle = R.style.follow_back_popwin_anim
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun Activity.createBinding(popup: FollowBackPopup): LayoutFollowBackPopupBinding {
        return LayoutFollowBackPopupBinding.inflate(LayoutInflater.from(this))
    }

    fun scheduleAutoDismiss() {
        // The coroutine is launched from the chat button view and its Job is kept in
        // autoDismissJob. Each call replaces the stored reference.
        autoDismissJob = binding.chat.launchInView {
            delay(2000L)
            dismiss()
        }
    }

    override fun dismiss() {
        // Dismissal is skipped only when the activity is both destroyed and finishing.
        if (activity.isDestroyed && activity.isFinishing) {
            return
        }
        super.dismiss()
    }

    fun bindClick() {
        // Taps on the chat button closer together than 500 ms are dropped.
        binding.chat.setOnClickListener(DebouncedClickListener(binding.chat, 500L, this))
    }

    fun openChat() {
        // The chat target comes from the userInfo stored by the last successful show call.
        val chatUserId = userInfo?.userId.toString()
        val chatName = userInfo?.nickName ?: ""
        ClassicUIUtils.startChatActivity(chatUserId, 1, chatName, "")
        // The event records the current user id, the device udid and the target user id. The
        // target id falls back to 0 when no user is stored.
        ErrorReporter.reportEvent(
            "dm_device_channel_info",
            hashMapOf<String, Any>(
                "userId" to UserManager.userId,
                "uuid" to AppInfoManager.getInstance().udid,
                "targetUserId" to (userInfo?.userId ?: 0)
            )
        )
    }

    fun show(userInfo: SocialUserInfo?) {
        // A null user leaves the banner hidden and keeps any previously stored user.
        if (userInfo == null) return
        this.userInfo = userInfo
        binding.avatarIv.setUserAvatar(userInfo)
        binding.meAvatarIv.setUserAvatar(UserManager.currentUserInfo)
        // The offset is the status bar height plus 12dp. For example, 72 + 36 = 108 px at density
        // 3.
        val top = DisplayUtils.getStatusBarHeight(activity) + 12f.dpToPx()
        // With TOP | CENTER_HORIZONTAL, an x offset of 0 centres the banner and y is measured from
        // the top of the window.
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, top)
        scheduleAutoDismiss()
    }

    // Ignores repeated taps within the interval, except on checkable views.
    class DebouncedClickListener(
        private val view: View,
        private val interval: Long,
        private val popup: FollowBackPopup
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // The view's long tag holds the time of the last accepted click.
            val now = System.currentTimeMillis()
            val tag = getViewLongTag(view)
            // The check reads the constructor's view, not the clicked v. For example, after a
            // click accepted at 10000 ms, a tap at 10300 is dropped because 300 is not above 500,
            // and a tap at 10600 is accepted. Checkable views pass every time.
            if (now - tag > interval || view is Checkable) {
                setViewLongTag(view, now)
                onChatClicked(popup)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
