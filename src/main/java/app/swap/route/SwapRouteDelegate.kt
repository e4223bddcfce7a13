/*
 * Renders one swap quote card in a list of quotes. Each created row gets its own nested adapters:
 * a tag adapter and a SwapRouteAdapter for the route steps, both read back from the row's
 * RecyclerViews at bind time. Binding runs in a fixed order: background and tags, then rate, fee,
 * time and target amount, then via icons, the flattened route list, and finally the expand state.
 * Per-quote UI state lives in SwapQuoteItem, so the expanded flag survives view recycling, and
 * clicks in the nested lists report the whole quote to this adapter's item click listener.
 */
package app.swap.route

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterSwapRouteBinding
import com.selnenor.pulse.databinding.AdapterSwapRouteTagsBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRouteBean
import app.ext.setVisibleIf
import app.util.formatCharSequence
import app.util.formatDecimalUp
import app.util.formatFixedSigned
import app.util2.TimeUtils
import app.wallet.model.amountToDecimal
import numeric.NumberUtils
import numeric.onDebouncedClick

/**
 * fromItem and toItem only supply the token symbols for the rate line.
 */
class SwapRouteDelegate(
    private val context: Context,
    private val fromItem: BalanceItem,
    private val toItem: BalanceItem
) : ViewBindingAdapter<ViewBinding, Any?>(context) {

    /**
     * Reassigned for every created row, so it holds only the latest one; binding reads each row's
     * own adapter instead.
     */
    private lateinit var tagAdapter: ViewBindingAdapter<ViewBinding, Any?>

    /**
     * Like tagAdapter, this holds only the most recent row's route adapter.
     */
    private lateinit var adapter: SwapRouteAdapter

    override fun onCreateViewBinding(parent: ViewGroup): AdapterSwapRouteBinding {
        val binding = AdapterSwapRouteBinding.inflate(LayoutInflater.from(mContext), parent, false)

        // A fresh adapter per row keeps each quote's steps separate from other recycled rows.
        adapter = SwapRouteAdapter(context)
        binding.rvRoute.setAdapter(adapter)

        // Puts 8 units of spacing between tag chips.
        binding.rvTag.addItemDecoration(SpacingItemDecoration2(context, 8))
        tagAdapter = object : ViewBindingAdapter<ViewBinding, Any?>(context) {
            override fun onCreateViewBinding(parent: ViewGroup): AdapterSwapRouteTagsBinding {
                return AdapterSwapRouteTagsBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindHolder(binding: ViewBinding, o: Any?) {
                bindTag(binding as AdapterSwapRouteTagsBinding, o as String)
            }

            private fun bindTag(binding: AdapterSwapRouteTagsBinding, data: String) {
                // The substring check runs first, so any tag containing "fast" in any case, such
                // as "FASTEST", gets the gold fast style even if it also contains "best".
                if (data.contains("fast", ignoreCase = true)) {
                    binding.root.text = context.getString(R.string.pulse_swap_fast)
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_gold3_corner_99dp)
                    binding.root.setTextColor(context.getColor(R.color.pulse_gold1))
                } else if ("best".equals(data, ignoreCase = true)) {
                    binding.root.text = context.getString(R.string.pulse_swap_best)
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_green2_corner_99dp)
                    binding.root.setTextColor(context.getColor(R.color.pulse_green1))
                } else {
                    // Unknown tags are shown as their raw text in the neutral grey style, and
                    // "lowest" only changes the label, not the style.
                    binding.root.text = if ("lowest".equals(data, ignoreCase = true)) {
                        context.getString(R.string.pulse_swap_lowest_fee_route)
                    } else {
                        data
                    }
                    binding.root.setTextColor(context.getColor(R.color.pulse_text2))
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_474747_corner_99dp)
                }
            }
        }
        binding.rvTag.setAdapter(tagAdapter)

        return binding
    }

    override fun onBindHolder(binding: ViewBinding, o: Any?) {
        bindSwapRoute(binding as AdapterSwapRouteBinding, o as SwapQuoteItem)
    }

    /**
     * Called on every bind of a recycled row, so every view state is set explicitly for the
     * current quote.
     */
    private fun bindSwapRoute(binding: AdapterSwapRouteBinding, data: SwapQuoteItem) {
        bindBackgroundAndTags(binding, data)
        bindQuoteInfo(binding, data.bean)
        bindViaIcons(binding, data.bean)
        bindRouteList(binding, data.bean)
        updateExpandState(binding, data)

        // The listener is replaced on each bind, so it always toggles the quote that is bound now;
        // the flag is stored on the item, and only this row's views are updated.
        binding.layoutExpandMore.onDebouncedClick { _ ->
            data.expanded = !data.expanded
            updateExpandState(binding, data)
        }

        // Clicks inside the nested lists select the whole quote
        (binding.rvRoute.adapter as SwapRouteAdapter).setOnItemClickListener { holder, _ ->
            mOnItemClickListener?.onItemClick(holder, data)
        }
        (binding.rvTag.adapter as ViewBindingAdapter<ViewBinding, Any?>).setOnItemClickListener { holder, _ ->
            mOnItemClickListener?.onItemClick(holder, data)
        }
    }

    /**
     * When expanded, the detail panel is shown and the arrow is turned 180 degrees; when
     * collapsed, the panel is removed from layout and the arrow is reset.
     */
    private fun updateExpandState(binding: AdapterSwapRouteBinding, data: SwapQuoteItem) {
        if (data.expanded) {
            binding.layoutCrossDetail.visibility = View.VISIBLE
            binding.ivExpandMore.rotation = 180f
        } else {
            binding.layoutCrossDetail.visibility = View.GONE
            binding.ivExpandMore.rotation = 0f
        }
    }

    /**
     * Counts only top-level steps, not their included sub-steps.
     */
    private fun hasMultipleSteps(bean: SwapQuoteBean): Boolean = bean.steps.size > 1

    /**
     * Flattens the steps in order, placing each step right before its own sub-steps. For example,
     * step A with a1 and a2 followed by step B gives [A, a1, a2, B], and A at index 0 has its
     * divider hidden.
     */
    private fun bindRouteList(binding: AdapterSwapRouteBinding, bean: SwapQuoteBean) {
        val routes = ArrayList<RouteItem>()
        bean.steps.forEach { route ->
            routes.add(RouteLevelOneItem(route))
            route.includeSteps.forEach { item ->
                routes.add(RouteLevelTwoItem(item))
            }
        }
        (binding.rvRoute.adapter as SwapRouteAdapter).setData(routes as List<Any>)

        // The route tip shows only when there are at least two top-level steps.
        binding.tvRouteTips.setVisibleIf { hasMultipleSteps(bean) }
    }

    /**
     * A selected quote gets the green-stroked background, and any other quote gets the plain one.
     */
    private fun bindBackgroundAndTags(binding: AdapterSwapRouteBinding, data: SwapQuoteItem) {
        if (data.selected) {
            binding.root.setBackgroundResource(R.drawable.bg_shape_stroke_green_1_5dp_solid_grey2_2_corner_12dp)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey2_2_corner_12dp)
        }
        // An empty tag list hides the tag row, and the tag adapter is not given new data.
        if (data.bean.tags.isEmpty()) {
            binding.rvTag.visibility = View.GONE
        } else {
            binding.rvTag.visibility = View.VISIBLE
            (binding.rvTag.adapter as ViewBindingAdapter<ViewBinding, Any?>).setData(data.bean.tags)
        }
    }

    private fun bindQuoteInfo(binding: AdapterSwapRouteBinding, bean: SwapQuoteBean) {
        // Reads as "1 <from symbol> ≈ <rate> <to symbol>", with the rate formatted to 6 places.
        binding.rateValueTv.text = "1 %s ≈ %s %s".format(
            fromItem.symbol,
            formatFixedSigned(NumberUtils.toDouble(bean.swapRate), 6),
            toItem.symbol
        )
        // Sign and amount each fall back to an empty string, so a missing fee total leaves the
        // text blank.
        binding.gasFeeTv.text = StringUtil.formatString("%s%s",
            bean.swapCost.totalFeeVsAmount?.sign ?: "",
            bean.swapCost.totalFeeVsAmount?.amount?.let { it.formatCharSequence(3) } ?: "")
        // The duration is treated as seconds, truncated by toLong before scaling to milliseconds,
        // so 45.7 becomes 45 and then 45000.
        binding.timeTv.text = TimeUtils.formatSpan(NumberUtils.toDouble(bean.executionDuration).toLong() * 1000)

        Glide.with(binding.root)
            .load(bean.toToken.logo.ifEmpty {
                bean.toToken.thumbnail
            })
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivToToken)

        // The chain icon is looked up by the token's chain in the wallet chain configs, and a
        // missing entry loads a null URL with no placeholder.
        Glide.with(binding.root)
            .load(PulseWalletManager.getChainConfigs()[bean.toToken.chainNameEnum]?.iconUrl)
            .into(binding.ivToChain)

        binding.tvDigitAsset.text = formatFixedSigned(NumberUtils.toDouble(bean.toAmount), 6)
        binding.tvDigitName.text = bean.toToken.symbol
        // A missing fiat value leaves only "≈", because both parts become empty.
        binding.tvDollarAsset.text = "≈%s%s".format(
            bean.toVsAmount?.sign ?: "",
            bean.toVsAmount?.amountToDecimal()?.let { it.formatDecimalUp(2) } ?: ""
        )
    }

    /**
     * Shows at most two via icons, for the first and last steps, with an arrow between them.
     */
    private fun bindViaIcons(binding: AdapterSwapRouteBinding, bean: SwapQuoteBean) {
        val steps = bean.steps
        val first: SwapRouteBean? = steps.firstOrNull()
        val last: SwapRouteBean? = steps.lastOrNull()

        when {
            // No steps means there is no via information, so all three views are hidden.
            first == null -> {
                binding.ivViaOne.visibility = View.GONE
                binding.ivViaRight.visibility = View.GONE
                binding.ivViaTwo.visibility = View.GONE
            }
            // Steps are compared with equals; for three steps, steps one and three are shown and
            // the middle one is not.
            first != last && last != null -> {
                binding.ivViaRight.visibility = View.VISIBLE
                binding.ivViaTwo.visibility = View.VISIBLE
                binding.ivViaOne.visibility = View.VISIBLE
                Glide.with(binding.ivViaOne)
                    .load(first.toolDetail.iconUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.ivViaOne)
                Glide.with(binding.ivViaTwo)
                    .load(last.toolDetail.iconUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.ivViaTwo)
            }
            else -> {
                binding.ivViaRight.visibility = View.GONE
                binding.ivViaTwo.visibility = View.GONE
                binding.ivViaOne.visibility = View.VISIBLE
                Glide.with(binding.ivViaOne)
                    .load(first.toolDetail.iconUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.ivViaOne)
            }
        }
    }
}
