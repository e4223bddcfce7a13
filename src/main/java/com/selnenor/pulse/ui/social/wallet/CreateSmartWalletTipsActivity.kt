/*
 * Shows four passkey tips, each with a checkbox, and lets the user continue to wallet creation
 * only once all four are ticked. Tapping a row flips its checkbox, and every checkbox change
 * re-runs the same check that enables or disables the explore button. Tapping explore opens the
 * creation screen and closes this one. The "what is a passkey" link is underlined and opens a help
 * page in the in-app web screen. onCreate must set the binding before initView runs, because every
 * listener reads it.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityWalletCreateSafetyTipsBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import app.ext.TextUtils2
import listener.OnViewClickListener

/**
 * Smart Wallet creation tips. The user has to confirm every passkey tip before moving on to
 * [CreateSmartWalletActivity].
 */
@NBSInstrumented
class CreateSmartWalletTipsActivity : BaseActivity() {
    /**
     * Set in onCreate before initView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWalletCreateSafetyTipsBinding

    private fun initView() {
        binding.backIv.setOnClickListener { finish() }
        // All four boxes feed one recomputation, so the button state always reflects the full set
        // whether a box or its row was tapped.
        binding.cbPasskeySetting.setOnCheckedChangeListener { _ -> updateExploreButton() }
        binding.cbPasskeySync.setOnCheckedChangeListener { _ -> updateExploreButton() }
        binding.cbPasskeyNotice.setOnCheckedChangeListener { _ -> updateExploreButton() }
        binding.cbPasskeyCarefully.setOnCheckedChangeListener { _ -> updateExploreButton() }

        // The row toggles its checkbox, and setting isChecked fires the listener above, so the
        // button updates without a separate call here.
        binding.layoutPasskeySetting.setOnClickListener { binding.cbPasskeySetting.isChecked = !binding.cbPasskeySetting.isChecked }
        binding.layoutPasskeySync.setOnClickListener { binding.cbPasskeySync.isChecked = !binding.cbPasskeySync.isChecked }
        binding.layoutPasskeyNotice.setOnClickListener { binding.cbPasskeyNotice.isChecked = !binding.cbPasskeyNotice.isChecked }
        binding.layoutPasskeyCarefully.setOnClickListener { binding.cbPasskeyCarefully.isChecked = !binding.cbPasskeyCarefully.isChecked }

        binding.exploreTv.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                // Finishing right after starting means Back from the creation screen skips these
                // tips.
                CreateSmartWalletActivity.start(this@CreateSmartWalletTipsActivity)
                finish()
            }
        })

        val mediumKey = getString(R.string.pulse_wallet_passkey_what_is)
        // Underlines the whole string, from index 0 to its length.
        binding.tvWhatPasskey.setText(TextUtils2.setUnderline(TextUtils2.toSpannable(mediumKey), 0, mediumKey.length))
        binding.tvWhatPasskey.setOnClickListener {
            SocialWebActivity.launch(
                this, "https://docs.example/smart-wallet",
                ""
            )
        }
        // Sets the button once from the boxes' initial state, since no change event has fired yet.
        updateExploreButton()
    }

    // The explore button is only enabled once all four tips are checked.
    private fun updateExploreButton() {
        // For example, with three boxes ticked and cbPasskeyCarefully unticked this is false, and
        // the button stays disabled.
        val allChecked = binding.cbPasskeySetting.isChecked && binding.cbPasskeySync.isChecked &&
                binding.cbPasskeyNotice.isChecked && binding.cbPasskeyCarefully.isChecked
        binding.exploreTv.isEnabled = allChecked
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CreateSmartWalletTipsActivity::class.java)
            // With CLEAR_TOP, an instance already in the task is brought forward and the
            // activities above it are removed. SINGLE_TOP then reuses that instance instead of
            // creating a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A non-Activity context such as the application has no task to start into, so
            // NEW_TASK is needed there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletCreateSafetyTipsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }
}
