/*
 * Wraps a SearchTokensBean as a typed list item; it passes 1 to the base, while its sibling items
 * pass 2, 4 and 5.
 */
package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem as ListItem
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensBean

data class RelatedTokenItem(
    val data: SearchTokensBean
) : ListItem(1)
