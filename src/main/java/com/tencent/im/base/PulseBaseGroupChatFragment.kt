/*
 * A group chat screen built on the TUIKit classic chat fragment: it hides the title bar, plugs in
 * a GroupChatPresenter and a custom message adapter, and tracks whether the group exists and
 * whether the logged-in user is still in it. onCreateView runs initView only for group chat info,
 * and initView ends with refreshInfo, which loads the group info through the presenter and the
 * user's own member record through the IM SDK. Failures with specific error codes clear the two
 * flags, and onGroupInfoEnableChanged turns them into the input box's enabled state and hint.
 * Subclasses supply loading indicators and click handlers.
 */
package com.tencent.im.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.pulse.common.util.StringUtil
import com.sendbird.uikit.R
import com.tencent.im.adapter.PulseMessageAdapter
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

abstract class PulseBaseGroupChatFragment : TUIBaseChatFragment() {
    var groupChatInfo: V2TIMGroupInfo? = null
    /**
     * Created with the fragment, and its listener is registered in init before any view exists;
     * the same instance is later given to the chat view and returned by getPresenter.
     */
    private val presenter: GroupChatPresenter = GroupChatPresenter()

    /**
     * Invoked only when a group info load succeeds, before the caller's own onSuccess.
     */
    var onGroupChange: (V2TIMGroupInfo) -> Unit = {}
    /**
     * Both flags start true, so input stays enabled until a request reports otherwise; a missing
     * group takes priority over membership when the input state is chosen.
     */
    var isGroupExits: Boolean = true
    var isMemberInGroup: Boolean = true


    init {
        presenter.initListener()
    }

    private fun applyPulseStyle() {
        titleBar.visibility = View.GONE
    }


    /**
     * 获取群成员信息
     */
    fun getMembersInfo(
        userIds: List<String>,
        chatInfo: ChatInfo,
        onSuccess: (List<V2TIMGroupMemberFullInfo>) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> }
    ) {
        V2TIMManager.getGroupManager()
            .getGroupMembersInfo(chatInfo.id, userIds, object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(v2TIMGroupMemberFullInfos: List<V2TIMGroupMemberFullInfo>) {
                    // A successful lookup sets membership back to true and re-enables input, so a
                    // user who rejoins regains the input box.
                    isMemberInGroup = true
                    onGroupInfoEnableChanged()
                    onSuccess.invoke(v2TIMGroupMemberFullInfos)
                }

                // Error codes other than the one checked below leave the flags and input unchanged
                // and only reach onFail.
                override fun onError(code: Int, desc: String?) {
                    // 10007: the current user is not a member of the group
                    if (code == 10007) {
                        isMemberInGroup = false
                        onGroupInfoEnableChanged()
                    }

                    onFail.invoke(code, desc)
                }
            })
    }

    override fun initAdapter(chatView: ChatView) {
        // The adapter forwards message and custom clicks to the two open hooks below, which do
        // nothing unless a subclass overrides them.
        val messageAdapter: MessageAdapter = PulseMessageAdapter({ view, type, message ->
            onViewClicked(
                view,
                type,
                message
            )
        }, { type: String, params: Map<String, Any> ->
            onCustomClicked(
                type,
                params
            )
        })

        messageAdapter.setFragment(this)
        chatView.setAdapter(messageAdapter)
    }

    open fun onCustomClicked(type: String, params: Map<String, Any>) {

    }

    override fun initView() {
        super.initView()
        applyPulseStyle()
        chatView.setPresenter(presenter)
        // The cast throws if chatInfo is not a GroupChatInfo; onCreateView checks this before
        // calling initView.
        presenter.setGroupInfo(chatInfo as GroupChatInfo)
        chatView.setChatInfo(chatInfo)

        refreshInfo()
    }

    open fun onViewClicked(
        view: View,
        type: String,
        message: TUIMessageBean
    ) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseView = super.onCreateView(inflater, container, savedInstanceState)

        // Non-group chat info returns the base view without setting up the presenter, chat info or
        // input state.
        if (chatInfo !is GroupChatInfo) {
            return baseView
        }

        initView()
        return baseView
    }

    abstract fun cancelLoading()

    abstract fun showLoading()

    /**
     * 群是否可用，如果不可以，禁用输入框
     */
    fun onGroupInfoEnableChanged() {

        // Does nothing while the chat view or its input view is null.
        chatView?.inputView?.let { inputView ->
            if (!isGroupExits) {
                inputView.setInputEnable(false, StringUtil.getFormattedString(R.string.pulse_group_disbaned))
                return
            }

            // Reached only when the group exists; an empty hint goes with enabled input.
            if (isMemberInGroup) {
                inputView.setInputEnable(true, "")
            } else {
                inputView.setInputEnable(false, StringUtil.getFormattedString(R.string.pulse_error_not_in_group))
            }
        }
    }

    /**
     * Reloads the group info and the current user's membership
     */
    fun refreshInfo() {
        refreshGroupInfo()
        if (chatInfo != null) {
            // Membership is checked by asking for the logged-in user's own member record; the
            // default callbacks mean only the flags and input state change.
            val memberList = listOf(V2TIMManager.getInstance().loginUser)
            getMembersInfo(memberList, chatInfo)
        }
    }

    fun refreshGroupInfo(
        onSuccess: (V2TIMGroupInfo) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
    ) {
        presenter.getGroupInfo(chatInfo.id, object : TUIValueCallback<V2TIMGroupInfo>() {

            override fun onSuccess(v2TIMGroupInfo: V2TIMGroupInfo) {
                groupChatInfo = v2TIMGroupInfo
                (chatInfo as GroupChatInfo).groupType = v2TIMGroupInfo.groupType
                isGroupExits = true
                onGroupChange.invoke(v2TIMGroupInfo)
                onSuccess.invoke(v2TIMGroupInfo)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                // 10010: the group does not exist or has been disbanded
                if (errorCode == 10010) {
                    isGroupExits = false
                    onGroupInfoEnableChanged()
                }

                onFail.invoke(errorCode, errorMessage)
            }
        })
    }


    /**
     * Accepts null; it must be set to group info before onCreateView, or initView is skipped.
     */
    fun setChatInfo(chatInfo: GroupChatInfo?) {
        this.chatInfo = chatInfo
    }

    /**
     * Throws if the stored chat info is not group chat info.
     */
    override fun getChatInfo(): GroupChatInfo {
        return chatInfo as GroupChatInfo
    }

    override fun getPresenter(): GroupChatPresenter {
        return presenter
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
