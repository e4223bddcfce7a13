/*
 * Lets a FollowRecommendBean appear as a list item whose view type is always 9.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem

@Keep
data class FollowRecommendEntity(var recommendBean: FollowRecommendBean) : ListItem {
    override fun getItemViewType(): Int =
            9
}
