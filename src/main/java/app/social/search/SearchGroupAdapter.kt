package app.social.search

import android.content.Context
import app.social.search2.SearchGroupCommonBean
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter

/**
 * Group search list. Every row is a SearchGroupCommonBean whose viewType picks the delegate:
 * 1 title, 2 category labels, 3 group, 4 chat user.
 */
class SearchGroupAdapter(context: Context?) : DelegateAdapter(context) {

    override fun resolveItemViewType(position: Int): Int =
        (getData(position) as SearchGroupCommonBean).viewType
}
