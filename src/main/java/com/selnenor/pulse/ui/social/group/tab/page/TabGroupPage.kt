/*
 * Shows a group list page that subscribes to the default EventBus while it is attached to a window
 * and calls refreshList on message events. refreshList acts only when pendingCount is above zero.
 * It removes the items that shouldRemoveItem matches, passes the collected history list through
 * filterItems, inserts the result at the front and notifies the adapter. setGroupCode copies the
 * code into the adapter, and setHost attaches a lifecycle observer that only removes itself on
 * destroy.
 */
package com.selnenor.pulse.ui.social.group.tab.page

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import chatevent.ChannelEvent
import chatevent.MessageEvent
import com.selnenor.pulse.ui.base.BaseFragment
import app.groupchat.GroupListAdapter
import groupchat.GroupListItem
import org.greenrobot.eventbus.ThreadMode

class TabGroupPage protected constructor(context: Context) : FrameLayout(context) {

    private lateinit var adapter: GroupListAdapter

    /**
     * Holds the entries as Any, but refreshList casts every entry to GroupListItem, so no other
     * type may be stored here.
     */
    private var items = ArrayList<Any>()
    /**
     * refreshList does nothing while this is zero or below.
     */
    private var pendingCount = 0

    private var groupCode: String? = null

    fun shouldRemoveItem(
        historyList: List<GroupListItem>,
        data: GroupListItem
    ): Boolean {
        return false
    }

    /**
     * An empty input returns a new empty list.
     */
    fun filterItems(itemDataList: List<GroupListItem>): List<GroupListItem> {
        val filterResults = ArrayList<GroupListItem>()
        if (itemDataList.isNotEmpty()) {
            // A non-empty list is not handled and always fails here
            throw NullPointerException()
        }
        return filterResults
    }

    fun refreshList() {
        if (pendingCount > 0) {
            val historyList = ArrayList<GroupListItem>()
            items.removeIf {
                shouldRemoveItem(historyList, it as GroupListItem)
            }
            val filterItems = filterItems(historyList)
            // Index 0 puts the filtered entries ahead of the remaining ones.
            items.addAll(0, filterItems)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister in onDetachedFromWindow; EventBus throws if the
        // same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelChanged(channelEvent: ChannelEvent) {
        throw NullPointerException()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN delivery runs refreshList on the main thread, where it changes the list and notifies
     * the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageChanged(messageEvent: MessageEvent) {
        refreshList()
    }


    /**
     * adapter is lateinit, so it must be assigned before this is called; otherwise the property
     * access throws.
     */
    fun setGroupCode(groupCode: String) {
        this.groupCode = groupCode
        adapter.groupCode2 = groupCode
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHost(fragment: BaseFragment) {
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
                // Removes the observer so the fragment lifecycle keeps no reference to it after
                // destroy.
                fragment.lifecycle.removeObserver(this)
            }
        })
    }

}
