/*
 * Holds the mutable state of one video post: its params, attachments and file path, plus status,
 * progress and a posting flag; successTime defaults to -1.
 */
package publish

import com.selnenor.pulse.ui.social.group.bean.AttachmentsParam
import com.selnenor.pulse.ui.social.group.bean.CastPostParams

data class PublishVideoBean(
    var id: Long = 0,
    var userId: Int = 0,
    var params: CastPostParams?  = null,
    var videoPath: String = "",
    var attachments: AttachmentsParam? = null,
    var status: Int = 0,
    var progress: Float = 0f,
    var isPosting: Boolean = false,
    var successTime: Long = -1
)
