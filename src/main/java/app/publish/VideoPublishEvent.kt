/*
 * Pairs a file path with the post parameters used to publish it.
 */
package app.publish

import com.selnenor.pulse.ui.social.group.bean.CastPostParams

data class VideoPublishEvent(
    val path: String,
    val postParams: CastPostParams
)
