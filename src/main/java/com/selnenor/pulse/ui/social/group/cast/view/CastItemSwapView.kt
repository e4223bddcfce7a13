/*
 * Renders one swap record as a card: the pay and receive tokens with icons, amounts and fiat
 * values, the masked wallet address and a same-chain or cross-chain title. bind stores the record
 * and the profile-page flag, and both click handlers read that stored record, so taps before bind
 * do nothing. Tapping the see-details link looks up the transfer by its transaction id and opens a
 * detail dialog, or shows a warning snackbar on failure. Tapping the card either opens the symbol
 * detail screen for the received token or, when the feature flag is on, looks up the received
 * token's balance and opens a chart dialog with it.
 */
package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ViewCastSwapInfoBinding
import com.selnenor.pulse.ui.social.group.cast.bean.CastSwapAutoBean
import com.selnenor.pulse.ui.social.group.cast.bean.Token
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.swap.SymbolKlineDialog

import app.wallet.swap.CastSwapDetailDialog
import formatting.formatAmount
import formatting.formatFixedAmount
import app.util.maskString
import app.util2.DisplayUtils
import app.ext.closeActivity
import app.ext.getStringOf
import app.ext.hideKeyboard
import uiext.vsIf
import app.firebase.FirebaseFlags
import app.image.loadResized
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper

import clickext.setOnSingleClick

import com.calnotro.common.util.ktx.dpToPx

class CastItemSwapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewCastSwapInfoBinding =
        ViewCastSwapInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until bind runs; the click handlers skip their work while it is null.
     */
    private var swapData: CastSwapAutoBean? = null
    private var inMyProfilePage = false

    init {
        orientation = VERTICAL
        // Adds 12dp padding on the left, right and bottom, and none on top.
        setPadding(DisplayUtils.dpToPx(12f), 0, DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f))
        setBackgroundResource(R.drawable.shape_solid_grey2_2_16)
        binding.tvSeeDetails.setOnSingleClick(click = ::onSeeDetailsClick)
        this.setOnSingleClick(click = ::onRootClick)
    }

    fun bind(data: CastSwapAutoBean, inMyProfilePage: Boolean) {
        this.swapData = data
        // Must be set before bindAddress, which reads this field rather than a parameter to choose
        // its labels.
        this.inMyProfilePage = inMyProfilePage
        bindAddress(data)
        bindPayToken(data.payToken)
        bindReceiveToken(data.receiveToken)
    }

    fun bindPayToken(payToken: Token) {
        binding.ivSwapFrom.loadResized(
            payToken.icon,
            32f.dpToPx(),
            32f.dpToPx(),
            R.drawable.icon_coin_default
        )
        binding.ivSwapChainFrom.loadResized(
            payToken.chain.icon, 14f.dpToPx(), 14f.dpToPx()
        )

        binding.tvFromTokenSymbol.text = payToken.name
        // Joins the formatted amount and the symbol with one space; the fiat line below uses a
        // separate formatter.
        binding.fromCoinValueTv.text =
            String.format(
                "%s %s",
                payToken.amount.formatFixedAmount(),
                payToken.symbol
            )
        binding.fromFiatValueTv.text = payToken.usdAmount.formatAmount()
    }

    fun bindReceiveToken(receiveToken: Token) {
        binding.ivSwapTo.loadResized(
            receiveToken.icon,
            32f.dpToPx(),
            32f.dpToPx(),
            R.drawable.icon_coin_default
        )
        binding.ivSwapChainTo.loadResized(
            receiveToken.chain.icon, 14f.dpToPx(), 14f.dpToPx()
        )

        binding.tvToTokenSymbol.text = receiveToken.name
        binding.toCoinValueTv.text =
            String.format(
                "%s %s",
                receiveToken.amount.formatFixedAmount(),
                receiveToken.symbol
            )
        binding.toFiatValueTv.text = receiveToken.usdAmount.formatAmount()
    }

    fun bindAddress(data: CastSwapAutoBean) {
        // In the profile page the bottom address label and the see-details link show and the top
        // label hides; elsewhere it is the reverse.
        binding.tvAddress.vsIf {
            !inMyProfilePage
        }
        binding.tvAddressBottom.vsIf {
            inMyProfilePage
        }
        binding.tvSeeDetails.vsIf {
            inMyProfilePage
        }

        val addressLabel = if (inMyProfilePage) binding.tvAddressBottom else binding.tvAddress
        addressLabel.text = data.walletAddress.maskString()

        // When isGeneralSwap is true the plain swapped title shows, and when it is false the
        // cross-chain one shows.
        binding.tvTitle.text =
            if (data.isGeneralSwap) context.getString(R.string.pulse_swap_swapped) else context.getString(
                R.string.pulse_swap_cross_chain_swapped
            )
    }

    private fun onSeeDetailsClick(v: View) {
        swapData?.let {
            executeSwap(it)
        }
    }

    private fun onRootClick(v: View) {
        // The flag is read on each tap, so the card's action can change without rebinding.
        if (FirebaseFlags.INSTANCE.isEnabled()) {
            swapData?.let { fundAndSwap(it) }
        } else {
            swapData?.let {
                SymbolDetailActivity.start(context, it.receiveToken.symbol, null)
            }
        }
    }

    /**
     * onFinish runs only when the balance query succeeds, possibly with null; on failure a warning
     * snackbar shows and onFinish is skipped. closeActivity is called before the query starts.
     */
    fun checkFundsThen(data: CastSwapAutoBean, onFinish: (BalanceItem?) -> Unit) {
        context.closeActivity()
        queryBalance(
            data.receiveToken,
            onSuccess = { balanceItem ->
                context.hideKeyboard()
                onFinish.invoke(balanceItem)
            },
            onFail = {
                context.hideKeyboard()
                SnackbarHelper.showWarning(it.errorMsg)
            }
        )
    }

    fun queryBalance(
        token: Token,
        onSuccess: (balanceItem: BalanceItem?) -> Unit,
        onFail: (e: SelnenorException) -> Unit
    ) {
        val map = HashMap<String, Any?>()
        map["chain"] = token.chain.chainNameEnum
        // Search by symbol when the token has no contract address
        map["searchKey"] = if (token.tokenAddress.isEmpty()) token.symbol else token.tokenAddress
        map["vsCurrencies"] = PulseSettingManager.getFiatCurrency()
        // Only the first page of up to ten results is searched.
        map["pageSize"] = "10"
        map["pageNum"] = "1"

        PulseWalletManager.getSwapTokens(map,
            object : SelnenorCallback<SwapTokenList> {

                override fun onFailure(e: SelnenorException) {
                    onFail.invoke(e)
                }

                override fun onSuccess(data: SwapTokenList) {
                    // A row counts only if its tokenAddress equals the token's exactly; no match
                    // passes null through onSuccess rather than reporting an error.
                    val item = data.rows.firstOrNull {
                        it.tokenAddress == token.tokenAddress
                    }
                    onSuccess.invoke(item)
                }
            })
    }

    fun queryTransferResult(
        data: CastSwapAutoBean,
        onSuccess: (TransferResultBean) -> Unit,
        onFail: (e: SelnenorException) -> Unit
    ) {
        context.closeActivity()
        // Both paths call hideKeyboard before reporting back to the caller.
        PulseWalletModel.queryTransferByHash(data.transactionId, {
            context.hideKeyboard()
            // A null transfer is turned into a failure carrying a fixed code and the FundsFailed
            // text, so callers handle it the same way as a request error.
            if (it == null) {
                onFail.invoke(
                    SelnenorException.create(
                        -1_000_000, getStringOf(R.string.FundsFailed)
                    )
                )
            } else {
                onSuccess.invoke(it)
            }
        }, {
            context.hideKeyboard()
            onFail.invoke(it)
        })
    }

    fun fundAndSwap(data: CastSwapAutoBean) {
        // The balance item, which may be null, is passed straight to the chart dialog.
        checkFundsThen(data) { balanceItem ->
            SymbolKlineDialog(context, balanceItem, null, true, true).show()
        }
    }

    fun executeSwap(data: CastSwapAutoBean) {
        // Success opens the detail dialog with both the transfer result and the original record;
        // failure shows its errorMsg as a warning.
        queryTransferResult(data, onSuccess = {
            CastSwapDetailDialog(context, it, data).show()
        }, onFail = {
            SnackbarHelper.showWarning(it.errorMsg)
        })
    }
}
