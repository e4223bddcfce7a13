/*
 * Shows a passkey recovery step where the user picks a successfully bound login entry, confirms
 * that passkey regeneration succeeded, and then moves on to rebinding. The activity reads a
 * credential and a bind list from its launching intent, turns them into selectable rows, and
 * fetches a regeneration summary asynchronously. The verify button's enabled state depends on both
 * the current selection and the remaining regeneration count, so it is recomputed after each
 * change. A positive verify result opens the rebind screen for the credential, and a separate
 * smart-wallet load lists chains that lack passkey recovery.
 */
package com.selnenor.pulse.ui.social.wallet.recovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityWalletVerifyRegenerateBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.recovery.bean.PasskeyRecoverSummary
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import ext.getParcelableArrayListCompat
import ext.getParcelableCompat
import app.ui.SnackbarHelper
import viewext.bindClick
import viewext.setColor
import viewext.setColorForText
import viewext.toSpannable
import app.wallet.bind.SelectableBindItem
import app.wallet.bind.WalletVerifyAdapter

@NBSInstrumented
class WalletRegenerateAndVerifyActivity : BaseActivity() {

    private lateinit var binding: ActivityWalletVerifyRegenerateBinding

    private var authCredential: AuthCredentialBean? = null
    private var recoverSummary: PasskeyRecoverSummary? = null
    private val bindInfos = arrayListOf<WalletBindInfo>()

    /**
     * Created at field initialisation with the activity as its context; its rows are filled later
     * by setupBindList.
     */
    private var adapter = WalletVerifyAdapter(this)

    companion object {
        // Adds NEW_TASK only for non-Activity contexts, because Android rejects starting an
        // activity from such a context without it. SINGLE_TOP plus CLEAR_TOP reuse an existing
        // instance on top of the stack. The extra keys must match the ones read in initData.
        fun start(context: Context, bean: AuthCredentialBean?, bindInfoList: List<WalletBindInfo>) {
            val intent = Intent(context, WalletRegenerateAndVerifyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("key_passkey_bean", bean)
            intent.putParcelableArrayListExtra("key_bind_info", ArrayList(bindInfoList))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletVerifyRegenerateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Must run before initView, because setupBindList builds its rows from bindInfos, which
        // this call fills.
        initData()

        initView()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun initData() {
        authCredential = intent.getParcelableCompat<AuthCredentialBean>("key_passkey_bean")
        // A missing list extra yields an empty list rather than null, so later code can iterate
        // bindInfos freely.
        bindInfos.addAll(intent.getParcelableArrayListCompat<WalletBindInfo>("key_bind_info") ?: listOf())

        // The failure callback does nothing, so recoverSummary stays null and refreshVerifyButton
        // then looks only at the selection.
        WalletRecoverManager.fetchPasskeySummary({ data ->
            recoverSummary = data
            binding.apply {
                tvTimesTip.visibility = View.VISIBLE

                val remainTxt = StringUtil.getFormattedString(
                    R.string.pulse_passkey_recover_times_remain_tip,
                    data.remainRegenerateCount
                )
                var content = StringUtil.getFormattedString(
                    R.string.pulse_passkey_recover_times_tip,
                    data.totalRegenerateCount
                )
                content = "$content $remainTxt"
                // Red starts where the remaining-count text begins and runs to the end. For
                // example, "Total 3 times 2 left" colours "2 left".
                val remainTxtIdx = content.indexOf(remainTxt)
                tvTimesTip.text = content.toSpannable().setColor(
                    remainTxtIdx, content.length, getColor(R.color.pulse_red)
                )

                refreshVerifyButton()
            }
        }, {})
    }

    private fun initView() {
        binding.apply {
            backIv.setOnClickListener {
                finish()
            }

            bindPasskeyHeader()
            setupBindList()

            // A header row simply closes the screen. Only rows whose bind succeeded can be
            // selected, and selection is single: with A selected, clicking B clears A and selects
            // B, and clicking B again clears it.
            adapter.setOnItemClickListener { _, data ->
                if (data.isHeader) {
                    finish()
                } else {
                    val bindInfo = data.info
                    if (bindInfo?.isBindSuccess == true) {
                        adapter.data.filter { it.info?.isBindSuccess == true }.forEach {
                            it.isSelected = it == data && !it.isSelected
                            adapter.refreshSelection(it)
                        }
                        refreshVerifyButton()
                    }
                }
                
            }

            btnVerify.bindClick {
                // A false result warns and disables the button. The next row click runs
                // refreshVerifyButton, which can enable it again.
                verify({
                    if (it) {
                        goToRebind()
                    } else {
                        SnackbarHelper.showWarningRes(R.string.FundsFailed)
                        btnVerify.isEnabled = false
                    }
                })
            }

            loadUnsupportedChains()
        }
    }

    private fun verify(
        onSuccess: (Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit = {}
    ) {
        showLoading()
        // Loading is dismissed on both the success and the error path before the callers' handlers
        // run.
        WalletRecoverManager.checkPasskeyRegenerateSuccess({
            dismissLoading()
            onSuccess.invoke(it)
        }, {
            SnackbarHelper.showWarning(it.errorMsg)
            dismissLoading()
            onFail.invoke(it)
        })
    }

    private fun setupBindList() {
        val dataList = mutableListOf<SelectableBindItem>()
        // A default-constructed item is placed first only when no entry is a Google bind.
        if (bindInfos.firstOrNull { it.isGoogleBind } == null) {
            dataList.add(SelectableBindItem())
        }
        dataList.addAll(bindInfos.map {
            SelectableBindItem(
                1,
                it,
                it.isGoogleBind
            )
        })
        adapter.setData(dataList)
        refreshVerifyButton()

        // Adds a decoration on every call; initView calls this method once.
        binding.rvBindInfo.addItemDecoration(SpacingItemDecoration2(this@WalletRegenerateAndVerifyActivity, 12))
        binding.rvBindInfo.adapter = adapter
    }

    private fun bindPasskeyHeader() {
        Glide.with(this@WalletRegenerateAndVerifyActivity)
            .load(authCredential?.darkIcon)
            .placeholder(
                when {
                    authCredential?.isAndroidDevice() == true -> {
                        R.drawable.svg_ic_logo_passkey
                    }

                    authCredential?.isIosDevice() == true -> {
                        R.drawable.ic_logo_icloud
                    }

                    authCredential?.isAndroidFromAaguid() == true -> {
                        R.drawable.svg_ic_logo_passkey
                    }

                    authCredential?.isIosFromAaguid() == true -> {
                        R.drawable.ic_logo_icloud
                    }

                    else -> {
                        R.drawable.svg_ic_passkey_default
                    }
                }
            ).into(binding.ivPasskey)

        binding.tvPasskeyDevice.text =
            StringUtil.getFormattedString(R.string.pulse_passkey_device_type, authCredential?.device ?: "")
    }

    private fun goToRebind() {
        // A selected row that bound successfully and is not a Google bind stops the flow with a
        // warning. Otherwise the rebind screen opens only when a credential exists, and this
        // screen then finishes.
        val selectedInfo = adapter.data.firstOrNull { it.isSelected }?.info
        if (selectedInfo != null && !selectedInfo.isGoogleBind && selectedInfo.isBindSuccess) {
            SnackbarHelper.showWarningRes(R.string.pulse_passkey_device_not_verify)
            return
        }
        authCredential?.let {
            SmartWalletPasskeyRebindActivity.start(this@WalletRegenerateAndVerifyActivity, it)
            finish()
        }
    }

    private fun loadUnsupportedChains() {
        // Collects every smart wallet whose chain key lacks passkey recovery. Each name uses the
        // display name and falls back to the chain name; chains with no config entry are skipped.
        PulseWalletManager.ensureSmartWallets({
            val unsupportedNames = mutableListOf<String>()
            PulseWalletManager.getSmartWallets().forEach { wallet ->
                val chainKey = PulseWalletManager.getChainKeyByName(wallet.chainName).orEmpty()
                if (!PulseWalletManager.isPasskeyRecoverySupported(chainKey)) {
                    PulseWalletManager.getChainConfigs()[chainKey]?.let {
                        unsupportedNames.add(it.displayName ?: it.chainName)
                    }
                }

                if (unsupportedNames.isEmpty()) {
                    binding.layoutNotSupportTips.isVisible = false
                } else {
                    binding.layoutNotSupportTips.isVisible = true
                    val unsupportedChainTxt = unsupportedNames.joinToString(", ")
                    var content = StringUtil.getFormattedString(
                        R.string.pulse_not_support_tips,
                        unsupportedChainTxt, unsupportedChainTxt
                    )
                    // Fall back to the full-width colon used by some translations
                    var idx = content.indexOf(":")
                    if (idx == -1) {
                        idx = content.indexOf("：")
                    }
                    // The chain list is coloured with the normal text colour first, then the label
                    // prefix is coloured red.
                    binding.tvNotSupportTips.text = content.toSpannable().setColorForText(
                        unsupportedChainTxt, getColor(R.color.pulse_text1)
                    ).setColor(0, idx + 1, getColor(R.color.pulse_red))
                }
            }
        })
    }

    private fun refreshVerifyButton() {
        // Once the summary shows zero or fewer regenerations left, the button stays disabled
        // whatever is selected. Before the summary loads, at least one selected row is enough to
        // enable it.
        if (recoverSummary != null && recoverSummary!!.remainRegenerateCount <= 0) {
            binding.btnVerify.isEnabled = false
        } else {
            binding.btnVerify.isEnabled = adapter.data.any { it.isSelected }
        }
    }
}
