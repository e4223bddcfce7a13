// Stand-in for Play Services reCAPTCHA (not served): the name of a verified action.
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {
    public final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}
