/*
 * Shows a list of the user's smart wallets, one row per wallet, limited to chains whose config is
 * marked visible. Each row looks up its chain config by chain name to get a label and an icon.
 * Tapping the address icon resolves the chain key, opens the receive screen for that chain, closes
 * the dialog and may log an analytics event. The copy icon copies the full address.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ext.ActivityUtils
import app.ext.TextUtils2
import app.ui.dialog.BaseViewBindingDialog
import app.util.NumberFormatter
import analytics.Tracker
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogChooseAddressBinding
import com.selnenor.pulse.ui.social.SocialMainController
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager

class ReceiveAddressDialog(context: Context) : BaseViewBindingDialog<DialogChooseAddressBinding>(context) {
    override fun createBinding(): DialogChooseAddressBinding = DialogChooseAddressBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(root: View) {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(context, 16))

        binding.recyclerView.adapter = object : BaseRecyclerAdapter<SmartWalletInfo>(context, R.layout.adapter_choose_address) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: SmartWalletInfo) {
                bindWalletRow(holder, data)
            }
        }.apply {
            // Wallets with no chain config are dropped as well, since a null isShow does not equal
            // true.
            setData(PulseWalletManager.getSmartWallets().filter {
                val chainConfigByKey = PulseWalletManager.getChainConfigByKey(it.chainName)
                chainConfigByKey?.isShow == true
            })
        }
    }

    private fun bindWalletRow(holder: BaseViewHolder2, info: SmartWalletInfo) {
        val configByKey = PulseWalletManager.getChainConfigByKey(info.chainName)
        // Falls back to the raw chain name when no config exists; the address is shown masked, but
        // the copy action uses the full one.
        holder.setText2(R.id.tvChainName, configByKey?.displayName ?: info.chainName)
        holder.setText2(R.id.tvAddress, NumberFormatter.maskString(info.address))
        val chainIconView = holder.getView(R.id.ivChain) as ImageView
        configByKey?.iconUrl?.let {
            Glide.with(context).load(it).into(chainIconView)
        }
        holder.setOnClickListener2(R.id.ivAddress) {
            // Chain configs are searched by their chainName value to find the matching key, and
            // the first match wins; with no match the tap does nothing and the dialog stays open.
            val chainKey = PulseWalletManager.getChainConfigs().firstNotNullOfOrNull { if (it.value.chainName == info.chainName) it.key else null }
            chainKey ?: return@setOnClickListener2
            ReceiveTokenActivity.startWithChain(context, chainKey)
            dismiss()

            // The event is logged only when the tapped view's context resolves to an
            // AppCompatActivity whose SocialMainController reports the version check as done; this
            // runs after dismiss.
            val activity: AppCompatActivity? = ActivityUtils.getAppCompatActivity(it.context)
            if (activity != null && ViewModelProvider(activity).get(SocialMainController::class.java).isVersionChecked()) {
                Tracker.trackScreenElement(
                    "pop_up_your_address",
                    "wallet",
                    "your_wallet_address",
                    mapOf(
                        "chain" to info.chainName
                    )
                )
            }
        }
        holder.setOnClickListener2(R.id.ivCopy) {
            TextUtils2.copyToClipboard(info.address, context, this)
        }
    }
}
