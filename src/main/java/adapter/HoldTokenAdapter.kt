/*
 * Lists wallet balance items as checkable token rows from which at most four can be picked. Each
 * bind draws the coin icon, falling back to an asset URL built from the symbol, plus the chain
 * badge, name, symbol and masked token address. Check state and dimming come from item.choose and
 * the caller-owned selectedCount. A tap is debounced, must pass the four-item cap and the chain's
 * red-packet support check, and then flips the checkbox and sends the position, item and new state
 * to selectListener. Neither item.choose nor selectedCount changes here, so the listener's owner
 * must update both and rebind.
 */
package adapter

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import app.config.ApiConfig
import app.image.loadFormatted
import app.image.loadWithPlaceholder
import app.ui.SnackbarHelper
import app.util.maskString
import app.wallet.model.isTransactionSupported
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemRedPacketChooseHoldTokenBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import listener.NftSelectListener
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class HoldTokenAdapter : BaseQuickAdapter<BalanceItem, BaseViewHolder>(R.layout.item_red_packet_choose_hold_token) {
    var selectListener: NftSelectListener? = null
    var selectedCount = 0

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        val binding: ItemRedPacketChooseHoldTokenBinding? = DataBindingUtil.bind(holder.itemView)
        var coinUrl = item.iconUrl
        if (coinUrl.isEmpty()){
            coinUrl = ApiConfig.getAssetUrl(item.symbol)
        }

        // An item whose chain has no config gets an empty badge URL.
        val chainUrl = PulseWalletManager.getChainConfigs()[item.chainNameEnum]?.iconUrl?:""
        binding?.tokenAvatarFl?.visibility = View.VISIBLE
        binding?.tokenCoinIv?.loadWithPlaceholder(coinUrl, R.drawable.icon_coin_default)
        binding?.tokenChainIv?.loadFormatted(chainUrl)
        binding?.coinFullNameTv?.text = item.name
        binding?.coinNameTv?.text = item.symbol
        binding?.addressTv?.text = item.tokenAddress.maskString()
        // Check state and every alpha are set in both branches because recycled rows keep the
        // values from the item they showed before.
        if (!item.choose) {
            // 已选满 4 个时，未选中的项半透明显示
            if (selectedCount >= 4) {
                binding?.tokenCoinIv?.alpha = 0.5f
                binding?.tokenChainIv?.alpha = 0.5f
                binding?.checkBox?.alpha = 0.5f
            } else {
                binding?.tokenCoinIv?.alpha = 1f
                binding?.tokenChainIv?.alpha = 1f
                binding?.checkBox?.alpha = 1f
            }
            binding?.checkBox?.setChecked(false)
        }else{
            binding?.checkBox?.setChecked(true)
            binding?.tokenCoinIv?.alpha = 1f
            binding?.tokenChainIv?.alpha = 1f
            binding?.checkBox?.alpha = 1f
        }
        binding?.let {
            it.root.setOnClickListener(HoldTokenClickListener(it.root, 500L, this, it, item, holder))
        }
    }


    /** 防抖点击监听器：间隔内的重复点击被忽略（Checkable 视图除外） */
    class HoldTokenClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val adapter: HoldTokenAdapter,
        private val binding: ItemRedPacketChooseHoldTokenBinding,
        private val item: BalanceItem,
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = target.getViewLongTag()
            if (currentTimeMillis - lastClickTime > delayMillis || target is Checkable) {
                target.setViewLongTag(currentTimeMillis)

                // With selectedCount at 4, tapping an unchecked row does nothing and shows no
                // message, while a checked row can still be unticked. At 3, the tap goes on to the
                // chain check.
                if (adapter.selectedCount < 4 || binding.checkBox.isChecked) {
                    val chainConfig = PulseWalletManager.getChainConfigs()[item.chainNameEnum]
                    // When the chain has no config, the tap is dropped without a warning.
                    chainConfig?.let {
                        if (!it.isTransactionSupported(TransactionType.TYPE_TRANSACTION_RED_PACKET)) {
                            SnackbarHelper.showWarningRes(R.string.rp_chain_not_support)
                        } else {
                            // The checkbox flips before the callback, so the listener receives the
                            // state after the toggle. item.choose stays unchanged until the
                            // listener updates it.
                            binding.checkBox.isChecked = !binding.checkBox.isChecked
                            adapter.selectListener?.onSelected(holder.absoluteAdapterPosition, item, binding.checkBox.isChecked)
                        }
                    }
                }
            }
        }
    }
}
