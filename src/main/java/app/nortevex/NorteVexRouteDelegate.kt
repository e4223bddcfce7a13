/*
 * Shows the chain route of a swap result as a source chain and, for a cross-chain swap, a
 * destination chain, each with a name and an icon loaded through Glide. bindData casts the binding
 * and the item and then calls bindRouteDetail. Visibility of the second route is decided from
 * chain names.
 */
package app.nortevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.setVisibleIf
import app.recycler.BaseBindingDelegate
import app.wallet.model.SwapWrapUIData
import app.wallet.model.getDisplayChainName
import com.bumptech.glide.Glide
import com.selnenor.pulse.databinding.AdapterNorteVexDetailRouterItemBinding
import com.selnenor.pulse.ui.social.wallet.bean.CoinSymbolConfig
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

class NorteVexRouteDelegate : BaseBindingDelegate() {

    override fun getItemViewType(): Int {
        // View type 5 separates this row from the step-route rows (4) and detail rows (3).
        return 5
    }

    override fun bindData(binding: ViewBinding, data: Any) {
        (binding as AdapterNorteVexDetailRouterItemBinding
            ).let {
                    vb -> bindRouteDetail(vb, data as SwapWrapUIData)
            }
    }

    override fun createViewBinding(parent: ViewGroup): AdapterNorteVexDetailRouterItemBinding {
        return AdapterNorteVexDetailRouterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun bindRouteDetail(binding: AdapterNorteVexDetailRouterItemBinding, data: SwapWrapUIData) {
        // With no transferResultBean the method returns before setting any view, label included.
        val swapResultInfo: TransferResultBean? = data.transferResultBean ?: return
        val fstToken: CoinSymbolConfig? = swapResultInfo?.fromToken
        binding.tvLabel.text = data.swapDetailItem?.label ?: ""
        // The destination comes from the toToken of the last step, so a multi-step swap shows only
        // its two ends.
        val lastToken: CoinSymbolConfig? = swapResultInfo?.getLastStep()?.toToken
        binding.routeOneNameTv.text = fstToken?.getDisplayChainName() ?: ""
        // A null source token still triggers a load, using an empty chain name.
        Glide.with(binding.root).load(PulseWalletManager.getChainIconUrl(fstToken?.chainNameEnum ?: "")).into(binding.ivRouteOne)
        // The second route is only shown when the swap crosses chains
        val chainSame = swapResultInfo?.chainNameEnum == lastToken?.chainNameEnum
        // The arrow, second name and second icon are always toggled together.
        binding.ivRightArrow.setVisibleIf { !chainSame }
        binding.routeTwoNameTv.setVisibleIf { !chainSame }
        binding.ivRouteTwo.setVisibleIf { !chainSame }
        // The second route's text and image are only rebound when it is visible.
        if (!chainSame) {
            binding.routeTwoNameTv.text = lastToken?.getDisplayChainName() ?: ""
            Glide.with(binding.root).load(PulseWalletManager.getChainIconUrl(lastToken?.chainNameEnum ?: "")).into(binding.ivRouteTwo)
        }
    }
}
