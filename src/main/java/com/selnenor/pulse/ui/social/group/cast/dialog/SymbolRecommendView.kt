/*
 * Shows a scrollable, height-capped list of coin symbol suggestions, each with a round icon, a
 * symbol and a display name, and reports taps to the host. setRecommendData fills the adapter, and
 * onItemClick receives tapped rows through the adapter's click listener. getFirstItem reads back
 * the first entry of the current list.
 */
package com.selnenor.pulse.ui.social.group.cast.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import extensions.dp
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.pulse.databinding.ViewPostCastRecommendBinding
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean

class SymbolRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onItemClick: (SymbolRecommendView, RecommendBean) -> Unit = { _, _ -> }

    private val binding = ViewPostCastRecommendBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = SymbolRecommendAdapter(context).apply {
        // The adapter may hand over a null item, and the cast throws in that case rather than
        // forwarding it.
        setOnItemClickListener { holder, item ->
            this@SymbolRecommendView.onItemClick(
                this@SymbolRecommendView, item as RecommendBean
            )
        }
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_login_input)
        binding.recycler.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    /**
     * Replaces the list and returns to the top only when there is something to show.
     */
    fun setRecommendData(data: List<RecommendBean>) {
        adapter.data = data
        if (data.isNotEmpty())
            binding.recycler.scrollToPosition(0)
    }

    /**
     * Ignores the background drawable's minimum height and uses only the set minimum.
     */
    override fun getSuggestedMinimumHeight(): Int = minimumHeight

    // Height is capped at 270dp.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Whatever height the parent offers, the view wraps its content up to the cap, so a long
        // list scrolls inside it instead of growing.
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(270f.dp, View.MeasureSpec.AT_MOST)
        )
    }

    /**
     * Returns null when the list is empty; otherwise it returns the row shown first.
     */
    fun getFirstItem(): RecommendBean? = adapter.data.getOrNull(0) as RecommendBean?

    private class SymbolRecommendAdapter(context: Context) :
        BaseRecyclerAdapter<Any>(context, R.layout.adapter_cast_post_symbol_recom) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
            val data = model as RecommendBean
            data.apply {
                // The placeholder shows while the image loads and CircleCrop rounds the icon;
                // loading into a recycled ImageView replaces that view's earlier Glide request.
                val iv = holder.getView(R.id.ivCoin) as ImageView
                Glide.with(iv).load(image).placeholder(R.drawable.icon_coin_place)
                    .transform(CircleCrop()).into(iv)

                holder.setText2(R.id.tvSymbol, tagName)
                holder.setText2(R.id.tvDisplayName, tagValue)

            }
        }
    }
}
