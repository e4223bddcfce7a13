/*
 * Shows a follow button for one SocialUserInfo: setFollowStatus stores the user and maps
 * relationshipStatus to text, background, colour and visibility, and a click either follows the
 * user or, after a confirmation dialog, unfollows them. Both network calls run on the IO
 * dispatcher and switch to Main for UI work, then broadcast a FollowStatusChangeEvent on the bus.
 * Other instances that have called registerStatusObserver apply that event to their own user,
 * while the per-instance uuid stops a view reacting to its own broadcast. Nothing happens on click
 * until setFollowStatus has supplied a non-null user.
 */
package com.selnenor.pulse.ui.social.personal.follow.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import analytics.Tracker
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.base.BaseActivity
import viewtag.getViewLongTag
import viewtag.setViewLongTag
import com.selnenor.pulse.ui.social.messenger.bean.TextShareMessageData
import com.selnenor.pulse.ui.social.personal.follow.ext.showUnfollowConfirmDialog
import com.selnenor.pulse.ui.social.personal.follow.popup.FollowBackPopup
import follow.api.ApiServiceProvider
import app.chat.send.MessageSender
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.common.util.ktx.observeEventForever
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.im.util.getC2CId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.util.UUID

class FollowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds the object passed to setFollowStatus itself, not a copy, so the status writes in
     * followUser and unfollowUser also change the caller's SocialUserInfo.
     */
    private var userInfo: SocialUserInfo? = null
    /**
     * Stamped on every event this view publishes, so registerStatusObserver can skip echoes of its
     * own changes.
     */
    private val uuid = UUID.randomUUID().toString()
    var source: String = ""
    var screenName: String = ""


    init {
        setPadding(12f.dpToPx(), 4f.dpToPx(), 12f.dpToPx(), 4f.dpToPx())
        textSize = 14f

        setupClickListener()
    }


    /**
     * Sends nothing when screenName is empty; for example, screenName "pop_profile" with source
     * "feed" yields only page=feed, while any other screen also gets the status.
     */
    private fun trackClick(status: String) {
        if (screenName.isEmpty()) return
        Tracker.trackElementClick(
            "app_click",
            screenName,
            "follow",
            buildMap {
                if (screenName != "pop_profile")
                    put("status", status)
                if (source.isNotEmpty())
                    put("page", source)
            }
        )
    }

    
    /**
     * 关注用户
     */
    private fun followUser() {
        userInfo ?: return

        val topActivity = ActivityUtils.getTopActivity() as? BaseActivity
        topActivity?.showLoading()

        // The request runs on IO; every view and activity call is wrapped in withContext(Main).
        launchInView(Dispatchers.IO) {
            try {
                val response = ApiServiceProvider.getSocialApiService().followUser(userInfo?.userId.toString())


                withContext(Dispatchers.Main) {
                    // The greeting check below runs whether or not the request succeeded, using
                    // whatever status the user holds afterwards.
                    if (response.isSuccess) {
                        response.data?.let {
                            showFollowBackPopup()
                            userInfo?.relationshipStatus = it.relationshipStatus
                        }
                    }

                    // 成为好友后自动发送问候消息
                    if (userInfo?.relationshipStatus == 3) {
                        userInfo?.let {
                            val friendMessage = getC2CId(it.userId.toString())
                            val greeting = StringUtil.getFormattedString(R.string.pulse_dm_friend_greetings)
                            MessageSender.sendMessageInternal(friendMessage, false,"", TextShareMessageData(greeting), onSuccess = {}, onFail = {})
                        }
                    }
                    // The button is redrawn and the new status broadcast only after the status
                    // field has been updated.
                    setFollowStatus(userInfo)
                    publishStatusChange()

                    topActivity?.dismissLoading()
                    trackClick("follow")
                }
            } catch (e: Exception) {
                // NonCancellable lets the loading indicator be dismissed and the button restored
                // even when the failure is a coroutine cancellation.
                withContext(NonCancellable + Dispatchers.Main) {
                    topActivity?.dismissLoading()
                    setFollowStatus(userInfo)
                }
            }
        }
    }

    /**
     * Must be called for this view to follow changes made elsewhere; it matches events by userId
     * and ignores those carrying this view's own uuid.
     */
    fun registerStatusObserver() {
        observeEventForever("event_path_follow_status_change", FollowStatusChangeEvent::class.java) {
            if (uuid != it.uuid && userInfo?.userId == it.userId) {
                userInfo?.relationshipStatus = it.relationshipStatus
                setFollowStatus(userInfo)
            }
        }
    }

    /**
     * Redraws the button from the stored user's current relationship status.
     */
    fun refreshFollowState() {
        setFollowStatus(userInfo)
    }

    private fun setupClickListener() {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Uses a timestamp kept on the view as a tag: a second click within 500 ms of the last
            // accepted one is dropped, e.g. clicks at 1000 and 1400 ms accept only the first.
            if (currentTimeMillis - getViewLongTag(this@FollowTextView) > 500 || this is Checkable) {
                // 默认防止连击
                setViewLongTag(this@FollowTextView, currentTimeMillis)
                // Statuses 0 and 2 both follow; every other case, including a null user or status,
                // goes to the unfollow confirmation.
                if (userInfo != null && userInfo?.relationshipStatus == 0) {
                    // 点击follow事件
                    followUser()
                } else if (userInfo != null && userInfo?.relationshipStatus == 2) {
                    // 点击follow back事件
                    followUser()
                } else {
                    showUnfollowDialog()
                }
            }
        }
    }

    private fun showUnfollowDialog() {
        val topActivity = ActivityUtils.getTopActivity()
        when {
            topActivity is BaseActivity -> {
                // The dialog is shown only when the top activity is a BaseActivity; otherwise the
                // click does nothing.
                topActivity.showUnfollowConfirmDialog(userInfo?.nickName ?: "") {
                    unfollowUser()
                }
            }
        }
    }

    /**
     * 取关用户
     */
    private fun unfollowUser() {
        userInfo ?: return

        val topActivity = ActivityUtils.getTopActivity() as? BaseActivity
        topActivity?.showLoading()

        launchInView(Dispatchers.IO) {
            try {
            val response = ApiServiceProvider.getSocialApiService().unfollowUser(userInfo?.userId.toString())


            // Unlike followUser, the status is written here on the IO thread before switching to
            // Main.
            if (response.isSuccess) {
                response.data?.let {
                    val userInfo = userInfo
                    if (userInfo != null) {
                        userInfo.relationshipStatus = it.relationshipStatus
                    }
                }
            }
            withContext(Dispatchers.Main) {
                setFollowStatus(userInfo)
                publishStatusChange()
                topActivity?.dismissLoading()
                // Tracking and the broadcast happen even when the response was not a success,
                // carrying the unchanged status.
                trackClick("unfollow")
            }
            } catch (e: Exception) {
                withContext(NonCancellable + Dispatchers.Main) {
                    topActivity?.dismissLoading()
                    setFollowStatus(userInfo)
                }
            }
        }
    }

    /**
     * 显示“回注”引导浮窗
     */
    private fun showFollowBackPopup() {
        val info = userInfo ?: return
        // Shows the popup only while the stored status is 2.
        if (info.relationshipStatus == 2) { // 回注状态
            val topActivity = ActivityUtils.getTopActivity()
            FollowBackPopup(topActivity).show(info)
        }
    }

    /**
     * 发布关注状态变更事件
     */
    private fun publishStatusChange() {
        // A missing user or status is published as 0 for both fields.
        val event = FollowStatusChangeEvent(
            uuid,
            userInfo?.userId ?: 0,
            userInfo?.relationshipStatus ?: 0
        )
        LiveEventBus.get("event_path_follow_status_change", FollowStatusChangeEvent::class.java).post(event)
    }

    fun setFollowStatus(userInfo: SocialUserInfo?) {
        // A null argument is ignored, leaving the previous user and appearance in place.
        userInfo?.run {
            this@FollowTextView.userInfo = this

            // A null status is treated as 4, which blanks and hides the button while keeping its
            // space; a value outside 0 to 4 matches no branch, so the previous look stays.
            when (this.relationshipStatus ?: 4) {
                0 -> {  // 未关注
                    visibility = VISIBLE
                    text = StringUtil.getFormattedString(R.string.pulse_follow_button)
                    setBackgroundResource(R.drawable.bg_22_green1_stroke_rectangle)
                    setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                }

                // Statuses 1 and 3 share the grey style, while 0 and 2 share the green one.
                1 -> {  // 已关注
                    visibility = VISIBLE
                    text = StringUtil.getFormattedString(R.string.pulse_following_button)
                    setBackgroundResource(R.drawable.bg_22_grey6_stroke_rectangle)
                    setTextColor(ColorUtils.getColor(R.color.pulse_text2))
                }

                2 -> { // 被关注
                    visibility = VISIBLE
                    text = StringUtil.getFormattedString(R.string.pulse_followBack_button)
                    setBackgroundResource(R.drawable.bg_22_green1_stroke_rectangle)
                    setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                }

                3 -> { // 好友
                    visibility = VISIBLE
                    text = StringUtil.getFormattedString(R.string.pulse_friends_button)
                    setBackgroundResource(R.drawable.bg_22_grey6_stroke_rectangle)
                    setTextColor(ColorUtils.getColor(R.color.pulse_text2))
                }

                4 -> {
                    text = ""
                    visibility = INVISIBLE
                }
            }
        }
    }
}
