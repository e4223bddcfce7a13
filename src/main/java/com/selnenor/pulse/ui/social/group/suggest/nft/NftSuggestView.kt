/*
 * Shows a scrollable list of NFT suggestions, each with an image and a label, and reports the
 * tapped one to its owner. Init inflates the layout into this view and attaches a private adapter
 * with a linear layout manager. It routes adapter item clicks through dispatchItemClick to
 * onItemClick. Owners push rows with setSuggestions and may swap onItemClick at any time, as
 * NftSuggestionCreator does when it shows and hides the list.
 */
package com.selnenor.pulse.ui.social.group.suggest.nft

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemNftSuggestionBinding
import com.selnenor.pulse.databinding.LayoutNftSuggestionBinding

class NftSuggestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val binding: LayoutNftSuggestionBinding
    private val adapter: NftSuggestAdapter

    /**
     * Starts as a no-op, so taps that come before an owner sets a handler are ignored.
     */
    var onItemClick: ((bean: NftSuggestBean) -> Unit) =
        ::noOpItemClick

    init {
        binding = LayoutNftSuggestionBinding.inflate(LayoutInflater.from(context), this)
        adapter = NftSuggestAdapter(context)
        binding.rvNftSuggest.layoutManager = SelnenorLinearLayoutManager(context)
        binding.rvNftSuggest.adapter = adapter
        // The cast holds because setSuggestions is the only path that feeds this private adapter.
        adapter.setOnItemClickListener { holder, data -> dispatchItemClick(holder, data as NftSuggestBean) }
    }

    fun setSuggestions(data: List<NftSuggestBean>) {
        adapter.setData(data)
    }

    private fun dispatchItemClick(
        viewHolder: BaseViewHolder2,
        data: NftSuggestBean
    ) {
        onItemClick(data)
    }

    private fun noOpItemClick(data: NftSuggestBean) =
        Unit

    private class NftSuggestAdapter(private val context: Context) :
        ViewBindingAdapter<ViewBinding, Any>(context) {

        override fun onCreateViewBinding(parent: ViewGroup): ViewBinding {
            return ItemNftSuggestionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun onBindHolder(binding: ViewBinding, data: Any) {
            bindSuggestion(
                binding as ItemNftSuggestionBinding,
                data as NftSuggestBean
            )
        }

        private fun bindSuggestion(
            binding: ItemNftSuggestionBinding,
            data: NftSuggestBean
        ) {
            // Shows the logo while the image loads and again if loading fails.
            Glide.with(context)
                .load(data.image)
                .placeholder(R.drawable.svg_ic_logo_pulse)
                .error(R.drawable.svg_ic_logo_pulse)
                .into(binding.ivIcon)
            // The row shows tagValue, with null shown as empty text; picking the row in
            // NftSuggestionCreator inserts tagName instead.
            binding.tvCommand.text = data.tagValue ?: ""
        }
    }
}
