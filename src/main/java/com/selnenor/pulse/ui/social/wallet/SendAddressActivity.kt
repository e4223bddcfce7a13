package com.selnenor.pulse.ui.social.wallet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.PermissionUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySendAddressBinding
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.common.CaptureActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.RecentAddress
import com.selnenor.pulse.ui.social.wallet.event.SendTokenSuccessEvent
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.send.SendAmountActivity
import numeric.ClickableSpanBuilder
import numeric.ViewClickBinder
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.ext.TextUtils2
import app.ext.ViewUtils2
import app.wallet.ui.showTradingUnavailable
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class SendAddressActivity : BaseActivity() {

    private lateinit var binding: ActivitySendAddressBinding

    private lateinit var balanceItem: BalanceItem

    private lateinit var recentAdapter: RecentAddressAdapter

    private var clipboardText: String? = ""
    private var chainName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySendAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before the early return below keeps the unregister in onDestroy paired on
        // every path.
        EventBus.getDefault().register(this)

        val balanceItem: BalanceItem? = intent.getParcelableExtra("key_balance_item")
        // On this path initView and bindListeners never run, so balanceItem and recentAdapter stay
        // uninitialized. Anything that reads them must not be reachable without a valid item.
        if (balanceItem == null || balanceItem.decimals == null) {
            showTradingUnavailable(balanceItem)
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        this.balanceItem = balanceItem
        this.chainName = balanceItem.chainNameEnum

        // initView must run first: it creates recentAdapter, which bindListeners uses for the item
        // click listener.
        initView()
        bindListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccessEvent(event: SendTokenSuccessEvent) {
        finish()
    }

    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(windowSettings)
        windowSettings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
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

    private fun bindListeners() {
        ViewClickBinder.bindClick(binding.backIv) { onBackClicked(it) }
        ViewClickBinder.bindClick(binding.nextTv) { onNextClicked(it) }
        ViewClickBinder.bindClick(binding.pasteLayout) { onPasteToggleClicked(it) }
        ViewClickBinder.bindClick(binding.clipboardPasteIv) { onClipboardPasteClicked(it) }

        binding.addressEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A valid address hides the tip and enables Next. An invalid one disables Next but
            // shows the tip only when the field is not empty, so a cleared field shows no error.
            override fun afterTextChanged(s: Editable?) {
                val address = s?.toString() ?: ""

                if (WalletManager2.validateAddress(
                        balanceItem.chainName,
                        address
                    )
                ) {
                    binding.tvErrorTips.setVisibility(View.GONE)
                    binding.nextTv.isEnabled = true
                } else {
                    ViewUtils2.setVisibleIf(binding.tvErrorTips) { address.length > 0 }
                    binding.nextTv.isEnabled = false
                }
            }
        })

        binding.scanLayout.setOnClickListener { v: View? -> onScanClicked(v) }
        recentAdapter.setOnItemClickListener { holder, item ->
            fillAddress(
                holder, item as RecentAddress
            )
        }
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onNextClicked(v: View?) {
        // Next re-validates the address, so a bad address never reaches SendAmountActivity even if
        // the button is enabled.
        if (binding.addressEt.text == null || binding.addressEt.text!!.isEmpty()) {
            SnackbarHelper.showWarningRes(R.string.pulse_wallet_enter_receiving)
            return
        }
        if (!WalletManager2.validateAddress(
                balanceItem.chainName,
                binding.addressEt.text.toString()
            )
        ) {
            SnackbarHelper.showWarningRes(R.string.pulse_wallet_address_invalid)
            return
        }

        val address: String = binding.addressEt.text.toString()
        SendAmountActivity.start(mContext, address, balanceItem)
    }

    /**
     * Each time the panel opens, the clipboard is read again, and null is stored as "" so later
     * checks see an empty string.
     */
    private fun onPasteToggleClicked(v: View?) {
        if (binding.clipboardView.visibility == View.VISIBLE) {
            binding.clipboardView.visibility = View.GONE
        } else {
            binding.clipboardView.visibility = View.VISIBLE
            clipboardText = ClipboardUtils.getText(mContext)
            if (clipboardText == null || clipboardText!!.isEmpty()) {
                clipboardText = ""
            }
            binding.clipboardTv.text = clipboardText
        }
    }

    private fun onClipboardPasteClicked(v: View?) {
        // An empty clipboard leaves the address field unchanged.
        if (clipboardText != null && !clipboardText!!.isEmpty()) {
            binding.addressEt.setText(clipboardText)
        }
    }

    private fun onScanClicked(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        PermissionRequest.create(mContext).add(Manifest.permission.CAMERA)
            .request(object : PermissionCallback {
                override fun onGranted() {
                    val intent = ScanOptions()
                    intent.setCaptureActivity(CaptureActivity::class.java)
                    scanLauncher.launch(intent)
                }

                // Any denial, permanent or not, sends the user to the app's permission settings.
                override fun onDenied(permissions: MutableList<String>, isPermanent: Boolean) {
                    PermissionUtil.openPermissionSettings(mContext)
                }
            })
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Turns scanned text into a bare address. Empty or null scans leave the field untouched.
     */
    private fun onScanResult(result: ScanIntentResult) {
        val text: String? = result.contents
        if (!text.isNullOrEmpty()) {
            var address: String = text
            // Keep only the part after the first ':' and before an '@'
            try {
                var prefixEndIndex: Int = address.indexOf(":")
                if (prefixEndIndex < 0) {
                    prefixEndIndex = 0
                } else {
                    prefixEndIndex++
                }

                val amountSplitIndex: Int = address.indexOf("@", prefixEndIndex)
                val addressEndIndex: Int =
                    if (amountSplitIndex > 0) amountSplitIndex else address.length

                address = address.substring(prefixEndIndex, addressEndIndex)
            } catch (e: Throwable) {
                // fall back to the raw scanned text
            }

            // Setting the text fires afterTextChanged, so the error tip and the Next button follow
            // the scanned value.
            binding.addressEt.setText(address)
        }
    }

    private fun fillAddress(holder: BaseViewHolder2, address: RecentAddress) {
        binding.addressEt.setText(address.address)
        // Puts the cursor after the filled address.
        binding.addressEt.setSelection(address.address.length)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(mContext)
        recentAdapter = RecentAddressAdapter(mContext)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(mContext, 12))
        binding.recyclerView.adapter = recentAdapter

        // Runs 500 ms later, on the view's message queue, not during onCreate.
        binding.clipboardTv.postDelayed(Runnable { this.loadClipboardText() }, 500L)
        // The chain name inside the invalid-address message is drawn in pulse_text1.
        binding.tvErrorTips.text = TextUtils2.setForegroundColorForText(
            ClickableSpanBuilder.build(
                StringUtil.getFormattedString(
                    R.string.pulse_send_invalid_address, balanceItem.chainName
                )
            ), balanceItem.chainName, getColor(R.color.pulse_text1)
        )

        loadRecentAddresses()
    }

    /**
     * The panel is shown only when the clipboard holds a valid address for this chain.
     * clipboardText keeps the raw value even when it is invalid, so the paste button can still
     * copy it.
     */
    private fun loadClipboardText() {
        clipboardText = ClipboardUtils.getText(mContext)
        if (clipboardText == null || clipboardText!!.isEmpty()) {
            return
        }
        val valid = WalletManager2.validateAddress(
            balanceItem.chainName, clipboardText!!
        )
        if (valid) {
            binding.clipboardView.visibility = View.VISIBLE
            binding.clipboardTv.text = clipboardText
        }
    }

    private fun loadRecentAddresses() {
        showLoading()
        val params: MutableMap<String, String> = HashMap(1)
        params["chain"] = chainName
        PulseWalletManager.getRecentTransferAddresses(params, object : SelnenorCallback<List<RecentAddress>> {
            override fun onSuccess(data: List<RecentAddress>?) {
                dismissLoading()
                val list: List<RecentAddress>? = data
                // A null or empty result swaps the list for the empty layout. On failure the list
                // keeps whatever it showed before.
                if (list == null || list.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    return
                }

                recentAdapter.setData(list)
            }

            override fun onFailure(exception: SelnenorException?) {
                dismissLoading()
                SnackbarHelper.showWarning(exception?.errorMsg)
            }
        })
    }

    internal class RecentAddressAdapter(context: Context) :
        BaseRecyclerAdapter<Any>(context, R.layout.adapter_recent_address) {
        fun bindRecentAddress(holder: BaseViewHolder2, data: RecentAddress) {
            holder.setText2(R.id.addressTv, data.address)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Any) {
            bindRecentAddress(holder, data as RecentAddress)
        }
    }

    /**
     * This must stay a property initializer. registerForActivityResult has to run before the
     * activity reaches STARTED, and onScanClicked relies on the launcher already existing.
     */
    private val scanLauncher =
        registerForActivityResult(ScanContract()) { result -> this.onScanResult(result) }

    companion object {
        /**
         * Extras are read back in onCreate under the same "key_balance_item" key.
         */
        fun start(context: Context, balanceItem: BalanceItem) {
            val intent = Intent(context, SendAddressActivity::class.java)
            intent.putExtra("key_balance_item", balanceItem)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
