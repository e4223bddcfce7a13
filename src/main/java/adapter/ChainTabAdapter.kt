/*
 * Renders chain tabs from string keys and reports taps to tabListener. The entry equal to the
 * formatted red_packet_advanced_all string shows only its label, while any other key is looked up
 * in PulseWalletManager's chain configs for a display name and icon. The highlight follows
 * selectedChain alone, and a tap never changes it, so the listener's owner must set selectedChain
 * and refresh the list.
 */
package adapter

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import app.image.loadWithPlaceholder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutRedPacketChooseHoldTokensTabLayoutBinding
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import listener.TabSelectListener
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class ChainTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_red_packet_choose_hold_tokens_tab_layout) {
    var tabListener: TabSelectListener? = null
    var selectedChain: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding: LayoutRedPacketChooseHoldTokensTabLayoutBinding? = DataBindingUtil.bind(holder.itemView)
        val displayName = StringUtil.getFormattedString(R.string.red_packet_advanced_all)

        if (item == displayName) {
            binding?.tabLayoutTitle?.text = displayName
            binding?.tabLayoutIcon?.visibility = View.GONE
        } else {

            binding?.tabLayoutIcon?.visibility = View.VISIBLE
            // A key with no chain config falls back to an empty chain name before the display-name
            // lookup.
            binding?.tabLayoutTitle?.text = PulseWalletManager.getChainDisplayName(PulseWalletManager.getChainConfigs()[item]?.chainName?:"")
            val url = PulseWalletManager.getChainConfigs()[item]?.iconUrl
            // Overrides the visibility set above, so the icon stays hidden when there is no config
            // or its icon URL is empty.
            binding?.tabLayoutIcon?.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.tabLayoutIcon?.loadWithPlaceholder(url)
        }
        if (selectedChain == item) {
            binding?.tabLayoutLl?.setSelected(true)
        } else {
            binding?.tabLayoutLl?.setSelected(false)
        }
        binding?.let {
            // A new listener is attached on every bind, so the captured item and holder match the
            // row currently shown.
            it.root.setOnClickListener(
                ChainTabClickListener(it.root, 500L, this, holder, item)
            )
        }
    }

    /** 链 Tab 防抖点击监听器 */
    class ChainTabClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val adapter: ChainTabAdapter,
        private val holder: BaseViewHolder,
        private val item: String
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()
            // The last accepted click time is kept as a tag on the root view. With the 500 ms
            // window, a click 400 ms after the last one is dropped and one 600 ms after passes.
            // Checkable targets skip this check.
            if (currentTimeMillis - lastClickTime > delayMillis || target is Checkable) {
                target.setViewLongTag(currentTimeMillis)
                adapter.tabListener?.onSelected(holder.absoluteAdapterPosition, item)
            }
        }
    }
}
