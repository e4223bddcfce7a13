// Stand-in for the LINE SDK (not served). getLoginIntent opens LINE's web authorization page for the channel;
// the result intent handed back carries the login result under "authentication_result" (as the SDK's
// authentication activity puts it); an intent without one reads as an authentication-agent error.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.Scope;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        StringBuilder scope = new StringBuilder();
        for (Scope s : params.getScopes()) {
            if (scope.length() > 0) scope.append(' ');
            scope.append(s.getCode());
        }
        Uri.Builder uri = Uri.parse("https://access.line.me/oauth2/v2.1/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", channelId)
                .appendQueryParameter("scope", scope.toString());
        if (params.getNonce() != null) {
            uri.appendQueryParameter("nonce", params.getNonce());
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        LineLoginResult result = (LineLoginResult) intent.getSerializableExtra("authentication_result");
        return result != null ? result : LineLoginResult.error(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR,
                new LineApiError("No LINE login result in the intent"));
    }
}
