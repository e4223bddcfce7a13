/*
 * Shows a scrollable list of bot command suggestions and reports the tapped one to its owner. The
 * init block inflates the layout into this view and attaches a private adapter with a linear
 * layout manager. It then routes the adapter's item clicks through dispatchItemClick to the
 * replaceable onItemClick callback. Callers push rows with setSuggestions, and each row shows the
 * command's value and its description.
 */
package com.selnenor.pulse.ui.social.group.suggest.command

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.group.command.CommandSuggestionItem
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.databinding.ItemBotCommandSuggestionBinding
import com.selnenor.pulse.databinding.LayoutCommandSuggestionBinding

class CommandSuggestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val binding: LayoutCommandSuggestionBinding
    private val adapter: CommandSuggestAdapter

    /**
     * Callback for a tapped row. It starts as a no-op, so clicks that arrive before the owner
     * assigns a handler do nothing.
     */
    var onItemClick: ((item: CommandSuggestionItem) -> Unit) = ::noOpItemClick

    init {
        binding = LayoutCommandSuggestionBinding.inflate(LayoutInflater.from(context), this)
        adapter = CommandSuggestAdapter(context)
        binding.rvCommandSuggest.layoutManager = SelnenorLinearLayoutManager(context)
        binding.rvCommandSuggest.adapter = adapter
        // The cast holds because setSuggestions is the only path that hands data to this private
        // adapter, and it accepts only CommandSuggestionItem.
        adapter.setOnItemClickListener { holder, data -> dispatchItemClick(holder, data as CommandSuggestionItem) }
    }

    fun setSuggestions(data: List<CommandSuggestionItem>) {
        adapter.setData(data)
    }

    private fun dispatchItemClick(viewHolder: BaseViewHolder2, data: CommandSuggestionItem) {
        onItemClick(data)
    }

    private fun noOpItemClick(item: CommandSuggestionItem) = Unit

    /**
     * The adapter is typed on Any, so each bind and each click casts back to the concrete binding
     * and item types.
     */
    private class CommandSuggestAdapter(private val context: Context) :
        ViewBindingAdapter<ViewBinding, Any>(context) {

        override fun onCreateViewBinding(parent: ViewGroup): ViewBinding {
            return ItemBotCommandSuggestionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun onBindHolder(binding: ViewBinding, data: Any) {
            bindSuggestion(binding as ItemBotCommandSuggestionBinding, data as CommandSuggestionItem)
        }

        private fun bindSuggestion(
            binding: ItemBotCommandSuggestionBinding,
            data: CommandSuggestionItem
        ) {
            binding.tvCommand.text = data.command.value
            binding.tvDesc.text = data.command.desc
        }
    }
}
