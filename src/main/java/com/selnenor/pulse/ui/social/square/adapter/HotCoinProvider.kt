/*
 * Renders the hot-coin card in a social square list. createViewBinding inflates the card once and
 * attaches a non-scrolling inner RecyclerView with a TrendingTokenAdapter. convert later takes the
 * feed from a HotCoinsEntity and hands up to five rows to that same adapter. Each row shows an
 * icon, symbol, name, formatted price, a coloured 24h change with an arrow, and a sparkline image,
 * and tapping it opens SymbolDetailActivity. The inner adapter keeps a reference to the provider
 * only to call formatPrice.
 */
package com.selnenor.pulse.ui.social.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterTrendingTokensBinding
import com.selnenor.pulse.ui.social.square.bean.HotCoinBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinsEntity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import decoration.SpacingItemDecoration
import display.dpToPx
import format.stripSign
import app.image.ImageLoader
import numeric.bindClick
import numeric.parseDouble
import numeric.scale
import numeric.setVisible
import numeric.stripZeros
import app.ui.SnackbarHelper
import app.ext.setTagIfChanged

class HotCoinProvider : TypedItemDelegate() {

    companion object {
        /**
         * Ignores the tapped view and shows the trending-tokens tip string through
         * SnackbarHelper.showErrorRes.
         */
        private fun onTrendingTipsClick(v: View) {
            SnackbarHelper.showErrorRes(R.string.pulse_hot_coin_trending_tokens_tips)
        }

        /** Shows at most the first five rows of the hot-coin feed in the inner list. */
        private fun bindTopRows(bean: HotCoinResponseBean, adapter: BaseRecyclerAdapter<HotCoinBean>?) {
            // A null rows list leaves the adapter's previous data in place; with eight rows five
            // are shown, with three all three.
            bean.rows?.take(5)?.let { adapter?.data = it }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_trending_tokens
    }

    override fun getItemViewType(): Int {
        return 2
    }

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        val context = parent.context
        return AdapterTrendingTokensBinding.inflate(LayoutInflater.from(context), parent, false)
            .apply {
                // Returning false from canScrollVertically stops the inner list from scrolling
                // vertically by itself.
                recycler.layoutManager =
                    object : SelnenorLinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                recycler.addItemDecoration(SpacingItemDecoration(dpToPx(16f)))
                trendingTokensTips.setOnClickListener { onTrendingTipsClick(it) }
                // The adapter is created here, once per inflated card, and convert finds it again
                // through binding.recycler.adapter; without it convert's cast yields null and no
                // rows are shown.
                recycler.adapter = TrendingTokenAdapter(context, this@HotCoinProvider)
            }
    }

    override fun convert(helper: BaseViewHolder2, item: ListItem) {
        // Items that are not HotCoinsEntity, that have no response bean, or whose binding is of
        // another type return early and leave the card as it was.
        val bean = item as? HotCoinsEntity
        val feed = bean?.hotCoinResponseBean ?: return
        val binding = helper.binding as? AdapterTrendingTokensBinding ?: return
        @Suppress("UNCHECKED_CAST")
        val adapter = binding.recycler.adapter as? BaseRecyclerAdapter<HotCoinBean>
        // The feed object is passed as the tag to setTagIfChanged, with bindTopRows as the block
        // that pushes rows into the inner adapter.
        binding.root.setTagIfChanged(feed) { bindTopRows(feed, adapter) }
    }

    private class TrendingTokenAdapter(
        private val context: Context,
        private val provider: HotCoinProvider,
    ) :
        BaseRecyclerAdapter<HotCoinBean>(context, R.layout.item_trending_tokens) {

        /**
         * A null symbol is passed as an empty string; coinId and name go through as they are.
         */
        private fun openSymbolDetail(it: View, hotCoinBean: HotCoinBean) {
            SymbolDetailActivity.start(
                context,
                hotCoinBean.symbol ?: "",
                hotCoinBean.coinId,
                hotCoinBean.name,
            )
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, hotCoinBean: HotCoinBean) {
            holder.run {
                getView<ImageView>(R.id.iv_coin).also {
                    Glide.with(context).load(hotCoinBean.image ?: "").into(it)
                }

                setText2(R.id.tv_coin_name, hotCoinBean.symbol ?: "--")
                val tvSymbol = getView<TextView>(R.id.tvSymbolName)
                tvSymbol.text = hotCoinBean.name
                // The name view is hidden for null or empty names, so such rows show only the
                // symbol.
                tvSymbol.setVisible(!hotCoinBean.name.isNullOrEmpty())

                // A null price, or a null result from formatPrice, shows as "--".
                setText2(R.id.tv_price, provider.formatPrice(hotCoinBean.price) ?: "--")

                // A leading '-' marks a decline (red text, down icon); any other non-zero value is
                // shown in green with the up icon. Empty or "0" falls back to "--" without an icon.
                val rawPct = hotCoinBean.priceChange24H
                val ivPriceStatus = getView<ImageView>(R.id.icon_trending_tokens_trending)
                // The sparkline is loaded as an image from hotCoinBean.sparkline.
                val sparklineView = getView<ImageView>(R.id.sparkline)
                sparklineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                ImageLoader.getRequestManager(context).load(hotCoinBean.sparkline ?: "")
                    .into(sparklineView)
                // Every branch sets text, colour and icon visibility because recycled holders keep
                // the previous row's state.
                if (rawPct.isNullOrEmpty() || rawPct == "0") {
                    setText2(R.id.tv_price_step, "--")
                    setTextColor2(R.id.tv_price_step, context.getColor(R.color.pulse_text1))
                    ivPriceStatus.visibility = View.GONE
                } else {
                    if (rawPct[0] == '-') {
                        setText2(R.id.tv_price_step, (rawPct.scale(2) + "%").stripSign())
                        setTextColor2(R.id.tv_price_step, context.getColor(R.color.pulse_red))
                        ivPriceStatus.setImageResource(R.drawable.icon_trending_tokens_reduce)
                        ivPriceStatus.visibility = View.VISIBLE
                    } else {
                        ivPriceStatus.visibility = View.VISIBLE
                        ivPriceStatus.setImageResource(R.drawable.icon_trending_tokens_plus)
                        setText2(R.id.tv_price_step, (rawPct.scale(2) + "%").stripSign())
                        setTextColor2(R.id.tv_price_step, context.getColor(R.color.pulse_green1))
                    }
                }

                // Tapping anywhere in the row opens the symbol detail screen for this bean.
                itemView.bindClick(action = {
                    openSymbolDetail(it, hotCoinBean)
                })
            }
        }
    }

    /**
     * Turns a price string into display text. Anything below 0.00000001 after parseDouble, for
     * example "0.000000005", becomes the fixed text "< 0.00000001". Other values are scaled to
     * eight places and passed through stripZeros, and a null from scale gives null.
     */
    fun formatPrice(price: String?): String? {
        if (price == null) {
            return null
        }
        return if (price.parseDouble() < 0.00000001) {
            "< 0.00000001"
        } else {
            price.scale(8)?.stripZeros()
        }
    }
}
