/*
 * Shows a one-to-one chat screen reached through the ARouter path "/chat/C2CChatActivity", with a
 * Sendbird channel list below a header of the other user's name, wallet addresses and follow
 * button. ARouter injection in onInitData fills channelInfo, and initListeners copies its group
 * and user beans, builds a LocalGroupInfo, then builds Sendbird channel parameters and hands them
 * to the view model. When the view model's initSendbirdState reports 200, showDmFragment wraps a
 * SocialDMFragment in a configured ChannelFragment and puts it in the container. The send
 * permission check runs once at setup and again whenever the fragment reports messages ready, and
 * a block or report event closes the screen.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityC2cChatBinding
import com.selnenor.pulse.third.sendbird.BaseIMChannelActivity
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.bean.ChainAddress
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.LocalGroupInfo
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.selnenor.pulse.ui.social.c2c.viewmodel.C2CChatViewModel
import com.selnenor.pulse.ui.social.group.fragment.GroupCastDelegate
import com.selnenor.pulse.ui.social.group.fragment.SocialDMFragment
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.user.SocialUserInfo
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.consts.ReplyType
import com.sendbird.uikit.consts.ThreadReplySelectType
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.configurations.ChannelConfig
import analytics.Tracker
import app.chat2.SendbirdManager
import event.PinChangeEvent
import ui.helper.FragmentUtils
import helper.clickWithTrigger

@Route(path = "/chat/C2CChatActivity")
class C2CChatActivity : BaseNewActivity<C2CChatViewModel, ActivityC2cChatBinding>() {

    /**
     * Set only by the ARouter injection; while null, initListeners registers observers and stops,
     * so no chat is shown.
     */
    @JvmField
    @Autowired(name = "router_param_c2c_chat_channel_info_bean_new")
    var channelInfo: DMChannelInfo? = null

    /**
     * Entry source handed to the DM fragment through entrySourceProvider.
     */
    @JvmField
    @Autowired(name = "bundle_param_jump_personal_from")
    var jumpPersonalFrom: String? = null

    /**
     * Built by initSendbirdConfig; showDmFragment puts nothing in the container while this is
     * null.
     */
    private var channelParams: BaseIMChannelActivity.ChannelInfo? = null
    private var groupInfo: GroupItemBean? = null
    private var userInfo: SocialUserInfo? = null
    /**
     * Kept across repeated 200 states, so the same fragment instance is reused and only its
     * callbacks are reassigned.
     */
    private var dmFragment: SocialDMFragment? = null
    /**
     * Must be set before initSendbirdConfig runs, since that method dereferences it with !!.
     */
    private var localGroupInfo: LocalGroupInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_c2c_chat

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null so that no saved state is restored
        super.onCreate(null)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Must run before anything reads channelInfo or jumpPersonalFrom, which stay null until
        // injected.
        ARouter.getInstance().inject(this)
        binding.btnBack.clickWithTrigger(500L) {
            finish()
        }
        binding.c2cChatMore.clickWithTrigger(500L) {
            // The profile screen needs both beans; if either is missing, the tap does nothing.
            if (groupInfo != null && userInfo != null) {
                ARouter.getInstance()
                    .build("/chat/ChatUserProfileActivity")
                    .withParcelable("router_param_group_profile_info_bean", groupInfo)
                    .withParcelable("router_param_c2c_chat_dm_user_bean", userInfo)
                    .navigation()
            }
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun initListeners() {
        observeViewModel()
        val localChannelInfo = channelInfo ?: return
        groupInfo = localChannelInfo.groupInfo
        userInfo = localChannelInfo.userInfo
        // Order matters: initLocalGroupInfo must come first because initSendbirdConfig builds the
        // delegate from localGroupInfo!!.
        initLocalGroupInfo()
        initSendbirdConfig()
        bindUserProfile()

        // Missing ids are sent as 0 because the map's values are non-null Any.
        Tracker.trackEventMap("dm_group_im_detail_combined", hashMapOf<String, Any>(
            "groupId" to (localChannelInfo.groupId ?: 0),
            "targetUserId" to (userInfo?.userId ?: 0)
        ))

        checkSendPermission()
    }

    fun checkSendPermission() {
        // Cancels a check still in flight, because this also runs each time the fragment fires
        // onMessageReady.
        viewModel.checkSendPermissionJob?.cancel()
        viewModel.checkSendPermission(channelInfo?.userInfo?.userId.toString())
        Tracker.trackEventMap("dm_chat_send_permission", hashMapOf<String, Any>("targetUserId" to channelInfo?.userInfo?.userId.toString()))
    }

    private fun observeViewModel() {
        viewModel.initSendbirdState.observe(this) {
            // Only the value 200 leads to the chat being shown; any other value leaves the
            // container empty.
            if (it == 200) {
                channelInfo?.let { info ->
                    if (info.isNewChannel == true) {
                        SendbirdManager.fetchChannel(info.channelUrl, true)
                    }
                }
                showDmFragment()
            }
        }
        observeEventTyped("event_path_tab_group_pag_pin_change", PinChangeEvent::class.java) { onPinChange(it) }
        observeEventTyped("event_path_tab_group_page_block_report_change", String::class.java) { closeOnReportChange(it) }
    }

    fun initSendbirdConfig() {
        // The info@ label is needed because ChannelInfo also has a channelUrl, which would shadow
        // the outer one inside the inner apply.
        channelInfo?.apply info@{
            channelParams = BaseIMChannelActivity.ChannelInfo().apply {
                // If chatAPPInfo is missing, all three credentials become empty strings.
                userId = chatAPPInfo?.applicationId ?: ""
                token = chatAPPInfo?.sessionToken ?: ""
                sessionKey = chatAPPInfo?.imUserId ?: ""
                channelUrl = this@info.channelUrl
                delegate = GroupCastDelegate.getOrCreate(localGroupInfo!!)
            }.also { viewModel.initSendbirdChannelConfig(it) }
        }
    }

    fun initLocalGroupInfo() {
        // When channelInfo has no groupId, groupId becomes 0.
        localGroupInfo = LocalGroupInfo().apply { isDM = true; groupId = channelInfo?.groupId ?: 0; chatChannelUrl = channelInfo?.channelUrl; chatUserId = channelInfo?.chatAPPInfo?.imUserId }
    }

    fun showDmFragment() {
        if (dmFragment == null) dmFragment = SocialDMFragment()
        dmFragment?.apply {
            // The providers are lambdas, so the fragment reads the activity's current values when
            // it calls them.
            channelInfoProvider = { localGroupInfo }
            entrySourceProvider = { jumpPersonalFrom }
            onMessageReady = { checkSendPermission() }
            userInfo = this@C2CChatActivity.userInfo
        }
        channelParams?.let {
            FragmentUtils.replaceFragment(
                supportFragmentManager,
                R.id.container,
                buildChannelFragment(dmFragment!!, it).build()
            )
        }
    }

    fun bindUserProfile() {
        userInfo?.run {
            binding.userName.text = nickName ?: ""
            binding.addressSelectView.bindAddresses(
                addressList = walletAddressList?.map { ChainAddress(it.chainName, it.address) },
                showChainIcon = false
            )
            binding.follow.screenName = "dm"
            binding.follow.setFollowStatus(this)
            binding.follow.refreshFollowState()
        }
    }

    /**
     * Builds the UIKit ChannelFragment around the given fragment, using one ChannelConfig for both
     * the builder and the message adapter so their settings agree.
     */
    private fun buildChannelFragment(fragment: ChannelFragment, config: BaseIMChannelActivity.ChannelInfo): ChannelFragment.Builder {
        val channelConfig = ChannelConfig().apply {
            this.setEnableVoiceMessage(false)
            this.setEnableTypingIndicator(false)
            this.setEnableMultipleFilesMessage(false)
            this.setEnableReactions(true)
            enableOgTag = true
            // P2P trade channels get no replies. Other channels get thread replies that select the
            // parent message, with mentions off. The !! assumes initSendbirdConfig set the
            // delegate.
            if (config.delegate!!.isP2PTrade()) {
                replyType = ReplyType.NONE
            } else {
                replyType = ReplyType.THREAD
                threadReplySelectType = ThreadReplySelectType.PARENT
                enableMention = false
            }
            input.camera.enableVideo = false
            input.setEnableDocument(false)
            input.gallery.enableVideo = false
        }
        // Uses the same config, top-to-bottom layout, quoted replies and message grouping, with
        // read receipts hidden.
        val adapter = MessageListAdapter(null, MessageListUIParams.Builder()
            .setChannelConfig(channelConfig)
            .setUseReverseLayout(false)
            .setUseQuotedView(true)
            .setUseMessageReceipt(false)
            .setUseMessageGroupUI(true)
            .build())
        // The Sendbird header is turned off because the activity's own layout has the back button
        // and user name.
        return ChannelFragment.Builder(config.channelUrl).apply {
            setCustomFragment(fragment)
            setChannelConfig(channelConfig)
            setUseHeaderRightButton(false)
            setUseHeader(false)
            showInputRightButtonAlways()
            this.setCustomGroupDelegate(config.delegate!!)
            setUseMessageGroupUI(true)
            this.setMessageListAdapter(adapter)
        }
    }

    companion object {
        @JvmStatic fun C2CChatActivity.onPinChange(event: PinChangeEvent?) {
            checkPinChange(event)
        }

        private fun C2CChatActivity.checkPinChange(event: PinChangeEvent?) {
            if (groupInfo == null) return
        }

        /**
         * Any block or report change event closes the screen, whatever string it carries.
         */
        private fun C2CChatActivity.closeOnReportChange(value: String) {
            finish()
        }
    }
}
