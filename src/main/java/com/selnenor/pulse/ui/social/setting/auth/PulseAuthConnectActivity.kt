/*
 * Runs a single account-connect attempt for an AuthInfoBean passed in the launching intent, using
 * a numbered status to pick which of three layouts is shown. setStatus is the only place the
 * status changes. Entering 1 starts the connecting layout's startAuth, whose callbacks move the
 * screen to 2, to 3, or to 4 when an AuthBean arrives. At 4 the bean's code is exchanged for a
 * token through PulseTokenManager, and the screen lands on 5 or 6. Retry on the fail layout goes
 * back to 1, and the connected layout's callback closes the screen.
 */
package com.selnenor.pulse.ui.social.setting.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.auth.PulseTokenManager
import app.ui.SnackbarHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySettingAuthConnectBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.auth.bean.AuthBean
import com.selnenor.pulse.ui.social.setting.auth.bean.PulseTokenBean
import com.selnenor.pulse.ui.social.setting.bean.AuthInfoBean

@NBSInstrumented
class PulseAuthConnectActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingAuthConnectBinding
    /**
     * Assigned in onCreate only after the bean from the saved state or the intent is non-null with
     * source 0, and written back out in onSaveInstanceState.
     */
    private lateinit var authInfo: AuthInfoBean
    // 1、2：连接中；3、6：连接失败；5：已连接
    private var status = 0

    companion object {
        /**
         * Puts the bean under key_auth_data, the same key that onCreate and onSaveInstanceState
         * use. With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought forward
         * and handed the new intent instead of being recreated, so onCreate, the only reader of
         * the extra here, does not run again.
         */
        fun start(context: Context, bean: AuthInfoBean) {
            val intent = Intent(context, PulseAuthConnectActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // Starting from a non-activity context needs NEW_TASK, added to the SINGLE_TOP
                // and CLEAR_TOP flags set above.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("key_auth_data", bean)
            context.startActivity(intent)
        }
    }

    /**
     * The callbacks are wired before setStatus(1) because entering status 1 starts the auth flow
     * at once.
     */
    private fun initView() {
        // 后退控制
        binding.backIv.setOnClickListener {
            onBackClicked(it)
        }
        // 连接失败
        binding.layoutConnectFail.retryCallback = {
            retryConnect()
        }
        // 连接成功
        binding.layoutConnected.backConnectOtherCallback = {
            closeScreen()
        }
        // 初始化状态
        setStatus(1)
    }

    /**
     * Arguments map in order to the connecting, connected and fail layouts, and every caller in
     * setStatus makes exactly one of them visible.
     */
    private fun setLayoutVisibility(authorizingVisibility: Int, authorizedVisibility: Int, unauthorizedVisibility: Int) {
        binding.layoutConnecting.visibility = authorizingVisibility
        binding.layoutConnected.visibility = authorizedVisibility
        binding.layoutConnectFail.visibility = unauthorizedVisibility
    }

    private fun setStatus(status: Int) {
        // A call with the current value does nothing, so a repeated setStatus(1) cannot start
        // startAuth twice. The field starts at 0, which lets the first setStatus(1) from initView
        // through, and a retry from 3 or 6 passes 1, which differs, so auth restarts.
        if (this.status != status) {
            this.status = status
            // The process header is updated on every change, including 4, which matches none of
            // the branches below and so leaves the layouts as they were.
            binding.viewProcessHead.updateStatus(this.status)
            if (this.status == 1) {
                setLayoutVisibility(View.VISIBLE, View.GONE, View.GONE)
                // The four callbacks, in order: progress moves to 2; one failure path shows a
                // notice and moves to 3; an AuthBean moves to 4 and submits its code; the other
                // failure path moves to 3 without the notice.
                binding.layoutConnecting.startAuth(
                    {
                        showConnecting()
                    }, {
                        showConnectFailure()
                    }, { authBean ->
                        handleAuthBean(authBean)
                    }, {
                        onAuthFailed()
                    }
                )
            } else if (this.status == 2) {
                setLayoutVisibility(View.VISIBLE, View.GONE, View.GONE)
            } else if (this.status == 3 || this.status == 6) {
                setLayoutVisibility(View.GONE, View.GONE, View.VISIBLE)
            } else if (this.status == 5) {
                setLayoutVisibility(View.GONE, View.VISIBLE, View.GONE)
            }
        }
    }


    private fun showConnecting() {
        setStatus(2)
    }

    private fun showConnectFailure() {
        binding.layoutConnectFail.showSelnenorNotice()
        setStatus(3)
    }

    private fun handleAuthBean(authBean: AuthBean) {
        // Status 4 changes only the header, so the connecting layout stays visible while the token
        // request runs.
        setStatus(4)
        submitAuthCode(authBean)
    }

    private fun onAuthFailed() {
        // Unlike showConnectFailure, this switches to the fail layout without calling
        // showSelnenorNotice on it first.
        setStatus(3)
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun retryConnect() {
        // The tip is set on the fail layout just before the move to status 1 hides that layout.
        binding.layoutConnectFail.showRetryTip()
        setStatus(1)
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * 提交code
     */
    private fun submitAuthCode(authBeanData: AuthBean) {
        showLoading()
        // A null code is sent as an empty string, and each of the two callbacks dismisses the
        // loading shown above.
        PulseTokenManager.requestTokenByCode(authBeanData.code ?: "", { pulseToken ->
            onTokenReceived(authBeanData, pulseToken)
        }
        ) { e ->  onTokenError(e) }
    }

    /**
     * pulseToken 获取结果返回
     */
    private fun onTokenReceived(authBeanData: AuthBean, pulseTokenBean: PulseTokenBean) {
        dismissLoading()
        // The received token bean is not read here; success needs only the move to 5 and the
        // authorization of the original AuthBean.
        setStatus(5)
        // 授权用户
        PulseTokenManager.authorizeUser(authBeanData)
    }

    private fun onTokenError(exception: SelnenorException) {
        dismissLoading()
        // The warning appears before the move to 6, which shows the fail layout where retry
        // restarts at 1.
        SnackbarHelper.showWarning(exception.errorMsg)
        setStatus(6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAuthConnectBinding.inflate(LayoutInflater.from(this))
        // A recreated screen takes the bean from the saved state, otherwise from the intent. A
        // missing bean, a wrong type or any source other than 0 ends the screen.
        val authInfo = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Parcelable>("key_auth_data") as? AuthInfoBean
        } else {
            intent?.getParcelableExtra<AuthInfoBean>("key_auth_data")
        }
        if (authInfo == null || authInfo.source != 0) {
            finish()
            // The instrumentation end call still pairs with the begin call on this early return.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        this.authInfo = authInfo
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.layoutConnecting.clearPendingCallback()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate reads on recreation.
        outState.putParcelable("key_auth_data", authInfo)
        super.onSaveInstanceState(outState)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * Touch, key and lifecycle overrides here report to the instrumentation hooks and then defer
     * to the normal handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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
