package com.selnenor.pulse.ui.social.video.list

import androidx.annotation.Keep
import com.selnenor.player.tx.player.SuperPlayerModel

/**
 * A VOD video as the player takes it: by file id and signature within an app id, or by URL.
 * AttachmentsBean.transferMode fills it from a cast attachment.
 */
@Keep
class VideoModel {
    var appid: Int = 0
    var fileid: String = ""
    var pSign: String = ""
    var videoURL: String = ""
    // milliseconds
    var duration: Int = 0

    /** The same video as the player's play request. */
    fun convertToSuperPlayerModel(): SuperPlayerModel = SuperPlayerModel().also {
        it.appId = appid
        it.fileId = fileid
        it.pSign = pSign
        it.url = videoURL
        it.duration = duration
    }
}
