/*
 * Shows and edits three swap settings: route priority, chosen bridges and chosen exchanges. On
 * create, the saved settings are fetched once to fill the three labels. The bridge and exchange
 * lists are fetched the first time their picker is opened, then kept in the lists and key maps.
 * Route priority is picked in a dialog and saved at once. Bridge and exchange choices arrive as
 * EventBus events and are saved only when some selection differs. Remote calls run between
 * showLoading and dismissLoading, and the indicator is dismissed on success and on failure alike.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.swap.SwapSettingParams
import app.ui.SnackbarHelper
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySwapCrossSettingsBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.SwapCrossBridgesActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.SwapCrossExchangesActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossBridgesBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossExchangesBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRoutePriorityBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapSettingBean
import com.selnenor.pulse.ui.social.wallet.swap.manager.SwapManager
import event.BridgesChangedEvent
import event.ExchangesChangedEvent
import numeric.clickWithDebounce
import numeric.updateList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.swap.dialog.SwapRoutePriorityDialog

class SwapSettingsActivity : BaseActivity() {

    companion object {
        /**
         * CLEAR_TOP brings an existing instance back to the top instead of stacking a new one.
         * NEW_TASK is added because Android requires it when an activity is started from a context
         * that is not an Activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, SwapSettingsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * An empty list means "not loaded yet", so ensureBridgesLoaded fetches again until a non-empty
     * list arrives.
     */
    private val bridges = ArrayList<SwapCrossBridgesBean>()

    /**
     * Mirrors bridges by key and is rebuilt on each updateBridges; onBridgesChanged compares
     * incoming choose flags against it.
     */
    private val bridgesByKey = LinkedHashMap<String, SwapCrossBridgesBean>()
    private val exchanges = ArrayList<SwapCrossExchangesBean>()
    private val exchangesByKey = LinkedHashMap<String, SwapCrossExchangesBean>()
    private val routePriorities = ArrayList<SwapRoutePriorityBean>()
    /**
     * Stays empty until settings load, and ensureSettingsLoaded treats empty as not loaded.
     */
    private var routePriority = ""

    private lateinit var mBinding: ActivitySwapCrossSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySwapCrossSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData()
        // The subscription lasts from here until onDestroy, so change events are received while
        // this screen stays alive behind the picker screens.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun initView() {
        mBinding.backIv.clickWithDebounce { finish() }
        mBinding.layoutRouterPriority.clickWithDebounce { showRoutePriorityPicker() }
        mBinding.layoutBridges.clickWithDebounce { showBridgesPicker() }
        mBinding.layoutExchanges.clickWithDebounce { showExchangesPicker() }
    }

    private fun initData() {
        // loadSettings shows the warning itself on failure, so both branches here only need to
        // hide the indicator.
        showLoading()
        loadSettings(
            onSuccess = { dismissLoading() },
            onFail = { dismissLoading() }
        )
    }

    fun showBridgesPicker() {
        ensureBridgesLoaded {
            SwapCrossBridgesActivity.start(this@SwapSettingsActivity, bridges)
        }
    }

    fun showExchangesPicker() {
        ensureExchangesLoaded {
            SwapCrossExchangesActivity.start(this@SwapSettingsActivity, exchanges)
        }
    }

    /**
     * Settings load first so routePriority is known, then the options load; both are cached, so a
     * second open makes no remote call. If the option list is empty, the indicator is dismissed
     * and no dialog appears.
     */
    fun showRoutePriorityPicker() {
        showLoading()
        ensureSettingsLoaded(
            onSuccess = {
                ensureRoutePrioritiesLoaded(
                    onSuccess = {
                        dismissLoading()
                        routePriorities.takeIf { it.isNotEmpty() }?.let { list ->
                            // Falls back to the first option when the saved priority is not in the list
                            val selected = list.find { it.type == routePriority } ?: list.first()
                            SwapRoutePriorityDialog(this@SwapSettingsActivity, list, selected) { item ->
                                saveRoutePriority(item)
                            }.show()
                        }
                    },
                    onFail = { error ->
                        dismissLoading()
                        SnackbarHelper.showWarning(error.errorMsg)
                    }
                )
            },
            onFail = { error ->
                dismissLoading()
                SnackbarHelper.showWarning(error.errorMsg)
            }
        )
    }

    /**
     * routePriority and the label change only after the server confirms. On failure the previous
     * value stays, so the next dialog still preselects it.
     */
    fun saveRoutePriority(item: SwapRoutePriorityBean) {
        showLoading()
        SwapManager.saveSwapSettings(
            SwapSettingParams(
                type = "ROUTE_PRIORITY",
                routePriority = item.type
            ),
            {
                routePriority = item.type
                mBinding.tvRoutePriority.text = item.name
                showSaveSuccess()
                dismissLoading()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                dismissLoading()
            }
        )
    }

    /**
     * The key map is rebuilt from the updated list so lookups match it; if two items share a key,
     * the later one wins. With 3 of 5 items chosen, the label reads "3/5".
     */
    fun updateBridges(newBridges: List<SwapCrossBridgesBean>) {
        this.bridges.updateList(newBridges)
        bridgesByKey.clear()
        bridges.forEach {
            bridgesByKey[it.key] = it
        }
        mBinding.tvBridgeNum.text = String.format(
            "%s/%s",
            bridges.count { it.choose },
            bridges.size
        )
    }

    fun updateExchanges(newExchanges: List<SwapCrossExchangesBean>) {
        this.exchanges.updateList(newExchanges)
        exchangesByKey.clear()
        exchanges.forEach {
            exchangesByKey[it.key] = it
        }
        mBinding.tvExchangeNum.text = String.format(
            "%s/%s",
            exchanges.count { it.choose },
            exchanges.size
        )
    }

    /**
     * On failure the list stays empty, so the next call retries the query.
     */
    fun ensureRoutePrioritiesLoaded(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        if (routePriorities.isNotEmpty()) {
            onSuccess()
            return
        }
        SwapManager.queryRoutePriority(
            {
                routePriorities.updateList(it)
                onSuccess()
            },
            onFail
        )
    }

    /**
     * If the server returns an empty priority, every call reloads the settings.
     */
    fun ensureSettingsLoaded(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        if (routePriority.isNotEmpty()) {
            onSuccess()
            return
        }
        loadSettings(onSuccess, onFail)
    }

    /**
     * On failure onSuccess never runs, so the picker is not opened; the indicator is dismissed
     * before the list is applied.
     */
    fun ensureBridgesLoaded(onSuccess: () -> Unit) {
        if (bridges.isNotEmpty()) {
            onSuccess()
            return
        }
        showLoading()
        SwapManager.querySwapBridges(
            {
                dismissLoading()
                updateBridges(it)
                onSuccess()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                dismissLoading()
            }
        )
    }

    /**
     * Works like ensureBridgesLoaded, but for exchanges, updateExchanges and the exchange picker.
     */
    fun ensureExchangesLoaded(onSuccess: () -> Unit) {
        if (exchanges.isNotEmpty()) {
            onSuccess()
            return
        }
        showLoading()
        SwapManager.querySwapExchanges(
            {
                dismissLoading()
                updateExchanges(it)
                onSuccess()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                dismissLoading()
            }
        )
    }

    /**
     * The error is shown here before it is passed on. Loading is not touched, so callers must show
     * and dismiss the indicator themselves.
     */
    fun loadSettings(onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        SwapManager.querySwapSetting(
            { setting ->
                applySettings(setting)
                onSuccess()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                onFail(error)
            }
        )
    }

    /**
     * Here the count labels are taken as given from the server. updateBridges and updateExchanges
     * overwrite them with locally counted "chosen/total" text.
     */
    fun applySettings(setting: SwapSettingBean) {
        routePriority = setting.routePriority
        mBinding.tvRoutePriority.text = SwapManager.getPriorityLabel(setting.routePriority)
        mBinding.tvBridgeNum.text = setting.bridges
        mBinding.tvExchangeNum.text = setting.exchanges
    }

    fun showSaveSuccess() {
        SnackbarHelper.showInfoRes(R.string.shareSavedsuccessfully)
    }

    /**
     * Runs on the main thread so the labels and snackbars can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgesChanged(event: BridgesChangedEvent) {
        if (event.bridges.isEmpty()) {
            return
        }
        // Saves only when some selection differs from the current one
        val changed = event.bridges.any { next ->
            bridgesByKey[next.key]?.choose != next.choose
        }
        if (changed.not()) {
            return
        }
        showLoading()
        SwapManager.saveSwapSettings(
            SwapSettingParams(
                type = "BRIDGES",
                bridges = event.bridges.filter { it.choose }.map { it.key }
            ),
            {
                // The map changes only after a successful save, so resending the same event after
                // a failure is still seen as a change.
                updateBridges(event.bridges)
                showSaveSuccess()
                dismissLoading()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                dismissLoading()
            }
        )
    }

    /**
     * Follows onBridgesChanged: empty or unchanged events are ignored, and chosen keys are saved
     * under type "EXCHANGES".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangesChanged(event: ExchangesChangedEvent) {
        if (event.exchanges.isEmpty()) {
            return
        }
        val changed = event.exchanges.any { next ->
            exchangesByKey[next.key]?.choose != next.choose
        }
        if (changed.not()) {
            return
        }
        showLoading()
        SwapManager.saveSwapSettings(
            SwapSettingParams(
                type = "EXCHANGES",
                exchanges = event.exchanges.filter { it.choose }.map { it.key }
            ),
            {
                updateExchanges(event.exchanges)
                showSaveSuccess()
                dismissLoading()
            },
            { error ->
                SnackbarHelper.showWarning(error.errorMsg)
                dismissLoading()
            }
        )
    }
}
