/*
 * Runs the account-deletion screen. The delete button stays disabled until two things are true:
 * the user has ticked the rules checkbox and a six-second countdown shown on the button has ended.
 * Tapping delete opens a verification-code dialog, whose send-code action requests a deletion
 * email and whose confirm action calls deleteAccount with the entered code. On success the login
 * screen opens and this activity finishes; on failure the dialog shows the error. Each lifecycle
 * and input override brackets the superclass call with NBS instrumentation calls.
 */
package com.selnenor.pulse.ui.social.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityDetelePulseAccountBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.widget.input.VerifyCodeInputDialog
import app.ext.ViewUtils2
import app.net.callback.SelnenorCallback
import app.user.UserAuthApi
import app.callback.ResultCallback2

@NBSInstrumented
class DeletePulseAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityDetelePulseAccountBinding
    /**
     * Held so the deleteAccount callbacks can report code success or error to the open dialog;
     * null until showInputDialog runs.
     */
    private var inputDialog: VerifyCodeInputDialog.VerifyCodeDialog? = null
    /**
     * Flipped by each tap on the rules row.
     */
    private var agreed = false
    private var countdownFinished = false
    /**
     * Set at the start of initData; while it is false, taps on the rules row are ignored.
     */
    private var ready = false
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityDetelePulseAccountBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initView runs first and disables the delete button; initData then starts the countdown
        // that may later enable it.
        initView()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initData() {
        ready = true
        countDownTimer =
            object : CountDownTimer(COUNTDOWN_TOTAL_TIME, COUNTDOWN_INTERVAL) {
                override fun onTick(leftTimeInMilliseconds: Long) {
                    val delTitle = getString(R.string.transactionTreatyDelet)
                    // Integer division drops the fraction, so 2500 ms shows as 2s and any tick
                    // under 1000 ms gives 0.
                    val leftSeconds = leftTimeInMilliseconds / 1000
                    // Shows the delete title followed by the seconds in parentheses, for example
                    // title(3s).
                    val delBtnText = String.format("%s(%ss)", delTitle, leftSeconds)
                    binding.tvDelete.text = delBtnText
                    // countdownFinished is set here, on a tick reporting under 1000 ms, or in
                    // onFinish.
                    if (leftSeconds <= 0) {
                        countdownFinished = true
                        // The button is enabled only if the rules are already agreed; otherwise it
                        // stays disabled at 0.3 alpha.
                        ViewUtils2.setEnabledWithAlpha(binding.tvDelete, agreed, 0.3f)
                        binding.tvDelete.setText(R.string.transactionTreatyDelet)
                    }
                }

                override fun onFinish() {
                    countdownFinished = true
                    ViewUtils2.setEnabledWithAlpha(binding.tvDelete, agreed, 0.3f)
                    binding.tvDelete.setText(R.string.transactionTreatyDelet)
                    cancel()
                }
            }.start()
    }

    private fun initView() {
        binding.backIv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        initAgreement()
        binding.tvCancel.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.tvDelete.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showInputDialog()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun initAgreement() {
        // The button starts disabled at 0.3 alpha until both conditions are met.
        ViewUtils2.setEnabledWithAlpha(binding.tvDelete, false, 0.3f)
        // The delete button is enabled only once the rules are accepted and the countdown has ended.
        binding.llRules.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (!ready) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // Unticking after the countdown has ended disables the button again.
            agreed = !agreed
            binding.ivCheckbox.setImageResource(if (agreed) R.drawable.icon_login_check else R.drawable.icon_login_check_normal)
            if (agreed && countdownFinished) {
                ViewUtils2.setEnabledWithAlpha(binding.tvDelete, true)
            } else {
                ViewUtils2.setEnabledWithAlpha(binding.tvDelete, false, 0.3f)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun showInputDialog() {
        // The confirm callback receives the code typed into the dialog. The dialog calls the
        // send-code callback with its own ResultCallback2.
        inputDialog =
            VerifyCodeInputDialog.Builder(mContext).setConfirmCallback{deleteAccount(it)}
                .setSendCodeCallback(createEmailCodeSender()).build().showDialog()
    }

    /**
     * Returns a function that forwards the dialog's callback to sendEmailCode.
     */
    fun createEmailCodeSender(): (ResultCallback2<String>) -> Unit = {
        sendEmailCode(it)
    }

    private fun sendEmailCode(callback: ResultCallback2<String>) {
        UserAuthApi.sendVerificationMail(
            "ACCOUNT_DELETE_EMAIL",
            object : SelnenorCallback<String> {
                // The returned data string is not used; the dialog only learns that the request
                // succeeded.
                override fun onSuccess(data: String) {
                    log().debug("requestEmailCode success")
                    callback.onSuccess()
                }

                override fun onFailure(e: SelnenorException) {
                    // Only the exception's errorMsg is passed back to the dialog.
                    callback.onFailure(e.errorMsg)
                }
            }
        )
    }

    fun deleteAccount(emailCode: String) {
        UserAuthApi.deleteAccount(emailCode, object : SelnenorCallback<String?> {
            override fun onFailure(e: SelnenorException) {
                // The dialog shows the error and the loading indicator is dismissed; the activity
                // stays open so the user can retry.
                inputDialog?.triggerOnCodeError(e)
                dismissLoading()
            }

            override fun onSuccess(s: String?) {
                // The dialog is notified before the login screen opens and this activity finishes.
                inputDialog?.triggerOnCodeSuccess()
                PulseMarchLoginActivity.start(mContext)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick or onFinish calls from writing to the binding after the
        // activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Lays the screen out full screen and clears the status bar color.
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
        // Unlike the other lifecycle hooks, onStop reports once before super and has no end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        /**
         * 6000 ms in 1000 ms steps gives about six ticks before onFinish.
         */
        private const val COUNTDOWN_TOTAL_TIME: Long = 6 * 1000 // 6s
        private const val COUNTDOWN_INTERVAL: Long = 1000 // 1s
    }

}
