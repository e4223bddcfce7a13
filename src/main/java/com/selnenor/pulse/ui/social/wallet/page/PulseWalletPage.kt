/*
 * Builds a wallet screen from one inflated layout: a two-tab pager for tokens and NFTs, a
 * non-scrolling list of at most five trending tokens, and a tips banner driven by transfer
 * results. Swipes or two hold buttons switch the tabs. The owner pushes data in through
 * setTrendingTokens, setBanner, updateBalance and addTransferResults. addTransferResults stores
 * results and calls refreshTipsVisibility, which sets the banner and the record dot. The current
 * field, shared by setSelectedTab and the page listener, makes each tab change apply once, and the
 * tipsEnabled flag gates both the banner and openNorteVex.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemTrendingTokensBinding
import com.selnenor.pulse.databinding.LayoutWeb3PulseWalletsNewBinding
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.square.bean.HotCoinBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.selnenor.pulse.ui.social.wallet.TransactionsHistoryActivity
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import decoration.SpacingItemDecoration
import app.util2.DisplayUtils
import formatting.formatPrice
import formatting.stripSign
import app.image.ImageLoader
import app.image.loadResized
import app.image.loadResizedCentered
import app.ui.SnackbarHelper
import numeric.CollectionUtils
import numeric.NumberUtils
import numeric.bindClick
import numeric.hide
import numeric.setVisible
import numeric.show
import app.wallet.adapter.WalletPagerAdapter
import app.ext.setVisibleIf

class PulseWalletPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding: LayoutWeb3PulseWalletsNewBinding =
        LayoutWeb3PulseWalletsNewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var trendingAdapter: BaseRecyclerAdapter<HotCoinBean>? = null

    private var pagerAdapter: WalletPagerAdapter? = null

    private var titles: Array<String> = emptyArray()

    /**
     * Holds the selected tab index, and setSelectedTab returns early when the position equals it.
     * Because it starts at 0, the first setSelectedTab(0) from initWalletPager neither moves the
     * pager nor restyles the hold buttons.
     */
    var current: Int? = 0

    /**
     * Only dismissTips changes this. Once false, the tips banner stays hidden and openNorteVex
     * does nothing.
     */
    private var tipsEnabled = true

    /**
     * Filled only through addTransferResults, and nothing in this class removes entries. So
     * refreshTipsVisibility and openNorteVex work on everything added over the view's life.
     */
    private val transferResults: MutableList<TransferResultBean> = ArrayList<TransferResultBean>()

    init {
        initPager(context)
        bindListeners()
    }

    private fun getTitles() {
        // There are two entries, so the pager gets two pages: index 0 is tokens and index 1 is
        // NFTs.
        titles = arrayOf(
            StringUtil.getFormattedString(R.string.pulse_group_tokens),
            StringUtil.getFormattedString(R.string.nfts)
        )
    }

    fun setWalletTab(index: Int) {
        // Checks the pager's own item rather than current. It leaves button styling to the page
        // listener, which calls setSelectedTab when the page actually changes.
        if (binding.walletViewpager.currentItem != index) {
            binding.walletViewpager.setCurrentItem(index)
        }
    }

    fun initPager(context: Context) {
        // With two pages, a limit of 2 keeps both pages alive when switching tabs; initWalletPager
        // sets the same value again.
        binding.walletViewpager.offscreenPageLimit = 2
        initWalletPager()
        initTrendingToken()
    }

    fun initTrendingToken() {
        binding.recycler.isNestedScrollingEnabled = false
        // Vertical scrolling and nested scrolling are both switched off, leaving scroll gestures
        // to the surrounding layout; setTrendingTokens caps the rows at five.
        binding.recycler.layoutManager = object : SelnenorLinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                DisplayUtils.dpToPx(16f)
            )
        )
        binding.trendingTokensTips.setOnClickListener { v: View? ->
            SnackbarHelper.showErrorRes(
                R.string.pulse_hot_coin_trending_tokens_tips
            )
        }
        trendingAdapter = TrendingTokenAdapter(this, context)
        binding.recycler.adapter = trendingAdapter
    }

    fun setSelectedTab(position: Int, isScroll: Boolean = false) {
        if (current == null || current != position) {
            // Stored before moving the pager because setCurrentItem fires onPageSelected, which
            // calls back in with the same position. The matching value makes that nested call
            // return at once.
            current = position
            binding.walletViewpager.setCurrentItem(position, isScroll)

            // Example: tapping holdNft on tab 0 sets current to 1, moves the pager to page 1 and
            // marks holdNft as selected. Every position other than 0 takes the else branch.
            if (position == 0) {
                binding.holdToken.setTextColor(ColorUtils.getColor(R.color.pulse_grey1))
                binding.holdToken.setBackgroundResource(R.drawable.bg_99_a7f06f_ractangle)
                binding.holdNft.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.holdNft.setBackgroundResource(R.drawable.bg_shape_solid_grey3_corner_99dp)
            } else {
                binding.holdNft.setTextColor(ColorUtils.getColor(R.color.pulse_grey1))
                binding.holdNft.setBackgroundResource(R.drawable.bg_99_a7f06f_ractangle)
                binding.holdToken.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.holdToken.setBackgroundResource(R.drawable.bg_shape_solid_grey3_corner_99dp)
            }
        }
    }

    fun initWalletPager() {
        getTitles()

        // The null-adapter check stops a second call from adding another page listener once an
        // adapter exists.
        if (this.pagerAdapter == null && titles.isNotEmpty()) {
            if (context is Activity) {
                val activity = context as Activity
                // A fragment manager exists only when the context is a BaseActivity. If the
                // context is not an Activity at all, no adapter is built and the pager receives
                // null.
                val manager = (activity as? BaseActivity)?.supportFragmentManager
                this.pagerAdapter = WalletPagerAdapter(manager!!, titles.size)
            }
            binding.walletViewpager.setAdapter(this.pagerAdapter)
            binding.walletViewpager.offscreenPageLimit = 2
            setSelectedTab(if (current == null) 0 else current!!, false)
            binding.walletViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the hold buttons in step with swipes. For changes started by
                    // setSelectedTab, current already matches, so this call does nothing.
                    setSelectedTab(position)
                    current = position
                }
            })
        }
    }

    fun bindListeners() {
        // Closing the banner disables tips for the rest of this view's life. The other callbacks
        // open the transfer screens or switch to tabs 0 and 1.
        binding.layoutTips.onClose = { dismissTips() }
        binding.layoutTips.onCheckNow = { openNorteVex() }
        binding.holdToken.bindClick { setSelectedTab(0) }
        binding.holdNft.bindClick { setSelectedTab(1) }
    }

    private fun openNorteVex() {
        // Nothing opens when there are no stored results or the tips have been dismissed.
        val results =
            if (this.transferResults.isEmpty() || !tipsEnabled) null else this.transferResults
        if (results != null) {
            // Counts every stored result, not only the successful pre-init ones that the banner
            // counts. With three results of which one qualifies, the banner shows and this opens
            // the SWAPPING history.
            if (results.size == 1) {
                NorteVexDetailActivity.start(context, results[0])
            } else {
                TransactionsHistoryActivity.start(context, "SWAPPING")
            }
        }
    }

    private fun dismissTips() {
        tipsEnabled = false
        // Refreshing right away hides the banner. The record dot still follows the results, since
        // refreshTipsVisibility sets it whatever tipsEnabled is.
        refreshTipsVisibility()
    }

    fun setContainerVisible(visible: Boolean) {
        binding.container.setVisible(visible)
    }

    fun setContentVisible(isShow: Boolean) {
        if (isShow) {
            binding.layoutCategory.show()
            binding.walletViewpager.show()
        } else {
            binding.walletViewpager.hide()
            binding.layoutCategory.hide()
            // Only the hide path touches nested scrolling; showing again leaves the app bar's
            // nested scrolling off.
            ViewCompat.setNestedScrollingEnabled(binding.appbarLayout, false)
        }
    }

    fun setBanner(banner: THomeBannerResp?) {
        binding.web3UerInfo.setBanner(banner)
    }

    fun setTrendingTokens(list: HotCoinResponseBean?) {
        // A null response, null rows or no rows hides the section. Otherwise only the first five
        // rows reach the adapter, so a response with eight rows shows rows 0 to 4.
        if (list != null && !list.rows.isNullOrEmpty()) {
            binding.container.show()
            val listData: List<HotCoinBean>? = list.rows?.take(5)
            if (listData != null) {
                trendingAdapter?.setData(listData)
            }
        } else {
            binding.container.hide()
        }
    }

    fun updateBalance(data: WalletBalanceBean, chainName: String) {
        binding.web3UerInfo.updateBalance(data, chainName)
    }

    fun addTransferResults(results: List<TransferResultBean>?) {
        // Null is replaced by an empty list, so the banner and dot are refreshed on every call.
        CollectionUtils.addAll(transferResults, results ?: emptyList<TransferResultBean>())
        refreshTipsVisibility()
    }

    fun refreshTipsVisibility() {
        // A result qualifies when it succeeded and its relationRecord is present and marked
        // pre-init; a missing relationRecord counts as not pre-init.
        val fillResults = ArrayList<TransferResultBean?>()
        for (result in transferResults) {
            if (result.isSuccess && result.relationRecord?.isPreInit ?: false) {
                fillResults.add(result)
            }
        }

        // The record dot depends only on qualifying results, not on tipsEnabled.
        binding.web3UerInfo.setRecordDotVisible(fillResults.isNotEmpty())
        if (!tipsEnabled || fillResults.isEmpty()) {
            binding.layoutTips.setVisibility(GONE)
        } else {
            binding.layoutTips.setVisibility(VISIBLE)
            // Receives the full transferResults list, not fillResults. Example: two pre-init
            // successes plus one failure show the banner, which is then handed all three results.
            binding.layoutTips.showPendingCount(transferResults)
        }
    }

    /**
     * Renders a trending token row in two equivalent ways: onBindDefViewHolder finds views by id,
     * while onBindHolder uses the typed binding. Both apply the same price-change rules and open
     * SymbolDetailActivity on tap.
     */
    private class TrendingTokenAdapter(private val page: PulseWalletPage, context: Context) :
        ViewBindingAdapter<ItemTrendingTokensBinding, HotCoinBean>(context) {

        override fun onCreateViewBinding(parent: ViewGroup): ItemTrendingTokensBinding {
            return ItemTrendingTokensBinding.inflate(
                LayoutInflater.from(
                    page.context
                ), parent, false
            )
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: HotCoinBean) {
            // A missing image, symbol or price falls back to an empty URL or "--", and the name
            // line is hidden when the name is null or empty.
            val coinLogoView = holder.getView(R.id.iv_coin) as ImageView
            coinLogoView.loadResized(
                data.image ?: "",
                30f.dpToPx(),
                30f.dpToPx()
            )

            holder.setText2(R.id.tv_coin_name, data.symbol ?: "--")
            val tvCoinName = holder.getView(R.id.tvSymbolName) as TextView
            tvCoinName.text = data.name
            tvCoinName.setVisible(!data.name.isNullOrEmpty())

            holder.setText2(R.id.tv_price, data.price.formatPrice() ?: "--")
            val priceChange = data.priceChange24H
            val trendingIcon = holder.getView(R.id.icon_trending_tokens_trending) as ImageView

            val thumbView = holder.getView(R.id.sparkline) as ImageView
            thumbView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The sparkline is loaded here without the 64 by 32 dp resize that onBindHolder
            // applies.
            ImageLoader.getRequestManager(page.context)
                .load(data.sparkline ?: "")
                .into(thumbView)

            // Only a null, empty or exactly "0" string counts as no change, so "0.00" falls to the
            // last branch and shows green. A leading '-' selects red and the reduce icon. In both
            // signed cases the value is rounded to two decimals, given a percent sign and passed
            // through stripSign.
            if (priceChange.isNullOrEmpty() || priceChange == "0") {
                holder.setText2(R.id.tv_price_step, "--")
                holder.setTextColor2(R.id.tv_price_step, ColorUtils.getColor(R.color.pulse_text1))
                trendingIcon.visibility = View.GONE
            } else if (priceChange[0] == '-') {
                holder.setText2(
                    R.id.tv_price_step,
                    stripSign(NumberUtils.roundDecimal(priceChange, 2) + "%")
                )
                holder.setTextColor2(R.id.tv_price_step, ColorUtils.getColor(R.color.pulse_red))
                trendingIcon.setImageResource(R.drawable.icon_trending_tokens_reduce)
                trendingIcon.visibility = View.VISIBLE
            } else {
                trendingIcon.visibility = View.VISIBLE
                trendingIcon.setImageResource(R.drawable.icon_trending_tokens_plus)
                holder.setText2(
                    R.id.tv_price_step,
                    stripSign(NumberUtils.roundDecimal(priceChange, 2) + "%")
                )
                holder.setTextColor2(
                    R.id.tv_price_step,
                    ColorUtils.getColor(R.color.pulse_green1)
                )
            }

            // A null symbol becomes an empty string; coinId and name are passed as they are.
            holder.itemView.bindClick {
                SymbolDetailActivity.start(
                    page.context, data.symbol ?: "", data.coinId, data.name
                )
            }
        }

        override fun onBindHolder(binding: ItemTrendingTokensBinding, data: HotCoinBean) {
            binding.ivCoin.loadResized(data.image ?: "", 30f.dpToPx(), 30f.dpToPx())
            binding.tvCoinName.text = data.symbol ?: "--"

            binding.tvSymbolName.text = data.name
            binding.tvSymbolName.setVisibleIf { !data.name.isNullOrEmpty() }

            binding.tvPrice.text = data.price.formatPrice() ?: "--"

            val priceChange = data.priceChange24H


            binding.sparkline.loadResizedCentered(
                data.sparkline ?: "", 64f.dpToPx(), 32f.dpToPx()
            )

            // Uses the same three cases as onBindDefViewHolder: a neutral "--" with no icon, red
            // with the reduce icon, or green with the plus icon.
            if (priceChange.isNullOrEmpty() || priceChange == "0") {
                binding.tvPriceStep.text = "--"
                binding.tvPriceStep.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                binding.iconTrendingTokensTrending.visibility = View.GONE
            } else if (priceChange[0] == '-') {
                binding.tvPriceStep.text =
                    stripSign(NumberUtils.roundDecimal(priceChange, 2) + "%")
                binding.tvPriceStep.setTextColor(ColorUtils.getColor(R.color.pulse_red))
                binding.iconTrendingTokensTrending.setImageResource(R.drawable.icon_trending_tokens_reduce)
                binding.iconTrendingTokensTrending.visibility = View.VISIBLE
            } else {
                binding.iconTrendingTokensTrending.visibility = View.VISIBLE
                binding.iconTrendingTokensTrending.setImageResource(R.drawable.icon_trending_tokens_plus)
                binding.tvPriceStep.text =
                    stripSign(NumberUtils.roundDecimal(priceChange, 2) + "%")
                binding.tvPriceStep.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
            }

            binding.root.bindClick {
                SymbolDetailActivity.start(
                    page.context, data.symbol ?: "", data.coinId, data.name
                )
            }

        }
    }


}
