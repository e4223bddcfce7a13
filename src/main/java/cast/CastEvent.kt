/*
 * Carries a cast's info together with the object that sent it.
 */
package cast

import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

class CastEvent(
    val data: PostCastInfo,
    val sender: Any,
)
