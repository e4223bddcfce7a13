package com.selnenor.player.tx.upload

/**
 * One video to upload: the server-issued upload signature and the local file. A resumable upload
 * continues from where a paused one stopped.
 */
class UploadParam {
    var signature: String = ""
    var filePath: String = ""
    var resumable: Boolean = false
}
