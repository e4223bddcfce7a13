/*
 * Listener that routes to one fixed in-app URL and drops repeat clicks arriving within
 * intervalMillis of the last accepted one; that time lives as a long tag on target, not on the
 * clicked view v.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.view.View
import android.widget.Checkable
import pulse.router.UrlRouter
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class DebouncedWalletClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val headerView: RedPacketReceiveInfoHeaderView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Example: last accepted 1000, now 1400, interval 500 gives a gap of 400, which is not
        // above 500, so the click is dropped and the tag stays 1000.
        val lastClickTime = target.getViewLongTag()
        // Checkable views are not debounced
        if (now - lastClickTime > intervalMillis || target is Checkable) {
            target.setViewLongTag(now)
            UrlRouter.route(headerView.context, "pulse://main?params=%7B%22tab%22:3%7D")
        }

    }
}
