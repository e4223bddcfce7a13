/*
 * Shows a swap confirmation dialog whose state and actions come from a SwapCreatePresenter,
 * created in either constructor. One constructor starts a fresh swap from two balance items, the
 * other works from an existing transfer record. bindViews wires the close, refresh, confirm and
 * detail callbacks to the presenter, then starts the flow and reloads the quote. The presenter
 * then calls the public update methods to redraw the quote, record, countdown, add-funds and
 * status views. The presenter is released both on dismiss and on window detach.
 */
package app.swap.confirm

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogSwapConfirmBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.swap.confirm.view.SwapConfirmStatusView

import app.util.formatDecimalDown
import app.util2.DisplayUtils
import app.util2.findViewGroup
import app.ui.LoadingDialog
import app.ui.dialog.BaseViewBindingDialog
import app.ext.setVisibleIf
import app.wallet.model.getBalanceChainName
import swap.presenter.SwapCreatePresenter
import androidx.core.content.ContextCompat
import numeric.bindClick

import java.math.BigDecimal

/**
 * Each constructor assigns the val presenter and passes the dialog itself, so the presenter can
 * call back into the update methods below.
 */
class SwapConfirmDialog : BaseViewBindingDialog<DialogSwapConfirmBinding> {

    private val presenter: SwapCreatePresenter

    /**
     * This is set in bindViews, so calling showLoading or hideLoading before bindViews throws,
     * because the lateinit field is still unset.
     */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * Cache used by ensureStatusView; it stays null until the first successful attach to the
     * window.
     */
    private var swapStatusView: SwapConfirmStatusView? = null


    /**
     * Fresh-swap path: the presenter receives both balance items, the entered from amount, the
     * quote and onConfirm.
     */
    constructor(
        context: Context,
        fromItem: BalanceItem,
        toItem: BalanceItem,
        quoteBean: SwapQuoteBean,
        fromCoinValue: String,
        onConfirm: () -> Unit
    ) : super(context) {
        presenter = SwapCreatePresenter(this, context)
        presenter.setupSwap(fromItem, toItem, fromCoinValue, quoteBean, onConfirm)
    }

    /**
     * Record path: the presenter builds its state from a TransferResultBean instead of from two
     * balance items.
     */
    constructor(
        context: Context,
        record: TransferResultBean,
        quoteBean: SwapQuoteBean,
        onConfirm: () -> Unit
    ) : super(context) {
        presenter = SwapCreatePresenter(this, context)
        presenter.setupFromRecord(record, quoteBean, onConfirm)
    }


    /**
     * The loading dialog is created first so presenter callbacks can show it. The from/to layout
     * reads presenter.fromToken and toToken after the constructor's setup call has run.
     */
    override fun bindViews(rootView: View) {
        mLoadingDialog = LoadingDialog(context)

        binding.ivClose.bindClick { dismiss() }

        // A refresh on the quote layout restarts the countdown flow.
        binding.layoutQuote.onRefresh = { resetCountDown() }

        // The risk-control flag and number are passed to the presenter unchanged.
        binding.layoutConfrimBtn.onConfirm = { hasRiskControl: Boolean, riskNo: Int ->
            presenter.executeSwapStep(hasRiskControl, riskNo)
        }

        binding.layoutConfrimBtn.jumTxnDetails = {
            presenter.openNorteVex()
        }

        binding.layoutFromAndTo.setItems(
            presenter.fromToken,
            presenter.toToken
        )

        // The flow starts here with an empty completion callback.
        presenter.startSwapFlow {
        }

        presenter.reloadQuote()
    }


    /**
     * Shows 00:00 at once, then restarts the flow.
     */
    private fun resetCountDown() {
        binding.countDownTv.text = String.format("00:00")
        presenter.startSwapFlow {}
    }


    /**
     * super.dismiss runs first, so the window closes before the presenter is released.
     */
    override fun dismiss() {
        super.dismiss()
        releasePresenter()
    }

    private fun releasePresenter() {
        presenter.release()
    }


    override fun createBinding(): DialogSwapConfirmBinding {
        return DialogSwapConfirmBinding.inflate(LayoutInflater.from(context))
    }


    /**
     * Remaining millis are truncated to whole seconds; for example, 9500 ms gives 9, which shows
     * as 00:09.
     */
    fun updateCountDown(millisUntilFinished: Long) {
        binding.countDownTv.text = String.format("00:%s", formatTwoDigits((millisUntilFinished / 1000).toInt()))
    }

    fun restartCountDown() {
        resetCountDown()
    }

    fun updateAddFunds(show: Boolean) {
        binding.addFundsLayout.setVisibleIf { show }
    }

    /**
     * Along with the countdown's visibility, the content area's bottom margin is set to 86dp when
     * the countdown shows and 54dp when it is hidden. The margin is left alone if the params are
     * not FrameLayout params.
     */
    fun updateCountDownLayout(show: Boolean) {
        binding.countDownLayout.setVisibleIf { show }

        val layoutParam = binding.layoutContentArea
        val lp = layoutParam.layoutParams as? FrameLayout.LayoutParams

        lp?.let {
            val marginBottom = if (show) {
                DisplayUtils.dpToPx(86f)
            } else {
                DisplayUtils.dpToPx(54f)
            }

            it.bottomMargin = marginBottom
            // Reassigning layoutParams makes the view lay itself out again with the new margin.
            layoutParam.layoutParams = it
        }

    }


    /**
     * A record takes priority: if one is given, the from/to, button and status views show it and
     * the countdown follows its result; otherwise they show the quote. The warning shows whenever
     * quote is null.
     */
    fun updateContent(quote: SwapQuoteBean?, record: TransferResultBean?) {
        binding.warningLayout.setVisibleIf { quote == null }
        binding.layoutQuote.bindQuote(quote)

        if (record != null) {
            binding.layoutFromAndTo.showRecord(record)
            binding.layoutConfrimBtn.showTransferResult(record)
            ensureStatusView()?.updateFromRecord(record)

            updateCountDownFromResult(record)

        } else {
            binding.layoutFromAndTo.showQuote(quote)
            binding.layoutConfrimBtn.showQuoteSteps(quote)
        }


        // A null quote with a record forces the warning visible and hides add-funds, overriding
        // any earlier updateAddFunds call.
        if (quote == null && record != null) {
            binding.warningLayout.visibility = View.VISIBLE
            binding.addFundsLayout.visibility = View.GONE
        }
    }



    fun showLoading() {
        mLoadingDialog.show()
    }

    fun hideLoading() {
        mLoadingDialog.cancel()
    }

    /**
     * Puts the status view into its pending state, creating the view first if it does not exist
     * yet.
     */
    fun dismissStatus() {
        ensureStatusView()?.showPending()
    }


    /**
     * Detaching without a dismiss still releases the presenter.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePresenter()
    }

    /**
     * The shortfall diff is rounded down to 8 decimals. A null item gives a null symbol and an
     * empty chain name.
     */
    fun showAddFundsNotice(item: BalanceItem?, diff: BigDecimal) {
        binding.addFundsNoticeTv.text = StringUtil.getFormattedString(
            R.string.pulse_swap_not_enough_gas_single,
            diff.formatDecimalDown(8),
            item?.symbol,
            item?.getBalanceChainName() ?: ""
        )

        val attachTxt = StringUtil.getFormattedString(R.string.pulse_wallet_add_funds)
        // The underline, click and color spans each cover the whole link text.
        val span = SpannableString(attachTxt)
        span.setSpan(
            UnderlineSpan(),
            0,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val s = AddFundsSpan(item, this)
        span.setSpan(s, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val font = ContextCompat.getColor(context, R.color.pulse_text1)
        span.setSpan(
            ForegroundColorSpan(font),
            0,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val builder = binding.addFundsNoticeTv
        // append adds to the text just set, so the link follows the notice; each call resets the
        // text first, so links never stack.
        builder.append(span)

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.addFundsNoticeTv.movementMethod = LinkMovementMethod.getInstance()
        binding.addFundsNoticeTv.isLongClickable = false
    }


    /**
     * The countdown shows only for a successful record with a non-null relationRecord that
     * isPreInit; a failed record hides it.
     */
    fun updateCountDownFromResult(record: TransferResultBean) {
        val relationRecord = record.relationRecord
        val showCountDown = record.isSuccess && relationRecord != null && relationRecord.isPreInit
        updateCountDownLayout(showCountDown)
    }

    /**
     * Single digits are zero-padded: 5 becomes 05, while 42 stays 42.
     */
    fun formatTwoDigits(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }


    /**
     * Returns the cached view, or else builds one and adds it, centered horizontally, to the group
     * found from the decor view. It returns null without caching if the window, decor view or
     * group is missing.
     */
    fun ensureStatusView(): SwapConfirmStatusView? {
        val cached = swapStatusView
        if (cached != null) {
            return cached
        }

        val dialogWindow = window ?: return null
        val rootView = dialogWindow.decorView ?: return null
        val hostGroup = rootView.findViewGroup() ?: return null

        val statusView = SwapConfirmStatusView(context)
        // The view is cached before addView, so later calls reuse this same instance.
        swapStatusView = statusView

        val params =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL

        hostGroup.addView(statusView, params)
        return swapStatusView
    }

    /**
     * Factories that mirror the two constructors; createFromRecord defaults onConfirm to a no-op.
     */
    companion object {

        fun create(
            context: Context,
            fromItem: BalanceItem,
            toItem: BalanceItem,
            quoteBean: SwapQuoteBean,
            fromCoinValue: String,
            onConfirm: () -> Unit
        ): SwapConfirmDialog {
            return SwapConfirmDialog(context, fromItem, toItem, quoteBean, fromCoinValue, onConfirm)
        }

        fun createFromRecord(
            context: Context,
            record: TransferResultBean,
            quoteBean: SwapQuoteBean,
            onConfirm: () -> Unit = {}
        ): SwapConfirmDialog {
            return SwapConfirmDialog(context, record, quoteBean, onConfirm)
        }
    }
}
