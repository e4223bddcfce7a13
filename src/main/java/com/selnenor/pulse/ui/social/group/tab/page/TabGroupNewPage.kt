/*
 * Shows a group tab as a refreshable list that mixes IM conversations with recommended groups
 * fetched from the server. Both sources write into one GroupListManager, and each update rebuilds
 * the full adapter list from it, so a conversation update keeps the current recommendations and
 * the reverse. The first loadOnFirstAttach call registers two event-bus observers and starts the
 * first load. Later loads come from pull-to-refresh and block/report events, and
 * conversation-change events apply the results. setHost must be called so the host fragment's
 * destroy removes those observers.
 */
package com.selnenor.pulse.ui.social.group.tab.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.PageTabGroupBinding
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.social.group.tab.bean.TabGroupListBean
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.common.util.ktx.observeEventForever
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.im.TencentImChat
import com.tencent.im.datasource.ConversationDataSource
import com.tencent.im.util.startChatActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import app.groupchat.GroupListAdapter
import groupchat.GroupConversationBean
import groupchat.GroupListManager
import groupchat.GroupRecommendItemBean
import app.ui.SnackbarHelper
import social.chat.GroupChatApi
import app.util2.DisplayUtils
import kotlinx.coroutines.delay

class TabGroupNewPage(context: Context) : FrameLayout(context) {

    private val binding = PageTabGroupBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = GroupListAdapter(context)
    private val store = GroupListManager()

    private var firstLoad = true

    // Kept so that the host's destroy removes the same observers that registerEventListeners added.
    private val blockReportObserver = Observer<String>(::onBlockReportChanged)
    private val conversationObserver = Observer<Result<*>>(::onConversationChanged)

    /**
     * Setting the code also copies it into the adapter's groupCode2, so the adapter sees the same
     * value.
     */
    var groupCode: String = ""
        set(value) {
            field = value
            adapter.groupCode2 = value
        }

    init {
        // The divider decoration below needs the store's conversation count: it treats the row at
        // that position as the last row and draws no divider under it.
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint().also {
                it.isAntiAlias = true
                it.style = Paint.Style.FILL
                it.color = context.getColor(R.color.pulse_divider)
            }

            private val dividerRect = Rect()

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                if (adapter.data.isEmpty()) {
                    return
                }
                // Clamped to the adapter size so a store that holds more conversations than the
                // list shows cannot move the markers past the data. Example: store.size() 3 and 5
                // rows gives 3, so row 3 gets no divider and row 2's divider starts at the left
                // edge.
                val conversationCount = store.size().coerceAtMost(adapter.data.size)
                val rightMargin = parent.width
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // With no conversations the markers fall back to fixed rows: row 1 gets no
                    // divider and row 0 gets a full-width one.
                    val isLast = if (conversationCount == 0) {
                        position == 1
                    } else {
                        position == conversationCount
                    }
                    val isFirstRecommendation = if (conversationCount == 0) {
                        position == 0
                    } else {
                        position == conversationCount - 1
                    }
                    if (!isLast) {
                        val top = child.bottom + DisplayUtils.dpToPx(1f)
                        // Every other divider is indented 68dp from the left and reaches the full
                        // width of the RecyclerView.
                        val left = if (isFirstRecommendation) 0 else DisplayUtils.dpToPx(68f)
                        val bottom = child.bottom
                        dividerRect.set(left, top, rightMargin, bottom)
                        c.drawRect(dividerRect, paint)
                    }
                }
            }
        })

        // Enables a footer from the empty footer layout, shown after the data rows.
        adapter.setFooterViewEnable(true)
        adapter.setFooterView(R.layout.layout_empty_footer)

        // Conversation rows open their chat directly. Recommended groups open the group chat only
        // when the user has already joined; otherwise they open the group profile page in visitor
        // mode with the group id as a string.
        adapter.setOnItemClickListener { holder, item ->
            if (item is GroupConversationBean) {
                val conversation = item.info.conversation
                conversation.startChatActivity()
            } else if (item is GroupRecommendItemBean) {
                val connectionGroup = item.info

                val groupId = connectionGroup.id.toString()
                val isJoined = TencentImChat.isJoinedGroup(groupId)

                if (isJoined) {
                    // start chat activity
                    ClassicUIUtils.startChatActivity(
                        groupId,
                        V2TIMConversation.V2TIM_GROUP,
                        connectionGroup.groupName,
                        ""
                    )
                } else {
                    ARouter.getInstance()
                        .build("/group/GroupProfileInfoNewActivity")
                        .withString("router_param_group_profile_info_bean_id", groupId)
                        .withBoolean(
                            "router_param_group_profile_info_is_visitor",
                            true
                        )
                        .navigation()
                }
            }
        }

        binding.recyclerView.adapter = adapter

        binding.groupSrl.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        refreshConversations()
    }

    /**
     * Stores the conversations before building the items, because buildItems reads the
     * conversations and recommendations both from the store.
     */
    private fun updateConversations(conversationList: List<ConversationInfo>) {
        store.setConversations(conversationList)
        adapter.setData(store.buildItems())
    }

    private fun registerEventListeners() {
        // The keys and observer instances must match the ones removed in setHost's onDestroy, or
        // the observers stay registered after the host is destroyed.
        observeEventForever(
            "event_path_tab_group_page_block_report_change",
            String::class.java,
            blockReportObserver
        )

        observeEventForever(
            "event_path_conversation_change",
            Result::class.java,
            conversationObserver
        )
    }

    /**
     * The blocked user id is not used: any change triggers a full refresh after a 100 ms delay.
     */
    private fun onBlockReportChanged(blockedUserId: String) {
        launchInView {
            delay(100)
            refreshConversations()
        }
    }

    private fun onConversationChanged(result: Result<*>) {
        // Stops the refresh indicator first, whether the result succeeded or failed.
        finishRefresh()
        if (result.isSuccess) {
            // A success value that is not a ConversationDataSource, or is null, gives an empty
            // list and clears the shown conversations.
            val dataSource = result.getOrNull() as? ConversationDataSource
            val conversationList = dataSource?.conversationList.orEmpty()
            updateConversations(conversationList)
        } else if (result.isFailure) {
            // On failure the list stays as it was, and only the exception message is shown as a
            // warning.
            result.exceptionOrNull()?.let {
                SnackbarHelper.showWarning(it.message)
            }
        }
    }

    /**
     * Only asks the data source to refresh; this method does not apply a conversation list, which
     * onConversationChanged does when a result arrives. Recommendations load at the same time.
     */
    private fun refreshConversations() {
        TencentImChat.conversationDataSource.refreshConversationList()
        loadRecommendedGroups()
    }

    private fun loadRecommendedGroups() {
        // Requests the "KOL,DM" categories. Success goes to applyGroupList and errors go to
        // ignoreError.
        GroupChatApi.fetchGroupsByCategory(
            "KOL,DM",
            true,
            false,
            ::applyGroupList,
            ::ignoreError
        )
    }

    private fun applyGroupList(response: TabGroupListBean) {
        // A null recommendation list is stored as empty, which removes the earlier
        // recommendations.
        store.setRecommendations(
            response.recommendGroupList.orEmpty()
        )
        adapter.setData(store.buildItems())
    }

    /**
     * Failed recommendation loads leave the current recommendations and show no message.
     */
    private fun ignoreError(error: SelnenorException) {}

    /**
     * Does work only on the first call, but firstLoad is cleared on every call, so listeners are
     * registered at most once.
     */
    fun loadOnFirstAttach() {
        if (firstLoad) {
            registerEventListeners()
            // When logged in with no cached conversations, the refresh layout's auto-refresh is
            // used instead of a direct load.
            if (TencentImChat.isLoginSuccess() && TencentImChat.conversationDataSource.conversationList.isEmpty()) {
                // 首次加载，并且会话为空的情况，则显示刷新加载
                binding.groupSrl.autoRefresh()
            } else {
                // Cached conversations are shown only when logged in, but recommendations load in
                // this branch either way.
                if (TencentImChat.isLoginSuccess()) {
                    val conversations = TencentImChat.conversationDataSource.conversationList
                    updateConversations(conversations)
                }

                loadRecommendedGroups()
            }
        }
        firstLoad = false
    }

    private fun finishRefresh() {
        // Calls finishRefresh only while a refresh is running.
        val havedRefresh = binding.groupSrl.takeIf { it.isRefreshing() }
        havedRefresh?.finishRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHost(fragment: BaseFragment) {
        // Only onDestroy does anything: it removes the page's event observers, then the observer
        // removes itself so the lifecycle keeps no reference to it.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // These keys must be the same strings used in registerEventListeners.
                LiveEventBus.get("event_path_tab_group_page_block_report_change", String::class.java)
                    .removeObserver(blockReportObserver)
                LiveEventBus.get("event_path_conversation_change", Result::class.java)
                    .removeObserver(conversationObserver)
                fragment.lifecycle.removeObserver(this)
            }
        })
    }
}
