/*
 * Wraps a CastContentBlockListBean as a ListItem whose getItemViewType always returns 11.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem

@Keep
data class CastRecentlyFeatureEntity(var contentBlockBean: CastContentBlockListBean) : ListItem {
    override fun getItemViewType(): Int {
        return 11
    }
}
