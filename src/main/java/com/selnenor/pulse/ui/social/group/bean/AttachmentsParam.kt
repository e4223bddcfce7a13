/*
 * Carries a video id and cover URL, both empty by default.
 */
package com.selnenor.pulse.ui.social.group.bean

import androidx.annotation.Keep

@Keep
data class AttachmentsParam(var videoId: String = "", var coverURL: String = "")
