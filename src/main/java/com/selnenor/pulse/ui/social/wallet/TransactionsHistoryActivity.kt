/*
 * Shows the wallet's transfer records in a paged list. start passes an optional history type as an
 * extra, onCreate hands it to a HistoryLoader, and the list view asks that loader for its adapter
 * and for each page. Tapping a row opens either the swap detail or the transfer detail, depending
 * on the record's swap flags.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.net.callback.SelnenorCallback
import app.wallet.adapter.WalletHistoryAdapter
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityPulseWalletHistoryBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.common.ListLoader
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity
import wallet2.PageRequest

/**
 * The wallet's transfer history, page by page, optionally narrowed to one kind of record.
 */
class TransactionsHistoryActivity : BaseActivity() {

    companion object {
        private const val KEY_HISTORY_TYPE = "key_history_type"

        /**
         * historyType is a record type ("TRANSFER", ...) or "SWAPPING" for the swaps still in
         * progress; null lists every record.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, historyType: String? = null) {
            val intent = Intent(context, TransactionsHistoryActivity::class.java)
                .putExtra(KEY_HISTORY_TYPE, historyType)
            // A context that is not an activity has no task to start into, so the intent needs
            // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPulseWalletHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPulseWalletHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { finish() }
        binding.listLoadView.setupLoader(HistoryLoader(this, intent.getStringExtra(KEY_HISTORY_TYPE)))
        binding.listLoadView.showLoading()
    }

    private class HistoryLoader(private val context: Context, private val historyType: String?) : ListLoader() {

        override fun createAdapter(): BaseRecyclerAdapter<Any> = WalletHistoryAdapter(context).apply {
            // Swap records open the swap detail, the others the transfer detail (as CoinHistoryPage's rows do).
            setOnItemClickListener { _, item ->
                val record = item as TransferResultBean
                if (record.isGenerateSwap || record.isGenerateSwapCross) {
                    NorteVexDetailActivity.start(context, record)
                } else {
                    TransactionHistoryDetailActivity.start(context, record)
                }
            }
        }

        /**
         * itemCount is the number of rows already loaded. A null rows field is reported as an
         * empty page.
         */
        override fun requestPage(itemCount: Int, pageSize: Int, callback: SelnenorCallback<List<Any>>) {
            // "SWAPPING" is a status of swap records; any other type is a record type.
            val swapping = historyType == "SWAPPING"
            // The type goes into one of two request fields: "SWAPPING" as keyword, any other value
            // or null as userId. Pages count from 1; with pageSize 20 and 40 rows loaded, pageNum
            // is 40 / 20 + 1 = 3.
            PulseWalletModel.queryTransferRecords(
                PageRequest(
                    userId = if (swapping) null else historyType,
                    keyword = if (swapping) historyType else null,
                    pageSize = pageSize,
                    pageNum = itemCount / pageSize + 1
                ),
                { callback.onSuccess(it.rows ?: emptyList()) },
                { e: SelnenorException -> callback.onFailure(e) }
            )
        }
    }
}
