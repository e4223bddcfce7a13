// Stand-in for the LINE SDK (not served): the outcome of a LINE login, a failure or, as LINE's
// authentication hands it back, a success with the user's tokens.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

import java.io.Serializable;

public class LineLoginResult implements Serializable {
    private final LineApiResponseCode responseCode;
    private final LineApiError errorData;
    private final Credential credential;
    private final IdToken idToken;

    private LineLoginResult(LineApiResponseCode responseCode, LineApiError errorData, Credential credential, IdToken idToken) {
        this.responseCode = responseCode;
        this.errorData = errorData;
        this.credential = credential;
        this.idToken = idToken;
    }

    public static LineLoginResult error(LineApiResponseCode code, LineApiError error) {
        return new LineLoginResult(code, error, null, null);
    }

    public static LineLoginResult success(String accessToken, long expiresInMillis, String idToken) {
        return new LineLoginResult(LineApiResponseCode.SUCCESS, LineApiError.DEFAULT,
                new Credential(new AccessToken(accessToken, expiresInMillis)), new IdToken(idToken));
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
        // On success this stub gives a Profile with no fields. The LINE SDK instead gives a
        // LineProfile with the user's ID, display name and picture.
        return isSuccess() ? new Profile() : null;
    }

    public Credential getLineCredential() {
        return credential;
    }

    public IdToken getLineIdToken() {
        return idToken;
    }

    public static final class Profile {
        private Profile() {
        }
    }

    public static final class Credential implements Serializable {
        private final AccessToken accessToken;

        private Credential(AccessToken accessToken) {
            this.accessToken = accessToken;
        }

        public AccessToken getAccessToken() {
            return accessToken;
        }
    }

    public static final class AccessToken implements Serializable {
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

    public static final class IdToken implements Serializable {
        private final String rawString;

        private IdToken(String rawString) {
            this.rawString = rawString;
        }

        public String getRawString() {
            return rawString;
        }
    }
}
