/*
 * Sends analytics events through Tracker for the stages of the video flow: requesting a signature
 * for a file, publishing a local path, posting an uploaded video, playback errors and loading the
 * TX licence. Every stage except playback pairs a start event with a callback event. For signature
 * and post, success and failure callbacks share one event name and differ only in the keys they
 * carry: failures carry an "error" value built by ExceptionUtils.toDebugString. The post callbacks
 * also pass a success flag to CastPostViewModel. The object holds no state, so its methods can be
 * called in any order.
 */
package app.video.report

import analytics.Tracker
import app.ext.ExceptionUtils
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.group.cast.CastPostViewModel

object VideoReporter {
    /** The instance call form (VideoReporter.instance.x) of this object. */
    val instance: VideoReporter get() = this


    // region  req video sign

    internal fun reportReqVideoSign(fileId: String?) {
        // A null fileId is sent as an empty string, so the map never holds a null value.
        Tracker.trackEventMap(
            "req_video_sign",
            mapOf(
                "fileId" to (fileId ?: "")
            )
        )
    }

    internal fun reportReqVideoSignCallback(fileId: String?, sign: String) {
        Tracker.trackEventMap(
            "req_video_sign_callback",
            mapOf(
                "fileId" to (fileId ?: ""),
                "sign" to sign,
            )
        )
    }

    internal fun reportReqVideoSignCallbackError(fileId: String?, e: SelnenorException) {
        // Uses the same event name as the success callback, and readers tell a failure apart by
        // the error key in place of sign.
        Tracker.trackEventMap(
            "req_video_sign_callback",
            mapOf(
                "fileId" to (fileId ?: ""),
                "error" to ExceptionUtils.toDebugString(e),
            )
        )
    }

    // endregion


    // region publish video

    internal fun reportPublishVideo(path: String) {
        Tracker.trackEventMap(
            "publish_video",
            mapOf(
                "path" to path
            )
        )
    }

    internal fun reportPublishVideoCallback(path: String, code: Int, message: String) {
        // code goes in as an Int, so this map mixes numeric and string values.
        Tracker.trackEventMap(
            "publish_video_callback",
            mapOf(
                "path" to path,
                "code" to code,
                "message" to message,
            )
        )
    }

    // endregion

    // region post video
    internal fun reportPostVideo(videoId: String) {
        Tracker.trackEventMap(
            "post_video",
            mapOf(
                "videoId" to videoId
            )
        )
    }

    internal fun reportPostVideoCallback(videoId: String, postId: String) {
        Tracker.trackEventMap(
            "post_video_callback",
            mapOf(
                "videoId" to videoId, "postId" to postId
            )
        )

        // Besides the analytics event, tells CastPostViewModel that the video post succeeded. The
        // error path below sends false for the same "video" type.
        CastPostViewModel.reportPostEvent(true, "video")
    }

    internal fun reportPostVideoCallbackError(videoId: String, e: SelnenorException) {
        Tracker.trackEventMap(
            "post_video_callback",
            mapOf(
                "videoId" to videoId, "error" to ExceptionUtils.toDebugString(e)
            )
        )

        CastPostViewModel.reportPostEvent(false, "video")
    }

    // endregion

    // region play video

    internal fun reportVideoPlayError(code: Int, message: String, videoId: String) {
        Tracker.trackEventMap(
            "video_play_error", mapOf(
                "code" to code, "message" to message, "videoId" to videoId
            )
        )
    }

    // endregion


    // region Load TX licence

    internal fun reportLoadTxLicence() {
        // There are no properties to send, so the plain trackEvent call is used rather than a map.
        Tracker.trackEvent("load_tx_licence")
    }

    internal fun reportLoadTxLicenceCallback(result: Int, reason: String) {
        Tracker.trackEventMap(
            "load_tx_licence_callback",
            mapOf(
                "result" to result,
                "reason" to reason,
            )
        )
    }

    internal fun reportLoadTxLicenceError(isLinkError: Boolean) {
        // Uses its own event name, separate from the callback, and records only the link-error
        // flag with no reason text.
        Tracker.trackEventMap(
            "load_tx_licence_error",
            mapOf(
                "isLinkError" to isLinkError
            )
        )
    }

    // endregion
}
