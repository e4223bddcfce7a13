/*
 * Shows the detail screen for one swap transfer record passed in through an Intent extra, as a
 * RecyclerView list rebuilt whenever the record changes. populateRows reads the record held in
 * mBean, builds a list of SwapWrapUIData rows of view types 1 to 6, hands it to a new
 * NorteVexAdapter, then updateReviewButton sets the bottom button from the record's status. The
 * refresh button and confirmQuote fetch the record again by userOpHash and replace mBean, which
 * runs populateRows again. For a cross-chain record whose first leg succeeded while its related
 * leg is still pre-initialised, startQuoteRequest fetches a quote matching the record's quoteId,
 * reloads the record and opens a confirm dialog. The fee formatters add up values along the
 * relationRecord chain for as long as the legs are successful or partially successful.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.swap.confirm.SwapConfirmDialog

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityNorteVexDetailBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel

import app.net.callback.SelnenorCallback
import dimens.dp
import ext.onViewClickWith1sDelay
import ext.toSafeDouble
import ext.toSafeInt
import ext.visibleIf
import app.ext.ActivityUtils
import format.formatBigDecimal
import format.formatCharSequenceUp
import format.formatDouble
import app.util.maskString
import app.wallet.model.RouteInfo
import app.wallet.model.SwapDetailItem
import app.wallet.model.SwapRouteItem
import app.wallet.model.SwapBodyItem
import app.wallet.model.SwapWrapUIData
import app.wallet.model.amountToDecimal
import app.nortevex.NorteVexAdapter
import app.ui.SnackbarHelper

import java.math.BigDecimal

/**
 * Swap 记录详情页
 */
@NBSInstrumented
class NorteVexDetailActivity : BaseActivity() {
    /**
     * Entry point for this screen: the record travels as a Parcelable extra under KEY_DATA and is
     * read back in onCreate. CLEAR_TOP removes any screens above an existing copy of this
     * activity, and NEW_TASK is added only when the caller is not an Activity, because Android
     * needs it to start an activity from such a context.
     */
    companion object {
        private const val KEY_DATA = "key_data"
        fun start(context: Context, data: TransferResultBean) {
            Intent(context, NorteVexDetailActivity::class.java).apply {
                this.putExtra(KEY_DATA, data)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * access reuses the same binding.
     */
    private val mBinding: ActivityNorteVexDetailBinding by lazy {
        ActivityNorteVexDetailBinding.inflate(layoutInflater)
    }
    /**
     * Replaced by refresh and by confirmQuote through updateBean. Every row builder and fee
     * formatter reads it, so it must be set before initView runs.
     */
    private lateinit var mBean: TransferResultBean//自定义数据为swap记录。

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // With no record in the Intent the screen closes at once, and the instrumentation end call
        // is made here as well so the begin call above still gets its matching end.
        mBean = ActivityUtils.getParcelableExtra(intent, KEY_DATA) ?: run {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // initView ends by calling populateRows, which sets the review button, so the button's
        // state is already known when the auto-quote check below may start a request.
        initView()
        mBinding.backIv.onViewClickWith1sDelay {
            finish()
        }
        maybeAutoQuote()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Draws the screen full screen with the status bar color cleared.
     */
    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
            .clearStatusBarColor()
    }

    private fun initView() {
        // 设置刷新按钮：仅当交易进行中时显示
        mBinding.refreshTv.visibleIf(mBean.isProcessing)
        mBinding.refreshTv.onViewClickWith1sDelay { _ ->
            showLoading()

            // Loads the latest copy of the record. A non-null result replaces mBean and rebuilds
            // the list; a null result only hides the loading indicator and leaves the screen as it
            // was.
            PulseWalletModel.queryTransferByHash(mBean.userOpHash,
            { t ->
                dismissLoading()
                t?.let {
                    mBean = t
                    //刷新下显示
                    populateRows()
                }
            },
            {
                // A warning is shown only when the error carries a message, so failures without
                // text pass silently.
                dismissLoading()
                if (it.errorMsg.isNotEmpty()) {
                    SnackbarHelper.showWarning(it.errorMsg)
                }
            })
        }

        // 设置RecyclerView条目间距
        mBinding.recyclerHistoryDetail.apply {
            // 添加分割线
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Sets spacing per row from its view type. Example: header, body, body, label row
                // gives the label a 12dp top because the row before it is a body. A label row
                // right after the header gets 20dp.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    val adapter = parent.adapter
                    val historyAdapter = if (adapter is NorteVexAdapter) {
                        adapter
                    } else {
                        // Any other adapter gets no offsets at all.
                        return
                    }

                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // Positions whose item is not a SwapWrapUIData get no offsets.
                    val wrapUIData = historyAdapter.getDataAt(childAdapterPosition) as? SwapWrapUIData ?: return
                    when (wrapUIData.viewType) {
                        // View type 1 is the header row that populateRows always puts first.
                        1 -> {
                            // 首个条目
                            outRect.top = 0
                            outRect.bottom = 12f.dp
                        }

                        // View type 2 is a transaction body, one per leg of the swap.
                        2 -> {
                            // 交易条目
                            outRect.top = 12f.dp
                            val next = historyAdapter.getDataAt(childAdapterPosition + 1) as? SwapWrapUIData
                            outRect.bottom = if (next == null || next.viewType != 2) {
                                12f.dp
                            } else {
                                // 子Transaction的间距
                                0
                            }
                        }

                        else -> {
                            // Covers the types 3 to 6 rows: a 12dp top when the previous row is a
                            // transaction body, and 20dp otherwise, including when no
                            // SwapWrapUIData comes before it.
                            val pre = historyAdapter.getDataAt(childAdapterPosition - 1) as? SwapWrapUIData
                            outRect.top = if (pre == null || pre.viewType != 2) {
                                20f.dp
                            } else {
                                12f.dp
                            }
                        }
                    }

                    // 直接判断是否为最后一个元素
                    outRect.bottom = if (historyAdapter.isLastData(childAdapterPosition)) {
                        // Read when the layout runs, after updateReviewButton has set the button.
                        // The last row gets 80dp when the button is shown and 20dp when it is not.
                        if (mBinding.reviewOrderTv.visibility == View.VISIBLE) {
                            80f.dp
                        } else {
                            20f.dp
                        }
                    } else 0
                }
            })
        }

        //刷新下显示
        populateRows()
    }

    /**
     * Starts a quote without any tap when the record is a cross-chain swap, the first leg
     * succeeded and the linked leg is still pre-initialised. Records without a relation are
     * skipped.
     */
    fun maybeAutoQuote() {
        mBean.relationRecord?.let {
            //跨链第一笔成功且下一笔处于预处理状态时，需要手动请求报价
            if (mBean.isGenerateSwapCross && mBean.isSuccess && (it.isPreInit)) {
                startQuoteRequest(it)
            }
        }
    }

    /**
     * Called after a matching quote is found. It reloads the record, stores it through updateBean,
     * and opens the dialog only if the reload still has a pending relation. This ends the loading
     * state that startQuoteRequest began, on success and on failure.
     */
    fun confirmQuote(quoteData: SwapQuoteBean) {
        // 通过获取最新数据再确认交易
        PulseWalletModel.queryTransferByHash(mBean.userOpHash, { bean ->
            dismissLoading()
            bean?.apply {
                updateBean(bean)
                // 弹出确认框
                if (hasPendingRelation(bean)) {
                    // Inside apply, `this` is the reloaded bean, so the activity is named
                    // explicitly as the context.
                    SwapConfirmDialog.createFromRecord(context = this@NorteVexDetailActivity,
                        record = bean,
                        quoteBean = quoteData).show()
                }
            }
        }, {
            dismissLoading()
            SnackbarHelper.showWarning(it.errorMsg)
        })
    }

    /**
     * True only when the record has not failed and its relationRecord exists and is
     * pre-initialised. A null relation falls through the elvis operator to false.
     */
    fun hasPendingRelation(bean: TransferResultBean): Boolean {
        return !bean.isFail && bean.relationRecord?.isPreInit ?: false
    }

    /**
     * Keeps mBean and the list in step; every replacement of the record should go through here or
     * call populateRows.
     */
    fun updateBean(bean: TransferResultBean) {
        mBean = bean
        populateRows()
    }


    /**
     * The "from" side of the request comes from the current record and the "to" side from the
     * related leg. The wallet addresses are looked up by each side's chain key. A missing value
     * becomes an empty string, except quoteID, which is passed as it is.
     */
    fun requestSwapQuote(
        mRelationRecord: TransferResultBean,
        successCallback: (SwapQuoteBean) -> Unit,
        failCallback: (SelnenorException) -> Unit,
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        /**
         * chain 为后端传过来的枚举
         */
        params["fromChain"] = mBean.fromToken?.chainNameEnum ?: ""
        params["toChain"] = mRelationRecord.toToken?.chainNameEnum ?: ""
        params["fromTokenAddress"] = mBean.fromToken?.tokenAddress ?: ""
        params["toTokenAddress"] = mRelationRecord.toToken?.tokenAddress ?: ""
        params["fromAddress"] = PulseWalletManager.getWalletAddressByChainKey(mBean.fromToken?.chainNameEnum ?: "") ?: ""
        params["toAddress"] = PulseWalletManager.getWalletAddressByChainKey(mRelationRecord.toToken?.chainNameEnum ?: "") ?: ""
        params["fromAmount"] = mBean.initiatorQuantity ?: ""
        params["quoteID"] = mBean.quoteId

        // The callback may return several quotes; only the one with the current record's quoteId
        // is accepted.
        PulseWalletManager.getSwapQuote(params, object : SelnenorCallback<List<SwapQuoteBean>> {
            override fun onFailure(e: SelnenorException) {
                failCallback.invoke(e)
            }

            // If no quote has a matching quoteId, the failure callback receives an exception
            // carrying the pulse_failed text, so the caller handles it like a network error.
            override fun onSuccess(data: List<SwapQuoteBean>) {
                data.firstOrNull {
                    it.quoteId == mBean.quoteId
                }?.let {
                    successCallback.invoke(it)
                } ?: failCallback.invoke(SelnenorException.create(-1000000, getString(R.string.pulse_failed)))
            }
        })
    }

    /**
     * Builds every row in a fixed order: header, optional partial-failure row, transaction bodies,
     * hashes, network, address, provider or routes, fees, trade type and status. It then replaces
     * the adapter and updates the review button.
     */
    fun populateRows() {
        // 设置刷新按钮：仅当交易进行中时显示
        mBinding.refreshTv.visibleIf(!(mBean.isSwapFailed || mBean.isSwapSuccess))

        // The header row of type 1 is always at index 0; the decoration's spacing relies on it.
        val mTempList = mutableListOf(SwapWrapUIData(1, transferResultBean = mBean))

        // Type 6 is added only for a partially failed swap and sits directly after the header.
        if (mBean.isSwapPartialFailed) {
            mTempList.add(SwapWrapUIData(6, transferResultBean = mBean))
        }

        //如果跨链了需要添加额外的自定义数据
        mTempList.add(SwapWrapUIData(2, transferResultBean = mBean, swapBodyItem = SwapBodyItem(mBean)))
        // Adds one body per linked record, following relationRecord until it is null. Example:
        // records A, B and C give bodies for A, B and C, each still tagged with mBean.
        if (mBean.isGenerateSwapCross) {
            var nextRelation = mBean.relationRecord
            while (nextRelation != null) {
                mTempList.add(SwapWrapUIData(2, transferResultBean = mBean, swapBodyItem = SwapBodyItem(nextRelation)))
                nextRelation = nextRelation.relationRecord
            }
        }

        /**
         * hash
         */
        val hashText = if (mBean.relationRecord != null) {
            // When a related leg exists, the hashes are numbered, this one 1 and the related one
            // 2.
            StringUtil.getFormattedString(R.string.pulse_swap_transaction_number_hash, 1)
        } else {
            mContext.getString(R.string.pulse_swap_transaction_hash)
        }
        // A missing hash shows "--" and has no copy value, while the full unmasked hash is kept as
        // the copy value.
        val maskedTxHash = mBean.txHashId?.maskString(6, 4) ?: "--"
        addRow(
            mTempList, hashText,
            maskedTxHash,
            mBean.txHashId
        )

        /**
         * hash2
         */
        mBean.relationRecord?.also { mRelationRecord ->
            addRow(
                mTempList,
                StringUtil.getFormattedString(R.string.pulse_swap_transaction_number_hash, 2),
                mRelationRecord.txHashId?.maskString(6, 4) ?: "--",
                mRelationRecord.txHashId
            )
        }

        /**
         * chain network
         */
        if (mBean.isGenerateSwap) {
            // General swaps show the chain name with its icon; otherwise a plain type 5 row is
            // added with the key text only.
            addLabelRow(
                mTempList,
                R.string.pulse_wallet_network,
                mBean.chainDisplayName,
                null,
                PulseWalletManager.getChainIconUrl(mBean.chainNameEnum)
            )
        } else {
            addPlainRow(mTempList, mContext.getString(R.string.pulse_wallet_network))
        }

        /**
         * sending address
         */
        addLabelRow(
            mTempList,
            R.string.pulse_swap_sending_address,
            mBean.receiverAddress.maskString(),
            mBean.receiverAddress
        )

        /**
         * swap provider
         * 如果是跨链，那么就需要额外增加一行显示Routes
         */
        if (mBean.isGenerateSwap) {
            // A single provider row; a null provider leaves name and icon null, so addRow shows
            // "--".
            mBean.swapProvider.also {
                addLabelRow(mTempList, R.string.pulse_swap_provider, it?.name, null, it?.iconUrl)
            }
        } else {
            // Otherwise it collects one route per record, starting from mBean itself and following
            // relationRecord; a missing provider name becomes an empty string.
            val list = mutableListOf<RouteInfo>()
            var nextRelation: TransferResultBean? = mBean
            while (nextRelation != null) {
                list.add(RouteInfo(nextRelation.swapProvider?.name ?: "", nextRelation.swapProvider?.iconUrl))
                nextRelation = nextRelation.relationRecord
            }

            //添加Routes总共需要的数据
            addRoutesRow(mTempList, getString(R.string.pulse_swap_routes), list)
        }

        // Default currency sign, used by each fee formatter only when the record's own fee value
        // has no sign.
        val currencySign = PulseSettingManager.getCurrencySign()

        /**
         * total fees
         */
        addLabelRow(mTempList, R.string.pulse_swap_total_fees, formatTotalFee(currencySign))

        /**
         * network fee
         */
        addLabelRow(mTempList, R.string.pulse_swap_network_fee, formatNetworkFee(currencySign))

        /**
         * routing fee
         * 如果是跨链
         */
        if (mBean.isGenerateSwapCross) {
            // A routing fee row is shown only for cross-chain swaps that succeeded or partly
            // failed.
            when {
                mBean.isSwapSuccess -> {
                    addLabelRow(mTempList, R.string.pulse_swap_routing_fee, formatRoutingFee(currencySign))
                }
                mBean.isSwapPartialFailed -> {
                    addLabelRow(mTempList, R.string.pulse_swap_routing_fee, formatRoutingFee(currencySign))
                }
                else -> {
                    //不添加
                }
            }
        }

        /**
         * platform service fee
         */
        addLabelRow(mTempList, R.string.pulse_swap_platform_service_fee, formatPlatformFee(currencySign), discount = getString(R.string.pulse_swap_discount))

        /**
         * trade type
         */
        addLabelRow(
            mTempList,
            R.string.trade_type,
            if (mBean.isGenerateSwap) mContext.getString(R.string.pulse_swap_general_swap) else getString(R.string.pulse_swap_cross_chain_swap)
        )

        /**
         * status
         */
        addStatusRow(mTempList)

        // A new adapter is created on every rebuild and replaces the previous one, so no old rows
        // remain.
        val historyAdapter = NorteVexAdapter(this)
        mBinding.recyclerHistoryDetail.adapter = historyAdapter
        historyAdapter.setData(mTempList as List<Any>)

        // Runs after the adapter is set, and the decoration reads the button's visibility at the
        // next layout.
        updateReviewButton()
    }

    /**
     * 格式化总共费用,从数据源中读取，已经是算好的了,需要读取“总”
     */
    fun formatTotalFee(currencySign: String): String {
        //首先设置Key
        var key = mBean.swapCost?.totalFeeVsAmount?.sign ?: currencySign
        // No total is shown while a leg has only failed or is still processing.
        if (mBean.isOnlyFail || mBean.isProcessing) {
            return "$key--"
        }

        // Example: A succeeded with 1.50 and linked B succeeded with -0.20, so B counts as 0 and
        // the total is 1.50. If mBean itself is neither successful nor partially successful, the
        // loop never runs.
        var totalTotalFee = BigDecimal.ZERO
        var tempBean: TransferResultBean? = mBean
        //沿关联记录累加
        while (tempBean?.isSuccess == true || tempBean?.isPartialSuccess == true) {
            //费用为负数或0时按0计算
            totalTotalFee = totalTotalFee.plus(
                tempBean.swapCost?.totalFeeVsAmount?.amountToDecimal()?.let {
                    if (it <= BigDecimal.ZERO) BigDecimal.ZERO else it
                } ?: BigDecimal.ZERO
            )
            tempBean = tempBean?.relationRecord
        }

        // A total of zero shows "--" rather than a zero amount.
        if (totalTotalFee <= BigDecimal.ZERO) {
            return "$key--"
        }

        return totalTotalFee.formatBigDecimal(2, key) ?: "$key--"
    }


    /**
     * 格式化平台手续费,直接读取“平台手续费”
     */
    fun formatPlatformFee(currencySign: String): String {
        // Symbol of the platform fee token, shown after "--" in the early returns.
        var symbol = mBean.swapCost?.platformFee?.token?.symbol ?: ""
        //首先设置Key
        var key = mBean.swapCost?.totalGasVsAmount?.sign ?: currencySign
        // Failed-only, processing and pre-initialised records show "-- symbol" instead of an
        // amount.
        if (mBean.isOnlyFail || mBean.isProcessing || mBean.isPreInit) {
            return "-- $symbol"
        }

        //查看下一条转账记录
        mBean.relationRecord?.also {
            // Once the related leg has succeeded, the fiat values are added up along the chain.
            // Single legs are not clamped; only the final total is raised to zero.
            if (it.isSuccess || it.isPartialSuccess) {
                var totalTotalFee = BigDecimal.ZERO
                var tempBean: TransferResultBean? = mBean
                //沿关联记录累加
                while (tempBean?.isSuccess == true || tempBean?.isPartialSuccess == true) {
                    totalTotalFee = totalTotalFee.plus(
                        tempBean.swapCost?.platformFee?.vsAmount?.amountToDecimal() ?: BigDecimal.ZERO
                    )
                    tempBean = tempBean?.relationRecord
                }

                return totalTotalFee.coerceAtLeast(BigDecimal.ZERO).formatBigDecimal(2, key)
            }
        }

        //否则展示本记录的平台手续费
        return run {
            // Otherwise it shows this record's own fee as quantity to six places, the token
            // symbol, and the fiat amount in parentheses, or empty parentheses when no fiat amount
            // exists.
            val bean = mBean.swapCost?.platformFee ?: return "-- $symbol"
            //格式化数量
            val quantity: String? = bean.quantity.toSafeDouble().formatDouble(6)
            String.format("%s %s(%s)", quantity, symbol, bean.vsAmount?.amount?.let {
                it.formatCharSequenceUp(2, key)
            } ?: "")
        }
    }

    /**
     * 格式化路线费,这个有“小于0”的情况
     */
    fun formatRoutingFee(currencySign: String): String {
        //首先设置Key
        var key = mBean.swapCost?.totalRouteVsAmount?.sign ?: currencySign

        // Each leg's negative or zero value counts as 0, and this formatter has no early return
        // for processing records.
        var totalTotalFee = BigDecimal.ZERO
        var tempBean: TransferResultBean? = mBean
        //沿关联记录累加
        while (tempBean?.isSuccess == true || tempBean?.isPartialSuccess == true) {
            //如果读取的值出现了“负数”情况就当为0使用
            totalTotalFee = totalTotalFee.plus(
                tempBean.swapCost?.totalRouteVsAmount?.amountToDecimal()?.let {
                    if (it <= BigDecimal.ZERO) BigDecimal.ZERO else it
                } ?: BigDecimal.ZERO
            )

            tempBean = tempBean?.relationRecord
        }

        //合计为负数时不显示金额
        return if (totalTotalFee < BigDecimal.ZERO) {
            "$key--"
        } else {
            // Unlike the total fee, a zero total is still passed to formatBigDecimal, and "--" is
            // used only if that returns null.
            totalTotalFee.formatBigDecimal(2, key) ?: "$key--"
        }
    }

    /**
     * 格式化网络费
     * 如果是同链的那么直接读取“网络手续费”
     * 如果是跨链的那么需要计算子元素一起的显示。
     */
    fun formatNetworkFee(currencySign: String): String {
        // Symbol of the first gas cost entry, used in the "--" results.
        val symbol = mBean.swapCost?.gasCosts?.firstOrNull()?.token?.symbol ?: ""
        //首先设置Key
        val key = mBean.swapCost?.totalGasVsAmount?.sign ?: currencySign

        // Same early returns as the platform fee.
        if (mBean.isOnlyFail || mBean.isProcessing || mBean.isPreInit) {
            return "-- $symbol"
        }

        // General swaps show the first gas cost, formatted to the token's decimals or 8 places if
        // unknown, with its fiat value in parentheses.
        if (mBean.isGenerateSwap) {
            return run {
                val bean = mBean.swapCost?.gasCosts?.firstOrNull() ?: return "-- $symbol"
                //按token精度格式化数量
                val quantity: String? = bean.quantity.toSafeDouble().formatDouble(
                    bean.token?.decimals?.toSafeInt() ?: 8,
                )
                String.format(
                    "%s %s(%s)",
                    quantity,
                    symbol,
                    bean.vsAmount?.amount?.let {
                        it.formatCharSequenceUp(2, key)
                    } ?: ""
                )
            }
        } else {
            // Otherwise the fiat gas values are added up along the successful chain, and only the
            // total is raised to zero.
            var totalTotalFee = BigDecimal.ZERO
            var tempBean: TransferResultBean? = mBean
            //沿关联记录累加
            while (tempBean?.isSuccess == true || tempBean?.isPartialSuccess == true) {
                totalTotalFee = totalTotalFee.plus(
                    tempBean.swapCost?.totalGasVsAmount?.amountToDecimal() ?: BigDecimal.ZERO
                )
                tempBean = tempBean?.relationRecord
            }

            return totalTotalFee.coerceAtLeast(BigDecimal.ZERO).formatBigDecimal(2, key)
        }
    }

    /**
     * Shows the check-order button; a tap starts a fresh quote for the given related leg.
     */
    fun showReviewButton(relationRecord: TransferResultBean) {
        mBinding.reviewOrderTv.visibility = View.VISIBLE
        mBinding.reviewOrderTv.text = getString(R.string.pulse_swap_check_the_order)
        mBinding.reviewOrderTv.setBackgroundResource(R.drawable.pulse_common_btn_bg)
        mBinding.reviewOrderTv.setTextColor(getColor(R.color.pulse_grey4))
        mBinding.reviewOrderTv.onViewClickWith1sDelay {
            startQuoteRequest(relationRecord)
        }
    }

    /**
     * Shows loading; on success confirmQuote hides it after its reload, and on failure it is
     * hidden here with the error message.
     */
    fun startQuoteRequest(relationRecord: TransferResultBean) {
        showLoading()

        requestSwapQuote(relationRecord, {
            confirmQuote(it)
        }, {
            dismissLoading()
            SnackbarHelper.showWarning(it.errorMsg)
        })
    }

    /**
     * Order matters: success first, then failure hides the button, then a pending relation shows
     * the check-order button.
     */
    fun updateReviewButton() {
        when {
            mBean.isSwapSuccess -> {
                mBinding.reviewOrderTv.visibility = View.VISIBLE
                mBinding.reviewOrderTv.text = getString(R.string.pulse_swap_view_block)
                mBinding.reviewOrderTv.setBackgroundResource(R.drawable.pulse_grey1_2_btn_bg)
                mBinding.reviewOrderTv.setTextColor(getColor(R.color.pulse_green1))
                mBinding.reviewOrderTv.onViewClickWith1sDelay {
                    //交易信息也许会在主交易里面
                    val relationRecord = mBean.relationRecord ?: mBean
                    // The related leg uses its destination chain, while a single record uses its
                    // source chain. No page opens when getTxUrl returns null.
                    val chainName = if (mBean.relationRecord != null) {
                        relationRecord.toToken
                    } else {
                        relationRecord.fromToken
                    }?.chainNameEnum ?: ""
                    val txUrl: String? = PulseWalletManager.getTxUrl(chainName, relationRecord.txHashId ?: "")
                    if (txUrl != null) {
                        SocialWebActivity.launch(this, txUrl, "")
                    }
                }
            }
            mBean.isSwapFailed -> {
                mBinding.reviewOrderTv.visibility = View.GONE
            }
            hasPendingRelation(mBean) -> {
                // hasPendingRelation returns true only when relationRecord is non-null.
                showReviewButton(mBean.relationRecord!!)
            }
            else -> {
                mBinding.reviewOrderTv.visibility = View.GONE
            }
        }
    }

    /**
     * Success shows text2, failure shows red with partial or full failure text, and any other
     * state shows green "swapping".
     */
    fun addStatusRow(
        mTempList: MutableList<SwapWrapUIData>,
    ) {
        val (color, res) = when {
            mBean.isSwapSuccess -> R.color.pulse_text2 to R.string.depositSuccess
            mBean.isSwapFailed -> R.color.pulse_red to if (mBean.isSwapPartialFailed) R.string.pulse_swap_partial_failed else R.string.pulse_wallet_failed
            else -> R.color.pulse_green1 to R.string.pulse_swap_swapping
        }
        addLabelRow(mTempList, R.string.copy_status, getString(res), valueColor = getColor(color))
    }

    /**
     * Type 4 row; a null route list becomes empty.
     */
    fun addRoutesRow(
        mTempList: MutableList<SwapWrapUIData>,
        key: String,
        list: List<RouteInfo>?,
    ) {
        mTempList.add(
            SwapWrapUIData(
                4,
                null,
                mBean,
                swapRouteItem = SwapRouteItem(key, list ?: emptyList())
            )
        )
    }

    /**
     * Type 5 row carrying only the key text.
     */
    fun addPlainRow(mTempList: MutableList<SwapWrapUIData>, key: String) {
        val detailItem = SwapDetailItem(key)
        mTempList.add(SwapWrapUIData(5, detailItem, mBean))
    }

    /**
     * Turns the label resource into text through StringUtil, then delegates to addRow.
     */
    fun addLabelRow(
        mTempList: MutableList<SwapWrapUIData>,
        resCode: Int,
        value: String? = null,
        copyValue: String? = null,
        url: String? = null,
        discount: String? = null,
        valueColor: Int? = null,
    ) {
        addRow(mTempList, StringUtil.getFormattedString(resCode), value, copyValue, url, discount, valueColor)
    }

    /**
     * Type 3 row; a null or empty value is shown as "--", while copyValue is passed on as it is.
     */
    fun addRow(
        mTempList: MutableList<SwapWrapUIData>,
        key: String,
        value: String? = null,
        copyValue: String? = null,
        url: String? = null,
        discount: String? = null,
        valueColor: Int? = null,
    ) {
        mTempList.add(
            SwapWrapUIData(
                3,
                swapDetailItem = SwapDetailItem(key, discount, url, value?.ifEmpty { "--" } ?: "--", copyValue, valueColor = valueColor)
            )
        )
    }

    /**
     * These lifecycle and input overrides only wrap the framework calls with instrumentation hooks
     * and add no screen logic.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
