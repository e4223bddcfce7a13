/*
 * Search page for casts. It gives SocialSearchPage search type 2, a loader that asks
 * SocialCastManager for 20 posts per page, and an adapter that binds each PostCastInfo into a
 * CastItemView. It also wraps the result list in a ScrollVisibilityHelper whose userVisible
 * follows setVisible and which is told whether the first page returned anything. Tapping an item
 * opens the cast detail screen with the source "search".
 */
package app.social

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.scroll.ScrollVisibilityHelper
import app.net.callback.SelnenorCallback
import app.search.PageHost
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.CastItemView
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.setMarginTop

class CastSearchPage(context: Context, host: PageHost) :
    SocialSearchPage<PostCastInfo>(context, host) {

    /**
     * Created only in createView after super has inflated the binding; until then setVisible and
     * the load callbacks leave it untouched.
     */
    private var castListController: ScrollVisibilityHelper? = null

    override fun getTitle(): String {
        return StringUtil.getFormattedString(R.string.pulse_casts)
    }

    override fun createView(container: ViewGroup): View {
        val view = super.createView(container)
        binding?.let { b ->
            castListController = ScrollVisibilityHelper(b.searchRecyclerView)
        }
        return view
    }

    override fun setVisible(activated: Boolean) {
        castListController?.userVisible = activated
    }

    /**
     * Sent to the host with refresh and load-more gestures, so the host can tell which search tab
     * asked.
     */
    override val searchType: Int
        get() = 2

    override fun initViews() {
        binding?.searchRecyclerView?.let { recyclerView ->
            recyclerView.setMarginTop(0)
        }
    }

    override fun loadData(
        text: String,
        page: Int,
        callback: SelnenorCallback<Any?>
    ) {
        // Page size 20 matches the base class threshold, where a batch of fewer than 20 items
        // marks the list as having no more data.
        SocialCastManager.getInstance().searchPosts(page, 20, text,
            object : SelnenorCallback<Any?> {
                override fun onSuccess(data: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    onDataLoaded(
                        data as List<PostCastInfo>,
                        page
                    )
                }

                override fun onFailure(exception: SelnenorException) {
                    callback.onFailure(exception)
                }

                private fun onDataLoaded(data: List<PostCastInfo>, page: Int) {
                    // An empty first page reports GONE to the controller; later pages keep it VISIBLE.
                    if (data.isEmpty() && page == 1) {
                        castListController?.onVisibilityChanged(View.GONE)
                    } else {
                        castListController?.onVisibilityChanged(View.VISIBLE)
                        // Only a first page with results schedules a notify: page 1 with 5 items
                        // gives VISIBLE plus scheduleNotify, while page 2 with 0 items gives
                        // VISIBLE only.
                        if (page == 1) {
                            castListController?.scheduleNotify()
                        }
                    }
                    // The controller is updated before the base class callback appends the items
                    // and updates the refresh state.
                    callback.onSuccess(data)
                }
            })
    }

    override fun createAdapter(): BaseRecyclerAdapter<Any> {
        val searchAdapter =
            object : BaseRecyclerAdapter<Any>(context, R.layout.adapter_cast) {
                override fun onBindDefViewHolder(
                    holder: BaseViewHolder2?,
                    data: Any?
                ) {
                    // The cast is unchecked, so every item in the list must be a PostCastInfo.
                    bind(holder, data as PostCastInfo)
                }

                private fun bind(
                    holder: BaseViewHolder2?,
                    info: PostCastInfo
                ) {
                    // When the holder is null or the view is missing, every call below is skipped
                    // through the safe calls.
                    val castView = holder?.getView(R.id.itemView) as CastItemView?
                    castView?.showReadMore()
                    castView?.setTrackingParams("search", "square")
                    castView?.setData(info)
                    // Deleting from an item only ends the refresh animation; the result list is
                    // not reloaded here.
                    castView?.setOnDeleteListener { finishRefresh() }
                }
            }
        // The holder argument is passed on but openCastDetail does not read it.
        searchAdapter.setOnItemClickListener { holder, item ->
            openCastDetail(holder, item as PostCastInfo)
        }
        return searchAdapter
    }

    private fun openCastDetail(
        holder: BaseViewHolder2?,
        data: PostCastInfo
    ) {
        CastDetailActivity
            .startWithMainPost(context, data, "search")
    }
}
