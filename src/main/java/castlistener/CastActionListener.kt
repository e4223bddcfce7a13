package castlistener

import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

/** What a list of casts reports to its screen: a cast was deleted, or one was tapped. */
interface CastActionListener {
    fun onDelete()

    fun onItemClick(position: Int, bean: PostCastInfo)
}
