// Stand-in for the LINE SDK (not served): the error detail of a LINE call.
package com.linecorp.linesdk;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable here, unlike the LINE SDK's LineApiError, which is Parcelable; LineLoginApi in
 * these stubs reads login results with getSerializableExtra.
 */
public class LineApiError implements Serializable {
    public static final LineApiError DEFAULT = new LineApiError(-1, null);

    private final int httpResponseCode;
    private final String message;

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public LineApiError(String message) {
        this(-1, message);
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineApiError)) return false;
        LineApiError that = (LineApiError) o;
        return httpResponseCode == that.httpResponseCode && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return 31 * httpResponseCode + (message != null ? message.hashCode() : 0);
    }
}
