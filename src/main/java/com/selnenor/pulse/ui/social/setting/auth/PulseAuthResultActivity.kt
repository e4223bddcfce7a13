/*
 * Handles the authorization return as a launched intent and never shows any content. It parses the
 * JSON in the data query parameter of the intent's URI into an AuthResponseBean, passes the result
 * to PulseTokenManager and finishes itself. Every failure along the way (no URI, no data
 * parameter, or JSON that fails to parse) is passed on as null instead of being raised, so the
 * token manager is called on every launch.
 */
package com.selnenor.pulse.ui.social.setting.auth

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.auth.PulseTokenManager
import app.util2.JsonUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.auth.bean.AuthResponseBean

@NBSInstrumented
class PulseAuthResultActivity : BaseActivity() {

    /**
     * Each missing step collapses to null. The catch covers any exception from parsing, so a
     * malformed parameter ends the same way as an absent one.
     */
    private fun handleAuthResult() {
        val data = intent.data
        val authResponse =
            if (data != null) {
                val dataParam = data.getQueryParameter("data")
                if (dataParam != null) {
                    try {
                        JsonUtils.fromJson(dataParam, AuthResponseBean::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        // Called even when authResponse is null, so the token manager sees every return, failed
        // ones included.
        PulseTokenManager.onAuthResponse(authResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Both the handling and finish() run inside onCreate, and no content view is ever set.
        handleAuthResult()
        // 不需要显示自身，直接关闭即可
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * These overrides only add instrumentation calls around the default event and lifecycle
     * handling.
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
