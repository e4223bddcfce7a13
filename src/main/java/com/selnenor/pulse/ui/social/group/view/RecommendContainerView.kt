/*
 * Holds two recommendation lists chosen by circle type: remHashTag for type 1 and remSymbol for
 * type 2. showRecommend makes the container and the matching list visible, and submitRecommendData
 * sends data to a list by the same mapping. Picking an item in either list reports the type code
 * and the item through onItemClick, then hides everything. For any other type, the container shows
 * with both lists hidden, and data is dropped.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnenor.pulse.databinding.LayoutRecommendContainerBinding
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean

class RecommendContainerView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated eagerly and public, so callers can reach the child lists directly.
     */
    val binding: LayoutRecommendContainerBinding = LayoutRecommendContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Defaults to a no-op so it can be called without a null check; the Int is the circle type
     * code (1 or 2), not the item position.
     */
    var onItemClick: (Int, RecommendBean) -> Unit = {_, _-> }

    init {
        // The list's own first argument is discarded; the symbol list always reports type 2.
        binding.remSymbol.onItemClick = {_, data ->
            onItemClick(2, data)
            hide()
        }
        binding.remHashTag.onItemClick = {_, data ->
            onItemClick(1, data)
            hide()
        }
    }
    fun hide(){
        // The child lists are hidden as well as the container, though showRecommend sets both of
        // them again.
        setVisibility(GONE)
        binding.remSymbol.setVisibility(GONE)
        binding.remHashTag.setVisibility(GONE)
    }
    fun showRecommend(circleType: Int){
        setVisibility(VISIBLE)
        when (circleType) {
            1 -> {
                binding.remSymbol.setVisibility(GONE)
                binding.remHashTag.setVisibility(VISIBLE)
            }
            2 -> {
                binding.remSymbol.setVisibility(VISIBLE)
                binding.remHashTag.setVisibility(GONE)
            }
          else -> {
                binding.remSymbol.setVisibility(GONE)
                binding.remHashTag.setVisibility(GONE)
            }
        }
    }

    /**
     * 更新推荐列表中的数据
     *
     */
    fun submitRecommendData(
        circleType: Int,
        data: List<RecommendBean>,
    ) {
        when (circleType) {
            1 -> {
                binding.remHashTag.setRecommendData(data)
            }
            2 -> {
                binding.remSymbol.setRecommendData(data)
            }
            else -> {
            }
        }
    }

}
