package upload

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.Toast
import app.upload.VideoUploader
import app.util2.TaskExecutors
import app.user.UserManager
import app.video.report.VideoReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.group.bean.AttachmentsParam
import com.selnenor.pulse.ui.social.group.bean.CastPostParams
import listener.UploadListener
import publish.PublishParam
import publish.PublishVideoBean
import java.lang.ref.WeakReference

/**
 * The cast videos being published, and the player state the feed shares: the global mute switch
 * and where each post's video was left.
 *
 * A publish task lives from [startUpload] until [removeTask]; tasks are kept in preferences, so a
 * task that was cut off by the app stopping shows again and can be retried. Status: 0 uploading,
 * 1 uploaded and waiting to post, 2 failed, 3 posted.
 */
object CastVideoUploader {

    private const val PREFS = "cast_video_upload"
    private const val KEY_TASKS = "tasks"

    /** The backend gave no upload signature (see [requestUploadSignature]). */
    const val ERROR_NO_SIGNATURE = -1000001

    private var app: Application? = null
    private var activity: WeakReference<Activity>? = null
    private val tasks = mutableListOf<PublishVideoBean>()
    private val uploaders = HashMap<Long, VideoUploader>()
    /** The listener of each task whose upload signature is being fetched. */
    private val signing = HashMap<Long, UploadListener>()
    private val playSeconds = HashMap<Long, Float>()
    private var mute = true

    /** Set once the player licence has been loaded; nothing loads it in this build. */
    @Volatile
    private var licenceLoaded = false

    @JvmStatic
    fun init(application: Application) {
        app = application
        restoreTasks()
    }

    fun register(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /** Pauses the running uploads when the activity that registered goes; they resume on the next upload call. */
    fun release(activity: Activity) {
        if (this.activity?.get() !== activity) return
        this.activity = null
        uploaders.values.forEach { it.setPaused(true) }
    }

    /** The player only plays with its licence loaded. */
    fun isReady(): Boolean = licenceLoaded

    fun showTip(context: Context) {
        Toast.makeText(context, R.string.pulse_video_unavailable, Toast.LENGTH_SHORT).show()
    }

    fun isMute(): Boolean = mute

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    /** Seconds into the post's video where playback was left, 0 when never played. */
    fun startTime(postId: Long): Float = playSeconds[postId] ?: 0f

    fun reportPlayProgress(postId: Long, seconds: Float) {
        playSeconds[postId] = seconds
    }

    /**
     * Asks the server for a fresh play signature of [videoId]. The request that issues it is not in
     * the tree (its path is not visible), so [onFail] follows at once.
     */
    fun requestSign(videoId: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        VideoReporter.reportReqVideoSign(videoId)
        onFail()
    }

    /** The current user's publish tasks, newest first. */
    fun publishTasks(): List<PublishVideoBean> {
        val uid = UserManager.getUserId()
        return tasks.filter { it.userId == uid }
    }

    /** Adds a task for the local video at [videoPath]; the publish row uploads it when shown. */
    fun startUpload(params: CastPostParams, videoPath: String): PublishVideoBean? {
        if (videoPath.isEmpty()) return null
        val bean = PublishVideoBean(
            id = System.currentTimeMillis(),
            userId = UserManager.getUserId(),
            params = params,
            videoPath = videoPath
        )
        tasks.add(0, bean)
        saveTasks()
        return bean
    }

    /**
     * Uploads the task's video. A task already uploading gets [listener] and goes on (resumed when
     * paused), as does one whose signature is being fetched (a row bound again meanwhile); otherwise an
     * upload signature is fetched and a new upload starts.
     */
    fun upload(context: Context, bean: PublishVideoBean, listener: UploadListener) {
        uploaders[bean.id]?.let {
            // Rows ask from their bind, and setCallback hands the listener the progress at once,
            // which the row sends to the list as a change: it is attached after the layout pass.
            TaskExecutors.postToMainThread {
                it.setCallback(endingListener(bean.id, listener))
            }
            it.setPaused(false)
            return
        }
        if (signing.put(bean.id, listener) != null) return
        requestUploadSignature { signature ->
            val listener = signing.remove(bean.id) ?: return@requestUploadSignature
            if (signature.isNullOrEmpty()) {
                listener.onError(SelnenorException.create(ERROR_NO_SIGNATURE, context.getString(R.string.pulse_video_upload_failed)))
                return@requestUploadSignature
            }
            val uploader = VideoUploader(context, UserManager.getUserId().toString())
            uploaders[bean.id] = uploader
            uploader.setCallback(endingListener(bean.id, listener))
            val code = uploader.startUpload(PublishParam(signature, bean.videoPath))
            if (code != 0) {
                uploaders.remove(bean.id)
                listener.onError(SelnenorException.create(code, context.getString(R.string.pulse_video_upload_failed)))
            }
        }
    }

    /** Hands the upload's events on to [listener], dropping the task's uploader once it ends. */
    private fun endingListener(id: Long, listener: UploadListener) = object : UploadListener {
        override fun onProgress(progress: Float) = listener.onProgress(progress)

        override fun onSuccess(videoId: String, coverURL: String) {
            uploaders.remove(id)
            listener.onSuccess(videoId, coverURL)
        }

        override fun onError(exception: SelnenorException) {
            uploaders.remove(id)
            listener.onError(exception)
        }
    }

    /**
     * Asks the backend for an upload signature; a failure gives null. The tree names no path for this
     * call: this build uses GET pulse-social/im/post/video/upload/sign, beside the image upload's
     * pulse-social/im/post/s3/upload/image.
     */
    private fun requestUploadSignature(onResult: (String?) -> Unit) {
        ApiRequest2.get("pulse-social/im/post/video/upload/sign")
            .responseType(String::class.java)
            .onSuccess { onResult(it) }
            .onError { onResult(null) }
            .build()
            .execute()
    }

    fun updateStatus(bean: PublishVideoBean, attachments: AttachmentsParam?, status: Int) {
        bean.attachments = attachments
        bean.status = status
        saveTasks()
    }

    /** Drops the task and its upload; [posted] tasks are done, the others are cancelled. */
    fun removeTask(bean: PublishVideoBean, posted: Boolean = false) {
        uploaders.remove(bean.id)?.let { if (!posted) it.setPaused(true) }
        signing.remove(bean.id)
        tasks.removeAll { it.id == bean.id }
        saveTasks()
    }

    private fun prefs() = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun restoreTasks() {
        val json = prefs()?.getString(KEY_TASKS, null) ?: return
        val saved: List<PublishVideoBean>? = runCatching {
            Gson().fromJson<List<PublishVideoBean>>(json, object : TypeToken<List<PublishVideoBean>>() {}.type)
        }.getOrNull()
        tasks.clear()
        // No post request outlives the app, so none is in flight after a restart.
        saved?.forEach { it.isPosting = false; tasks.add(it) }
    }

    private fun saveTasks() {
        prefs()?.edit()?.putString(KEY_TASKS, Gson().toJson(tasks))?.apply()
    }
}
