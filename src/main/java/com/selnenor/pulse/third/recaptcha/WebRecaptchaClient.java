/*
 * Launches the captcha activity for a business type and turns its result into a callback. The
 * launcher is registered in the constructor. launch stores the callback and then starts the
 * activity. On return, parseResult yields the "result" extra for RESULT_OK and an empty string
 * otherwise, and the callback receives either mode 1 with that text or a mode 0 failure carrying a
 * localized message.
 */
package com.selnenor.pulse.third.recaptcha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.pulse.R;

public class WebRecaptchaClient extends RecaptchaClientBase {

    /**
     * Holds only the latest caller; it is replaced by each launch and is not cleared after a
     * result arrives.
     */
    public ResultCallback callback;
    public ActivityResultLauncher<String> launcher;
    public AppCompatActivity activity2;

    public WebRecaptchaClient(AppCompatActivity activity) {
        super(activity);
        this.activity2 = activity;
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it happens in the constructor.
        launcher = activity.registerForActivityResult(new ActivityResultContract<String, String>() {

            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, @NonNull String input) {
                Intent intent = new Intent(activity2, CaptchaActivity.class);
                intent.putExtra("business_type", input);
                return intent;
            }

            @Override
            public String parseResult(int resultCode, @Nullable Intent intent) {
                // A close-button exit or any non-OK result yields an empty string, which the
                // callback below treats as a failure.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    return intent.getStringExtra("result");
                }
                return "";
            }
        }, new ActivityResultCallback<String>() {
            @Override
            public void onActivityResult(String result) {
                // Null until launch runs on this instance, so a result delivered to a new
                // instance, for example after the activity is recreated, is dropped.
                if (callback != null) {
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailure(0, activity2.getString(R.string.FundsFailed));
                    } else {
                        callback.onSuccess(1, result);
                    }
                }
            }
        });
    }

    public void launch(String businessType, ResultCallback callback) {
        // An empty business type or a null callback returns silently, and nothing is launched.
        if (TextUtils.isEmpty(businessType) || callback == null) return;
        this.callback = callback;
        launcher.launch(businessType);
    }

}
