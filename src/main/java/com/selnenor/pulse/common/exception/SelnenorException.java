package com.selnenor.pulse.common.exception;

import android.util.Log;

import org.json.JSONObject;

/**
 * The app's error: a code (the backend's business code, or a negative local code) and a message,
 * with the backend's extra text and "data" object when there were any.
 */
public class SelnenorException extends RuntimeException {

    public int errorCode;
    public String errorMsg;
    public String extraInfo;
    public JSONObject dataJson;

    public SelnenorException(String errorMsg, int errorCode) {
        super(errorMsg);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public static SelnenorException create(int errorCode) {
        return new SelnenorException("", errorCode);
    }

    public static SelnenorException create(int errorCode, String errorMsg) {
        return new SelnenorException(errorMsg, errorCode);
    }

    public static SelnenorException create(int errorCode, String errorMsg, String extraInfo, JSONObject dataJson) {
        SelnenorException e = new SelnenorException(errorMsg, errorCode);
        e.extraInfo = extraInfo;
        e.dataJson = dataJson;
        return e;
    }

    /** A local failure known only by its message; the code is -1. */
    public static SelnenorException createByMsg(String errorMsg) {
        return new SelnenorException(errorMsg, -1);
    }

    /** Builds the exception for a failed request and writes it to the log. */
    public static SelnenorException doSelnenorException(int errorCode, String errorMsg, String extraInfo, JSONObject dataJson) {
        SelnenorException e = create(errorCode, errorMsg, extraInfo, dataJson);
        Log.e("SelnenorException", e.toString(), e);
        return e;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "SelnenorException{errorCode=" + errorCode + ", errorMsg=" + errorMsg
                + (extraInfo == null || extraInfo.isEmpty() ? "" : ", extraInfo=" + extraInfo) + "}";
    }
}
