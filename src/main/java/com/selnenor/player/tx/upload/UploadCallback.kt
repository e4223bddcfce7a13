/*
 * Receives an upload's progress counts and then its result.
 */
package com.selnenor.player.tx.upload

interface UploadCallback {
    fun onResult(result: UploadResult)

    fun onProgress(uploaded: Long, total: Long)
}
