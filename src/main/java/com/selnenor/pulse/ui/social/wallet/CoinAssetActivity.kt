/*
 * Shows one coin's balance and history across the chains a wallet supports, in a two-page pager
 * with asset at index 0 and history at index 1. Launch extras are read into fields, the pages are
 * built, and a fetch fills beansByChain and the chain selector. The pages look up token addresses
 * through closures over that map, so they see data that arrives after they are built. Chain picks
 * and resumes route refresh calls to whichever page is showing.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityCoinAssetBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.common.ListPagerAdapter
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.WalletSymbolBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.page.BaseCoinAssetPage
import com.selnenor.pulse.ui.social.wallet.page.CoinAssetPage
import com.selnenor.pulse.ui.social.wallet.page.CoinHistoryPage
import app.config.ApiConfig
import app.ui.SnackbarHelper

/**
 * 多链钱包交易数据详情页，涵盖资产以及历史
 */
class CoinAssetActivity : BaseActivity() {

    companion object {

        /**
         * SINGLE_TOP with CLEAR_TOP lets an instance already on the stack be reused, so relaunches
         * arrive in onNewIntent instead of onCreate.
         */
        fun start(context: Context, balanceItem: BalanceItem,address: String?,walletType: String?) {
            val intent = Intent(context, CoinAssetActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("key_balance_item",balanceItem)
                putExtra("key_address",address)
                putExtra("key_wallet_type",walletType)
                // Starting an activity from a non-Activity context needs NEW_TASK, since no task
                // is attached to the caller.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityCoinAssetBinding
    private lateinit var mBalanceItem: BalanceItem
    private var symbolName = ""
    /**
     * A localized label that serves both as the display text and as the chainName of the overview
     * entry. Comparisons against chainName depend on it being set before any chain list is built.
     */
    private lateinit var typeOverView :String

    private var address = ""
    private var walletType:String = "SMART"

    private lateinit var assetPage: CoinAssetPage
    private lateinit var historyPage: CoinHistoryPage

    private var chainName : String = ""
    /**
     * Keyed by chainNameEnum and filled in insertion order; a duplicate chain in the response
     * overwrites the earlier bean.
     */
    private val beansByChain: LinkedHashMap<String, WalletSymbolBean> = linkedMapOf()

    /**
     * The first onResume follows onCreate, which already loads data, so only later resumes
     * refresh.
     */
    private var firstResume = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        typeOverView = getString(R.string.red_packet_advanced_all)
        mBinding = ActivityCoinAssetBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        val parcelableItem = intent.getParcelableExtra<BalanceItem>("key_balance_item")
        address = intent?.getStringExtra("key_address") ?: ""
        walletType = intent?.getStringExtra("key_wallet_type") ?:
            "SMART"
        // Without a balance item, setup stops here, before the views or the fetch.
        mBalanceItem = parcelableItem ?: return

        val chainNameEnum = mBalanceItem.chainNameEnum
        val tokenAddress = mBalanceItem.tokenAddress
        initView()
        fetchBalances(chainNameEnum,tokenAddress)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance reads the new extras and reloads, as onCreate does.
        setIntent(intent)
        address = intent.getStringExtra("key_address") ?: ""
        walletType = intent.getStringExtra("key_wallet_type") ?: "SMART"
        mBalanceItem = intent.getParcelableExtra<BalanceItem>("key_balance_item") ?: return
        initView()
        fetchBalances(mBalanceItem.chainNameEnum, mBalanceItem.tokenAddress)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun initView() {
        if (mBalanceItem.iconUrl.isEmpty()) {
            Glide.with(mContext).load(ApiConfig.getAssetUrl(mBalanceItem.symbol))
                .placeholder(R.drawable.icon_coin_place)
                .into(mBinding.ivCoin)
        } else {
            Glide.with(mContext).load(mBalanceItem.iconUrl)
                .placeholder(R.drawable.icon_coin_place)
                .into(mBinding.ivCoin)
        }
        mBinding.tvTitle.text = mBalanceItem.symbol
        mBinding.tvName.text = symbolName
        mBinding.backIv.setOnClickListener { finish() }

        // The order of insertion fixes the indices that isAssetPageSelected and setChainList use:
        // 0 for asset, 1 for history.
        val pages = ArrayList<BaseCoinAssetPage<*>>()
        assetPage = CoinAssetPage(this).apply {
            setGetTokenAddress { chainName ->
                findTokenAddress(chainName)
            }
            initData(mBalanceItem,address,walletType)
            jumpChainCb = { item ->
                selectChain(item)
            }
        }
        pages.add(assetPage)
        historyPage = CoinHistoryPage(this).apply {
            setGetTokenAddress { chainName ->
                findTokenAddress(chainName)
            }
            initData(mBalanceItem,address,walletType)
        }
        pages.add(historyPage)
        mBinding.viewPager.adapter = ListPagerAdapter(pages)
        mBinding.viewChainSelect.callback = {
            onChainSelected(it)
        }
    }

    /**
     * Returns null for any chain missing from the filtered data, including the overview label.
     */
    private fun findTokenAddress(chainName : String):String? {
        return beansByChain[chainName]?.tokenAddress
    }

    /**
     * Only moves the selector to the item's chain. Any page switch happens in onChainSelected.
     */
    private fun selectChain(item:BalanceItem) {
        mBinding.viewChainSelect.selectChain(item.chainNameEnum)

    }

    private fun onChainSelected(it: ChainInfo) {
        // Re-picking the current chain does nothing, which avoids a redundant refresh.
        if(this.chainName != it.chainName) {
            this.chainName = it.chainName
            mBinding.viewPager.setCurrentItem(if(this.chainName == typeOverView) 0 else 1)
            refreshCurrentPage()
        }

    }

    /**
     * Loading is shown here and dismissed by both the success path and the error path.
     */
    fun fetchBalances(chainNameEnum:String, tokenAddress: String) {
        showLoading()
        PulseWalletModel.queryWalletSymbolInfo(chainNameEnum,tokenAddress,{
            applyChainData(chainNameEnum,it)
        },{
            showFetchError(it)
        })
    }

    private fun applyChainData(chainNameEnum: String,data: List<WalletSymbolBean>) {
        dismissLoading()
        // Clearing first keeps chains from an earlier fetch, such as one before onNewIntent, from
        // lingering.
        beansByChain.clear()
        // An unknown walletType gives an empty list, so every bean is filtered out and only the
        // overview entry remains.
        val supportChains = PulseWalletManager.getWalletSupportChains()[walletType] ?: emptyList()
        val filtered = data.filter { supportChains.contains(it.chainNameEnum) }
        filtered.forEach {
            beansByChain[it.chainNameEnum] = it
        }
        val chainInfos  = filtered.map {
            val config = PulseWalletManager.getChainConfigs()[it.chainNameEnum]
            ChainInfo.create(it.chainNameEnum, it.chainDisplayName, config?.iconUrl)
        }

        setChainList(chainNameEnum,chainInfos)
    }

    fun refreshCurrentPage() {
        if (isAssetPageSelected()) {
            assetPage.refresh()
        } else {
            historyPage.switchChain(chainName)
        }
    }
    fun isAssetPageSelected(): Boolean {
        return mBinding.viewPager.currentItem == 0
    }

    private fun showFetchError(e: SelnenorException) {
        dismissLoading()
        SnackbarHelper.showWarning(e.errorMsg)
    }
    fun setChainList(chainNameEnum:String,list: List<ChainInfo>) {
        val items = list.toMutableList()
        // The overview entry is added for zero or several chains but not for exactly one. [ETH,
        // BSC] becomes [All, ETH, BSC], [ETH] stays [ETH], and [] becomes [All], so items[0]
        // always exists.
        if(items.size > 1||items.isEmpty()) {
            val all = ChainInfo.create(typeOverView, typeOverView, null)
            items.add(0, all)
        }
        // If the item's chain is absent, this falls back to the first entry. For a TRON item with
        // [All, ETH, BSC], that gives All, so the asset page shows.
        chainName = items.firstOrNull{ it.chainName == chainNameEnum  }?.chainName ?: items[0].chainName
        mBinding.viewChainSelect.setChains(items,chainName)
        if(chainName == typeOverView) {
            assetPage.refresh()
            mBinding.viewPager.setCurrentItem(0)
        } else {
            historyPage.switchChain(chainName)
            mBinding.viewPager.setCurrentItem(1)
        }
    }

    /**
     * Refreshes only the visible page; the other page reloads when it is chosen through
     * onChainSelected.
     */
    override fun onResume() {
        super.onResume()
        if(!firstResume) {
            val isAsset = isAssetPageSelected()
            if(isAsset) {
                assetPage.refresh()
            } else {
                historyPage.refresh()
            }
        }
        firstResume = false
    }

}
