package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem

/**
 * Section title row of the related search list (view type 0). type names the section: 0 groups,
 * 1 users, anything else tokens; see-all hands it back.
 */
data class HeaderItem(val type: Int) : TypedListItem(0)
