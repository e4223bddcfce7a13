/*
 * Lets the user rename their wallet and gives access to its address and its security binding. The
 * current name arrives as an intent extra and is the baseline. Save is enabled only when the
 * edited text is non-empty and differs from that baseline. Saving and the address lookup both show
 * a loading indicator that each success or failure callback dismisses. On every resume, the
 * security entry and its tips are shown or hidden from the backup and binding state in
 * WalletRecoverManager.
 */
package com.selnenor.pulse.ui.social.wallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.net.callback.SelnenorCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityWalletEditBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.recovery.WalletAccountBindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import app.wallet.dialog.ReceiveAddressDialog
import app.ext.setVisibleIf
import listener.OnViewClickListener
import app.ui.SnackbarHelper
import views.clicks

@NBSInstrumented
class PulseWalletEditActivity : BaseActivity() {
    lateinit var mBinding: ActivityWalletEditBinding
    /**
     * Baseline name from the intent, or empty if the extra is missing; updateSaveButton compares
     * the edited text against it.
     */
    var walletName: String = ""

    companion object {
    }

    private fun initView() {
        mBinding.apply {
            backIv.setOnClickListener { finish() }

            // Opens the account-binding screen; onResume refreshes the tips when the user returns
            // from it.
            layoutSecurity.clicks { WalletAccountBindActivity.launch(this@PulseWalletEditActivity) }

            layoutAddress.clicks { showSmartWalletInfo() }

            // Caps the field at 30 characters, whether the text is typed, pasted or set from code.
            etName.filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(30)))
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { updateSaveButton() }
            })

            saveTv.setOnClickListener(object : OnViewClickListener() {
                override fun onViewClick(v: View?) {
                    saveName()
                }
            })

            // Pre-fills the field with the current name. Because the text equals walletName, the
            // button stays disabled until the user changes it.
            etName.setText(walletName)
            updateSaveButton()
        }
    }

    private fun updateSaveButton() {
        val nameStr = mBinding.etName.text.toString()
        // For example, with walletName "Main", typing "Main2" enables Save, going back to "Main"
        // disables it, and clearing the field disables it.
        val isEnabled = nameStr.isNotEmpty() && nameStr != walletName
        mBinding.saveTv.isEnabled = isEnabled
    }

    fun refreshSecurityVisibility() {
        val isGoogleBackupEnabled = WalletRecoverManager.isWalletBackupEnabled()
        // With backup off, both the entry and its tips are hidden and no binding check is made.
        if (!isGoogleBackupEnabled) {
            // Backup is not enabled: hide the security entry and its tips.
            mBinding.layoutSecurity.visibility = View.GONE
            setSecurityTipsVisible(false)
        } else {
            mBinding.layoutSecurity.visibility = View.VISIBLE
            // The tips show only while the account is not bound, and they hide once it is.
            WalletRecoverManager.checkGoogleBind { isBound -> setSecurityTipsVisible(!isBound) }
        }
    }

    fun setSecurityTipsVisible(visible: Boolean) {
        mBinding.ivSecurityTips.setVisibleIf { visible }
        mBinding.tvSecurityTips.setVisibleIf { visible }
    }

    fun showSmartWalletInfo() {
        showLoading()
        // On success the receive-address dialog opens; on failure the error message is shown as a
        // warning. The loading indicator is dismissed in both cases.
        PulseWalletManager.getWalletsByType("SMART", object : SelnenorCallback<List<String>> {
            override fun onSuccess(data: List<String>) {
                dismissLoading()
                ReceiveAddressDialog(this@PulseWalletEditActivity).show()
            }

            override fun onFailure(e: SelnenorException) {
                dismissLoading()
                SnackbarHelper.showWarning(e.errorMsg)
            }
        })
    }

    fun saveName() {
        showLoading()
        val nameStr = mBinding.etName.text.toString()
        // The two lambdas route the result to onSaveSuccess or onSaveError, and each of those
        // dismisses the loading indicator.
        PulseWalletModel.updateWalletName(
            nameStr,
            { onSaveSuccess() },
            { exception -> onSaveError(exception) }
        )
    }

    private fun onSaveSuccess() {
        // The screen closes first, and the confirmation is posted 800 ms later on the main looper,
        // so it appears over whichever screen is shown next.
        finish()
        Handler(Looper.getMainLooper()).postDelayed({ showSaveSuccessToast() }, 800)
        dismissLoading()
    }

    private fun showSaveSuccessToast() {
        SnackbarHelper.showInfo(getString(R.string.pulse_wallet_success))
    }

    private fun onSaveError(exception: SelnenorException) {
        dismissLoading()
        SnackbarHelper.showWarning(exception.errorMsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra falls back to an empty name.
        walletName = intent?.getStringExtra("key_name") ?: ""
        mBinding = ActivityWalletEditBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the security visibility catches binding changes made on other
        // screens.
        refreshSecurityVisibility()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws the screen full-screen and clears the status bar color.
        settings.enableFullScreen().clearStatusBarColor()
    }
}
