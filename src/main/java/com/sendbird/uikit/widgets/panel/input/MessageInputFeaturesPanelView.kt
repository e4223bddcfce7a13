/*
 * Shows the chat input's extra features (photo, red packet, transfer) as a four-column grid of
 * icon-and-title cells inside a RecyclerView. The adapter is set up once in init and starts with
 * only the photo item. setPageType later rebuilds the list from the channel page type. Taps are
 * turned into InputFeatureType values and passed to featureItemClickListener.
 */
package com.sendbird.uikit.widgets.panel.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.sendbird.uikit.R
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.consts.InputFeatureType
import com.sendbird.uikit.databinding.SbViewMessageInputFuncPanelBinding
import com.sendbird.uikit.databinding.SbViewMessageInputFuncPanelItemBinding

import app.util2.DisplayUtils
import ui.helper.DensityUtils

class MessageInputFeaturesPanelView : FrameLayout {

    companion object {
        private const val COLUMNS: Int = 4
        const val TYPE_PHOTO: Int = 0
        const val TYPE_RED_PACKET: Int = 1
        const val TYPE_TRANSFER: Int = 2
    }

    /**
     * Called with the tapped feature. It is read when the tap happens, so assigning it after
     * construction still takes effect.
     */
    var featureItemClickListener: (InputFeatureType) -> Unit = {}

    private val binding: SbViewMessageInputFuncPanelBinding
    private val adapter: ViewBindingAdapter<SbViewMessageInputFuncPanelItemBinding, Item>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    init {
        // Inflated with this view as parent and attached. binding.root is the grid's RecyclerView,
        // which gets its layout manager, decoration and adapter below.
        binding = SbViewMessageInputFuncPanelBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = object : ViewBindingAdapter<SbViewMessageInputFuncPanelItemBinding, Item>(context) {
            override fun onCreateViewBinding(parent: ViewGroup): SbViewMessageInputFuncPanelItemBinding {
                return SbViewMessageInputFuncPanelItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindHolder(binding: SbViewMessageInputFuncPanelItemBinding, data: Item) {
                binding.ivImg.setImageResource(data.icon)
                binding.tvName.text = data.title
            }
        }
        // COLUMNS sets both the grid span and the first-column test in the decoration below, so
        // the two stay in step.
        binding.root.layoutManager = GridLayoutManager(context, COLUMNS)
        binding.root.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adapter positions 0, 4, 8 and so on are first in their row and get a 16dp left
                // inset. Every cell gets a 16dp right inset.
                if (parent.getChildAdapterPosition(view) % COLUMNS == 0) outRect.left = DisplayUtils.dpToPx(16f)
                outRect.right = DensityUtils.run { 16f.appDpToPx() }
            }
        })
        binding.root.adapter = adapter
        // Built with the default UNKNOWN page type, so only the photo item shows until setPageType
        // is called.
        adapter.setData(getAdapterData())
        adapter.setOnItemClickListener { _, item ->
            featureItemClickListener.invoke(
                when (item.type) {
                    TYPE_PHOTO -> InputFeatureType.IMAGE
                    TYPE_RED_PACKET -> InputFeatureType.RED_PACKET
                    TYPE_TRANSFER -> InputFeatureType.TRANSFER
                    else -> InputFeatureType.UNKNOWN
                }
            )
        }
    }

    /**
     * Builds the item list for a page type. GROUP gives photo, red packet and transfer. DM gives
     * photo and transfer. Any other value gives photo only.
     */
    private fun getAdapterData(pageType: ChannelPageType = ChannelPageType.UNKNOWN): List<Item> {
        val items = mutableListOf<Item>()
        items.add(Item(TYPE_PHOTO, R.drawable.svg_ic_sb_photo, context.getString(R.string.custom_sb_image)))
        if (pageType == ChannelPageType.GROUP) {
            items.add(
                Item(
                    TYPE_RED_PACKET,
                    R.drawable.svg_ic_sb_red_packet_small,
                    context.getString(R.string.red_packet_info_title)
                )
            )
        }
        if (pageType == ChannelPageType.GROUP || pageType == ChannelPageType.DM) {
            items.add(
                Item(
                    TYPE_TRANSFER,
                    R.drawable.svg_ic_sb_transfer,
                    context.getString(R.string.pulse_transfer)
                )
            )
        }
        return items
    }

    fun setPageType(pageType: ChannelPageType) {
        // Replaces the whole item list rather than adding to the current one.
        adapter.setData(getAdapterData(pageType))
    }

    /**
     * type is one of the TYPE_ constants and drives the click mapping. icon is a drawable resource
     * and title is already-resolved text.
     */
    data class Item(val type: Int, val icon: Int, val title: String)
}
