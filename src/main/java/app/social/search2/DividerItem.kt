package app.social.search2

import com.selnenor.android.runtime.widget.recycler.TypedListItem

/** Row closing a section of the related search list (view type 3). */
class DividerItem : TypedListItem(3)
