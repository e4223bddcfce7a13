/*
 * Shows operation status for notification lists, painting its background from the optional
 * notification config's list theme when its view is created. When told about a feed channel that
 * has category filtering on, it pushes itself down by a fixed top margin. `onCreateView` must run
 * before `notifyChannelChanged` can have any effect, because the margin step is skipped while
 * `rootView` is null.
 */
package com.sendbird.uikit.internal.ui.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.uikit.R
import com.sendbird.uikit.internal.model.notifications.NotificationConfig
import com.sendbird.uikit.modules.components.StatusComponent

/**
 *
 * A component used to indicate the status of operations performed in the attached view.
 */
class NotificationStatusComponent constructor(
    private val uiConfig: NotificationConfig? = null
) : StatusComponent() {

    fun notifyChannelChanged(channel: BaseChannel) {
        if (channel is FeedChannel && channel.isCategoryFilterEnabled) {
            // The cast requires the parent to supply `MarginLayoutParams`. Channels that are not
            // feeds, or feeds without category filtering, leave the margin unchanged.
            rootView?.let { root ->
                (root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    root.resources.getDimensionPixelSize(R.dimen.sb_size_62)
                // Assigning the same params back asks the view to lay out again, so the new top
                // margin is applied rather than only stored.
                root.layoutParams = root.layoutParams
            }
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        return super.onCreateView(context, inflater, parent, args).also {
            // With no `uiConfig`, the inherited background stays as it is.
            uiConfig?.run { it.setBackgroundColor(theme.listTheme.backgroundColor.getColor(themeMode)) }
        }
    }
}
