/*
 * Shows one icon per WalletBindDetail in the nested chain list of a bound-wallet row.
 * WalletBindInfoAdapter creates one of these for each inflated row and passes it that row's
 * details.
 */
package app.wallet.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterWalletBindChainBinding
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindDetail

internal class WalletBindChainAdapter(context: Context) : ViewBindingAdapter<AdapterWalletBindChainBinding, WalletBindDetail>(context) {
    fun bindChainItem(
        binding: AdapterWalletBindChainBinding,
        data: WalletBindDetail
    ) {
        // Loads iconUrl with Glide into the row's root view and shows the default avatar drawable
        // until the image arrives.
        Glide.with(binding.root).load(data.iconUrl).placeholder(R.drawable.ic_default_avtar).into(binding.root)
    }

    override fun onBindHolder(binding: AdapterWalletBindChainBinding, data: WalletBindDetail) {
        bindChainItem(binding, data)
    }

    /**
     * The view is inflated without attaching it to the parent, because the RecyclerView adds it
     * itself.
     */
    override fun onCreateViewBinding(parent: ViewGroup): AdapterWalletBindChainBinding {
        val binding = AdapterWalletBindChainBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return binding
    }
}
