/*
 * Shows a detail screen for one symbol: a price header, a price chart with four time ranges, and a
 * paged list of casts about that symbol. onCreate inflates the binding and creates the loading
 * dialog, then runs initView, bindListeners and initData in that order. initData loads the symbol
 * info and, only after it succeeds, the chart, because the chart request needs the coinId that the
 * info supplies. The cast list loads at the same time, page by page, into the shared casts list
 * that backs the adapter. EventBus CastResult events add newly published casts to the top of that
 * list or replace edited ones in place.
 */
package com.selnenor.pulse.ui.social.tag

import app.util.PulseActions
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.callback.SelnenorCallback
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySymbolDetailBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.bean.SymbolInfoBean
import com.selnenor.pulse.ui.social.group.bean.PostCastEditorInfo
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.CastItemView
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.tag.bean.SymbolKlineBean
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import app.config.ApiConfig
import cast.CastResult
import app.ext.ViewUtils2
import app.firebase.FirebaseFlags
import numeric.NumberUtils
import ktx.bindClick
import ktx.setClickAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pulse.router.RouterHelper
import app.util2.CollectionUtils
import util.NumberFormatUtils
import app.ui.LoadingDialog
import app.ui.SnackbarHelper

/**
 * Opened through start in the companion object, which passes the symbol, the id and an optional
 * name as intent extras.
 */
@NBSInstrumented
class SymbolDetailActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySymbolDetailBinding
    /**
     * A page that returns fewer rows than this counts as the last page.
     */
    private val pageSize = 20
    /**
     * Next page to request. Refresh, delete and pull-to-refresh reset it to 1, and only
     * renderCastPage increments it. For example, after a first page of 20 rows it becomes 2.
     */
    private var pageNum = 1
    /**
     * Handed to the adapter as its data when page 1 arrives. Later pages and event inserts change
     * this same list in place and then notify the adapter.
     */
    private var casts = ArrayList<PostCastInfo>()
    /**
     * Sent only in the tag-query branch of loadCasts and never changed here.
     */
    private var sortingMethod = "TRENDING"
    private var symbol = ""
    /**
     * Nullable because it comes straight from the intent, so each use replaces null with an empty
     * string.
     */
    private var id: String? = ""
    private lateinit var mAdapter: BaseRecyclerAdapter<Any>
    /**
     * Starts at 1, so the first chart load highlights the one-day button. It is also the range
     * value passed to fetchKline.
     */
    private var selectedRange = 1 //1-day、2-7day、3-month、4-3 month
    /**
     * Empty until the symbol info succeeds. loadChart and the swap button both read it.
     */
    private var coinId = ""
    /**
     * The formatted current price, kept so the header can be restored when the chart selection is
     * cleared.
     */
    private var priceText = ""
    /**
     * Created in onCreate before initData runs, because initData and loadChart show and dismiss
     * it.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Ends only whichever gesture is active, refresh or load-more. With no more data, refresh ends
     * at once and load-more ends after 500 ms. Otherwise refresh ends after 500 ms and both calls
     * pass false flags.
     */
    private fun finishRefreshing(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore(500)
            }
        } else {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh(500, false, false)
            }
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * The symbol-info callback chains into loadChart, while loadCasts starts right away without
     * waiting for it. On success the dialog stays visible until loadChart's callback dismisses it.
     */
    private fun initData() {
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
        SocialCastManager.getInstance().fetchSymbolInfo(symbol, id ?: "", object : SelnenorCallback<SymbolInfoBean> {
            override fun onFailure(e: SelnenorException?) {
                SnackbarHelper.showWarning(e?.errorMsg)
                mLoadingDialog.dismiss()
            }

            override fun onSuccess(data: SymbolInfoBean) {
                bindSymbolInfo(data)
                // Must be set before loadChart on the next line, since fetchKline is called with
                // coinId.
                coinId = data.coinId.orEmpty()
                loadChart()
            }
        })
        // Runs in parallel with the info request, so the list may appear before the header is
        // filled.
        loadCasts()
    }

    /**
     * Fills the title from the extras right away. bindSymbolInfo later overwrites the name with
     * the server value.
     */
    private fun initView() {
        symbol = intent.getStringExtra("key_symbol").toString()
        id = intent.getStringExtra("key_id")
        mBinding.coinNameTv.text = symbol
        mBinding.tvSymbolTitle.text = symbol
        mBinding.tvSymbolName.text = intent.getStringExtra("key_name")
        // The swap button is visible only while the feature flag reports enabled.
        ViewUtils2.setVisibleIf(mBinding.swapTv) {
            FirebaseFlags.INSTANCE.isEnabled()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Each row binds a PostCastInfo into the CastItemView found in the adapter_cast layout.
        mAdapter = object : BaseRecyclerAdapter<Any>(mContext, R.layout.adapter_cast) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, t: Any?) {
                val bean = t as PostCastInfo
                holder?.getView<View?>(R.id.itemView)?.let {
                    val castItem = it as CastItemView
                    castItem.showReadMore()
                    castItem.setTrackingParams("trending_tokens", "square")
                    castItem.setData(bean)
                    // After a delete, pageNum goes back to 1, so renderCastPage clears casts and
                    // reloads from the first page.
                    castItem.setOnDeleteListener {
                        pageNum = 1
                        loadCasts()
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        // Opens the cast detail for the tapped item, with "trending_tokens" as the source.
        mAdapter.setOnItemClickListener { _, t ->
            val info = t as PostCastInfo?
            mContext?.let {
                CastDetailActivity.launcher.startWithMainPost(it, info!!, "trending_tokens")
            }
        }
        pageNum = 1
    }

    /**
     * Picks one of two endpoints. The tag query sends the symbol as tagName, along with the
     * category and sorting method. The coin query sends the id as coinId. On failure pageNum stays
     * the same, so the next load asks for the same page again.
     */
    private fun loadCasts() {
        val params = HashMap<String, String?>(4)
        params["pageSize"] = pageSize.toString()
        params["pageNum"] = pageNum.toString()
        val path: String
        if (SocialCastManager.getInstance().isSymbolQuery()) {
            params["tagCategory"] = "CAST_CURRENCY"
            params["tagName"] = symbol
            params["sortingMethod"] = sortingMethod
            path = "pulse-social/im/post/query/by/tag"
        } else {
            params["coinId"] = id ?: ""
            path = "pulse-social/im/post/query/by/coin"
        }

        SocialCastManager.getInstance().fetchPostList(path, params, object : SelnenorCallback<PostCastListBean> {
            override fun onFailure(e: SelnenorException?) {
                finishRefreshing(true)
            }

            override fun onSuccess(data: PostCastListBean) {
                // An empty page after page 1 just stops loading and leaves the current list
                // visible. Only an empty first page switches to the empty view.
                if (CollectionUtils.isCollectionEmpty(data.rows)) {
                    finishRefreshing(true)
                    if (pageNum == 1) {
                        hideContent()
                    }
                } else {
                    showContent()
                    renderCastPage(data.rows)
                }
            }
        })
    }

    /**
     * Page 1 replaces the list and resets the adapter's data. Later pages append and notify from
     * the old count. For example, with 20 items shown and 7 new rows, it inserts at 20 with a
     * count of 7, pageNum becomes 3, and noMore is true.
     */
    private fun renderCastPage(rows: List<PostCastInfo>) {
        if (pageNum == 1) {
            casts.clear()
            // Called before the list contents are swapped.
            mBinding.recyclerView.release()
            casts.addAll(rows)
            mAdapter.data = casts
        } else {
            // Read before addAll, so it is the index where the new rows start.
            val positionStart = mAdapter.itemCount
            casts.addAll(rows)
            mAdapter.notifyItemRangeInserted(positionStart, rows.size)
        }
        pageNum++
        val noMore = rows.size < pageSize
        finishRefreshing(noMore)
        // Blocks further load-more once a short page has arrived. A refresh starts again from page
        // 1.
        mBinding.refreshLayout.setNoMoreData(noMore)
    }

    /**
     * The reverse of hideContent: shows the list and the publish button and hides the empty view.
     */
    private fun showContent() {
        mBinding.emptyView.visibility = View.GONE
        mBinding.refreshLayout.visibility = View.VISIBLE
        mBinding.publishPostIv.visibility = View.VISIBLE
    }

    private fun bindListeners() {
        mBinding.backIv.setOnClickListener {
            finish()
        }
        // Tapping the title scrolls back to the top, but only when the list has items.
        mBinding.layoutTitle.bindClick {
            if ((mBinding.recyclerView.adapter?.itemCount ?: 0) > 0) {
                mBinding.recyclerView.scrollToPosition(0)
            }
        }
        // Opens the editor only when openGroupIfAllowed returns false. The editor is prefilled
        // with "$" plus the symbol and a space, and maps the id to the symbol. A published post
        // comes back through onPostSuccess.
        mBinding.publishPostIv.setOnClickListener {
            if (!PulseActions.openGroupIfAllowed(mContext)) {
                val editorInfo = PostCastEditorInfo("$" + symbol + " ")
                editorInfo.symbolIdMap[id ?: ""] = symbol
                SocialCastPostActivity.launchEditor(mContext, 1000, "", editorInfo)
            }
        }
        // Does the same as the publish icon above, with the same request code 1000 and prefill.
        mBinding.postCastTv.setOnClickListener {
            if (!PulseActions.openGroupIfAllowed(mContext)) {
                val editorInfo = PostCastEditorInfo("$" + symbol + " ")
                editorInfo.symbolIdMap[id ?: ""] = symbol
                SocialCastPostActivity.launchEditor(mContext, 1000, "", editorInfo)
            }
        }
        // Pull-to-refresh reloads from page 1. The chart and header are not refetched.
        mBinding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadCasts()
        }

        // Each range button reloads the chart only when the tapped range differs from the current
        // one.
        mBinding.oneDayTv.setOnClickListener {
            if (selectedRange != 1) {
                selectedRange = 1
                loadChart()
            }
        }
        mBinding.sevenDayTv.setOnClickListener {
            if (selectedRange != 2) {
                selectedRange = 2
                loadChart()
            }
        }
        mBinding.oneMonthTv.setOnClickListener {
            if (selectedRange != 3) {
                selectedRange = 3
                loadChart()
            }
        }
        mBinding.threeMonthTv.setOnClickListener {
            if (selectedRange != 4) {
                selectedRange = 4
                loadChart()
            }
        }
        // While a point is selected, the header shows that point's value with a dollar sign and
        // hides the percent. Clearing the selection restores priceText and shows the percent
        // again.
        mBinding.chartView.setOnChartSelectListener(object : SymbolPriceChartView.OnChartSelectListener {
            override fun onChartSelected(entity: SymbolChartEntity) {
                mBinding.priceTv.text = "$${entity.valueStr}"
                mBinding.percentTv.visibility = View.GONE
            }

            override fun onSelectionCleared() {
                mBinding.priceTv.text = priceText
                mBinding.percentTv.visibility = View.VISIBLE
            }
        })

        // Passes coinId, which is still empty if the symbol info has not loaded yet.
        mBinding.swapTv.setClickAction {
            SwapActivity.launchWithSymbol(this, symbol, coinId)
        }
    }

    /**
     * Used only when the first page comes back empty.
     */
    private fun hideContent() {
        mBinding.emptyView.visibility = View.VISIBLE
        mBinding.refreshLayout.visibility = View.GONE
        mBinding.publishPostIv.visibility = View.GONE
    }

    /**
     * First resets all four range buttons to the unselected background and color, then highlights
     * the one matching selectedRange. A value outside 1 to 4 leaves them all unselected.
     */
    private fun loadChart() {
        mBinding.oneDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_line1_99)
        mBinding.sevenDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_line1_99)
        mBinding.oneMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_line1_99)
        mBinding.threeMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_line1_99)
        val selectedTextColor = ContextCompat.getColor(mContext, R.color.pulse_text1)
        val defaultTextColor = ContextCompat.getColor(mContext, R.color.pulse_text2)

        mBinding.oneDayTv.setTextColor(defaultTextColor)
        mBinding.sevenDayTv.setTextColor(defaultTextColor)
        mBinding.oneMonthTv.setTextColor(defaultTextColor)
        mBinding.threeMonthTv.setTextColor(defaultTextColor)
        when (selectedRange) {
            1 -> {
                mBinding.oneDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                mBinding.oneDayTv.setTextColor(selectedTextColor)
            }

            2 -> {
                mBinding.sevenDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                mBinding.sevenDayTv.setTextColor(selectedTextColor)
            }

            3 -> {
                mBinding.oneMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                mBinding.oneMonthTv.setTextColor(selectedTextColor)
            }

            4 -> {
                mBinding.threeMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                mBinding.threeMonthTv.setTextColor(selectedTextColor)
            }
        }
        // Shown without a check. When called from initData, the dialog is already showing from
        // there.
        mLoadingDialog.show()
        SocialCastManager.getInstance().fetchKline(coinId, selectedRange, object : SelnenorCallback<SymbolKlineBean> {
            override fun onFailure(e: SelnenorException?) {
                mLoadingDialog.dismiss()
                SnackbarHelper.showWarning(e?.errorMsg)
            }

            override fun onSuccess(data: SymbolKlineBean) {
                mLoadingDialog.dismiss()
                // An empty result keeps whatever chart is already drawn.
                if (data.rows.isEmpty()) {
                    return
                }
                // Each row is formatted before the whole list goes to the chart view.
                data.rows.forEach {
                    it.formatData()
                }
                mBinding.chartView.setData(data.rows)
            }
        })
    }

    /**
     * The price is converted to a double, trimmed, grouped in thousands and prefixed with "$". The
     * 24h change is formatted with two fixed decimals and is green with a "+" only when above 0.
     * Zero or negative changes are red without an added sign.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSymbolInfo(infoBean: SymbolInfoBean) {
        Glide.with(mContext).load(infoBean.image).placeholder(R.drawable.icon_coin_place).into(mBinding.coinIv)
        priceText = "$" + StringUtil.formatThousands(NumberFormatUtils.toTrimmedString(NumberUtils.toDouble(infoBean.currentPrice)))
        mBinding.tvSymbolName.text = infoBean.name
        mBinding.priceTv.text = priceText
        val priceChangeText = NumberFormatUtils.formatFixed(NumberUtils.toDouble(infoBean.priceChangePercentage24h), 2)
        if (NumberUtils.toDouble(infoBean.priceChangePercentage24h) <= 0) {
            mBinding.percentTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_red))
            mBinding.percentTv.text = infoBean.priceChangePercentage24h + "%"
            // This assignment replaces the raw text set on the line above, so the two-decimal form
            // is what shows.
            mBinding.percentTv.text = priceChangeText + "%"
        } else {
            mBinding.percentTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_green1))
            mBinding.percentTv.text = "+$priceChangeText%"
        }

        // Volume and market cap show "--" whenever the value converts to 0.0. Otherwise they show
        // "$" with a compact two-decimal form.
        if (NumberUtils.toDouble(infoBean.volume24h) == 0.0) {
            mBinding.volumeTv.text = "--"
        } else {
            mBinding.volumeTv.text = "$" + NumberFormatUtils.formatCompact(NumberUtils.toDouble(infoBean.volume24h), 2, true)
        }
        if (NumberUtils.toDouble(infoBean.marketCap) == 0.0) {
            mBinding.marketCapTv.text = "--"
        } else {
            mBinding.marketCapTv.text = "$" + NumberFormatUtils.formatCompact(NumberUtils.toDouble(infoBean.marketCap), 2, true)
        }
        // The about section appears only when there is a description. Its read-more link opens a
        // web page built from the web base URL and the coinId, titled with the symbol.
        if (TextUtils.isEmpty(infoBean.descriptionText)) {
            mBinding.aboutLayout.visibility = View.GONE
        } else {
            mBinding.aboutLayout.visibility = View.VISIBLE
            mBinding.aboutTv.text = StringUtil.getFormattedString(R.string.pulse_about_symbol, symbol)
            mBinding.contentTv.text = infoBean.descriptionText
            mBinding.readMoreTv.setOnClickListener {
                SocialWebActivity.open(
                    mContext,
                    ApiConfig.getWebBaseUrl() + "app/pulse/symbol/" + "?coinId=" + infoBean.coinId,
                    symbol
                )
            }
        }
        // The website row appears only when homePage is set, and opens it through the link
        // chooser.
        if (TextUtils.isEmpty(infoBean.homePage)) {
            mBinding.websiteLayout.visibility = View.GONE
        } else {
            mBinding.websiteLayout.visibility = View.VISIBLE
            mBinding.websiteLayout.setOnClickListener {
                RouterHelper.openLinkChooser(mContext, infoBean.homePage)
            }
        }
    }

    /**
     * The order matters. The binding must exist before initView, initView must read symbol and id
     * before initData sends them, and the dialog must exist before initData shows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        mBinding = ActivitySymbolDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mLoadingDialog = LoadingDialog(this)
        initView()
        bindListeners()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * Unregisters the subscriber registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides video in the list while paused. onResume turns it back on.
        mBinding.recyclerView.setVideoVisible(false)
    }

    /**
     * A null original means a newly published post. In that case the first idList entry supplies
     * groupId, postId and id, and the post is inserted at the top. A non-null original means an
     * edit, so the cast with the same id is replaced, or nothing happens when no id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostSuccess(event: CastResult) {
        val original: PostCastInfo? = event.original
        if (original == null) { // 从发帖页面返回
            showContent()
            if (!event.response.idList.isNullOrEmpty()) {
                // The groupId string is parsed to Int here.
                event.response.groupId = event.response.idList!![0].groupId.toInt()
                event.response.postId = event.response.idList!![0].postId
                event.response.id = event.response.idList!![0].postId
            }
            casts.add(0, event.response) //响应发布新帖的通知
            // An identity check. If no page has been bound yet, the adapter is given casts.
            // Otherwise only the single insert is announced.
            if (mAdapter.data !== casts) {
                mAdapter.data = casts
            } else {
                mAdapter.notifyItemInserted(0)
            }
            mBinding.recyclerView.release()
        } else {
            // With an empty list there is nothing to replace.
            if (CollectionUtils.isCollectionEmpty(casts)) {
                return
            }
            // 从编辑页面返回
            val index = casts.indexOfFirst {
                it.id == event.response.id
            }
            if (index >= 0) {
                casts[index] = event.response
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        mBinding.recyclerView.setVideoVisible(true)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws the screen full-screen with the status bar color cleared.
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * Forwards each touch to the gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Records the key code, then defers to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        /**
         * JvmOverloads also gives Java callers a version without the name parameter.
         */
        @JvmOverloads
        fun start(context: Context, symbol: String, id: String?, name: String? = null) {
            val intent = Intent(context, SymbolDetailActivity::class.java)
            intent.putExtra("key_symbol", symbol)
            intent.putExtra("key_id", id)
            intent.putExtra("key_name", name)
            context.startActivity(intent)
        }
    }
}
