/*
 * Holds the activity shared by the captcha clients and defines the callback through which each
 * client reports a token or a failure, together with an int mode.
 */
package com.selnenor.pulse.third.recaptcha;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class RecaptchaClientBase {

    public final AppCompatActivity activity;

    public RecaptchaClientBase(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * In the shown clients, success mode 2 marks a Play services token and mode 1 a web result;
     * failure mode 1 means Play services is unusable, and 0 any other failure.
     */
    public interface ResultCallback {

        void onSuccess(int resultMode, @Nullable String responseToken);

        void onFailure(int resultMode, String failure);

    }

}
