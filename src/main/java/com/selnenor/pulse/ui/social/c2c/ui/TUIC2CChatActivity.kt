/*
 * Hosts a one-to-one chat screen. It inflates the layout, fills the header first from the chat's
 * name and then from the peer's profile, and places a C2CChatFragment in the container.
 * fetchUserInfo starts one long-lived observation of that profile; userInfo, userInfoObserving,
 * userInfoEmitted and pendingUserInfoCallback are the shared state that lets later calls reuse the
 * cached value or wait for the first emission. The fragment's action calls reloadUserInfo, which
 * either opens a transfer to the peer or shows a warning.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.TuichatChatActivityLayoutBinding
import com.selnenor.pulse.ui.social.bean.ChainAddress
import com.selnenor.pulse.ui.social.group.BaseIMActivity
import com.selnenor.pulse.ui.social.group.view.AddressSelectView
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import unnamed.SocialUserRepository
import app.wallet.ui.createGenericError
import extensions.onSingleClick
import extensions.parseId
import app.redpacket.RedPacketNavigator
import app.ui.SnackbarHelper
import app.user.UserManager

@NBSInstrumented
class TUIC2CChatActivity : BaseIMActivity() {
    /**
     * Assigned in onCreate before initView runs, and every binding access relies on that order.
     */
    private lateinit var binding: TuichatChatActivityLayoutBinding
    private var chatFragment: C2CChatFragment? = null
    /**
     * Cached peer profile, which is also handed to the profile screen even while it is still null.
     */
    private var userInfo: SocialUserInfo? = null
    /**
     * Set once an observation has been launched, so repeated fetches never start a second
     * collector.
     */
    private var userInfoObserving = false
    /**
     * Set after the first emission, even when that emission is null; it separates "still waiting"
     * from "loaded as null".
     */
    private var userInfoEmitted = false
    /**
     * Only one waiter is kept, so a later call made before the first emission replaces an earlier
     * callback.
     */
    private var pendingUserInfoCallback: ((SocialUserInfo?) -> Unit)? = null

    /**
     * Does nothing while no profile is cached. It runs on every emission so the header follows
     * profile updates. A null wallet list stays null rather than becoming empty.
     */
    private fun bindUserInfo() {
        userInfo?.let { info ->
            binding.let {
                it.userName.text = info.nickName ?: ""
                it.addressSelectView.bindAddresses(
                    null,
                    info.walletAddressList?.map { ChainAddress(it.chainName, it.address) },
                    false
                )
                it.follow.screenName = "dm"
                it.follow.setFollowStatus(info)
                it.follow.refreshFollowState()
            }
        }
    }

    private fun initView() {
        binding.btnBack.onSingleClick { finish() }
        binding.c2cChatMore.onSingleClick {
            // The chat id falls back to an empty string when there is no chat info.
            ARouter.getInstance().build("/chat/ChatUserProfileActivity")
                .withParcelable("router_param_c2c_chat_dm_user_bean", userInfo)
                .withString("router_param_c2c_chat_dm_chat_id", getChatInfo()?.id ?: "")
                .navigation()
        }
        // Shows the chat's own name at once, until bindUserInfo replaces it with the profile
        // nickname.
        binding.userName.text = getChatInfo()?.chatName ?: ""
        fetchUserInfo(getChatInfo())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = TuichatChatActivityLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        initView()
        // Runs after initView, so the profile observation is already launched before the fragment
        // is attached.
        initChat(getChatInfo())
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initChat(chatInfo: ChatInfo?) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        // Only C2CChatInfo builds a fragment. Any other value, null included, just logs and toasts
        // and leaves the container empty.
        if (chatInfo is C2CChatInfo) {
            chatFragment = C2CChatFragment().apply {
                setChatInfo(chatInfo)
                // The fragment's action comes back here to reloadUserInfo.
                setAction { reloadUserInfo() }
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, chatFragment!!)
                .commit()
        } else {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtil.toastErrorMessage("init c2c chat failed.")
        }
    }

    /**
     * Checks run in order: a cached profile, then missing chat info (generic error), then an
     * active observation. Example: two taps before the first emission; the first call starts the
     * collector, the second parks its onSuccess, and one emission answers both.
     */
    fun fetchUserInfo(
        chatInfo: ChatInfo?,
        onSuccess: (SocialUserInfo?) -> Unit = {},
        onFail: (SelnenorException) -> Unit = {}
    ) {
        userInfo?.let {
            onSuccess.invoke(it)
            return
        }
        if (chatInfo == null) {
            onFail(createGenericError())
            return
        }
        if (userInfoObserving) {
            // Getting here with userInfoEmitted set means the last emission was null, because a
            // non-null cache would have returned above.
            if (userInfoEmitted) onSuccess.invoke(null) else pendingUserInfoCallback = onSuccess
            return
        }
        userInfoObserving = true
        // Every emission of the flow overwrites the cache and rebinds the header; onSuccess and a
        // waiting callback each run once.
        launchInActivity {
            // Scoped to this collector only. Later calls go through the shared fields instead.
            var delivered = false
            // The peer id is parsed from the chat id and narrowed to Int.
            SocialUserRepository.getInstance(this@TUIC2CChatActivity)
                .observeUserInfo(UserManager.instance.getUserId(), chatInfo.id.parseId().toInt())
                .collect {
                    userInfo = it
                    userInfoEmitted = true
                    bindUserInfo()
                    if (!delivered) {
                        delivered = true
                        onSuccess.invoke(it)
                    }
                    pendingUserInfoCallback?.let { callback ->
                        pendingUserInfoCallback = null
                        callback.invoke(it)
                    }
                }
        }
    }

    /**
     * Shows loading before fetching, and both outcomes dismiss it. With a cached profile, the
     * success path runs at once.
     */
    fun reloadUserInfo() {
        showLoading()
        fetchUserInfo(
            getChatInfo(),
            ::onUserInfoLoaded,
            ::onUserInfoLoadFailed
        )
    }

    private fun onUserInfoLoaded(userInfo: SocialUserInfo?) {
        dismissLoading()
        // A null profile shows the generic error message as a warning instead of opening a
        // transfer.
        if (userInfo == null) {
            SnackbarHelper.showWarning(createGenericError().errorMsg)
        } else {
            RedPacketNavigator.openTransferToUser(userInfo, "")
        }
    }

    private fun onUserInfoLoadFailed(error: SelnenorException) {
        dismissLoading()
        SnackbarHelper.showWarning(error.errorMsg)
    }

    override fun onDestroy() {
        // Removes the presenter's chat event listener before teardown. This is skipped when no
        // fragment was created.
        chatFragment?.presenter?.removeC2CChatEventListener()
        super.onDestroy()
    }

    /**
     * Gesture and key events are reported to instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override brackets the superclass call with instrumentation begin and end
     * hooks; onStop only reports before it.
     */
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

    companion object {
        /**
         * Tag used by initChat's log lines.
         */
        val TAG: String = TUIC2CChatActivity::class.java.simpleName
    }
}
