/*
 * Wraps a TxUploader for one video at a time, turning its result and progress callbacks into calls
 * on a single UploadListener and reporting each start and outcome through VideoReporter.
 * startUpload resets state and begins a resumable upload. A nonzero return means the upload failed
 * to start; otherwise the outcome arrives later in onResult, which clears uploading and stores the
 * code that isSuccess reads. setCallback can be called before or during an upload, because it
 * replays the last progress.
 */
package app.upload

import android.content.Context
import app.video.report.VideoReporter
import com.selnenor.player.tx.upload.TxUploader
import com.selnenor.player.tx.upload.UploadCallback
import com.selnenor.player.tx.upload.UploadParam
import com.selnenor.player.tx.upload.UploadResult
import com.selnenor.pulse.common.exception.SelnenorException
import listener.UploadListener
import publish.PublishParam

class VideoUploader constructor(
    context: Context,
    customKey: String,
    uploadKey: String = ""
) {
    private val uploader: TxUploader = TxUploader(context.applicationContext, customKey, uploadKey)
    private var callback: UploadListener? = null

    private var progress = 0f

    /**
     * 0 means success. It is also 0 before any upload, so isSuccess reads true then.
     */
    private var resultCode = 0
    var uploading = false
        private set

    private var filePath: String = ""

    val isSuccess: Boolean
        get() = resultCode == 0

    init {
        uploader.setUploadCallback(object : UploadCallback {
            override fun onResult(result: UploadResult) {
                VideoReporter.instance.reportPublishVideoCallback(
                    filePath, result.code, result.message ?: ""
                )
                uploading = false
                resultCode = result.code
                if (result.code == 0) {
                    callback?.onSuccess(result.url ?: "", result.key ?: "")
                } else {
                    callback?.onError(SelnenorException.create(result.code, result.message))
                }
            }

            override fun onProgress(uploaded: Long, total: Long) {
                // The 1.0f forces float division: 25 of 100 bytes gives 0.25, where Long division
                // would give 0.
                progress = 1.0f * uploaded / total
                callback?.onProgress(progress)
            }
        })
    }

    fun startUpload(param: PublishParam): Int {
        progress = 0f
        uploading = true
        // Stored so that onResult can report the same path.
        filePath = param.videoPath
        val uploadParam = UploadParam()
        uploadParam.signature = param.signature
        uploadParam.filePath = param.videoPath
        uploadParam.resumable = true
        VideoReporter.instance.reportPublishVideo(filePath)
        resultCode = uploader.upload(uploadParam)
        // A nonzero code from upload counts as a failure to start: the outcome is reported at once
        // and uploading is cleared.
        if (resultCode != 0) {
            VideoReporter.instance.reportPublishVideoCallback(filePath, resultCode, "")
            uploading = false
        }
        return resultCode
    }

    fun setPaused(paused: Boolean) {
        uploader.setPaused(paused)
    }

    fun setCallback(callback: UploadListener) {
        this.callback = callback
        // Replays the current progress immediately, so a listener attached mid-upload starts from
        // the right value. A later call replaces the earlier listener.
        callback.onProgress(progress)
    }

}
