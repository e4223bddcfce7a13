/*
 * Wraps a GroupItemBean as a typed recycler list item, passing 2 to its base.
 */
package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem as ListItem
import com.selnenor.pulse.ui.social.bean.GroupItemBean

data class RelatedGroupItem(val data: GroupItemBean) : ListItem(2)
