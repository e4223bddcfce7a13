/*
 * Feed adapter for the square page. Its init registers one delegate per card type, giving the post
 * providers the caller's delete callback and page names and giving the video-publish delegate the
 * error-tip callback. The remaining overrides only wrap the superclass's view-holder creation and
 * binding in PerfTrace start and end timings, and they return whatever super returns.
 */
package app.feed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cast.video.VideoPublishDelegate
import app.perf.PerfTrace
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedDelegateAdapter
import com.selnenor.pulse.ui.social.square.adapter.HotCoinProvider

/**
 * page defaults to "for_you" and pageFromName to "no" when the caller omits them; both are copied
 * into every provider that accepts them.
 */
class SquareFeedAdapter(
    context: Context,
    page: String = "for_you",
    pageFromName: String = "no",
    deleteCallback: () -> Unit,
    onErrorTips: (String) -> Unit,
) : TypedDelegateAdapter(context) {

    private val context = context
    private val page = page
    private val pageFrom = pageFromName
    private val deleteCallback = deleteCallback

    init {
        // Every post provider gets the same deleteCallback instance, so a delete from any card
        // type reaches one handler that takes no arguments.
        registerDelegate(PostCastGalleryProvider().apply {
            this.deleteCallback = deleteCallback
            this.page = page
            this.pageFrom = pageFromName
        })

        registerDelegate(PostCastVideoProvider().apply {
            this.deleteCallback = deleteCallback
            this.page = page
            this.pageFrom = pageFromName
        })

        // CastContentDelegate takes the same three values under different property names:
        // onDelete, fromTag and pageFrom.
        registerDelegate(CastContentDelegate().apply {
            this.onDelete = deleteCallback
            this.fromTag = page
            this.pageFrom = pageFromName
        })

        registerDelegate(PostCastSwapProvider().apply {
            this.deleteCallback = deleteCallback
            this.page = page
            this.pageFrom = pageFromName
        })

        registerDelegate(PostCastRedPacketShareProvider().apply {
            this.deleteCallback = deleteCallback
            this.page = page
            this.pageFrom = pageFromName
        })

        // These delegates take no page or delete settings; the two providers registered below
        // report view types 9 and 11.
        registerDelegate(TrendingTopicsDelegate())
        registerDelegate(HotCoinProvider())

        // onErrorTips is handed only to the video-publish delegate.
        registerDelegate(VideoPublishDelegate(onErrorTips))

        registerDelegate(FollowRecommendProvider())

        registerDelegate(CastRecentlyFeatureProvider())
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder2 {
        PerfTrace.startTiming("createBaseViewHolder")
        val holder = super.createBaseViewHolder(view)
        PerfTrace.endTiming("createBaseViewHolder")
        // super can return null here, and !! turns that into a NullPointerException instead of
        // passing null on.
        return holder!!
    }

    override fun bindItem(holder: BaseViewHolder2?, data: ListItem) {
        // holder is nullable, so a null holder puts the text "null" into the trace label.
        PerfTrace.startTiming("onBindDefViewHolder type=${holder?.itemViewType}")
        super.bindItem(holder, data)
        PerfTrace.endTiming("onBindDefViewHolder pos=${holder?.adapterPosition}")
    }

    override fun bindItemWithPayloads(holder: BaseViewHolder2?, data: ListItem, payloads: MutableList<Any?>) {
        PerfTrace.startTiming("onBindDefViewHolder payload type=${holder?.itemViewType}")
        super.bindItemWithPayloads(holder, data, payloads)
        PerfTrace.endTiming("onBindDefViewHolder payloads pos=${holder?.adapterPosition}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        PerfTrace.startTiming("onCreateViewHolder")
        val holder = super.onCreateViewHolder(parent, viewType)
        PerfTrace.endTiming("onCreateViewHolder $viewType")
        return holder
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        PerfTrace.startTiming("onCreateDefViewHolder")
        val holder = super.onCreateDefViewHolder(parent, viewType)
        PerfTrace.endTiming("onCreateDefViewHolder $viewType")
        return holder!!
    }
}
