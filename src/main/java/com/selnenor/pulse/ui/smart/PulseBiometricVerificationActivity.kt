package com.selnenor.pulse.ui.smart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.biometric.BiometricViewModel
import app.util.PulseActions
import com.selnenor.pulse.databinding.PulseActivityBiometricVerificationBinding
import com.selnenor.pulse.ui.base.BaseActivity

/**
 * The lock screen shown over the app when biometric sign-in is on: the app is usable only after
 * the biometric prompt succeeds; the user may log out instead. Back leaves the app, it does not
 * unlock it.
 */
class PulseBiometricVerificationActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PulseBiometricVerificationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: PulseActivityBiometricVerificationBinding
    private val biometric = BiometricViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PulseActivityBiometricVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnUnlock.setOnClickListener { verify() }
        binding.viewTapUnlockArea.setOnClickListener { verify() }
        binding.tvLoginOut.setOnClickListener { PulseActions.showLogoutDialog(this) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
        verify()
    }

    private fun verify() {
        biometric.runBiometricPrompt(this, onSuccess = { finish() }, onError = { code, error ->
            biometric.showAuthError(this, code, error)
        })
    }
}
