/*
 * Hosts a PersonalHomeFragment for the user id and source passed in the launching intent, inside a
 * full-screen window with the status bar colour cleared. start writes the same two extra keys that
 * onCreate reads, so callers should go through it. The lifecycle, touch and key overrides wrap the
 * base calls with NBS instrumentation hooks and add no other behaviour.
 */
package com.selnenor.pulse.ui.social.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.fragment.app.FragmentManager

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.base.BaseActivity

@NBSInstrumented
class PersonalHomePageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        // When the activity is recreated from saved state, finish() is requested, and the setup
        // below still runs for this instance.
        if (savedInstanceState != null) {
            finish()
        }
        setContentView(R.layout.activity_pulse_personal_home_page)

        // A missing extra gives uid 0. from is null when the intent was not built by start.
        val uid = intent.getIntExtra("key_user_id", 0)
        val from = intent.getStringExtra("key_user_from")

        val fragmentManager: FragmentManager = supportFragmentManager
        val t = fragmentManager.beginTransaction()
        val fragment = PersonalHomeFragment(false)
        fragment.setUserAndSource(uid, from)
        // replace swaps out any fragment already in fragment_container for the new one.
        t.replace(R.id.fragment_container, fragment)
        t.commit()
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

    companion object {

        /**
         * A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is set
         * before starting.
         */
        fun start(context: Context, userId: Int, source: String = "") {
            val intent = Intent(context, PersonalHomePageActivity::class.java)
            intent.putExtra("key_user_id", userId)
            intent.putExtra("key_user_from", source)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
