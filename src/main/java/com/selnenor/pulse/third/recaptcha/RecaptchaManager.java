/*
 * Picks a captcha path for each verify call: the Play services client while it is available and
 * retryable, and otherwise the web captcha activity.
 */
package com.selnenor.pulse.third.recaptcha;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import analytics.Tracker;
import app.core.AppContext;
import app.util2.DeviceCapabilities;

public class RecaptchaManager extends RecaptchaClientBase {

    public final boolean playServicesAvailable;
    public final PlayServiceRecaptchaClient playServiceClient;

    public final WebRecaptchaClient webClient;

    public RecaptchaManager(AppCompatActivity activity) {
        super(activity);
        // Play services is used only off HarmonyOS and when the availability check returns
        // SUCCESS; otherwise playServiceClient stays null.
        boolean supportGms = !DeviceCapabilities.isHarmonyOs()
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getAppContext()) == ConnectionResult.SUCCESS;
        this.playServicesAvailable = supportGms;
        playServiceClient = supportGms ? new PlayServiceRecaptchaClient(activity) : null;
        // The web client registers for an activity result in its constructor, so the manager must
        // be built before the activity reaches STARTED.
        webClient = new WebRecaptchaClient(activity);
    }

    public void verify(String action, ResultCallback callback) {
        // Once canRetry turns false, every later call skips Play services and goes straight to the
        // web captcha.
        if (playServicesAvailable && playServiceClient != null && playServiceClient.isCanRetry()) {
            playServiceClient.verifyToken(action, new ResultCallback() {
                @Override
                public void onSuccess(int resultMode, @Nullable String responseToken) {
                    callback.onSuccess(resultMode, responseToken);
                }

                @Override
                public void onFailure(int resultMode, String failure) {
                    // Example: status 17 yields mode 1, so the fallback is logged and the web
                    // captcha is launched with the caller's original callback; a mode 0 failure is
                    // passed through unchanged.
                    if (resultMode == 1) {
                        Tracker.trackEvent("recaptcha_play_service_fail");
                        webClient.launch(action, callback);
                    } else {
                        callback.onFailure(resultMode, failure);
                    }
                }
            });
        } else {
            Tracker.trackEvent("recaptcha_play_service_fail");
            webClient.launch(action, callback);
        }
    }

}
