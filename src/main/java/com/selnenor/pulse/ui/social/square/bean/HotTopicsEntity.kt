/*
 * Wraps a whole hot-topic response as a single recycler list item.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem

@Keep
data class HotTopicsEntity(
    var hotTopicResponseBean: HotTopicResponseBean
) : ListItem {
    /**
     * Type 3 keeps this row apart from the post and video types.
     */
    override fun getItemViewType(): Int {
        return 3
    }
}
