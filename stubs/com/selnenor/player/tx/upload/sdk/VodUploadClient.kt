// Stand-in for the cloud video-upload SDK (the VOD short-video publish client) that TxUploader wraps; no registry serves it. It sends nothing: every publish is refused at once with ERROR_UNAVAILABLE.
package com.selnenor.player.tx.upload.sdk

import android.content.Context

class VodUploadClient(context: Context, customKey: String) {

    interface Listener {
        fun onProgress(uploaded: Long, total: Long)
        fun onComplete(code: Int, message: String?, videoUrl: String?, videoId: String?)
    }

    var listener: Listener? = null

    /** Returns 0 when the publish started; any other value is an error and no callback follows. */
    fun publish(signature: String, filePath: String, resumable: Boolean, uploadKey: String): Int =
        ERROR_UNAVAILABLE

    fun cancel() {
    }

    companion object {
        const val ERROR_UNAVAILABLE = 1015
    }
}
