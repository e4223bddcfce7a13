package com.selnenor.player.tx.upload

/**
 * code 0 is success, with the played url and the file key of the uploaded video.
 */
class UploadResult(
    val code: Int,
    val message: String?,
    val url: String?,
    val key: String?
)
