package com.selnenor.player.tx.upload

import android.content.Context
import com.selnenor.player.tx.upload.sdk.VodUploadClient

/**
 * Wraps the video-upload client: one upload at a time, reported through the [UploadCallback].
 * Pausing cancels the running upload; resuming starts the same upload again, which continues
 * where it stopped when it is resumable.
 */
class TxUploader(context: Context, customKey: String, private val uploadKey: String) {

    private val client = VodUploadClient(context, customKey)
    private var callback: UploadCallback? = null
    private var current: UploadParam? = null
    private var paused = false

    init {
        client.listener = object : VodUploadClient.Listener {
            override fun onProgress(uploaded: Long, total: Long) {
                callback?.onProgress(uploaded, total)
            }

            override fun onComplete(code: Int, message: String?, videoUrl: String?, videoId: String?) {
                // A cancel caused by pausing is not a result; the upload goes on after resuming.
                if (paused) return
                current = null
                callback?.onResult(UploadResult(code, message, videoUrl, videoId))
            }
        }
    }

    fun setUploadCallback(callback: UploadCallback?) {
        this.callback = callback
    }

    /**
     * Returns 0 when the upload started, else the client's error code (no result callback then).
     */
    fun upload(param: UploadParam): Int {
        paused = false
        current = param
        val code = client.publish(param.signature, param.filePath, param.resumable, uploadKey)
        if (code != 0) current = null
        return code
    }

    fun setPaused(paused: Boolean) {
        if (this.paused == paused) return
        val param = current ?: return
        this.paused = paused
        if (paused) {
            client.cancel()
        } else {
            val code = client.publish(param.signature, param.filePath, param.resumable, uploadKey)
            if (code != 0) {
                current = null
                callback?.onResult(UploadResult(code, null, null, null))
            }
        }
    }
}
