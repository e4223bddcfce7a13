/*
 * Supplies the group results tab of the search screen by filling in the hooks of SocialSearchPage.
 * Its loadData method asks SocialManager for one page of groups matching the keyword.
 * GroupListCallback unwraps the response to its row list before passing it back as Any?. A join
 * event received in init finds the affected rows already shown and flips them to joined in place,
 * so no reload is needed.
 */
package app.social

import android.content.Context
import app.net.callback.SelnenorCallback
import app.social.search.GroupAdapter
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.GroupListBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.observeEventForever
import app.search.PageHost
import ui.decoration.TopSpaceSkipFirstDecoration

class GroupSearchPage(context: Context, host: PageHost) : SocialSearchPage<GroupItemBean>(context, host) {
    init {
        // Mark the matching group as joined when a join event arrives
        observeEventForever("event_path_refresh_join_group", String::class.java) { groupId ->
            val adapter = binding?.searchRecyclerView?.adapter as? BaseRecyclerAdapter<*>
            // Rows are read through the adapter's current data list, so only items already
            // displayed can change. A row with id 42 matches the event "42" after intToString, and
            // it also matches when tencentGroupId equals the event string.
            adapter?.data?.forEachIndexed { index, data ->
                val item = data as GroupItemBean?
                if (item?.id.intToString() == groupId || item?.tencentGroupId == groupId) {
                    item?.isJoined = true
                    // Only the changed index is rebound, so scroll position and other rows stay as
                    // they are.
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun getTitle(): String {
        return StringUtil.getFormattedString(R.string.pulse_groups)
    }

    override fun initViews() {
        // Adds the 8dp top spacing, converted to pixels when the decoration is created.
        binding?.searchRecyclerView?.addItemDecoration(TopSpaceSkipFirstDecoration(8f.dpToPx()))
    }

    override fun loadData(keyword: String, page: Int, callback: SelnenorCallback<Any?>) {
        // The page number and keyword pass straight through; the two empty strings are sent as
        // they are.
        SocialManager.getInstance().loadGroupList(page, keyword, "", "", GroupListCallback(callback))
    }

    override fun createAdapter(): BaseRecyclerAdapter<Any> {
        return GroupAdapter(context)
    }

    override val searchType: Int get() {
        return 1
    }

    class GroupListCallback(private val callback: SelnenorCallback<Any?>) :
        SelnenorCallback<GroupListBean> {
        override fun onSuccess(data: GroupListBean) {
            // Only rows reaches the caller; any other field of GroupListBean is dropped here.
            callback.onSuccess(data.rows)
        }

        override fun onFailure(e: SelnenorException) {
            callback.onFailure(e)
        }
    }
}
