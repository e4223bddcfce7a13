package app.social.search

import android.content.Context
import app.social.search2.RelatedTokenItem
import app.social.search2.RelatedUserItem
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R

/**
 * The related (all results) search list. Every row is a ListItem whose view type picks the
 * delegate: 0 section title, 1 token, 2 group, 3 section end, 4 user, 5 cast. onRefresh runs
 * when a cast is deleted; onShowMore gets the section type of the title's see-all.
 */
class SearchResultAdapter(
    context: Context,
    onRefresh: () -> Unit,
    onShowMore: (Int) -> Unit,
) : DelegateAdapter(context) {

    init {
        registerDelegate(SearchRelatedTitleAdapter(onShowMore))
        registerDelegate(TokenDelegate())
        registerDelegate(SocialSearchGroupAdapter(context))
        registerDelegate(SearchShowMoreAdapter())
        registerDelegate(UserDelegate())
        registerDelegate(CastItemAdapter(onRefresh))
    }

    override fun resolveItemViewType(position: Int): Int = (getData(position) as ListItem).itemViewType

    private class TokenDelegate : ItemDelegate<Any>() {
        override fun getItemViewType(): Int = 1

        override fun getLayoutId(): Int = R.layout.adapter_social_search_token

        override fun convert(holder: BaseViewHolder2, model: Any) {
            if (model is RelatedTokenItem) bindSearchToken(context, holder, model.data)
        }
    }

    private class UserDelegate : ItemDelegate<Any>() {
        override fun getItemViewType(): Int = 4

        override fun getLayoutId(): Int = R.layout.adapter_social_search_user

        override fun convert(holder: BaseViewHolder2, model: Any) {
            if (model is RelatedUserItem) bindSearchUser(holder, model.data)
        }
    }
}
