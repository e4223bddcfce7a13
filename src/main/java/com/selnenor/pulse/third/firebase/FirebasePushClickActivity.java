/*
 * Handles a tap on a push notification without showing a screen of its own. onCreate reports a
 * push-open event and hands the launch intent's extras to PushMessageHandler for later routing. It
 * then routes to the start page and finishes at once. The other overrides only wrap the base
 * lifecycle and input calls with NBS instrumentation begin and end hooks.
 */
package com.selnenor.pulse.third.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.ui.smart.SmartWalletNavigator;
import com.sendbird.uikit.utils.IntentUtils;

@NBSInstrumented
public class FirebasePushClickActivity extends Activity {

    /**
     * Read once when the class loads, so later changes to the debug setting do not affect logging
     * here.
     */
    public static final boolean logEnabled = Logs.isDebugEnabled();

    public final Logger2 logger(){
        return Logs.getLogger("Firebase.PushClickActivity");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin hook runs before super and the end hook runs last, so the measured span covers
        // the whole creation, including finish().
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (logEnabled) {
                logger().debug("intent=%s", IntentUtils.intentToString(intent));
            }
            // Type 2 selects the "client_push_open" event in reportPushEvent.
            SelnenorFirebaseMsgService.reportPushEvent(2, intent);
            PushMessageHandler.getInstance().interceptPushClick(intent);
            // 进入基础页面
            SmartWalletNavigator.instance.routeToStartPage(this);

        } catch (Exception e) {
            logger().logThrowable(e);
        }
        // Sits outside the try, so the activity closes even when reporting or routing throws.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
