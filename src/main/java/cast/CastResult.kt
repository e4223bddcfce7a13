/*
 * Holds a list position, the earlier cast info if any, and the response.
 */
package cast

import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

class CastResult(
    val position: Int,
    val original: PostCastInfo?,
    val response: PostCastInfo,
)
