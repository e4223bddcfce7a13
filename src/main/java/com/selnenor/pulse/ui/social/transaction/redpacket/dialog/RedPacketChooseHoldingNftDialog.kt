/*
 * A bottom sheet where the user picks up to four held NFTs, with the picks kept as a key-to-item
 * map in the activity-scoped view model's excludeNFTList. When the view is created, the sheet
 * wires the custom view's listeners, starts observing walletNFTBalanceBean, and then loads the
 * chain list. That chain load queries page 1. Later chain clicks, searches and clears reset the
 * page to 1 and query again. Results come back only through the LiveData observer, which marks
 * items already in the selection map before handing the page to the view.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketChooseHoldingNftView
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.WalletNftBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.network.ApiResponse as ApiResponse2
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.util2.DisplayUtils
import app.wallet.model.isTransactionSupported

class RedPacketChooseHoldingNftDialog : BottomSheetDialogFragment() {

    private val viewModel:RedPacketMvvMViewModel by activityViewModels()

    /**
     * Passed unchanged both to getWalletsByType and to getRedPacketNftConfig.
     */
    private var chainType = "SMART"

    private var nftView : RedPacketChooseHoldingNftView ?= null
    /**
     * Stays empty until loadChains fills it with the first chain entry.
     */
    private var selectedChain : String = ""
    /**
     * Read from the string resource in onViewCreated, so it is empty before the view exists.
     */
    var allLabel = ""
        private set
    /**
     * An empty symbol means no search filter, which matches the default in queryNfts.
     */
    private var selectedSymbol = ""

    private fun expandBottomSheet() {
        (view?.parent as? View)?.let { parent ->
            val params = parent.layoutParams as? CoordinatorLayout.LayoutParams ?: return
            val behavior = params.behavior
            if (behavior is BottomSheetBehavior<*>) {
                // The peek height is set to the full screen height and the state to expanded, so
                // the sheet opens fully instead of at a partial peek.
                behavior.setPeekHeight(DisplayUtils.getScreenHeight());
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun observeWalletNftBalance(){
        // Observed with the fragment as lifecycle owner, so updates reach handleNftBalance until
        // the fragment is destroyed.
        viewModel.walletNFTBalanceBean.observe(this) { handleNftBalance(it) }
    }

    private fun handleNftBalance(bean: ApiResponse2<*>?) {
        // Loading is hidden before the success check, so a failed or null response still clears
        // the spinner.
        nftView?.hideLoading()
        if (!(bean?.isSuccess == true)) return
        (bean.takeIf { it.isSuccess }?.getResponseData() as WalletNftBalanceBean?)?.let { result ->
            val chdata = ArrayList<BalanceItem>()
            // Items whose key is already in the selection map get choose set to true, so earlier
            // picks show as checked on every page. Items are only ever set to true here, never
            // back to false.
            result.rows.forEach {item ->
                viewModel.excludeNFTList.value?.let {
                    if (it.containsKey(item.key)) item.choose = true
                }
                chdata.add(item)
            }

            nftView?.setChooseHoldToken(chdata)
        }
    }

    private fun loadMore(page:Int) {
        queryNfts(selectedChain, selectedSymbol, page)
    }

    private fun onChainClick(position: Int, chain: String) {
        nftView?.page = 1
        selectedChain = chain
        queryNfts(chain, selectedSymbol, showLoading = true)
    }

    private fun onSearch(symbol: String) {
        nftView?.page = 1
        selectedSymbol = symbol
        queryNfts(selectedChain, symbol)
    }

    private fun onSearchClear() {
        nftView?.page = 1
        selectedSymbol = ""
        queryNfts(selectedChain)
    }

    private fun onTokenClick(position: Int, bean: BalanceItem, isChoose: Boolean) {
        if (isChoose) {
            bean.choose = true
            val size = viewModel.excludeNFTList.value?.size ?: 0
            /*nft最多选4条*/
            if (size < 4) {
                val temper = viewModel.excludeNFTList.value ?: mutableMapOf()
                temper[bean.key] = bean
                // A new map is assigned instead of the mutated one, so the LiveData receives a
                // distinct object.
                viewModel.excludeNFTList.value = copyMap(temper)
                nftView?.setChooseCount((viewModel.excludeNFTList.value?.size) ?: 0)
            }
        } else {
            bean.choose = false
            val temper = viewModel.excludeNFTList.value ?: mutableMapOf()
            temper.remove(bean.key)
            viewModel.excludeNFTList.value = copyMap(temper)
            nftView?.setChooseCount((viewModel.excludeNFTList.value?.size) ?: 0)
        }
    }

    // 加载链并赋值
    fun loadChains() {
        PulseWalletManager.getWalletsByType(chainType, object : SelnenorCallback<List<String>> {
            override fun onFailure(exception: SelnenorException?) {
                // On failure, a warning shows the exception message and no query is made.
                SnackbarHelper.showWarning(exception?.errorMsg)
            }
            override fun onSuccess(data: List<String>) {
                // The "all" label always leads the list, ahead of the real chains.
                val chainItems = mutableListOf(allLabel)
                chainItems.addAll(data.filter {
                    // Only chains whose config supports the red packet transaction type are kept.
                    PulseWalletManager.getChainConfigs()[it].isTransactionSupported(TransactionType.TYPE_TRANSACTION_RED_PACKET)
                })
                // A chain picked earlier is kept across reloads. Otherwise the first entry, the
                // "all" label, is used.
                if(selectedChain.isEmpty()){
                    selectedChain = chainItems.firstOrNull()?:""
                }
                nftView?.setChainData(chainItems)
                nftView?.page = 1
                queryNfts(selectedChain, showLoading = true)
            }
        })
    }

    // 复制Map内容
    fun copyMap(originalMap: Map<String, BalanceItem>): MutableMap<String, BalanceItem> {
        val newMap = mutableMapOf<String, BalanceItem>()
        newMap.putAll(originalMap)
        return newMap
    }

    // 查询nft列表
    fun queryNfts(chain: String, symbol: String = "", page: Int = 1, showLoading: Boolean = false) {
        /*process 查询NFT分页，处理特殊链聚合ALL问题*/
        var paramChain = if (chain == StringUtil.getFormattedString(R.string.red_packet_advanced_all).uppercase()) "" else chain
        if(showLoading) nftView?.showLoading()
        // The previous query job is cancelled before the new request starts, so only the latest
        // query stays running.
        viewModel.queryNftBalanceJob?.cancel()
        viewModel.getRedPacketNftConfig(chainType,paramChain,symbol,page)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        dialog!!.requestWindowFeature(STYLE_NO_TITLE)
        val window = dialog!!.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation

        window.attributes = lp
        // A no-argument ColorDrawable is transparent, so only the custom view's own background
        // shows.
        window.setBackgroundDrawable(ColorDrawable())

        nftView = RedPacketChooseHoldingNftView(requireContext(), null)
        return nftView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posting null keeps the next opening from replaying the old result. handleNftBalance
        // ignores null after hiding loading.
        viewModel.walletNFTBalanceBean.postValue(null)
        nftView?.hideLoading()
    }

    override fun onStart() {
        super.onStart()
        expandBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allLabel = StringUtil.getFormattedString(R.string.red_packet_advanced_all)
        nftView?.apply {
            loadMoreListener = {
                loadMore(it)
            }
            chainClickListener = { index, chain ->
                onChainClick(index, chain)
            }
            searchListener = {
                onSearch(it)
            }
            searchClearListener = {
                onSearchClear()
            }
            tokenClickListener = { position, bean, isChoose ->
                onTokenClick(position, bean, isChoose)
            }
            // The count shows picks that already exist when the sheet opens.
            setChooseCount((viewModel.excludeNFTList.value?.size) ?: 0)
        }
        observeWalletNftBalance()
        // Chains load only after the observer is registered and the listeners are wired.
        loadChains()
    }
}
