/*
 * Shows a scrollable, height-capped list of hashtag suggestions, each with its tag name and a
 * formatted count, and reports taps to the host. The host fills the list through setRecommendData.
 * The private adapter binds each row and forwards row clicks to onItemClick along with this view.
 */
package com.selnenor.pulse.ui.social.group.cast.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import extensions.dp
import format.NumberAbbreviator
import numeric.parseNumber
import numeric.toDisplayText
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ViewPostCastRecommendBinding
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean

class HashTagRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so taps are dropped until the host assigns a handler; the adapter's
     * listener reads this property at click time, so reassigning it applies to the next tap.
     */
    var onItemClick: (HashTagRecommendView, RecommendBean) -> Unit = { _, _ -> }

    private val binding = ViewPostCastRecommendBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = HashTagRecommendAdapter(context).apply {
        // The adapter may hand over a null item, and the cast throws in that case rather than
        // forwarding it.
        setOnItemClickListener { holder, item ->
            this@HashTagRecommendView.onItemClick(this@HashTagRecommendView, item as RecommendBean)
        }
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_login_input)
        binding.recycler.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    /**
     * Replaces the whole list; a non-empty update jumps back to the first row so a new suggestion
     * set starts at the top.
     */
    fun setRecommendData(data: List<RecommendBean>) {
        adapter.data = data
        if (data.isNotEmpty())
            binding.recycler.scrollToPosition(0)
    }

    /**
     * Returns only the set minimum height, so the background drawable's own minimum height is not
     * included as it would be by the default View implementation.
     */
    override fun getSuggestedMinimumHeight(): Int = minimumHeight

    // Height is capped at 231dp.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded: 400dp of rows measures to the cap, while 100dp
        // measures to 100dp.
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(231f.dp, View.MeasureSpec.AT_MOST)
        )
    }

    private class HashTagRecommendAdapter(context: Context) :
        BaseRecyclerAdapter<Any>(context, R.layout.adapter_cast_post_hash_tag_recom) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
            val data = model as RecommendBean
            data.apply {
                holder.setText2(R.id.tvHashTag, tagName.orEmpty())
                // The count comes from tagValue, which is parsed to a number, abbreviated, and
                // grouped by thousands before display.
                val format = NumberAbbreviator().format(tagValue.parseNumber())
                val num = StringUtil.formatThousands(format)
                holder.setText2(R.id.tvNum, num.toDisplayText())
            }
        }
    }
}
