/*
 * Supplies the user results tab of the search screen through the SocialSearchPage hooks. Its
 * loadData method calls SocialManager.searchUsers with the page and keyword. PulserSearchCallback
 * relays the user list and any failure to the base page's callback without changing them.
 */
package app.social

import android.content.Context
import app.net.callback.SelnenorCallback
import app.social.search.SearchUserItem
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.dpToPx
import app.search.PageHost
import com.calnotro.lib.model.user.SocialUserInfo
import ui.decoration.TopSpaceSkipFirstDecoration

class PulserSearchPage(context: Context, host: PageHost) : SocialSearchPage<SocialUserInfo>(context, host) {
    override fun getTitle(): String {
        return StringUtil.getFormattedString(R.string.pulse_pulser)
    }

    override fun initViews() {
        binding?.searchRecyclerView?.addItemDecoration(TopSpaceSkipFirstDecoration(8f.dpToPx()))
    }

    override fun loadData(keyword: String, page: Int, callback: SelnenorCallback<Any?>) {
        // Each page request is independent; paging state is whatever page the caller supplies.
        SocialManager.getInstance().searchUsers(page, keyword, PulserSearchCallback(callback))
    }

    override fun createAdapter(): BaseRecyclerAdapter<Any> {
        return SearchUserItem(context)
    }

    override val searchType: Int get() {
        return 3
    }

    class PulserSearchCallback(private val callback: SelnenorCallback<Any?>) :
        SelnenorCallback<List<SocialUserInfo>> {
        /**
         * The list is forwarded as received, so a null result reaches the caller as null.
         */
        override fun onSuccess(data: List<SocialUserInfo>?) {
            callback.onSuccess(data)
        }

        /**
         * Errors pass through unchanged so the base page decides how to show them.
         */
        override fun onFailure(e: SelnenorException?) {
            callback.onFailure(e)
        }
    }
}
