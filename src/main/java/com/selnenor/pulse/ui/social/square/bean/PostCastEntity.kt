/*
 * Wraps a post as a recycler list item whose view type is chosen once, at construction, from the
 * post's content.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

@Keep
data class PostCastEntity(
    var postCastInfo: PostCastInfo
) : ListItem {
    /**
     * Returns the stored value, so reassigning postCastInfo later leaves the row type unchanged.
     */
    override fun getItemViewType(): Int {
        return customViewType
    }
    // View type picked once from the post's content, first match wins
    private val customViewType : Int = when{
        postCastInfo.isRedPacketShare() ->  10
        // Attachments are checked before images, so a post with both gets type 5; a red-packet
        // share gets 10 regardless.
        postCastInfo.attachments != null && !postCastInfo.attachments.isNullOrEmpty() ->5
        postCastInfo.images != null && !postCastInfo.images.isNullOrEmpty() ->6
        postCastInfo.isSwap() ->  7
        postCastInfo.isContent() ->8
        else -> 1
    }
}
