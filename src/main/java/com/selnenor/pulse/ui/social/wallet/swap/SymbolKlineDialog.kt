/*
 * Shows a price chart dialog for one of up to two wallet tokens, lets the user flip between them
 * and pick a time range, and can open the swap screen. bindViews picks the starting symbol and
 * calls loadSwapTokens. That method looks the token up through PulseWalletManager.getSwapTokens
 * and keeps the row whose tokenAddress matches. bindMarketInfo then fills in price, volume and
 * market cap, and loadKline highlights the active period tab and fetches chart rows for coinId and
 * period. The methods share state through currentSymbol, coinId, priceText and
 * mCurrentBalanceItem.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogSwapSymbolKlineBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.tag.SymbolChartEntity
import com.selnenor.pulse.ui.social.tag.SymbolPriceChartView
import com.selnenor.pulse.ui.social.tag.bean.SymbolKlineBean
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import androidx.core.content.ContextCompat
import app.util2.formatCompact
import app.util2.toTrimmedString
import app.net.callback.SelnenorCallback
import kh.clickWithDebounce
import app.ui.LoadingDialog
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import app.ext.setVisibleIf

/**
 * 代币 K 线图弹框。
 * 展示可切换代币（fromSymbol/toSymbol）、价格、成交量、市值与时间周期切换。
 */
class SymbolKlineDialog(
    context: Context,
    private val fromItem: BalanceItem?,
    private val toItem: BalanceItem?,
    private val canSwap: Boolean = false,
    private val reversed: Boolean = false
) : BaseViewBindingDialog<DialogSwapSymbolKlineBinding>(context) {

    /**
     * Created in bindViews and shared by both requests; loadKline's callbacks dismiss it after a
     * successful lookup chains into the chart fetch.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * Set only when a lookup returns a matching row; bindMarketInfo reads it, so calling that
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentBalanceItem: BalanceItem

    /**
     * Each code matches a branch in loadKline and is passed unchanged to fetchKline.
     */
    private var period = 1 // 1=24H 2=7D 3=1M 4=3M
    /**
     * Formatted current price, kept so the price text can be restored when the chart selection is
     * cleared.
     */
    private var priceText = ""
    /**
     * The matched row's externalCoinId; stays empty until a lookup succeeds.
     */
    private var coinId = ""
    /**
     * Holds fromSymbol or toSymbol and decides which item loadSwapTokens queries.
     */
    private var currentSymbol = ""
    private var fromSymbol = ""
    private var toSymbol = ""
    override fun createBinding(): DialogSwapSymbolKlineBinding {
        return DialogSwapSymbolKlineBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {
        mLoadingDialog = LoadingDialog(context)

        // A null item gives an empty symbol, which hasSymbolPair and the choice of starting symbol
        // rely on.
        fromSymbol = fromItem?.symbol.orEmpty()
        toSymbol = toItem?.symbol.orEmpty()

        // The switch icon shows only when both sides have a symbol.
        binding.switchSymbolIv.setVisibleIf { hasSymbolPair() }

        // Prefers the target token: from "ETH" and an empty to gives "ETH", while from "ETH" and
        // to "USDT" gives "USDT".
        currentSymbol = if (toSymbol != "") toSymbol else fromSymbol
        updateSymbolName()
        // Set here so the header shows a symbol before the lookup returns.
        binding.coinNameTv.text = currentSymbol

        // The symbol toggle is debounced, while the period tabs use plain listeners and guard
        // against repeats by checking period instead.
        binding.coinLayout.clickWithDebounce { toggleSymbol(it) }
        binding.oneDayTv.setOnClickListener { selectOneDay(it) }
        binding.sevenDayTv.setOnClickListener { selectSevenDays(it) }
        binding.oneMonthTv.setOnClickListener { selectOneMonth(it) }
        binding.threeMonthTv.setOnClickListener { selectThreeMonths(it) }

        // Touching the chart shows the chosen point's value, and clearing the selection restores
        // the current price.
        binding.chartView.setOnChartSelectListener(object : SymbolPriceChartView.OnChartSelectListener {
            override fun onSelectionCleared() {
                binding.priceTv.text = priceText
            }

            override fun onChartSelected(entity: SymbolChartEntity) {
                binding.priceTv.text = "$" + entity.valueStr
            }
        })

        binding.tvSwap.setVisibleIf { isSwapEnabled() }
        binding.tvSwap.clickWithDebounce { openSwapPage(it) }

        // The chart is only loaded after this lookup succeeds.
        loadSwapTokens()
    }

    private fun loadSwapTokens() {
        // When both symbols are equal, fromItem is always chosen.
        val targetItem = if (currentSymbol == fromSymbol) fromItem else toItem
        if (targetItem == null) return

        // Guarded so a lookup started while the dialog is already visible does not call show
        // again.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }

        val params = HashMap<String, Any?>()
        params["chain"] = targetItem.chainNameEnum
        // Items with an empty tokenAddress are searched by symbol instead.
        params["searchKey"] =
            if (targetItem.tokenAddress.isEmpty()) targetItem.symbol
            else targetItem.tokenAddress
        params["vsCurrencies"] = PulseSettingManager.getFiatCurrency()
        // Only the first page of 10 rows is requested, so a match beyond those rows is not found.
        params["pageSize"] = "10"
        params["pageNum"] = "1"

        PulseWalletManager.getSwapTokens(params, object : SelnenorCallback<SwapTokenList> {
            override fun onFailure(exception: SelnenorException?) {
                SnackbarHelper.showWarning(exception?.errorMsg)
                mLoadingDialog.dismiss()
            }

            override fun onSuccess(data: SwapTokenList) {
                // Rows are matched by exact tokenAddress. With no match, the loading dialog closes
                // and the displayed data stays as it was.
                val matchedItem = data.rows.firstOrNull { it.tokenAddress == targetItem.tokenAddress }
                if (matchedItem == null) {
                    mLoadingDialog.dismiss()
                    return
                }

                mCurrentBalanceItem = matchedItem
                coinId = mCurrentBalanceItem.externalCoinId
                bindMarketInfo()
                // Runs after bindMarketInfo so the request uses the newly set coinId.
                loadKline()
            }
        })
    }

    private fun hasSymbolPair(): Boolean {
        return fromSymbol.isNotEmpty() && toSymbol.isNotEmpty()
    }

    private fun toggleSymbol(view: View) {
        currentSymbol = if (currentSymbol == fromSymbol) toSymbol else fromSymbol
        loadSwapTokens()
    }

    private fun selectOneDay(view: View) {
        // Tapping the tab that is already active sends no request.
        if (period == 1) return
        period = 1
        loadKline()
    }

    private fun selectSevenDays(view: View) {
        if (period == 2) return
        period = 2
        loadKline()
    }

    private fun selectOneMonth(view: View) {
        if (period == 3) return
        period = 3
        loadKline()
    }

    private fun selectThreeMonths(view: View) {
        if (period == 4) return
        period = 4
        loadKline()
    }

    private fun isSwapEnabled(): Boolean = canSwap

    private fun openSwapPage(view: View) {
        // reversed swaps which item is passed as the first and second argument to the swap screen.
        if (reversed) {
            SwapActivity.launchWithItems(context, toItem, fromItem)
        } else {
            SwapActivity.launchWithItems(context, fromItem, toItem)
        }
        // The dialog closes once the swap screen has been launched.
        dismiss()
    }

    private fun loadKline() {
        val primaryColor = ContextCompat.getColor(context, R.color.pulse_green1)
        val textColor = ContextCompat.getColor(context, R.color.pulse_text2)

        // All tabs are reset to the plain text colour and no background first, so only the
        // selected one is shown highlighted in the primary colour.
        binding.oneDayTv.setTextColor(textColor)
        binding.sevenDayTv.setTextColor(textColor)
        binding.oneMonthTv.setTextColor(textColor)
        binding.threeMonthTv.setTextColor(textColor)
        binding.oneDayTv.background = null
        binding.sevenDayTv.background = null
        binding.oneMonthTv.background = null
        binding.threeMonthTv.background = null

        when (period) {
            1 -> {
                binding.oneDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                binding.oneDayTv.setTextColor(primaryColor)
            }

            2 -> {
                binding.sevenDayTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                binding.sevenDayTv.setTextColor(primaryColor)
            }

            3 -> {
                binding.oneMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                binding.oneMonthTv.setTextColor(primaryColor)
            }

            4 -> {
                binding.threeMonthTv.setBackgroundResource(R.drawable.shape_solid_grey2_stroke_white_99)
                binding.threeMonthTv.setTextColor(primaryColor)
            }
        }

        // Shown without an isShowing check, unlike in loadSwapTokens.
        mLoadingDialog.show()
        SocialCastManager.getInstance().fetchKline(coinId, period, object : SelnenorCallback<SymbolKlineBean> {
            override fun onFailure(exception: SelnenorException?) {
                mLoadingDialog.dismiss()
                SnackbarHelper.showWarning(exception?.errorMsg)
            }

            override fun onSuccess(data: SymbolKlineBean) {
                mLoadingDialog.dismiss()
                // An empty result leaves the chart showing its previous data.
                if (data.rows.isEmpty()) return

                // Each row is formatted before being handed to the chart.
                data.rows.forEach { item ->
                    item.formatData()
                }
                binding.chartView.setData(data.rows)
            }
        })
    }

    fun updateSymbolName() {
        // Uses toItem's name when currentSymbol equals toSymbol, otherwise fromItem's, and an
        // empty string when that item is null.
        binding.symbolNameTv.text = (if (currentSymbol == toSymbol) toItem else fromItem)?.name ?: ""
    }

    fun bindMarketInfo() {
        val marketInfo = mCurrentBalanceItem.marketInfo
        Glide.with(context)
            .load(marketInfo.image)
            .placeholder(R.drawable.icon_coin_place)
            .into(binding.coinIv)

        binding.coinNameTv.text = currentSymbol
        updateSymbolName()

        // The price uses the currency sign from settings, while volume and market cap are always
        // prefixed with "$".
        priceText = PulseSettingManager.getCurrencySign() +
            StringUtil.formatThousands(marketInfo.currentPrice.toTrimmedString())
        binding.priceTv.text = priceText

        // A volume of exactly 0.0 is shown as "--" rather than a formatted zero.
        if (marketInfo.totalVolume == 0.0) {
            binding.volumeTv.text = "--"
        } else {
            binding.volumeTv.text = "$" + marketInfo.totalVolume.formatCompact(2, true)
        }

        // Market cap follows the same rule, so 0.0 shows "--" and any other value is compacted to
        // two decimals.
        if (marketInfo.marketCap == 0.0) {
            binding.marketCapTv.text = "--"
        } else {
            binding.marketCapTv.text = "$" + marketInfo.marketCap.formatCompact(2, true)
        }
    }
}
