/*
 * Wraps a HotCoinResponseBean as a list item whose view type is always 2.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.ListItem

@Keep
data class HotCoinsEntity(var hotCoinResponseBean: HotCoinResponseBean) : ListItem {
    override fun getItemViewType(): Int =
            2
}
