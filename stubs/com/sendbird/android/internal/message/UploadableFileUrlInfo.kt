// Stand-in for the chat SDK's record of an uploaded file as sent in a message (not served).
package com.sendbird.android.internal.message

import com.google.gson.JsonArray

data class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: JsonArray,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String,
    val fileType: String
)
