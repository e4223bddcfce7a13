/*
 * Wraps a PostCastInfo as a typed recycler list item, passing 5 to its base.
 */
package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem as ListItem
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo

data class RelatedCastItem(val data: PostCastInfo) : ListItem(5)
