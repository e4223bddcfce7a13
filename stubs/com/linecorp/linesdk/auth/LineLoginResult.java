// Stand-in for the LINE SDK (not served): the outcome of a LINE login. Only failures are made here, as
// there is no LINE service.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineApiError errorData;

    private LineLoginResult(LineApiResponseCode responseCode, LineApiError errorData) {
        this.responseCode = responseCode;
        this.errorData = errorData;
    }

    public static LineLoginResult error(LineApiResponseCode code, LineApiError error) {
        return new LineLoginResult(code, error);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    /** The user's profile; none without a successful login. */
    public Profile getLineProfile() {
        return null;
    }

    public Credential getLineCredential() {
        return null;
    }

    public IdToken getLineIdToken() {
        return null;
    }

    public static final class Profile {
        private Profile() {
        }
    }

    public static final class Credential {
        private final AccessToken accessToken;

        private Credential(AccessToken accessToken) {
            this.accessToken = accessToken;
        }

        public AccessToken getAccessToken() {
            return accessToken;
        }
    }

    public static final class AccessToken {
        private final String tokenString;
        private final long expiresInMillis;

        private AccessToken(String tokenString, long expiresInMillis) {
            this.tokenString = tokenString;
            this.expiresInMillis = expiresInMillis;
        }

        public String getTokenString() {
            return tokenString;
        }

        public long getExpiresInMillis() {
            return expiresInMillis;
        }
    }

    public static final class IdToken {
        private final String rawString;

        private IdToken(String rawString) {
            this.rawString = rawString;
        }

        public String getRawString() {
            return rawString;
        }
    }
}
