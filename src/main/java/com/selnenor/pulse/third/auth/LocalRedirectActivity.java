/*
 * Receives redirect deep links, passes a Twitter authorization code to the web auth handler, and
 * then closes itself at once.
 */
package com.selnenor.pulse.third.auth;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import twitterauth.WebTwitterAuthHandler;

public class LocalRedirectActivity extends AppCompatActivity {

    private Logger2 log() {
        return Logs.getLogger("AuthBridgeActivity");
    }

    /**
     * 匹配的pattern
     */
    public static String getPaybisUrl() {
        return "pulse.local.app://auth/paybis";
    }

    public static String getTwitterUrl() {
        return "pulse.local.app://auth/twitter";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any error while reading the link is logged and does not keep the activity from
        // finishing.
        try {
            var intent = getIntent();
            var uri = intent.getData();

            var url = uri != null ? uri.toString() : "";
            // Links are matched by prefix, so a query string after the base link still matches. A
            // Twitter link with no code parameter passes null to setChallenge.
            if (url.startsWith(getTwitterUrl())) {
                String code = uri.getQueryParameter("code");
                WebTwitterAuthHandler.setChallenge(code);
            } else {
                if (url.startsWith(getPaybisUrl())) {

                }
            }

        } catch (Exception e) {
            log().logThrowable(e);
        }

        // finish runs on every path, including errors, so the activity shows no screen of its own.
        finish();
    }
}
