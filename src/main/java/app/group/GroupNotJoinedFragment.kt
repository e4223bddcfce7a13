/*
 * Shows a group's recent chat messages to a user who has not joined the group. bindGroup runs once
 * per fragment: it gives the adapter a GroupCastDelegate built from the group, then requests the
 * channel's messages. The adapter exists from construction, so bindGroup can run before or after
 * the view is created. onRootViewCreated attaches the adapter to a bottom-anchored list. A
 * successful fetch turns the messages into adapter rows: one tips row, a timeline row at each date
 * change, and the messages themselves, each marked isMine by comparing its sender with the
 * delegate's imUserId.
 */
package app.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SnackbarHelper
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.FragmentGroupNotJoinedBinding
import com.selnenor.pulse.manager.chat.message.ChatConnectionManager
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.detail.bean.VisitorResponse
import com.selnenor.pulse.ui.social.group.fragment.GroupCastDelegate
import com.calnotro.common.util.ktx.intToString
import com.sendbird.uikit.utils.DateUtils
import com.sendbird.uikit.visitor.adapter.VisitorMessageListAdapter
import com.sendbird.uikit.visitor.bean.VisitorMessage
import social.chat.GroupChatApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class GroupNotJoinedFragment : BaseFragment() {
    val messageAdapter = VisitorMessageListAdapter()

    private lateinit var mBinding: FragmentGroupNotJoinedBinding

    /**
     * Set on the first non-null group, so later bindGroup calls are ignored, even if they pass a
     * different group.
     */
    private var groupRequested = false
    fun bindGroup(groupItem: GroupItemBean?) {
        // A null group returns before the flag is set, so a later non-null call still configures
        // the adapter and fetches.
        groupItem ?: return
        if (!groupRequested) {
            val hostId =
                groupItem.managerUserId.intToString()
            groupRequested = true
            // onVisitorResponse reads this delegate's imUserId to decide isMine for each row.
            messageAdapter.customGroupDelegate = GroupCastDelegate(
                groupItem.id,
                groupItem.groupName ?: "",
                groupItem.channelUrl ?: "",
                ChatConnectionManager.getCurrentUserId(),
                hostId,
                groupItem
            )
            loadVisitorMessages(groupItem.channelUrl ?: "")
        }
    }

    override fun inflateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentGroupNotJoinedBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onRootViewCreated(view: View?) {
        val context = context ?: return
        val layoutManager: LinearLayoutManager =
            SelnenorLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Rows fill from the bottom of the list, as in a chat view.
        layoutManager.setStackFromEnd(true)
        mBinding.recycler.layoutManager = layoutManager
        mBinding.recycler.adapter = messageAdapter
    }

    private fun loadVisitorMessages(channelUrl: String) {
        // Both callbacks call hideLoading, whether the fetch succeeds or fails.
        showLoading3()
        GroupChatApi.fetchMessages(
            channelUrl,
            onSuccess = { visitorResponse: VisitorResponse -> this.onVisitorResponse(visitorResponse) },
            onFail = { e: SelnenorException -> this.onVisitorError(e) })
    }

    private fun onVisitorError(e: SelnenorException) {
        hideLoading()
        SnackbarHelper.showWarning(e.errorMsg)
    }

    private fun onVisitorResponse(response: VisitorResponse) {
        val context = context ?: return
        hideLoading()
        // When there are no messages, the empty view replaces the list and the adapter's items are
        // left unchanged.
        if (response.messages.isEmpty()) {
            mBinding.empty.visibility = View.VISIBLE
            mBinding.recycler.visibility = View.GONE
            return
        }

        // For messages A and B on day 1 and C on day 2, the rows are TIPS, TIMELINE(A), A, B,
        // TIMELINE(C), C.
        val visitorMessages: MutableList<VisitorMessage> = ArrayList()
        for (i in response.messages.indices) {
            val message = response.messages[i]
            // Only one tips row is added, ahead of the first message's timeline row.
            if (i == 0) {
                visitorMessages.add(
                    VisitorMessage(
                        "TIPS",
                        context.getString(R.string.pulse_group_join_to_view_more)
                    )
                )
            }
            // The first message has no predecessor, so it always gets a timeline row.
            val lastMessage = if (i <= 0) null else response.messages[i - 1]
            if (lastMessage == null || !DateUtils.hasSameDate(
                    message.createdAt,
                    lastMessage.createdAt
                )
            ) {
                visitorMessages.add(
                    VisitorMessage(
                        "TIMELINE",
                        createdAt = message.createdAt
                    )
                )
            }
            message.isMine = (message.senderId == messageAdapter.customGroupDelegate?.imUserId)
            visitorMessages.add(message)
        }

        // Sets isMine on every row, including the inserted TIPS and TIMELINE rows.
        for (visitorMessage in visitorMessages) {
            visitorMessage.isMine = (visitorMessage.senderId == messageAdapter.customGroupDelegate?.imUserId)
        }
        messageAdapter.setItems(visitorMessages)
    }
}
