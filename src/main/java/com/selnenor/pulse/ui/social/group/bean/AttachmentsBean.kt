/*
 * Holds one video attachment's metadata and lets callers test its processing state. It travels
 * between Android components as a Parcelable and converts into a VideoModel for playback. Parcel
 * fields are read back by position, so writeToParcel and createFromParcel must keep the same
 * order.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.config.ApiConfig
import com.selnenor.pulse.ui.social.video.list.VideoModel

@Keep
data class AttachmentsBean(
    val videoId: String = "",
    val coverURL: String = "",//封面地址
    val status: Int = 0,
    var sign: String = "",
    var duration: Float = 0f,//视频时长（秒）
    var height: Int = 0,
    var width: Int = 0,
    var url: String = "",
    var mediaProcessStatus: String = ""//PROCESSING-审核中、REVIEW_FAIL-审核失败、PROCESSING_TRANSCODE_SUC-转码中、SUCCESS-审核通过、TRANSCODE_FAIL-转码失败
) : Parcelable {

    /**
     * Each state check is an exact, case-sensitive string match, so an empty or unlisted status
     * makes all five return false.
     */
    fun isProcessing() = mediaProcessStatus == "PROCESSING"

    fun isReviewFailed() = mediaProcessStatus == "REVIEW_FAIL"

    fun isTransferFailed() = mediaProcessStatus == "TRANSCODE_FAIL"

    fun isTransferSuccess() = mediaProcessStatus == "PROCESSING_TRANSCODE_SUC"

    fun isSuccess() = mediaProcessStatus == "SUCCESS"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentsBean> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<AttachmentsBean> {
            override fun createFromParcel(source: Parcel): AttachmentsBean {
                // Reads follow writeToParcel's order exactly; the !! relies on every string having
                // been written from a non-null property.
                val videoId = source.readString()!!
                val coverURL = source.readString()!!
                val status = source.readInt()
                val sign = source.readString()!!
                val duration = source.readFloat()
                val height = source.readInt()
                val width = source.readInt()
                val videoUrl = source.readString()!!
                val mediaProcessStatus = source.readString()!!
                return AttachmentsBean(
                    videoId,
                    coverURL,
                    status,
                    sign,
                    duration,
                    height,
                    width,
                    videoUrl,
                    mediaProcessStatus
                )
            }

            override fun newArray(size: Int): Array<AttachmentsBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(coverURL)
        dest.writeInt(status)
        dest.writeString(sign)
        dest.writeFloat(duration)
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeString(url)
        dest.writeString(mediaProcessStatus)
    }

    fun transferMode(): VideoModel {
        return VideoModel().apply {
            fileid = videoId
            pSign = sign
            // The dev check comes first; otherwise either prod check picks the second id, and
            // anything else gets the third.
            appid =
                if (ApiConfig.isDevEnv()) 1500033059 else if (ApiConfig.isProdApiUrl() || ApiConfig.isProdEnv()) 1500033771 else 1500033641
            // Converts seconds to whole milliseconds, truncating: 12.3456 becomes 12345.
            this.duration = (this@AttachmentsBean.duration * 1000).toInt()
            videoURL = url
        }
    }
}
