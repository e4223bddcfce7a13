// Stand-in for Play Services reCAPTCHA (not served). The reCAPTCHA service is not on this device: every call
// fails with API_NOT_CONNECTED (17), so callers fall back to the web captcha.
package com.google.android.gms.recaptcha;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Client getClient(Context context) {
        return new Client();
    }

    public static final class Client {
        private static <T> Task<T> unavailable() {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "reCAPTCHA service is not available")));
        }

        public Task<RecaptchaHandle> init(String siteKey) {
            return unavailable();
        }

        public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
            return unavailable();
        }

        public Task<Boolean> close(RecaptchaHandle handle) {
            return unavailable();
        }
    }
}
