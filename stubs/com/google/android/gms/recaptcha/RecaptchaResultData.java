// Stand-in for Play Services reCAPTCHA (not served): the token of a verified action.
package com.google.android.gms.recaptcha;

public class RecaptchaResultData {
    private final String tokenResult;

    public RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
