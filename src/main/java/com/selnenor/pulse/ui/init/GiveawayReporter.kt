package com.selnenor.pulse.ui.init

import android.net.Uri
import analytics.Tracker

/**
 * Ties a giveaway link to the sign-in or sign-up that follows it: the link opened through the app
 * scheme is remembered, and the next login or sign-up reports it once under the callback's event.
 */
object GiveawayReporter {

    @JvmStatic
    val shared: GiveawayReporter
        get() = this

    // The query of the last giveaway link, until a login or sign-up reports it.
    private var pending: Map<String, Any>? = null

    /**
     * Remembers uri when it is a giveaway link (its host, a path segment or a query parameter is
     * "giveaway"); other links are ignored.
     */
    fun reportActivate(uri: Uri) {
        val isGiveaway = uri.host == "giveaway" || uri.pathSegments.contains("giveaway") ||
            (uri.isHierarchical && uri.getQueryParameter("giveaway") != null)
        if (!isGiveaway) return
        val params = HashMap<String, Any>()
        if (uri.isHierarchical) {
            uri.queryParameterNames.forEach { name -> params[name] = uri.getQueryParameter(name).orEmpty() }
        }
        pending = params
        Tracker.trackEventMap("giveaway_activate", params)
    }

    /**
     * Reports the remembered link under callback's event and forgets it; does nothing without one.
     */
    fun reportPendingTrace(callback: GiveawayCallback) {
        val params = pending ?: return
        pending = null
        Tracker.trackEventMap(callback.callbackName, params + ("type" to callback.name))
    }
}
