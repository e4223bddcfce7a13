/*
 * Renders a developer info screen from a view binding: onCreate inflates the layout, then initView
 * fills four sections in turn. These are the API environment label, git info read from a bundled
 * asset, a button that turns on wallet SDK debug logging, and the current user token. The git info
 * is read on the IO dispatcher, and views are touched only back on the main dispatcher. Lifecycle
 * and input overrides wrap their superclass calls with instrumentation hooks, and the companion
 * launcher starts the screen from any context.
 */
package com.selnenor.pulse.ui.social.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.databinding.ActivityPulseDevelopInfoBinding
import com.selnenor.pulse.ui.base.BaseActivity
import app.config.ApiConfig
import ext.setOnSingleClickListener
import app.util.maskString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.SnackbarHelper
import uniffi.SmartWallet.enableDebugLog
import app.user.UserManager
import app.ext.ActivityUtils
import app.ext.copyToClipboard

/**
 * Developer screen showing the API environment, the build's git info and the user token.
 */
@NBSInstrumented
class PulseDevelopInfoActivity : BaseActivity() {
    /**
     * SINGLE_TOP with CLEAR_TOP brings an existing instance to the front and clears the activities
     * above it, instead of stacking a second copy.
     */
    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, PulseDevelopInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityPulseDevelopInfoBinding


    private fun initView() {
        binding.backIv.setOnSingleClickListener {
            finish()
        }
        bindDomain()
        loadGitInfo()
        bindWalletSdkLog()
        bindToken()
    }

    fun bindDomain() {
        // Exact string comparison against the configured web base URL, so any variation, such as a
        // missing trailing slash, falls through to "UNKNOWN".
        binding.tvDomain.text = when (ApiConfig.getWebBaseUrl()) {
            "https://fat3.community.example/" -> "FAT3"
            "https://community.example/" -> "PRD"
            "https://ea.community.example/" -> "Ea"
            "https://fat2.community.example/" -> "FAT2"
            "https://fat.community.example/" -> "FAT"
            "https://dev.community.example/" -> "Dev"
            "https://dev2.devhost.example/" -> "Dev2"
            else -> "UNKNOWN"
        }
    }

    fun loadGitInfo() {
        // Launched in lifecycleScope so the read is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Any failure opening or reading the asset is captured by runCatching, leaving the
                // git info views at their layout defaults with no click handlers attached.
                runCatching {
                    val inputStream = assets.open("git.info")
                    // Each line is trimmed and the lines are rejoined with newlines, e.g. "  abc
                    // \n def" becomes "abc\ndef".
                    val gitInfoText = inputStream.reader()
                        .readLines()
                        .joinToString("\n") { it.trim() }
                    withContext(Dispatchers.Main) {
                        // Only the displayed text goes through maskString; the copy and share
                        // actions below use the full text.
                        binding.tvGitInfo.text = gitInfoText.maskString(8, 8)
                        binding.ivGitInfoCopy.setOnSingleClickListener {
                            ClipboardUtils.copy(this@PulseDevelopInfoActivity, gitInfoText)
                        }
                        binding.layoutGitInfo.setOnSingleClickListener {
                            ActivityUtils.showShareTips(this@PulseDevelopInfoActivity, gitInfoText)
                        }
                    }
                }
            }
        }
    }


    fun bindWalletSdkLog() {
        binding.tvOpenWalletSdkLog.setOnSingleClickListener {
            enableDebugLog()
            SnackbarHelper.showInfo("open sdk log success")
        }
    }

    fun bindToken() {
        // Read once at bind time, so later token changes are not shown, and the copy action uses
        // this captured value.
        val token = UserManager.userToken
        binding.tvToken.text = token
        binding.layoutToken.setOnSingleClickListener {
            token.copyToClipboard(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end hooks bracket the superclass call and view setup, so the measured span
        // covers both.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which reads it in every bind step.
        binding = ActivityPulseDevelopInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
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
}
