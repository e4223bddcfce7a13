/*
 * Shows a horizontal, scrollable row of chains and marks the one whose chainName equals
 * selectedChainName. setChains stores that name, fills the adapter and scrolls to the matching
 * row. A tap or a call to selectChain updates the name, rebinds every row so the styling moves and
 * passes the ChainInfo to callback. The XML attribute displayStyle picks between two sets of sizes
 * and colors. The adapter reads it whenever a row is created or bound, not when the adapter is
 * constructed.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterChainItemBinding
import com.selnenor.pulse.databinding.LayoutWalletChainSelectBinding
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import app.util2.DisplayUtils

/**
 * Pulse 链选择视图
 */
class PulseChainSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutWalletChainSelectBinding =
        LayoutWalletChainSelectBinding.inflate(LayoutInflater.from(context), this, true)
        
    private val adapter = ChainAdapter(context)
    
    /**
     * 0 is the default style; any other value read from XML selects the compact style.
     */
    private var displayStyle = 0
    private var selectedChainName: String? = null
    
    /**
     * Called with the newly chosen chain after a tap or a matching selectChain; it does nothing
     * until replaced.
     */
    var callback: (ChainInfo) -> Unit = {}

    private val itemSpacing: Int = DisplayUtils.dpToPx(12f)
    private val edgeSpacing: Int = DisplayUtils.dpToPx(20f)

    /**
     * This is declared above init so it already exists when setupRecyclerView assigns it.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    init {
        // runCatching swallows any failure while reading the attributes, which leaves displayStyle
        // at 0.
        context.runCatching {
            val typedArray = obtainStyledAttributes(attrs, R.styleable.PulseChainSelectView, 0, 0)
            displayStyle =
                typedArray.getInt(0, displayStyle)
            typedArray.recycle()
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.chainRecyclerView.layoutManager = layoutManager
        adapter.setOnItemClickListener { holder, item ->
            onChainItemClick(holder, item as ChainInfo)
        }
        binding.chainRecyclerView.adapter = adapter
        binding.chainRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The gaps are 20dp at the outer edges and 12dp between items. With three items,
                // the offsets are left 20 for the first, left 12 for the second, and left 12 plus
                // right 20 for the last; a single item gets 20 on both sides.
                if (adapter.itemCount == 0) {
                    return
                }
                
                val i = parent.getChildLayoutPosition(view)

                if (i == 0) {
                    outRect.left = edgeSpacing
                } else {
                    outRect.left = itemSpacing
                }
                if (i == adapter.itemCount - 1) {
                    outRect.right = edgeSpacing
                }
            }
        })
    }

    /**
     * 设置链列表
     */
    fun setChains(chains: List<ChainInfo>?, chainName: String?) {
        selectedChainName = chainName
        // The selection is stored before the rows are bound, so the new data is styled against the
        // new name.
        adapter.setData(chains)
        scrollToSelectedChain(chains)
    }

    private fun onChainItemClick(holder: BaseViewHolder2, chainInfo: ChainInfo) {
        // The selection changes before callback runs, so the callback sees the new selection;
        // notifyDataSetChanged then restyles both the old row and the new one.
        selectedChainName = chainInfo.chainName
        callback.invoke(chainInfo)
        adapter.notifyDataSetChanged()
    }

    inner class ChainAdapter(context: Context) :
        ViewBindingAdapter<AdapterChainItemBinding, ChainInfo>(context) {
        override fun onBindHolder(binding: AdapterChainItemBinding, itemData: ChainInfo) {
            // A null or empty image URL hides the icon instead of showing the placeholder.
            if (itemData.imgUrl.isNullOrEmpty()) {
                binding.ivChain.setVisibility(View.GONE)
            } else {
                binding.ivChain.visibility = View.VISIBLE
                Glide.with(binding.ivChain)
                    .load(itemData.imgUrl)
                    .placeholder(R.drawable.icon_coin_place)
                    .into(binding.ivChain)
            }

            val viewContext = this@PulseChainSelectView.context
            // In style 0 a selected row gets grey1 text on a green background. In the other style
            // the text color is the same for every row, so only the background marks the
            // selection.
            if (displayStyle == 0) {
                if (itemData.chainName == selectedChainName) {
                    binding.tvChainName.setTextColor(viewContext.getColor(R.color.pulse_grey1))
                    binding.getRoot()
                        .setBackgroundResource(R.drawable.bg_shape_solid_green_corner_26dp)
                } else {
                    binding.tvChainName.setTextColor(viewContext.getColor(R.color.pulse_text1))
                    binding.getRoot()
                        .setBackgroundResource(R.drawable.bg_shape_solid_grey5_corner_99dp)
                }
            } else {
                if (itemData.chainName == selectedChainName) {
                    binding.tvChainName.setTextColor(viewContext.getColor(R.color.pulse_text1))
                    binding.getRoot()
                        .setBackgroundResource(R.drawable.bg_shape_stroke_white_solid_grey2_corner_99dp)
                } else {
                    binding.tvChainName.setTextColor(viewContext.getColor(R.color.pulse_text1))
                    binding.getRoot()
                        .setBackgroundResource(R.drawable.bg_shape_solid_grey2_st_corner_16dp)
                }
            }
            binding.tvChainName.text = itemData.chainDisplayName
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterChainItemBinding {
            val itemBinding = AdapterChainItemBinding.inflate(
                LayoutInflater.from(this@PulseChainSelectView.context), parent, false
            )
            // The icon is 20dp in style 0 and 16dp otherwise. The same pixel size is used as the
            // text's minimum height so that text and icon line up.
            val size = DisplayUtils.dpToPx(if (displayStyle == 0) 20f else 16f)
            itemBinding.ivChain.layoutParams.also {
                it.width = size
                it.height = size
                itemBinding.ivChain.layoutParams = it
            }
            // This setter takes sp, giving 14sp in style 0 and 12sp otherwise.
            itemBinding.tvChainName.textSize = if (displayStyle == 0) 14f else 12f
            itemBinding.tvChainName.minHeight = size
            return itemBinding
        }
    }

    private fun scrollToSelectedChain(chains: List<ChainInfo>?) {
        // A null list returns early, and a list without a matching name scrolls nowhere.
        if (chains == null) {
            return
        }
        fun scrollToPositionPost(i: Int) {
            scrollToPosition(i)
        }

        context.runCatching {
            for ((i, chainInfo) in chains.withIndex()) {
                if (chainInfo.chainName == selectedChainName) {
                    // The scroll is posted to the recycler's queue so it runs after setData has
                    // returned and the new items can be laid out.
                    binding.chainRecyclerView.post { scrollToPositionPost(i) }
                }
            }
        }
    }

    fun selectChain(chainName: String) {
        // Names that are not in the adapter's data change nothing and do not invoke callback.
        adapter.data?.forEachIndexed { i, item ->
            if (item.chainName == chainName) {
                selectedChainName = chainName
                adapter.notifyDataSetChanged()
                
                scrollToPosition(i)
                
                callback.invoke(item)
            }
        }
    }

    private fun scrollToPosition(i: Int) {
        // Any failure while scrolling is swallowed.
        context.runCatching {
            layoutManager.scrollToPosition(i)
        }
    }
}
