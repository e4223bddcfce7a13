/*
 * Reports transfer creation events to the analytics Tracker, wrapping each call in runCatching so
 * a tracking failure is not thrown to the caller.
 */
package transfer.event

import analytics.Tracker
import com.selnenor.pulse.common.exception.SelnenorException

object TransferEventTracker {

/**
 * A null bean or exception is sent as an empty string, and an exception is sent as
 * errorCode:errorMsg.
 */
fun trackTransferCreateCallback(isSuccess: Boolean, bean:String?=null,exception:SelnenorException?=null) {
    runCatching {
        Tracker.trackEventMap(
            "event_transfer_create_callback",
            mapOf("isSuccess" to isSuccess, "bean" to (bean?:""),
                "exception" to (exception?.let { "${it.errorCode}:${it.errorMsg}" } ?: "")
                )
        )
    }
}

fun trackTransferCreate(params: Map<String, Any?>) {
    runCatching {
        Tracker.trackEventMap("event_transfer_create",params)
    }
}
}
