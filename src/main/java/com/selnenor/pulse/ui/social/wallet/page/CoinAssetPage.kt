/*
 * Shows one coin's holdings broken down by chain. loadData asks PulseWalletManager for balances of
 * that coin's symbol in the chosen fiat currency. It keeps only rows whose symbol and token
 * address match the page's coin on each chain, then passes them to updateTotals for the header and
 * to onSuccess for the list. CoinAssetAdapter draws each chain row with its icon, fiat value and
 * signed change, and tapping a row hands its item to jumpChainCb. The address block and
 * pull-to-refresh are switched off when the page is built.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.util.formatDecimalDown
import app.util.formatSignedAmount
import app.util.formatUsdDecimal
import app.wallet.model.amountToDecimal
import app.wallet.model.getBalanceChainName
import wallet2.BalanceQuery
import loading.LoadingDialog
import java.math.BigDecimal

/**
 * 币种资产页
 *
 * @see [BaseCoinAssetPage]
 */
class CoinAssetPage(context: Context) : BaseCoinAssetPage<BalanceItem>(context) {


    /**
     * Receives the tapped row's BalanceItem. The default does nothing, so tapping a row has no
     * effect until the owner assigns this callback.
     */
    var jumpChainCb: (BalanceItem) -> Unit = {

    }


    init {
        //不显示地址
        binding.layoutAddress.visibility = View.GONE
        binding.layoutAddressLine.visibility = View.GONE
        //不要刷新
        binding.refreshLayout.setEnableRefresh(false)
    }

    /**
     * Accepts every list, including an empty one, so every loaded result counts as valid.
     */
    override fun isValid(data: List<BalanceItem>): Boolean {
        return true
    }

    /**
     * 更新资产总值
     */
    private fun updateTotals(itemList: List<BalanceItem>) {

        // maxDecimals starts at 2 and rises to the largest displayDecimals among the items. For
        // example, chains using 6 and 8 decimals make the quantity total show 8 decimals.
        var totalQuantity = BigDecimal.ZERO
        var totalAmount = BigDecimal.ZERO
        var maxDecimals = 2
        itemList.forEach { item ->
            maxDecimals = maxOf(maxDecimals, item.displayDecimals)
            // Only amounts in the current fiat currency are added to the fiat total. Amounts in
            // other currencies are skipped, and a null vsAmounts list adds nothing.
            item.vsAmounts?.forEach { vsAmount ->
                if (vsAmount.currency == PulseSettingManager.getFiatCurrency()) {
                    totalAmount = totalAmount.add(vsAmount.amountToDecimal())
                }
            }

            totalQuantity = item.quantity.add(totalQuantity)
        }

        binding.tvDollarAssets.text = totalAmount.formatUsdDecimal(2)
        //涨跌幅展示颜色
        if (totalAmount >= BigDecimal.ZERO) {
            binding.tvDollarAssets.setTextColor(context.getColor(R.color.pulse_green1))
        }else {
            binding.tvDollarAssets.setTextColor(context.getColor(R.color.pulse_red))
        }
        binding.tvAssets.text = String.format("%s %s", totalQuantity.formatDecimalDown(maxDecimals), mBalanceItem?.symbol)
    }

    override fun getAdapter(): BaseRecyclerAdapter<Any> {
        return CoinAssetAdapter(context).apply {
            setOnItemClickListener { holder, data ->
                jumpChainCb.invoke(data as BalanceItem)
            }
        }
    }

    override fun loadData(
        isNew: Boolean,
        onSuccess: (List<BalanceItem>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        LoadingDialog.show(context)
        PulseWalletManager.getBalance(
            BalanceQuery(
                walletType,
                if (PulseWalletManager.containsAddress(address)) null else address,
                symbols = listOf(mBalanceItem?.symbol ?: ""),
                vsCurrencies = listOf(PulseSettingManager.getFiatCurrency())
            ),
            { it ->
                LoadingDialog.hide(context)
                //只筛选币种要求的数据
                val data = mutableListOf<BalanceItem>()
                it.balanceItemList.forEach {
                    // A row is kept only when its symbol matches and its tokenAddress equals
                    // getTokenAddress for that row's own chain. This drops tokens that share the
                    // symbol but come from a different contract.
                    if (it.symbol == mBalanceItem?.symbol && it.tokenAddress == getTokenAddress(it.chainNameEnum)) {
                        data.add(it)
                    }
                }
                updateTotals(data)
                onSuccess.invoke(data)
            },
            {

                // On failure, the header falls back to zero totals and the list is emptied before
                // onFail runs, so rows from an earlier load do not stay on screen.
                LoadingDialog.hide(context)
                updateTotals(emptyList())
                setData(isNew, emptyList())

                onFail.invoke(it)
            }
        )

    }

    /**
     * Adapter 只做列表UI绑定
     */
    class CoinAssetAdapter(context: Context) : BaseRecyclerAdapter<Any>(context, R.layout.adapter_item_pulse_wallet_coin) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Any?) {
            bindItem(holder, data as BalanceItem)
        }

        fun bindItem(holder: BaseViewHolder2, data: BalanceItem) {
            //公链icon图标
            val coinIcon = holder.getView(R.id.iv_coin_icon) as ImageView
            // The icon URL is looked up in the chain config map by the row's chain. If the chain
            // is missing or its URL is empty, the placeholder image is set directly.
            val incommingIcon = PulseWalletManager.getChainConfigs()[data.chainNameEnum]?.iconUrl
            if (!incommingIcon.isNullOrEmpty()) {
                Glide.with(mContext)
                    .load(incommingIcon)
                    .placeholder(R.drawable.icon_coin_place)
                    .into(coinIcon)
            } else {
                coinIcon.setImageResource(R.drawable.icon_coin_place)
            }
            //不显示小icon
            holder.setVisibility2(R.id.layoutSmallImg, View.GONE)

            //公链名称
            holder.setText2(R.id.tv_coin_name, data.getBalanceChainName())
            //不显示数量
            holder.setVisibility2(R.id.tv_coin_num, View.GONE)

            //价值
            var percent = 0.00
            // The first amount in the current fiat currency supplies both the value and the
            // change. If there is none, the value reads as the currency sign plus 0.00, and
            // percent stays 0.0, so the change is shown in green.
            data.vsAmounts?.find {
                it.currency == PulseSettingManager.getFiatCurrency()
            }?.let {
                holder.setText2(R.id.tv_coin_value, it.amountToDecimal().formatUsdDecimal(2))
                percent = it.priceChangeAmount
            } ?: kotlin.run {
                holder.setText2(R.id.tv_coin_value, "${PulseSettingManager.getCurrencySign()}0.00")
            }
            //涨跌
            holder.setText2(R.id.tv_coin_change, formatSignedAmount(percent))

            //涨跌幅展示颜色
            if (percent >= 0) {
                holder.setTextColor2(R.id.tv_coin_change, mContext.getColor(R.color.pulse_green1));
            }else if(percent < 0) {
                holder.setTextColor2(R.id.tv_coin_change, mContext.getColor(R.color.pulse_red));
            }
        }
    }
}
