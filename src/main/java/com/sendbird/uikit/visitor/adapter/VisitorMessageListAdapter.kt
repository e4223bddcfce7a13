/*
 * Holds visitor messages in a private list for a list view and hands each one to a view holder
 * built by VisitorMessageViewHolderFactory. The factory picks a view type from each message and
 * later builds the holder for that type. Holders are inflated under the theme that
 * sb_component_list resolves to, and they get the adapter's current messageUIConfig and
 * customGroupDelegate. Binding passes each message together with its neighbours. setItems replaces
 * the whole list and redraws every row.
 */
package com.sendbird.uikit.visitor.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.uikit.R
import com.sendbird.uikit.activities.adapter.BaseMessageAdapter
import com.sendbird.uikit.custom.CustomGroupDelegate
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.MessageUIConfig
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.factory.VisitorMessageViewHolderFactory
import com.sendbird.uikit.visitor.viewholder.VisitorMessageViewHolder

@NBSInstrumented
class VisitorMessageListAdapter : BaseMessageAdapter<VisitorMessage, VisitorMessageViewHolder>() {
    /**
     * The adapter owns this list; getItems returns a copy of it, and only setItems changes it.
     */
    private val items: MutableList<VisitorMessage> = mutableListOf()
    /**
     * This value and customGroupDelegate are copied onto a holder only when it is created, so
     * setting them later does not reach holders that already exist.
     */
    var messageUIConfig: MessageUIConfig? = null
    var customGroupDelegate: CustomGroupDelegate? = null

    private fun createViewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): VisitorMessageViewHolder {
        return VisitorMessageViewHolderFactory.createViewHolder(
            inflater,
            parent,
            viewType,
            MessageListUIParams.Builder().build()
        )
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The factory derives the view type from the message, and that same factory maps the type
        // back to a holder class in createViewHolder.
        return VisitorMessageViewHolderFactory.getMessageType(getItem(position))
    }

    override fun getItems() = items.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<VisitorMessage>?) {
        items.clear()
        // A null list leaves the adapter empty, and a full redraw follows because no per-item
        // change is computed.
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): VisitorMessage {
        return items[position]
    }

    override fun onBindViewHolder(holder: VisitorMessageViewHolder, position: Int) {
		NBSActionInstrumentation.setRowTagForList(holder, position);
        val message: VisitorMessage = getItem(position)
        // Neighbours are null at the ends: with 3 items, position 0 gets next=item 1, prev=null,
        // and position 2 gets next=null, prev=item 1.
        val nextMessage: VisitorMessage? = if (position < itemCount - 1) getItem(position + 1) else null
        val prevMessage: VisitorMessage? = if (position > 0) getItem(position - 1) else null
        holder.onBindViewHolder(nextMessage, message, prevMessage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorMessageViewHolder {
        val value = TypedValue()
        // Resolves the list component theme attribute so that the holder is inflated with that
        // theme's resourceId as its styling.
        parent.context.theme.resolveAttribute(R.attr.sb_component_list, value, true)
        val holder: VisitorMessageViewHolder =
            createViewHolder(parent, viewType, LayoutInflater.from(ContextThemeWrapper(parent.context, value.resourceId)))
        holder.messageUIConfig = messageUIConfig
        holder.customGroupDelegate = customGroupDelegate
        return holder
    }
}
