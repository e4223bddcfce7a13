/*
 * Supplies the token results tab of the search screen through the SocialSearchPage hooks. Its
 * loadData method calls SocialManager.searchSymbols with the keyword. TokenSearchCallback pulls
 * the rows out of the result bean and passes them on, or passes on the failure. The element type
 * is Any, so the adapter receives the rows as they are.
 */
package app.social

import android.content.Context
import app.net.callback.SelnenorCallback
import app.social.search.SearchTokenItem
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensResultBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.dpToPx
import app.search.PageHost
import ui.decoration.TopSpaceSkipFirstDecoration

class TokenSearchPage(context: Context, host: PageHost) : SocialSearchPage<Any>(context, host) {
    override fun getTitle(): String {
        return StringUtil.getFormattedString(R.string.pulse_group_tokens)
    }

    override fun initViews() {
        binding?.searchRecyclerView?.addItemDecoration(TopSpaceSkipFirstDecoration(8f.dpToPx()))
    }

    override fun loadData(keyword: String, page: Int, callback: SelnenorCallback<Any?>) {
        // Only the keyword is sent to searchSymbols; the page argument is not passed along.
        SocialManager.getInstance().searchSymbols(keyword, TokenSearchCallback(callback))
    }

    override fun createAdapter(): BaseRecyclerAdapter<Any> {
        return SearchTokenItem(context)
    }

    override val searchType: Int get() {
        return 4
    }

    class TokenSearchCallback(private val callback: SelnenorCallback<Any?>) :
        SelnenorCallback<SearchTokensResultBean> {
        override fun onSuccess(bean: SearchTokensResultBean?) {
            // A null bean or null rows both become an empty list, so the caller receives a list
            // rather than null.
            val rows = bean?.rows ?: emptyList()
            callback.onSuccess(rows)
        }

        /**
         * Failures are forwarded unchanged to the base page's callback.
         */
        override fun onFailure(e: SelnenorException?) {
            callback.onFailure(e)
        }
    }
}
