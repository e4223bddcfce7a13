package app.picker2

import android.content.Context
import app.picker.OnResultListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selnenor.pictureselector.PictureInfo
import engine.ImageEngineHolder
import java.util.ArrayList

/**
 * Builder over the styled gallery picker of PictureSelectHelper; onResult opens it. The video
 * picker offers images and videos, and checks each picked video against the mime type, size and
 * duration limits; a rejection callback returning true blocks that pick.
 */
class ImagePicker private constructor(
    private val context: Context,
    private val chooseMode: Int,
    private val displayCamera: Boolean
) {
    private var maxCount = 1
    private var videoCount = 0
    private var selected: List<PictureInfo>? = null
    private var maxFileSizeKb = 0L
    private var maxDurationSeconds = 0
    private var mimeType: String? = null
    private var fileTooLarge: () -> Boolean = { false }
    private var durationTooLong: () -> Boolean = { false }
    private var unsupportedFormat: () -> Boolean = { false }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun videoCount(count: Int) = apply { videoCount = count }

    fun selected(list: List<PictureInfo>?) = apply { selected = list }

    fun maxFileSizeKb(kb: Long) = apply { maxFileSizeKb = kb }

    fun maxDurationSeconds(seconds: Int) = apply { maxDurationSeconds = seconds }

    /** The only video mime type accepted; null accepts every video. */
    fun mimeType(type: String?) = apply { mimeType = type }

    /** No crop engine is ever set here, so the picker never crops; the flag only states that. */
    fun enableCrop(enable: Boolean) = this

    fun onVideoRejected(
        fileTooLarge: () -> Boolean,
        durationTooLong: () -> Boolean,
        unsupportedFormat: () -> Boolean
    ) = apply {
        this.fileTooLarge = fileTooLarge
        this.durationTooLong = durationTooLong
        this.unsupportedFormat = unsupportedFormat
    }

    /** Opens the picker; an empty result counts as a cancel. */
    fun onResult(onMultipleResults: (List<PictureInfo>) -> Unit, onCancelled: () -> Unit) {
        PictureSelector.create(context)
            .openGallery(chooseMode)
            .setImageEngine(ImageEngineHolder.getInstance())
            .setSelectorUIStyle(PictureSelectHelper.createStyle(context))
            .setInjectLayoutResourceListener(PictureStyleProvider())
            .isDisplayCamera(displayCamera)
            .setMaxSelectNum(maxCount)
            .setMaxVideoSelectNum(videoCount)
            .setSelectedData(PictureSelectHelper.toLocalMedia(selected))
            .setSelectFilterListener { media -> rejects(media) }
            .forResult(object : OnResultListener {
                override fun onSelect(result: ArrayList<*>?) {
                    if (result.isNullOrEmpty()) {
                        onCancelled()
                        return
                    }
                    onMultipleResults(PictureSelectHelper.toPictureInfos(result.filterIsInstance<LocalMedia>()))
                }

                override fun onCancel() {
                    onCancelled()
                }
            })
    }

    private fun rejects(media: LocalMedia): Boolean {
        if (!PictureMimeType.isHasVideo(media.mimeType)) {
            return false
        }
        return when {
            mimeType != null && media.mimeType != mimeType -> unsupportedFormat()
            maxFileSizeKb > 0 && media.size > maxFileSizeKb * 1024 -> fileTooLarge()
            maxDurationSeconds > 0 && media.duration > maxDurationSeconds * 1000L -> durationTooLong()
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun forVideo(context: Context, ableRecorder: Boolean) =
            ImagePicker(context, SelectMimeType.ofAll(), ableRecorder)

        @JvmStatic
        fun forImages(context: Context) = ImagePicker(context, SelectMimeType.ofImage(), true)
    }
}
