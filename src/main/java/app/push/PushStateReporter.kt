package app.push

import analytics.Tracker

/** Reports the user's choice of chat push notifications once the server has accepted it. */
object PushStateReporter {

    fun reportImState(enable: Boolean) {
        Tracker.trackEventMap("pulse_im_push_state", mutableMapOf<String, Any>("enable" to enable))
    }
}
