/*
 * Hosts a one-to-one chat screen on top of the classic TUIKit chat fragment. onCreateView inflates
 * the base view through super and then runs initView only when chatInfo is a C2CChatInfo. initView
 * binds the one presenter to the chat view and chat info, adds a single transfer entry to the
 * input "more" menu, and subscribes to two events. PulseMessageAdapter passes message taps, keyed
 * by a type string, to handlers that hand transfer, red packet and group share beans to
 * RedPacketNavigator. Avatar taps and custom jump events open a personal home page.
 */
package com.selnenor.pulse.ui.social.c2c.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.redpacket.RedPacketNavigator
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.calnotro.common.util.ktx.observeEvent
import com.calnotro.common.util.ktx.observeEventTyped
import com.tencent.im.adapter.PulseMessageAdapter
import com.tencent.im.message.GroupShareMessageBean
import com.tencent.im.message.RedPacketShareMessageBean
import com.tencent.im.message.TransferMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import numeric.NumberUtils

@NBSInstrumented
public class C2CChatFragment() : TUIBaseChatFragment() {
    public companion object {
        /**
         * Log tag derived from the class's simple name and used by onCreateView.
         */
        public val TAG: String = C2CChatFragment::class.java.simpleName
    }

    /**
     * One presenter per fragment, created at construction. getPresenter returns it, and initView
     * gives it to the chat view.
     */
    private val presenter: C2CChatPresenter = C2CChatPresenter()
    /**
     * Defaults to a no-op, so runClickAction does nothing until setAction replaces it.
     */
    private var clickAction: () -> Unit = { }

    /**
     * Writes the base class's chatInfo field. Call this before the view is created, because
     * onCreateView skips initView unless this value is a C2CChatInfo.
     */
    public fun setChatInfo(chatInfo: C2CChatInfo?) {
        this.chatInfo = chatInfo
    }

    public override fun getChatInfo(): C2CChatInfo? {
        // The cast throws ClassCastException if the field holds a non-null ChatInfo of another
        // type.
        return this.chatInfo as C2CChatInfo?
    }

    public fun setAction(action: () -> Unit) {
        this.clickAction = action
    }

    public override fun getPresenter(): C2CChatPresenter? {
        return this.presenter
    }

    public override fun initAdapter(chatView: ChatView) {
        // The first lambda receives view clicks with a type and message. The second receives
        // custom clicks with a type and an argument map.
        val adapter: MessageAdapter = PulseMessageAdapter(
            { view, type, message -> onViewClicked(view, type, message) },
            { type, args -> onCustomClicked(type, args) },
        )
        adapter.setFragment(this)
        chatView.setAdapter(adapter)
    }

    /**
     * onCreateView calls this only after confirming chatInfo is a C2CChatInfo, so the cast passed
     * to the presenter holds.
     */
    public override fun initView() {
        super.initView()
        this.presenter.initListener()
        this.chatView.setPresenter(this.presenter)
        this.presenter.setChatInfo(this.chatInfo as C2CChatInfo?)
        this.presenter.setTypingListener(this.chatView.mTypingListener)
        this.chatView.setChatInfo(this.chatInfo)
        this.chatView.setChatInputMoreDataSource(object :
            TUIChatConfigClassic.ChatInputMoreDataSource() {
            public override  fun inputBarShouldAddNewItemToMoreMenuOfInfo(info: ChatInfo?): List<InputMoreItem?>? {
                // Builds the only extra menu entry: a transfer item with priority 700. Tapping it
                // runs runClickAction, which invokes whatever action setAction stored.
                val red = buildMoreItem(
                    info,
                    R.drawable.svg_ic_sb_transfer,
                    StringUtil.getFormattedString(R.string.pulse_transfer),
                    700,
                    {runClickAction()}
                )
                return listOf(red)
            }
        })
        // Subscriptions are made each time initView runs, which is once per onCreateView that has
        // C2C chat info.
        subscribeEvents()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each begin call must be matched by an end call, so both return paths below call
        // fragmentOnCreateViewEnd before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        TUIChatLog.i(C2CChatFragment.Companion.TAG, "oncreate view " + this)
        this.baseView = super.onCreateView(inflater, container, savedInstanceState)
        // Without C2C chat info the bare base view is returned. It has no presenter binding, no
        // extra menu item and no event subscriptions.
        if (this.chatInfo !is C2CChatInfo) {
            val view = this.baseView
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }
        initView()
        val view = this.baseView
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    public override fun onUserIconClicked(message: TUIMessageBean) {
        // The sender ID string is converted with NumberUtils.parseInt before it is passed as the
        // user ID.
        PersonalHomePageActivity.start(this.requireContext(), NumberUtils.parseInt(message.getSender()))
    }

    private fun onCustomClicked(type: String?, args: Map<String, Any>?) {
        // Only this type is handled. For this type, args must be non-null or the !! throws. For
        // example, user_id "1024" opens profile 1024, while "0" or a non-String value does
        // nothing.
        if (type == "type_event_jump_user") {
            val userId = args!!.get("user_id") as? String
            if (userId != null) {
                val uidInt = NumberUtils.parseInt(userId)
                if (uidInt > 0) {
                    PersonalHomePageActivity.start(this.requireContext(), uidInt)
                }
            }
        }
    }

    private fun onViewClicked(view: View?, type: String?, message: TUIMessageBean) {
        // Types not listed here are ignored.
        when (type) {
            "transfer_detail" -> {
                onTransferDetailClicked(message)
            }

            "share_red_packet_detail" -> {
                onRedPacketDetailClicked(message)
            }

            "group_detail" -> {
                onGroupDetailClicked(message)
            }
        }
    }

    public fun runClickAction() {
        this.clickAction.invoke()
    }

    private fun onGroupDetailClicked(message: TUIMessageBean) {
        // Does nothing unless the message is a GroupShareMessageBean whose groupShareBean is
        // non-null.
        if (message is GroupShareMessageBean) {
            val context = this.requireContext()
            val groupShareBean = message.groupShareBean
            if (groupShareBean != null) {
                RedPacketNavigator.handleGroupShare(
                    context,
                    groupShareBean
                )
            }
        }
    }

    private fun onTransferDetailClicked(message: TUIMessageBean) {
        if (message is TransferMessageBean) {
            // Passes the transfer bean together with whether the current user sent this message.
            RedPacketNavigator.openTransferDetail(this.requireContext(), message.transferBean, message.isSelf())
        }
    }

    private fun buildMoreItem(
        chatInfo: ChatInfo?,
        resId: Int,
        name: String?,
        priority: Int,
        clickAction: () -> Unit,
    ): InputMoreItem? {
        // Wraps the given lambda so that a tap on the item runs it. The remaining parameters are
        // copied onto the item.
        val item: InputMoreItem =
            ActionMoreItem(clickAction)
        item.setChatInfo(chatInfo)
        item.setName(name)
        item.setIconResId(resId)
        item.setPriority(priority)
        return item
    }

    private fun onRedPacketDetailClicked(message: TUIMessageBean) {
        if (message is RedPacketShareMessageBean) {
            val redPacketShareBean = message.redPacketShareBean
            if (redPacketShareBean != null) {
                // Only a non-null share bean is forwarded, tagged with the source label "dm".
                RedPacketNavigator.handleRedPacketShare(
                    this.requireContext(),
                    redPacketShareBean,
                    "dm"
                )
            }
        }
    }

    private fun subscribeEvents() {
        observeEvent("event_path_joined_group_changed", Observer {
            // Rebuilds the UI whenever the joined-group state changes.
            this.refreshUI()
        })
        // The event payload is a String that is shown through the chat view's no-friend tips.
        observeEventTyped(
            "IM_SEND_IMAGE_FAIL_10002",
            String::class.java, Observer {
                this.chatView.setNoFriendTips(it)
            })
    }


    public override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    public override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    private class ActionMoreItem(private val onClick: () -> Unit) : InputMoreItem() {
        /**
         * Ignores both the context and the actionID; every action simply runs onClick.
         */
        public override fun onAction(context: String?, actionID: Int) {
            onClick.invoke()
        }
    }
}
