/*
 * Customizes the chat message list so that taps on message sub-views reach the two constructor
 * callbacks, along with the key of the tapped view and the bound message. Click handlers are
 * reattached on every bind, so recycled holders always report the message at their current
 * position. New content holders get a delegate that asks the group presenter whether a user owns
 * the group. Incoming message lists are filtered into a new list before the base adapter sees
 * them.
 */
package com.tencent.im.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import numeric.viewClick

@NBSInstrumented
internal class PulseMessageAdapter(
    private val onViewClick: (View, String, TUIMessageBean) -> Unit, // view key data
    private val onCustomClick: (String, Map<String, Any>) -> Unit // Map<string, obj>
) : MessageAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, so the holder's clickable maps are available when the handlers
        // are attached below.
        super.onBindViewHolder(holder, position)
        if (holder is MessageBaseHolder) {
            val m = getItem(position)

            // Each entry's key identifies the clickable view and is passed back together with the
            // view and message m.
            holder.clickableViewMap.forEach { e ->
                val id = e.key
                val v = e.value
                v.viewClick {
                    onViewClick.invoke(v, id, m)
                }
            }

            holder.clickableHostMap.forEach { e ->
                val id = e.key
                e.value.onClickListener = View.OnClickListener {
                    onViewClick.invoke(it, id, m)
                }
            }

            // Custom hosts report a map of their own instead of a view and message, and
            // onCustomClick receives that map with the entry key.
            holder.customHostMap.forEach { e ->
                val id = e.key
                e.value.onClickListener = {
                    onCustomClick.invoke(id, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        if (holder is MessageContentHolder) {
            // The delegate returns false for any presenter that is not a GroupChatPresenter, so in
            // other chats no user is treated as owner.
            holder.setCustomDelegate { userId ->
                presenter is GroupChatPresenter && (presenter as GroupChatPresenter).isGroupOwner(userId)
            }
        }
        return holder
    }


    override fun onDataSourceChanged(dataSource: MutableList<out TUIMessageBean>?) {
        // Transfer and red packet messages with status 6 are not shown
        val dataList = dataSource?.let { ds ->
            ArrayList<TUIMessageBean>().apply {
                // A null dataSource stays null and is passed through unchanged. Otherwise the copy
                // keeps the original order, minus hidden items.
                ds.forEach { message ->
                    val businessId = ChatMessageParser.getCustomBusinessId(message.v2TIMMessage)
                    // For example, status 6 with business ID "RED_PACKET" is dropped. Status 6
                    // with any other ID, or a "TRANSFER" message with any other status, is kept.
                    val hidden = message.status == 6 && (businessId == "TRANSFER" || businessId == "RED_PACKET")
                    if (!hidden) add(message)
                }
            }
        }
        super.onDataSourceChanged(dataList)
    }

}
