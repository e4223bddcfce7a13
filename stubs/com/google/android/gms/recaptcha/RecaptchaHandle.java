// Stand-in for Play Services reCAPTCHA (not served): a handle to an initialised client.
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {
    private final String siteKey;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
