/*
 * Launch screen that routes the user onward. onCreate reads the auto-jump flag, then either shows
 * an environment switch panel or plays the splash animation. Picking an environment switches the
 * API config and then plays the splash as well. When the animation ends, the user goes to login if
 * auto-jump is off or no token exists. Otherwise the session starts and the wallet or main screen
 * opens, and this activity finishes.
 */
package com.selnenor.pulse.ui.init;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.ApiConfig;
import app.config.AppEnvKeys;
import app.user.SessionController;
import app.user.UserManager;
import app.util2.DeviceCapabilities;

import analytics.Tracker;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;
import com.selnenor.pulse.third.adjust.AdjustSdkManager;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity;
import com.selnenor.pulse.ui.smart.SmartWalletNavigator;

import prefs.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class GuideActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance in the process. It is cleared after the first
     * onCreate and set again only by startGuideNewTask.
     */
    public static boolean firstLaunch = true;
    /**
     * handleIntent overwrites this from the extra, falling back to true when the extra is absent.
     */
    public boolean autoJump = true;

    /**
     * Clears the whole task and resets firstLaunch, so the switch panel can appear again.
     */
    public static void startGuideNewTask(Context context, boolean autoJump) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_auto_jump", autoJump);
        firstLaunch = true;
        context.startActivity(intent);
    }

    /**
     * Clears activities above an existing instance and leaves firstLaunch as it is.
     */
    public static void startGuide(Context context, boolean autoJump) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_auto_jump", autoJump);
        context.startActivity(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Launched again from the launcher while the task already exists
        if (!this.isTaskRoot()) {
            String action = intent.getAction();
            // Finishing this copy leaves the existing task's screens in front, and autoJump is
            // left unchanged.
            if (intent.hasCategory("android.intent.category.LAUNCHER") && "android.intent.action.MAIN".equals(action)) {
                this.finish();
                return;
            }
        }

        autoJump = intent.getBooleanExtra("key_auto_jump", true);
    }

    /**
     * Example: if firstLaunch is true, the device is supported and the debug pref is false, the
     * result is false and the splash plays.
     */
    public static boolean shouldShowIpSwitch() {
        return firstLaunch && (!DeviceCapabilities.isSupported()
                || PreferenceStore.getPreferences("selnenor_app_settings").getBoolean("debug_domain_switch", Boolean.FALSE));
    }

    public final void showIpSwitch() {
        setStatusBarLight(false);

        this.findViewById(R.id.layout_switch_ip).setVisibility(View.VISIBLE);

        // Each key is the code passed to switchEnvironment when its view is tapped, and the view
        // whose key equals the current status is coloured red.
        Map<Integer, View> info = new HashMap<>();
        info.put(1, this.findViewById(R.id.ip_dev));
        info.put(11, this.findViewById(R.id.ip_dev2));
        info.put(2, this.findViewById(R.id.ip_tnet));
        info.put(0, this.findViewById(R.id.ip_prd));
        info.put(6, this.findViewById(R.id.ip_ea));
        info.put(7, this.findViewById(R.id.ip_fat));
        info.put(8, this.findViewById(R.id.ip_fat2));
        info.put(9, this.findViewById(R.id.ip_fat3));

        int currentEnv = AppEnvKeys.getIpStatus();

        for (Map.Entry<Integer, View> entry : info.entrySet()) {
            entry.getValue().setOnClickListener(v -> onIpOptionClick(entry, v));

            if (entry.getKey() == currentEnv && entry.getValue() instanceof TextView) {
                ((TextView) entry.getValue()).setTextColor(Color.RED);
            }
        }
    }

    public final void onIpOptionClick(Map.Entry<Integer, View> entry, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The panel is hidden only by showSplash, so the tap leads straight into the normal splash
        // flow.
        switchEnvironment(entry.getKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void switchEnvironment(int env) {
        ApiConfig.switchEnvironment(env);
        showSplash(false);
        Tracker.getInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        handleIntent(this.getIntent());
        this.setContentView(R.layout.activity_guide);
        Tracker.trackEvent("guide_act");
        if (shouldShowIpSwitch()) {
            showIpSwitch();
        } else {
            showSplash(true);
        }
        // Cleared after the first choice, so later instances in this process skip the switch
        // panel.
        firstLaunch = false;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void showSplash(boolean initSdk) {
        setStatusBarLight(false);

        // Install referrer lookup and Adjust init run each time the splash is shown, including
        // after an environment switch.
        SchemeHandlerManager.INSTANCE.fetchInstallReferrer(this);
        AdjustSdkManager.INSTANCE.initFromApplication(getApplication());

        findViewById(R.id.layout_switch_ip).setVisibility(View.GONE);

        LottieAnimationView lottieView = findViewById(R.id.lottieView);
        lottieView.setAnimation(R.raw.splash);
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Either an auto-jump of false or a missing token sends the user to login and
                // closes this screen.
                if (!autoJump || !UserManager.INSTANCE.hasUserToken()) {
                    PulseMarchLoginActivity.Companion.start(GuideActivity.this);
                    finish();
                    return;
                }

                // The session is initialised before navigation. The callback finishes this screen
                // with no exit transition.
                SessionController.INSTANCE.init();
                SmartWalletNavigator.INSTANCE.openWalletOrMain(GuideActivity.this, () -> {
                    finish();
                    overridePendingTransition(0, 0);
                    return null;
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lottieView.playAnimation();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can change autoJump before the animation ends, or finish this copy if it is
        // a launcher re-entry.
        this.handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .setImmersive(true)
                .clearStatusBarColor()
                .setStatusBarLightFlag(false)
        ;
    }


    /**
     * This and the overrides below report to the NBS instrumentation before calling super, or
     * bracket the super call with begin and end calls.
     */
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
