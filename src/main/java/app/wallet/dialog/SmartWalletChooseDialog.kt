/*
 * Builds a dialog listing the smart wallets whose chain config is marked to be shown, headed by an
 * all-networks entry that carries no wallet. Tapping a row that differs from the current wallet by
 * chain name stores that wallet, shows its check mark and passes the row to onWalletSelected.
 * Every tap closes the dialog.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterSimpleTextCheckboxBinding
import com.selnenor.pulse.databinding.DialogChooseAddressBinding
import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.gone
import numeric.onSingleClick
import numeric.visible
import numeric.visibleIf

/**
 * SmartWallet链选择弹窗
 * 用于选择 SmartWallet 的目标链
 */
class SmartWalletChooseDialog(
    context: Context,
    var selectedWallet: SmartWalletInfo?,
    val onWalletSelected: (TransNetworkDialogSimpleData) -> Unit
) : BaseViewBindingDialog<DialogChooseAddressBinding>(context) {

    override fun createBinding(): DialogChooseAddressBinding {
        return DialogChooseAddressBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        binding.tvTitle.gone()
        // 设置 RecyclerView
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration2(context, 12)
        )

        // 创建 Adapter
        val adapter = object : BaseRecyclerAdapter<TransNetworkDialogSimpleData>(
            context,
            AdapterSimpleTextCheckboxBinding::class.java
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, item: TransNetworkDialogSimpleData) {
                val itemBinding = holder.binding as? AdapterSimpleTextCheckboxBinding ?: return
                itemBinding.tvSimpleText.text = item.displayName
                // The check mark follows equality with selectedWallet, not the row's select flag;
                // the all-networks row, whose network is null, is checked only when selectedWallet
                // is null.
                itemBinding.ivChecked.visibleIf(item.network == selectedWallet)
                itemBinding.root.onSingleClick {
                    // Rows are compared by chain name. Example: with a wallet selected, tapping
                    // all-networks compares null with that chain name, so selectedWallet becomes
                    // null and the callback fires; with nothing selected, tapping it again fires
                    // nothing.
                    if (selectedWallet?.chainName != item.network?.chainName) {
                        selectedWallet = item.network
                        itemBinding.ivChecked.visible()
                        onWalletSelected(item)
                    }
                    dismiss()
                }
            }
        }

        // 生成选项列表：每个需要显示的 SmartWallet 对应一个选项
        val options = PulseWalletManager.getSmartWallets()
            .filter { wallet ->
                val chainConfig = PulseWalletManager.getChainConfigByName(wallet.chainName)
                // A wallet whose chain has no config, or whose config is not marked to be shown,
                // is dropped from the list.
                chainConfig?.isShow == true
            }
            .map { wallet ->
                TransNetworkDialogSimpleData(
                    network = wallet,
                    select = wallet.chainName == selectedWallet?.chainName,
                    displayName = PulseWalletManager.getChainDisplayName(wallet.chainName)
                )
            }

        // 添加"全部网络"选项
        val allNetworkOption = TransNetworkDialogSimpleData(
            network = null,
            select = selectedWallet == null || options.none { it.select },
            displayName = context.getString(R.string.c2c_all_network)
        )

        // The all-networks entry always comes first; its select flag is true when nothing is
        // selected or when no listed wallet matches the selection by chain name.
        adapter.setData(listOf(allNetworkOption) + options)
        binding.recyclerView.adapter = adapter
    }
}
