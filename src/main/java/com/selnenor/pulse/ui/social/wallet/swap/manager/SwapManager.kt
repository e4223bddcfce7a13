/*
 * Singleton that tracks in-progress SWAP and CROSS_SWAP records and wraps the swap settings
 * endpoints. A Poller fetches records through loadProcessingRecords, which delegates to
 * querySwappingRecord, and hands changed lists to applyProcessingRecords. That method publishes
 * the list to processingRecords and re-resolves currentRecord so it keeps following the same
 * record by id. trackRecord picks the record to follow and starts polling, while stopPolling
 * clears the poller and the tracked record. The settings queries and the save pass the parsed
 * result or SelnenorException to the caller through small private handlers.
 */
package com.selnenor.pulse.ui.social.wallet.swap.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.TextUtils2
import app.swap.SwapSettingParams
import app.util2.JsonUtils
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossBridgesBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossExchangesBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRoutePriorityBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapSettingBean
import polling.Poller

object SwapManager {

    /**
     * Written with setValue in applyProcessingRecords, so the Poller's onDataChanged callback has
     * to run on the main thread.
     */
    private val _processingRecords = MutableLiveData<List<TransferResultBean>>()

    val processingRecords: LiveData<List<TransferResultBean>>
        get() = _processingRecords

    /**
     * Record the UI follows; null means resolveCurrentRecord falls back to the first record of the
     * next list.
     */
    private val _currentRecord = MutableLiveData<TransferResultBean?>()

    val currentRecord: LiveData<TransferResultBean?>
        get() = _currentRecord

    /**
     * Both lambdas use unchecked casts, so the Poller must only carry TransferResultBean items.
     */
    private val recordSync = Poller(
        requestData = { onSuccess, onFail -> loadProcessingRecords(onSuccess, onFail) },
        onDataChanged = { items -> applyProcessingRecords(items as List<TransferResultBean>) }
    )

    fun restartPolling() {
        recordSync.startNow()
    }

    fun stopPolling() {
        recordSync.clear()
        // Clearing the tracked record makes the next resolve pick the first item again rather than
        // a stale id.
        _currentRecord.value = null
    }

    fun resumePolling() {
        restartPolling()
    }

    fun reloadRecords() {
        // Passing null selects the first of the poller's current items, so [A, B] gives A and an
        // empty list gives null.
        resolveCurrentRecord(null, recordSync.items as List<TransferResultBean>)
    }

    fun updateRecords(records: List<TransferResultBean>) {
        recordSync.addRecords(records)
    }

    fun trackRecord(record: TransferResultBean) {
        // Set before polling restarts so the first result is matched against this record's id.
        _currentRecord.value = record
        recordSync.startNow()
    }

    private fun loadProcessingRecords(
        onSuccess: (List<TransferResultBean>) -> Unit,
        onFail: () -> Unit
    ) {
        querySwappingRecord(
            onSuccess = { items -> onSuccess.invoke(items) },
            onFail = { _ -> onFail.invoke() }
        )
    }

    private fun applyProcessingRecords(items: List<TransferResultBean>) {
        _processingRecords.value = items
        resolveCurrentRecord(_currentRecord.value, items)
    }

    private fun resolveCurrentRecord(
        previous: TransferResultBean?,
        items: List<TransferResultBean>
    ) {
        // With nothing tracked, the first record wins; an empty list sets currentRecord to null.
        if (previous == null) {
            _currentRecord.value = items.firstOrNull()
            return
        }
        val matched = items.firstOrNull { it.id == previous.id }
        if (matched == null) {
            // The tracked id is no longer in the processing list, so it is looked up by userOpHash
            // instead; currentRecord changes only when that async query succeeds.
            PulseWalletModel.queryTransferByHash(
                previous.userOpHash,
                { record -> _currentRecord.value = record },
                // 查询失败时忽略，保持当前记录
                { }
            )
        } else {
            // Replaces the old object with the fresh one of the same id so its updated fields
            // reach observers.
            _currentRecord.value = matched
        }
    }

    private fun onRoutePriorityLoaded(
        onSuccess: (List<SwapRoutePriorityBean>) -> Unit,
        priorities: List<String>
    ) {
        // Pairs each raw priority with its label, so "LOWEST_FEE" becomes a bean carrying the
        // localized lowest-fee string.
        onSuccess.invoke(priorities.map { item -> SwapRoutePriorityBean(item, getPriorityLabel(item)) })
    }

    private fun onRoutePriorityFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }

    /**
     * 查询支持的桥接服务
     */
    fun querySwapBridges(
        onSuccess: (List<SwapCrossBridgesBean>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {

        // The TypeToken keeps the List element type for parsing, and the later cast depends on it.
        ApiRequest2.get("pulse-wallet/settings/query/bridges")
            .responseType(object : TypeToken<List<SwapCrossBridgesBean>>() {}.type)
            .onSuccess { onBridgesLoaded(onSuccess, it as List<SwapCrossBridgesBean>) }
            .onError { onBridgesFailed(onFail, it) }
            .build()
            .execute()

    }

    private fun onBridgesLoaded(
        onSuccess: (List<SwapCrossBridgesBean>) -> Unit,
        items: List<SwapCrossBridgesBean>
    ) {
        onSuccess.invoke(items)
    }

    private fun onBridgesFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }

    /**
     * 查询支持的交易所
     */
    fun querySwapExchanges(
        onSuccess: (List<SwapCrossExchangesBean>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {

        // Same request pattern as querySwapBridges, parsed as a list of exchanges.
        ApiRequest2.get("pulse-wallet/settings/query/exchanges")
            .responseType(object : TypeToken<List<SwapCrossExchangesBean>>() {}.type)
            .onSuccess { onExchangesLoaded(onSuccess, it as List<SwapCrossExchangesBean>) }
            .onError { onExchangesFailed(onFail, it) }
            .build()
            .execute()

    }

    private fun onExchangesLoaded(
        onSuccess: (List<SwapCrossExchangesBean>) -> Unit,
        items: List<SwapCrossExchangesBean>
    ) {
        onSuccess.invoke(items)
    }

    private fun onExchangesFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }

    /**
     * 查询当前的swap交易设置信息
     */
    fun querySwapSetting(
        onSuccess: (SwapSettingBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {

        // Parsed as a single SwapSettingBean, so no TypeToken or cast is needed.
        ApiRequest2.get("pulse-wallet/settings/swap/query")
            .responseType(SwapSettingBean::class.java)
            .onSuccess { onSettingLoaded(onSuccess, it) }
            .onError { onSettingFailed(onFail, it) }
            .build()
            .execute()

    }

    private fun onSettingLoaded(
        onSuccess: (SwapSettingBean) -> Unit,
        item: SwapSettingBean
    ) {
        onSuccess.invoke(item)
    }

    private fun onSettingFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }

    /**
     * 查询进行中的记录列表数据
     */
    fun querySwappingRecord(
        chain: String? = null,
        bizStartTime: Long = 0,
        bizEndTime: Long = 0,
        onSuccess: (List<TransferResultBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // bizTypes is fixed to both swap kinds, and vsCurrency follows the user's fiat setting so
        // amounts come priced in it.
        val requestExtras = mutableMapOf(
            "bizTypes" to "SWAP,CROSS_SWAP",
            "vsCurrency" to PulseSettingManager.getFiatCurrency()
        )
        // Optional filters are added only when set; an empty chain or a time of zero or less sends
        // no filter at all.
        if (!chain.isNullOrEmpty()) {
            requestExtras["chain"] = chain
        }
        if (bizStartTime > 0) {
            requestExtras["bizStartTime"] = bizStartTime.toString()
        }
        if (bizEndTime > 0) {
            requestExtras["bizEndTime"] = bizEndTime.toString()
        }

        // The poller calls this with all defaults, so it always asks for every chain and time
        // range.
        ApiRequest2.get("pulse-wallet/asset/query/processing/records")
            .responseType(object : TypeToken<List<TransferResultBean>>() {}.type)
            .params(requestExtras)
            .onSuccess { onRecordsLoaded(onSuccess, it as List<TransferResultBean>) }
            .onError { onRecordsFailed(onFail, it) }
            .build()
            .execute()

    }

    private fun onRecordsLoaded(
        onSuccess: (List<TransferResultBean>) -> Unit,
        items: List<TransferResultBean>
    ) {
        onSuccess.invoke(items)
    }

    private fun onRecordsFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }


    /**
     * 保存swap交易设置
     * @param params  修改的设置项，类型如路由偏好ROUTE_PRIORITY，桥BRIDGES，交易所EXCHANGES
     */
    fun saveSwapSettings(
        params: SwapSettingParams,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The body depends on type: a null routePriority is sent as an empty string, while bridges
        // and exchanges are sent as JSON array strings.
        val requestExtras = if (params.type == "ROUTE_PRIORITY") {
            val priority = params.routePriority
            mapOf(
                "type" to params.type,
                "routePriority" to if (priority == null) "" else priority
            )
        } else if (params.type == "BRIDGES") {
            mapOf(
                "type" to params.type,
                "bridges" to JsonUtils.toJsonArray(params.bridges)
            )
        } else if (params.type == "EXCHANGES") {
            mapOf(
                "type" to params.type,
                "exchanges" to JsonUtils.toJsonArray(params.exchanges)
            )
        } else {

            // An unknown type fails at once with the same error used for a false save result, and
            // no request is sent.
            val e = SelnenorException.create(
                -1000000,
                StringUtil.getFormattedString(R.string.FundsFailed)
            )
            onFail.invoke(e)
            return
        }

        ApiRequest2.post("pulse-wallet/settings/save")
            .responseType(Boolean::class.java)
            .body(requestExtras)
            .onSuccess { onSaveResult(onSuccess, onFail, it) }
            .onError { onSaveFailed(onFail, it) }
            .build()
            .execute()
    }

    private fun onSaveResult(
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        success: Boolean
    ) {
        // The endpoint returns a Boolean, so a normal response with false is still reported to the
        // caller as a failure.
        if (success) {
            onSuccess.invoke()
        } else {
            val e = SelnenorException.create(
                -1000000,
                StringUtil.getFormattedString(R.string.FundsFailed)
            )
            onFail.invoke(e)
        }
    }

    private fun onSaveFailed(
        onFail: (SelnenorException) -> Unit,
        exception: SelnenorException
    ) {
        onFail.invoke(exception)
    }

    fun getPriorityLabel(priorityEnum: String): String {
        // Known priorities map to localized strings; any other value has its underscores replaced
        // by spaces before capitalizeWords, so "MOST_LIQUID" goes in as "MOST LIQUID".
        return when (priorityEnum) {
            "BEST_RETURN" -> StringUtil.getFormattedString(R.string.pulse_swap_best_return)
            "FASTEST_TRANSFER" -> StringUtil.getFormattedString(R.string.pulse_swap_fastest_transfer)
            "LOWEST_FEE" -> StringUtil.getFormattedString(R.string.pulse_swap_lowest_fee)
            else -> {
                TextUtils2.capitalizeWords(priorityEnum.replace("_", " "))
            }
        }
    }

    fun queryRoutePriority(
        onSuccess: (List<SwapRoutePriorityBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {

        // The options endpoint is shared, and this type limits the result to route priority
        // values.
        val requestExtras = mapOf("type" to "ROUTE_PRIORITY")

        ApiRequest2.get("pulse-wallet/settings/swap/query/options")
            .params(requestExtras)
            .responseType(object : TypeToken<List<String>>() {}.type)
            .onSuccess { onRoutePriorityLoaded(onSuccess, it as List<String>) }
            .onError { onRoutePriorityFailed(onFail, it) }
            .build()
            .execute()

    }

}
