/*
 * Shows the user's token balances in a pull-to-refresh list, either for one chain or for all
 * chains, and opens an asset screen when a row is tapped. A refresh goes from the refresh layout's
 * listener to queryBalance3 on the view model. The result comes back through the walletBalanceBean
 * observer, which ends the refresh, fills the adapter and switches between the list and the empty
 * view. Event-bus messages change the chain or ask for a refresh. In the all-chains view, up to
 * five items are cached per user id and read back in initData, so rows can appear before the first
 * query returns.
 */
package com.selnenor.pulse.ui.social.wallet.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragWalletTokenBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.CoinAssetActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.viewmodel.WalletViewModel
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.network.ApiResponse as ApiResponse2
import app.ext.setVisibleIf
import app.ui.SnackbarHelper
import app.util2.PrefsUtils
import app.user.UserManager
import app.wallet.adapter.CoinAdapter
import app.wallet.listener.OnCoinItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletTokenFragment : BaseNewFragment<WalletViewModel, FragWalletTokenBinding>() {

    companion object {
        fun newInstance() = WalletTokenFragment()
    }

    /**
     * Created on first use in initData, then shared by the click listener, the cached-list load
     * and updateBalance.
     */
    private val adapter by lazy { CoinAdapter() }
    /**
     * This localized label marks the all-chains view. When chainName equals it, the query sends
     * null as the chain and the balance cache is read and written.
     */
    private val allAccountName = StringUtil.getFormattedString(R.string.accountAll)
    /**
     * Starts as the all-chains label, so the startup cache read and the first query both cover all
     * chains.
     */
    private var chainName = allAccountName
    override fun getLayoutId2() = R.layout.frag_wallet_token

    override fun initData(savedInstanceState: Bundle?) {
        // Observers are registered before anything else, so the first response cannot be missed.
        observeData()
        activity?.let {
            binding?.rv?.layoutManager = LinearLayoutManager(it)
            binding?.rv?.adapter = adapter
        }

        adapter.listener = (object : OnCoinItemClickListener {
            override fun onItemClick(position: Int, data: BalanceItem) {
                val address = PulseWalletManager.getWalletAddressByChain(data.chainName)
                // When the chain has no address and no smart wallets exist yet, the manager is
                // asked to create them, and the address is looked up again on success.
                if (!address.isNullOrEmpty() || PulseWalletManager.hasSmartWallets()) {
                    openCoinAsset(address, data)
                } else {
                    PulseWalletManager.ensureSmartWallets(
                        onSuccess = {
                            openCoinAsset(PulseWalletManager.getWalletAddressByChain(data.chainName), data)
                        },
                        onFail = { SnackbarHelper.showWarning(it.errorMsg) }
                    )
                }
            }
        })

        binding?.refreshLayout?.apply {
            setEnableRefresh(true)
            setOnRefreshListener { onRefresh() }
        }
        loadCachedBalances()
    }

    override fun onFirstVisible() {
        // autoRefresh fires the refresh listener, so the first balance query runs when the
        // fragment is first visible, not in initData. Refresh requests from the event bus are only
        // handled from this point on.
        binding?.refreshLayout?.autoRefresh()
        observeEventTyped("event_path_refresh_wallet_tokens", Boolean::class.java) { refresh ->
            onRefreshRequested(refresh)
        }
    }

    private fun openCoinAsset(address: String?, data: BalanceItem) {
        // A null or empty address opens nothing.
        if (!address.isNullOrEmpty()) {
            activity?.let { CoinAssetActivity.start(it, data, address, "SMART") }
        }
    }

    private fun finishRefresh() {
        binding?.refreshLayout?.apply {
            // The refresh is only finished when one is running.
            if (isRefreshing()) {
                finishRefresh()
            }
        }
    }

    private fun observeData() {
        viewModel.walletBalanceBean.observe(this) { response ->
            handleBalanceResponse(response)
        }
        observeEventTyped("event_path_wallet_select_chain_name", String::class.java) { chainName ->
            onChainSelected(chainName)
        }
    }

    private fun handleBalanceResponse(response: ApiResponse2<WalletBalanceBean>?) {
        // The refresh is ended before the result is checked, so the spinner also stops on failure.
        // A null or failed response leaves the current list as it is.
        finishRefresh()
        if (response != null && response.isSuccess) {
            updateBalance(response.getResponseData())
        }
    }

    private fun onChainSelected(chainName: String) {
        // An empty chain name is ignored and keeps the current selection.
        if (chainName.length > 0) {
            this.chainName = chainName
            // A refresh still running ignores autoRefresh, so the picked chain is queried at once.
            binding?.refreshLayout?.run { if (!autoRefresh()) onRefresh() }
        }
    }

    private fun onRefresh() {
        binding?.refreshLayout?.resetNoMoreData()
        queryBalance3()
    }

    private fun onRefreshRequested(refresh: Boolean) {
        if (refresh) {
            binding?.refreshLayout?.autoRefresh()
        }
    }

    private fun queryBalance3() {
        // Any earlier query job is cancelled, so only the request for the latest chain keeps
        // running.
        viewModel.queryBalanceJob?.cancel()
        var chain = chainName
        // An empty chainName falls back to the all-chains label, which is then sent as a null
        // chain.
        if (chain.isEmpty()) {
            chain = allAccountName
        }
        viewModel.queryBalance(
            false,
            "SMART",
            if (chain == allAccountName) null else chain,
            null,
            listOf(PulseSettingManager.getFiatCurrency()).joinToString(","),
            "",
            null
        )
    }

    private fun updateBalance(response: WalletBalanceBean?) {
        // A null response counts as an empty list. The empty view is shown and an empty
        // WalletBalanceBean is posted.
        val balanceItemList: List<BalanceItem> = response?.balanceItemList ?: emptyList()
        saveBalanceCache(balanceItemList)
        val data = response ?: WalletBalanceBean()
        LiveEventBus.get("event_path_wallet_update_asset", WalletBalanceBean::class.java).post(data)
        adapter.setList(balanceItemList)
        binding?.layoutEmpty?.root?.let { root ->
            root.setVisibleIf { balanceItemList.isEmpty() }
        }
        binding?.rv?.let { rv ->
            rv.setVisibleIf { balanceItemList.isNotEmpty() }
        }
    }

    // Cached balances are only shown for the all-chains view
    private fun loadCachedBalances() {
        if (chainName != allAccountName) return
        launchInFragment {
            val cacheJson = PrefsUtils.getString2(
                "${UserManager.instance.currentUserInfo.userId}_wallet_balance_items",
                ""
            )
            if (cacheJson.isNullOrEmpty()) return@launchInFragment
            try {
                val type = object : TypeToken<List<BalanceItem>>() {}.type
                // A parse error is caught below and silently ignored, which leaves the list empty.
                val list: List<BalanceItem>? = Gson().fromJson(cacheJson, type)
                // The adapter and views are changed on the main thread.
                withContext(Dispatchers.Main) {
                    adapter.setList(list)
                    binding?.rv?.let { rv ->
                        rv.setVisibleIf { !list.isNullOrEmpty() }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun saveBalanceCache(balanceItemList: List<BalanceItem>) {
        // Only the all-chains view writes the cache. An empty result skips the write, so the
        // previous cache stays. Only the first five items are stored, so the cached view shows at
        // most five rows.
        if (chainName != allAccountName) return
        launchInFragment {
            if (balanceItemList.isNotEmpty()) {
                val json = Gson().toJson(balanceItemList.take(5))
                PrefsUtils.putString(
                    "${UserManager.instance.currentUserInfo.userId}_wallet_balance_items",
                    json
                )
            }
        }
    }
}
