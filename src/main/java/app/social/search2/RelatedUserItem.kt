/*
 * Wraps a SocialUserInfo as a typed recycler list item, passing 4 to its base.
 */
package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem as ListItem
import com.calnotro.lib.model.user.SocialUserInfo

data class RelatedUserItem(val data: SocialUserInfo) : ListItem(4)
