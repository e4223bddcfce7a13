/*
 * Obtains reCAPTCHA tokens through the Play services reCAPTCHA API on behalf of an activity. A
 * lifecycle observer initializes a handle with the configured site key on ON_CREATE and closes it
 * on ON_DESTROY. verifyToken executes an action against that handle; if no handle exists yet, it
 * starts initialization with verify set, and the success listener then calls verifyToken again.
 * Failures with status 17, or status 7 when the network-error flag is on, clear canRetry.
 * Callbacks then receive mode 1 instead of 0, which RecaptchaManager uses to fall back to the web
 * captcha.
 */
package com.selnenor.pulse.third.recaptcha;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.recaptcha.Recaptcha;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaActionType;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.recaptcha.RecaptchaResultData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import analytics.Tracker;
import app.core.ConfigProvider;
import app.util2.ThreeArgCallback;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

public class PlayServiceRecaptchaClient extends RecaptchaClientBase {

    /**
     * Starts true and is only ever set to false, by the two failure listeners; nothing here sets
     * it back to true.
     */
    public boolean canRetry = true;
    /**
     * Null until init succeeds; verifyToken checks it to decide whether to initialize first.
     */
    public RecaptchaHandle handle;

    public PlayServiceRecaptchaClient(AppCompatActivity activity) {
        super(activity);
        // Adding an observer brings it up to the owner's current state, so ON_CREATE is still
        // delivered when the client is built after the activity was created.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Warm-up init with verify false: the null action and callback are never used
                    // on this path.
                    initClient(false, null, null);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    releaseHandle();
                }
            }
        });
    }

    public final void initClient(boolean verify, String action, ResultCallback callback) {
        // Listeners are registered with the activity, so the Tasks API drops them when the
        // activity stops and a late result is then ignored.
        Recaptcha.getClient(activity)
                .init(ConfigProvider.Companion.getInstance().getRecaptchaSiteKey())
                .addOnSuccessListener(activity, new OnSuccessListener<RecaptchaHandle>() {
                    @Override
                    public void onSuccess(RecaptchaHandle recaptchaHandle) {
                        handle = recaptchaHandle;
                        // Set only when verifyToken found no handle; this retries the verification
                        // now that the handle exists.
                        if (verify) {
                            verifyToken(action, callback);
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Example: status 17 sets canRetry false and, with verify set, the
                            // callback gets mode 1; status 7 with the flag off leaves canRetry
                            // unchanged, so the mode stays 0 unless an earlier failure already
                            // cleared it.
                            if (apiException.getStatusCode() == 17 || (ThreeArgCallback.treatNetworkErrorAsUnavailable() && ((ApiException) e).getStatusCode() == 7)) {
                                canRetry = false;
                            }
                        }
                        if (verify) {
                            // Non-ApiException failures never change canRetry; the mode reflects
                            // whatever value canRetry already has.
                            callback.onFailure(canRetry ? 0 : 1, e.getMessage());
                        }
                    }
                });
    }

    public boolean isCanRetry() {
        return canRetry;
    }

    public final Logger2 getLogger() {
        // The logger name includes the activity's simple class name, and it is looked up on each
        // call.
        return Logs.getLogger("RecaptchaClient-" + activity.getClass().getSimpleName());
    }

    public final void releaseHandle() {
        if (handle == null) {
            getLogger().debug("handle is null");
            return;
        }
        // Both listeners are empty, so whether the handle closes successfully has no effect on
        // anything here.
        Recaptcha.getClient(activity).close(handle)
                .addOnSuccessListener(activity, new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    public void verifyToken(String action, ResultCallback callback) {
        // An empty action or a null callback returns silently, and no callback is ever invoked.
        if (TextUtils.isEmpty(action) || callback == null) return;

        if (handle == null) {
            // Verification continues from initClient's success listener; if init fails, the
            // callback receives the failure from there instead.
            initClient(true, action, callback);
            return;
        }

        // The action string doubles as the business type in the view event.
        Tracker.trackEventParams("view_captcha", Arrays.asList(new Object[]{action}));
        Recaptcha.getClient(activity).execute(handle, new RecaptchaAction(new RecaptchaActionType(action)))
                .addOnSuccessListener(activity, new OnSuccessListener<RecaptchaResultData>() {
                    @Override
                    public void onSuccess(RecaptchaResultData recaptchaResultData) {
                        String token = recaptchaResultData.getTokenResult();
                        // An empty token is treated as a retryable failure (mode 0); success uses
                        // mode 2 to mark a token that came from Play services.
                        if (TextUtils.isEmpty(token)) {
                            callback.onFailure(0, "Recaptcha token is null");
                        } else {
                            callback.onSuccess(2, token);
                        }
                    }
                }).addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Stays -1 for failures that are not ApiException, and is reported that
                        // way as apiErrCode.
                        int errorCode = -1;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errorCode = apiException.getStatusCode();
                            if (apiException.getStatusCode() == 17 || (ThreeArgCallback.treatNetworkErrorAsUnavailable() && apiException.getStatusCode() == 7)) {
                                canRetry = false;
                            }
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("fail_reason", "load_fail");
                        params.put("business_type", action);
                        params.put("apiErrCode", errorCode);
                        Tracker.trackEventMap("view_captcha_fail", params);
                        // Mode 1 tells RecaptchaManager that Play services is unusable, so it
                        // switches to the web captcha.
                        callback.onFailure(canRetry ? 0 : 1, e.getMessage());
                    }
                });
    }

}
