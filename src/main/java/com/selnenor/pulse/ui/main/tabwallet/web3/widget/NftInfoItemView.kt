package com.selnenor.pulse.ui.main.tabwallet.web3.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.ItemNftInfoBinding

/**
 * One row of the NFT page: a title, its value and, when a copy callback is given, a copy icon.
 */
class NftInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface CopyCallback {
        fun onCopy()
    }

    private val binding = ItemNftInfoBinding.inflate(LayoutInflater.from(context), this)

    fun bind(title: String, value: String?, callback: CopyCallback?) {
        binding.tvItemTitle.text = title
        binding.tvItemValue.text = value
        binding.ivCopy.visibility = if (callback == null) View.GONE else View.VISIBLE
        binding.ivCopy.setOnClickListener(callback?.let { cb -> OnClickListener { cb.onCopy() } })
    }
}
