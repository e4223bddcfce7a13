/*
 * Immutable result holding a response code, optional data and error details, built through success
 * and error or directly. A success with null data always returns the shared EMPTY instance, and
 * getResponseData throws whenever data is null, including for EMPTY and every error result. equals
 * and hashCode use all three fields, treating null data as equal only to null.
 */
package app.model;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

import java.util.NoSuchElementException;

public class LineApiResponse {
    public static final LineApiResponse EMPTY;
    public final LineApiError errorData;
    public final LineApiResponseCode responseCode;
    public final Object responseData;

    static {
        // Shared success result with no data and the default error, handed out for every
        // success(null).
        EMPTY = new LineApiResponse(LineApiResponseCode.SUCCESS, null, LineApiError.DEFAULT);
    }

    public LineApiResponse(LineApiResponseCode responseCode, Object responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static LineApiResponse error(LineApiResponseCode responseCode, LineApiError errorData) {
        return new LineApiResponse(responseCode, null, errorData);
    }

    public static LineApiResponse success(Object responseData) {
        if (responseData == null) {
            return EMPTY;
        }
        return new LineApiResponse(LineApiResponseCode.SUCCESS, responseData, LineApiError.DEFAULT);
    }

    public LineApiError getErrorData() {
        return this.errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return this.responseCode;
    }

    public Object getResponseData() {
        if (this.responseData != null) {
            return this.responseData;
        }
        // Thrown for EMPTY as well, so a successful result can still have no data to read.
        throw new NoSuchElementException("response data is null. Please check result by isSuccess before.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        } else if (getClass() == o.getClass()) {
            LineApiResponse that = (LineApiResponse) o;
            // Response codes are compared by identity, which holds for enum constants.
            if (this.responseCode != that.responseCode) {
                return false;
            } else if (this.responseData != null) {
                if (!this.responseData.equals(that.responseData))
                    return false;
            } else if (that.responseData != null) {
                return false;
            }
            // Assumes errorData is non-null, as it is for results from success, error and EMPTY.
            return this.errorData.equals(that.errorData);
        } else {
            return false;
        }
    }

    public boolean isNetworkError() {
        return this.responseCode == LineApiResponseCode.NETWORK_ERROR;
    }

    public boolean isSuccess() {
        return this.responseCode == LineApiResponseCode.SUCCESS;
    }

    @Override
    public int hashCode() {
        int hashCode = this.responseCode.hashCode();
        int result = hashCode * 31;
        if (this.responseData != null) {
            hashCode = this.responseData.hashCode();
        } else {
            hashCode = 0;
        }
        // Result is 31 * (31 * code hash + data hash, or 0 when data is null) + error hash, so
        // objects equal under equals produce the same value.
        return ((result + hashCode) * 31) + this.errorData.hashCode();
    }

    @Override
    public String toString() {
        return "LineApiResponse{errorData=" + this.errorData + ", responseCode=" + this.responseCode + ", responseData=" + this.responseData + '}';
    }
}
