/*
 * Shows a screen confirming a smart wallet exists, with the address of the last wallet in the
 * list. On create it inflates the layout, makes the back and explore taps close the screen, and
 * calls PulseWalletManager.ensureSmartWallets. On success it reads the wallet list and either
 * shows an address or, if the list is empty, closes itself and opens
 * CreateSmartWalletTipsActivity. On failure it shows a warning snackbar. The other lifecycle,
 * touch and key overrides wrap the superclass calls in NBS instrumentation calls.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ui.SnackbarHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityPulseWalletHasCreatedTipsBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.clickWithTrigger

@NBSInstrumented
class PulseWalletHasCreatedTipsActivity : BaseActivity() {
    lateinit var binding: ActivityPulseWalletHasCreatedTipsBinding

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PulseWalletHasCreatedTipsActivity::class.java)
            // If an instance already sits in the task, the activities above it are cleared instead
            // of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A non-Activity context such as the application context has no task of its own, so
            // Android requires NEW_TASK to start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Binding is lateinit and is read by the click handlers and by loadWalletAddress, so it
        // must be set before either can run.
        binding = ActivityPulseWalletHasCreatedTipsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.backIv.clickWithTrigger { onBackClicked(it) }
        binding.exploreTv.clickWithTrigger { onExploreClicked(it) }

        // The callbacks may arrive after onCreate returns. Each one touches binding or the UI,
        // which are already in place at this point.
        PulseWalletManager.ensureSmartWallets(onSuccess = {
            loadWalletAddress()
        }, onFail = {
            showError(it)
        })
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun loadWalletAddress() {
        val smartWallets = PulseWalletManager.getSmartWallets()
        if (smartWallets.isEmpty()) {
            // With this screen finished first, pressing back from the create flow does not return
            // to an empty tips screen.
            finish()
            CreateSmartWalletTipsActivity.start(this)
        } else {
            // The list is fetched again here rather than reused from the check above, and the last
            // entry is shown.
            binding.tvWalletAddress.text = PulseWalletManager.getSmartWallets().last().address
        }
    }

    private fun showError(it: SelnenorException) {
        SnackbarHelper.showWarning(it.errorMsg)
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    /**
     * Explore does the same thing as back. It only closes the screen.
     */
    private fun onExploreClicked(it: View) {
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The event goes to gesture instrumentation first. The result still comes from normal
        // dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
