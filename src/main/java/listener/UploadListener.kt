package listener

import com.selnenor.pulse.common.exception.SelnenorException

/** Progress and result of a video upload. */
interface UploadListener {
    /** [progress] runs from 0 to 1. */
    fun onProgress(progress: Float)

    /** [videoId] and [coverURL] of the uploaded video. */
    fun onSuccess(videoId: String, coverURL: String)

    fun onError(exception: SelnenorException)
}
