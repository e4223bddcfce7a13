/*
 * Builds the media grid for a cast post, checks whether a post may be sent, and opens an image or
 * video picker. The limits on image count and text length come from static getters on
 * CastPostViewModel. pick sends image-only picks to pickImageFiles and all others to
 * pickVideoFile, which takes its limits from VideoConfig. Both pickers hand results or
 * cancellation to the caller's MediaSelectCallback. A rejected video shows a message through a
 * snackbar in the resumed activity's fragment_container view.
 */
package app.cysatix

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.picker2.ImagePicker
import app.picker2.MediaSelectCallback
import app.ui.SnackbarHelper
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.pictureselector.PictureInfo
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.CastPostViewModel

object CastImagePicker {

    /**
     * With the defaults, the duration limit is 600 seconds and the size limit is 921600 KB, which
     * the rejection messages show as 10 minutes and 900 after integer division.
     */
    data class VideoConfig(
        val maxDurationSeconds: Int = 60 * 10, // 视频最大时长
        val maxKbFileSize: Long = 1024L * 900, // 最大文件
    )

    /**
     * 构建图片展示列表
     */
    fun buildImageList(maxCount: Int, data: List<EditImageBean>): MutableList<EditImageBean> {
        /**
         * The returned list keeps at most the configured maximum (getMaxImageCount2) of the given items.
         */
        val media = data.take(CastPostViewModel.getMaxImageCount2())
        /**
         * A new mutable copy, so appending the type 1 entry never changes the caller's list.
         */
        val result: MutableList<EditImageBean> = media.toMutableList()
        // 检查videoType
        var hasVideo = false
        /**
         * Scans all of data, not only the truncated copy, so a video past the cap still blocks the
         * type 1 entry.
         */
        data.forEach { bean ->
            if (bean.isVideo()) {
                hasVideo = true
            }
        }
        /**
         * A type 1 entry is appended only when maxCount is not 2, the list holds fewer than
         * the configured maximum of items and no input item is a video. Empty input with any other maxCount
         * yields just that entry.
         */
        if (maxCount != 2) {
            // Example: with a maximum of 9 and three images, the result has four items, the last
            // of type 1; with nine images, nothing is appended.
            if (result.size < CastPostViewModel.getMaxImageCount2() && !hasVideo) {
                result += EditImageBean().apply {
                    type = 1
                }
            }
        }
        return result
    }

    /**
     * Returns false for an empty list.
     */
    fun containsVideo(media: List<EditImageBean>) = media.any { it.isVideo() }

    /**
     * 验证帖子内容
     */
    fun isValidPost(desc: String, media: List<EditImageBean>): Boolean {
        // Both bounds are inclusive and measured in UTF-16 chars, so a character outside the BMP
        // counts as two.
        val validTxt = CastPostViewModel.getMinLength2() <= desc.length &&
                desc.length <= CastPostViewModel.getMaxLength2()
        // 没有上传中的图片
        val hasUploading = media.any { it.uploadState == 1 && !it.isVideo() }
        // Only non-video items with uploadState 1 block the post; a video in that state does not.
        return validTxt && !hasUploading
    }

    /**
     * 选择图片/视频资源
     */
    fun pick(
        context: Context,
        maxCount: Int, maxVideoNumber: Int,
        ableRecorder: Boolean,
        config: VideoConfig,
        selectedPictureInfos: List<PictureInfo>,
        listener: MediaSelectCallback
    ) {
        // Only exactly zero picks images only; any other value, negative included, opens the video
        // picker.
        if (maxVideoNumber == 0) {
            pickImageFiles(context, maxCount, selectedPictureInfos, listener)
        } else {
            pickVideoFile(context, maxCount, maxVideoNumber, ableRecorder, config, selectedPictureInfos, listener)
        }
    }

    /**
     * 选择视频资源
     */
    private fun pickVideoFile(context: Context, maxCount: Int, maxVideoNumber: Int,
        ableRecorder: Boolean, config: VideoConfig, selectedPictureInfos: List<PictureInfo>, listener: MediaSelectCallback) {
        // Passes the current selection, the size and duration limits and the mp4 MIME type to the
        // picker, with cropping turned off.
        ImagePicker.forVideo(context, ableRecorder)
            .maxCount(maxCount)
            .videoCount(maxVideoNumber)
            .selected(selectedPictureInfos)
            .maxFileSizeKb(config.maxKbFileSize)
            .maxDurationSeconds(config.maxDurationSeconds)
            .mimeType("video/mp4")
            .enableCrop(false)
            .onVideoRejected(
                    fileTooLarge = { onFileTooLarge(config) },
                    durationTooLong = { onDurationTooLong(config) },
                    unsupportedFormat = { onUnsupportedFormat() }
            )
            .onResult(
                    onMultipleResults = { selected -> notifyPicked(listener, selected) },
                    onCancelled = { notifyCancelled(listener) }
            )
    }

    /**
     * Converts KB to whole units for the message, e.g. 921600 / 1024 = 900, then returns true
     * after showing it.
     */
    private fun onFileTooLarge(config: VideoConfig): Boolean {
        val content = StringUtil.getFormattedString(
            R.string.pulse_video_file_size_too_large,
            config.maxKbFileSize / 1024
        )
        showToast(content)
        return true
    }

    /**
     * Whole minutes by integer division, so a 90-second limit is shown as 1.
     */
    private fun onDurationTooLong(config: VideoConfig): Boolean {
        val content = StringUtil.getFormattedString(
            R.string.pulse_video_file_length_too_long,
            config.maxDurationSeconds / 60
        )
        showToast(content)
        return true
    }

    private fun onUnsupportedFormat(): Boolean {
        showToast("just support mp4")
        return true
    }

    /**
     * Forwards the picked list to the callback unchanged; notifyPickedAlt does the same for the
     * image path.
     */
    private fun notifyPicked(listener: MediaSelectCallback, selected: List<PictureInfo>) {
        listener.onResult(selected)
    }

    private fun notifyCancelled(listener: MediaSelectCallback) {
        listener.onCancel()
    }

    private fun pickImageFiles(context: Context, maxCount: Int, selectedPictureInfos: List<PictureInfo>, listener: MediaSelectCallback) {
        ImagePicker.forImages(context)
            .maxCount(maxCount)
            .selected(selectedPictureInfos)
            .onResult(
                    onMultipleResults = { selected -> notifyPickedAlt(listener, selected) },
                    onCancelled = { notifyCancelledAlt(listener) }
            )
    }

    private fun notifyPickedAlt(listener: MediaSelectCallback, selected: List<PictureInfo>) {
        listener.onResult(selected)
    }

    private fun notifyCancelledAlt(listener: MediaSelectCallback) {
        listener.onCancel()
    }

    private fun showToast(content: String) {
        // Depends on a resumed activity whose layout has fragment_container. If that view is not a
        // FrameLayout, the safe cast passes null to builderForLayout.
        val rootView = ActivityTracker.instance().resumedActivity
                .findViewById<View>(R.id.fragment_container)
        SnackbarHelper.builderForLayout(rootView as? FrameLayout).showInfo(content)
    }
}
