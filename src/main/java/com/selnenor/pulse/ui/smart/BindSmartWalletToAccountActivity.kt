package com.selnenor.pulse.ui.smart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.wallet4.CreateWalletFragment
import app.wallet5.SmartWalletViewModel
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityBindSmartWalletBinding
import com.selnenor.pulse.ui.base.BaseActivity

/**
 * Creates the smart (passkey) wallet of an account that has none and binds it, showing the
 * creating, failed and done pages of CreateWalletFragment. psdAutoSet and emailAutoSet tell that
 * the account still lacks a password or an email, which the wallet's passkey sign-in then stands
 * for (the auth flow).
 */
class BindSmartWalletToAccountActivity : BaseActivity() {

    companion object {
        private const val KEY_PSD_AUTO_SET = "key_psd_auto_set"
        private const val KEY_EMAIL_AUTO_SET = "key_email_auto_set"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, psdAutoSet: Boolean = false, emailAutoSet: Boolean = false) {
            val intent = Intent(context, BindSmartWalletToAccountActivity::class.java)
                .putExtra(KEY_PSD_AUTO_SET, psdAutoSet)
                .putExtra(KEY_EMAIL_AUTO_SET, emailAutoSet)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBindSmartWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindSmartWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val vm = ViewModelProvider(this).get(SmartWalletViewModel::class.java)
        val authFlow = intent.getBooleanExtra(KEY_PSD_AUTO_SET, false) ||
            intent.getBooleanExtra(KEY_EMAIL_AUTO_SET, false)
        // The fragment reads the view model's client, so it is set up before the fragment starts.
        vm.init(this, authFlow, false)
        binding.ivBack.setOnClickListener { vm.closeActivity(this) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CreateWalletFragment())
                .commit()
        }
    }
}
