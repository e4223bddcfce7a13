/*
 * Wraps a video publish bean as a recycler list item with fixed view type 4.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem
import publish.PublishVideoBean

@Keep
data class VideoPublishEntity(
    var publishBean: PublishVideoBean
): ListItem {
    override fun getItemViewType(): Int {
        return 4
    }
}
