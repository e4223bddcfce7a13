/*
 * Shows the chat settings screen for a one-to-one conversation with another user: name, avatar,
 * follow button, pin and mute switches, and a report entry. Route arguments are injected into
 * userInfo and chatId in onInitData before anything is bound. Server-side calls and most bindings
 * are skipped when userInfo is null. initListeners asks the IM SDK for the current conversation to
 * set the switches' starting state. The click handlers send pin, receive-option and blacklist
 * changes through ProfileProvider and FriendProfilePresenter and log the results, and every click
 * passes through DebouncedClickListener.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import androidx.core.graphics.drawable.DrawableCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorSwitch
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityChatUserProfileBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.c2c.viewmodel.C2CChatViewModel
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.calnotro.common.util.ktx.intToString
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.util.TIMCommonUtil
import com.tencent.qcloud.tuikit.tuichat.model.ProfileProvider
import com.tencent.qcloud.tuikit.tuichat.presenter.FriendProfilePresenter
import app.util.DialogUtil
import app.dialog.ImageDialog
import brarovo.EggBraroVo
import helper.getViewLongTag
import helper.setViewLongTag
import app.chat2.SendbirdManager

@Route(path = "/chat/ChatUserProfileActivity")
class C2CChatUserProfileActivity : BaseNewActivity<C2CChatViewModel, ActivityChatUserProfileBinding>() {
    
    /**
     * Filled from the route's parcelable extra by inject; when it is null, the conversation
     * lookup, pin, mute and blacklist calls all do nothing.
     */
    @JvmField
    var userInfo: SocialUserInfo? = null
    /**
     * Set by inject from the route's chat id extra; it keeps its current value when the intent has
     * no extras.
     */
    @JvmField
    var chatId: String? = null

    private val friendProfilePresenter = FriendProfilePresenter()
    private val profileProvider = ProfileProvider()

    private fun initDefaults() {
    }

    override fun getLayoutId(): Int = R.layout.activity_chat_user_profile

    override fun onInitData(savedInstanceState: Bundle?) {
        // Must run before the bind calls below, because they read userInfo, which inject sets from
        // the intent.
        ARouter.getInstance().inject(this)
        bindClickListeners()
        bindUserInfo()
        // Tints are set in code so both switches share the grey thumb and the green/off track
        // colors from applyColors.
        binding.pinSwitch.applyColors()
        binding.muteSwitch.applyColors()
    }

    /**
     * Seeds the switches from the server's conversation state. The callback sets isChecked
     * directly, which changes the UI without running the click listeners, so no pin or mute
     * request is sent back.
     */
    override fun initListeners() {
        initDefaults()
        val userInfo: SocialUserInfo? = userInfo
        if (userInfo != null) {
            // The conversation ID is built as "c2c_" plus the user ID, so user 42 gives "c2c_42".
            V2TIMManager.getConversationManager()
                .getConversation("c2c_${userInfo.userId.toString()}", object : V2TIMValueCallback<V2TIMConversation?> {
                    override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                        if (v2TIMConversation != null) {
                            LogUtil.logTag("PulseImLogTag","v2TIMConversation.isPinned isPinned:${v2TIMConversation.isPinned}")
                            binding.pinSwitch.isChecked = v2TIMConversation.isPinned
                            // 2: messages are received without notification
                            binding.muteSwitch.isChecked = v2TIMConversation.recvOpt == 2
                        }
                        LogUtil.logTag("PulseImLogTag","getConversation onSuccess v2TIMConversation:$v2TIMConversation")
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtil.logTag("PulseImLogTag","getConversation onError errorCode:$code , errorMessage$desc")
                    }
                })
        }
    }

    /**
     * Sends the pin state the user picked. On success the switch is set to that same value again;
     * on error only a log line is written.
     */
    private fun pinConversation(pin: Boolean) {
        LogUtil.logTag("PulseImLogTag","pinConversation 11111   isPinned:$pin")
        userInfo?.let { user ->
            var imConversationId = TIMCommonUtil.getConversationIdByID(user.userId.toString(), false)
            profileProvider.pinConversation(imConversationId, pin, object : TUICallback() {
                override fun onSuccess() {
                    LogUtil.logTag("PulseImLogTag","pinConversation  22222 isPinned:$pin")
                    binding.pinSwitch.isChecked = pin
                    LogUtil.logTag("PulseImLogTag","pinConversation onSuccess")
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    LogUtil.logTag("PulseImLogTag","pinConversation onError errorCode:$errorCode , errorMessage$errorMessage")
                }
            })
        }
    }

    private fun bindClickListeners() {
        // Each view gets its own 500 ms window, because the last-click time is stored as a tag on
        // that view.
        binding.toolbar.closeButton.setOnClickListener(object : DebouncedClickListener(binding.toolbar.closeButton, 500L) {
            override fun onDebouncedClick(v: View) {
                finish()
            }
        })
        binding.pinSwitch.setOnClickListener(object : DebouncedClickListener(binding.pinSwitch, 500L) {
            override fun onDebouncedClick(v: View) {
                // A Switch has already toggled when its click listener runs, so isChecked is the
                // state the user asked for.
                LogUtil.logTag("PulseImLogTag","pinConversation pin:${binding.pinSwitch.isChecked}")
                pinConversation(binding.pinSwitch.isChecked)
            }
        })
        binding.avatarLayout.setOnClickListener(object : DebouncedClickListener(binding.avatarLayout, 500L) {
            override fun onDebouncedClick(v: View) {
                userInfo?.let {
                    // User IDs of zero or below are not opened, and the tap does nothing.
                    if(it.userId > 0) PersonalHomePageActivity.start(this@C2CChatUserProfileActivity, it.userId)
                }
            }
        })
        binding.muteSwitch.setOnClickListener(object : DebouncedClickListener(binding.muteSwitch, 500L) {
            override fun onDebouncedClick(v: View) {
                // Unchecked after the tap means the user turned mute off. When SendbirdManager
                // reports no connection, a dialog offers the settings screen instead of sending
                // the change.
                if (!binding.muteSwitch.isChecked) {
                    if(!SendbirdManager.isConnected()) {
                        DialogUtil.showConfirmDialog(this@C2CChatUserProfileActivity, R.string.pulse_push_open_global_title, R.string.pulse_push_open_global_desc) {
                            PulseSettingActivity.launch(this@C2CChatUserProfileActivity)
                        }
                    }else {
                        setReceiveMessageOpt(true)
                    }
                } else {
                    setReceiveMessageOpt(false)
                }
            }
        })
        binding.reportCl.setOnClickListener(object : DebouncedClickListener(binding.reportCl, 500L) {
            override fun onDebouncedClick(v: View) {
                onReportClicked(this@C2CChatUserProfileActivity.userInfo?.userId.intToString())
            }
        })
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * True maps to option 0 and false to 2, matching the recvOpt value of 2 that initListeners
     * reads as muted. The switch is not updated from the result.
     */
    private fun setReceiveMessageOpt(isNotification: Boolean) {
        userInfo?.let { user ->
            // 0: receive with notification, 2: receive without notification
            profileProvider.setC2CReceiveMessageOpt(listOf(user.userId.toString()), if (isNotification) 0 else 2, object : TUICallback() {
                override fun onSuccess() {
                    LogUtil.logTag("PulseImLogTag","setC2CReceiveMessageOpt onSuccess")
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    LogUtil.logTag("PulseImLogTag","setC2CReceiveMessageOpt onError errorCode:$errorCode , errorMessage$errorMessage")
                }
            })
        }
    }
    /**
     * Uses the empty state set as a catch-all. A ColorStateList picks the first entry that
     * matches, so the empty set must come after the checked entry, or the checked color would
     * never be used.
     */
    private fun SelnenorSwitch.applyColors() {
        // Thumb: grey in both states
        DrawableCompat.setTintList(
            thumbDrawable,
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked), // checked
                    intArrayOf()                              // unchecked
                ),
                intArrayOf(
                    ColorUtils.getColor(R.color.pulse_grey1),
                    ColorUtils.getColor(R.color.pulse_grey1)
                )
            )
        )

// Track: icon tint (off) / green (on)
        DrawableCompat.setTintList(
            trackDrawable,
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked), // checked
                    intArrayOf()                              // unchecked
                ),
                intArrayOf(
                    ColorUtils.getColor(R.color.pulse_green1),
                    ColorUtils.getColor(R.color.icon_tint3)
                )
            )
        )
    }


    /**
     * Name and avatar are bound only when userInfo is present, but the follow view is always set
     * up and receives userInfo even when it is null.
     */
    private fun bindUserInfo() {
        userInfo?.let { userInfo ->
            binding.userName.text = userInfo.nickName ?: ""
            binding.avatarLayout.setUserAvatar(userInfo)
            // A missing expiry time is passed as 0.
            EggBraroVo.applyNameColor(
                binding.userName, userInfo.effectiveTool, userInfo.effectiveToolExpireTime ?: 0L,
                ColorUtils.getColor(R.color.pulse_text1)
            )
        }

        binding.follow.screenName = "dm"
        binding.follow.setFollowStatus(userInfo)
        binding.follow.refreshFollowState()
    }

    /**
     * confirmAction is optional; when it is null, the listener does nothing.
     */
    private fun showConfirmDialog(title: String, message: String, confirmAction: (() -> Unit)?) {
        ImageDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setNegativeListener(DialogInterface.OnClickListener { _, which -> confirmAction?.invoke() })
        }.build().show()
    }

    /**
     * Confirming the dialog leads to blockUser.
     */
    private fun onReportClicked(userId: String) {
        showConfirmDialog(
            getString(R.string.reportThisChatRoom),
            getString(R.string.thisChatRoomWillBeDeleted)
        ) { blockUser() }
    }

    /**
     * Adds the user to the IM blacklist by ID string; no callback is passed here, so the result is
     * not shown.
     */
    private fun blockUser() {
        userInfo?.let { user ->
            friendProfilePresenter.addToBlackList(user.userId.toString())
        }
    }

    /**
     * Each touch is reported to the gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super.onCreate, and the other lifecycle overrides below
        // follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}

/**
 * Runs [onDebouncedClick] only if [target] was not clicked within the last [interval] ms;
 * checkable views are never throttled.
 */
private abstract class DebouncedClickListener(
    private val target: View,
    private val interval: Long
) : View.OnClickListener {

    /**
     * With an interval of 500 and clicks at 1000, 1400 and 1600 ms, only the first and third run:
     * 1400 − 1000 = 400 is not above 500, while 1600 − 1000 = 600 is.
     */
    final override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getViewLongTag(target) > interval || target is Checkable) {
            // The time is stored only when the click runs, so ignored clicks do not extend the
            // window.
            setViewLongTag(target, currentTimeMillis)
            onDebouncedClick(target)
        }
        // The exit call runs whether or not the click was let through, so every enter is matched.
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Receives target, not the view passed to onClick.
     */
    abstract fun onDebouncedClick(v: View)
}
