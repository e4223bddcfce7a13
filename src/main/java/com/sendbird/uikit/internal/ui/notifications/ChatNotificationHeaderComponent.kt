/*
 * Builds the header for chat notification channels. onCreateView lets the base component create
 * the HeaderView, hides its description and shows the profile image. When a NotificationConfig is
 * given, it also applies the header theme's colours, title size, weight and button tint, each
 * resolved for the configured theme mode. notifyChannelChanged is called afterwards to load the
 * channel cover and fill the title.
 */
package com.sendbird.uikit.internal.ui.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.internal.extensions.setTypeface
import com.sendbird.uikit.internal.model.notifications.NotificationConfig
import com.sendbird.uikit.internal.model.notifications.NotificationHeaderTheme
import com.sendbird.uikit.internal.model.notifications.NotificationThemeMode
import com.sendbird.uikit.internal.ui.components.HeaderView
import com.sendbird.uikit.modules.components.HeaderComponent

internal class ChatNotificationHeaderComponent(private val uiConfig: NotificationConfig? = null) :
    HeaderComponent(Params()) {

    /**
     * The base is constructed with this class's Params, so the cast holds for the params it was
     * given.
     */
    override fun getParams(): Params {
        return super.getParams() as Params
    }

    /**
     * Does nothing unless rootView is already a HeaderView, as it is after onCreateView.
     */
    fun notifyChannelChanged(channel: GroupChannel) {
        (rootView as? HeaderView)?.let {
            it.profileView.loadImage(channel.coverUrl)
            // A title set in params takes precedence, so the channel name fills the title only
            // when none was given.
            if (params.title == null) it.titleTextView.text = channel.name
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val view = super.onCreateView(context, inflater, parent, args)
        if (view is HeaderView) {
            view.descriptionTextView.isGone = true
            view.profileView.isVisible = true
            // Without uiConfig the view keeps the base component's styling, and only the
            // description and profile visibility change.
            if (uiConfig != null) {
                val themeMode: NotificationThemeMode = uiConfig.themeMode
                val headerTheme: NotificationHeaderTheme = uiConfig.theme.headerTheme
                view.setBackgroundColor(headerTheme.backgroundColor.getColor(themeMode))
                view.setDividerColor(headerTheme.lineColor.getColor(themeMode))
                // The theme's textSize is applied as sp, so it scales with the user's font
                // setting.
                view.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerTheme.textSize.toFloat())
                view.titleTextView.setTextColor(headerTheme.textColor.getColor(themeMode))
                view.titleTextView.setTypeface(headerTheme.fontWeight.value)
                view.leftButton.setImageTintList(ColorStateList.valueOf(headerTheme.buttonIconTintColor.getColor(themeMode)))
            }
        }
        return view
    }

    /**
     * Adds no fields of its own; it gives getParams a type to return.
     */
    internal class Params : HeaderComponent.Params()
}
