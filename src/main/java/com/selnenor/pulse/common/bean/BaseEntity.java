package com.selnenor.pulse.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** The backend's answer envelope: a business code (0 is success), a message and the data. */
@Keep
public class BaseEntity {
    @SerializedName(value = "code", alternate = {"error_code", "err_code"})
    public int code;
    @SerializedName(value = "msg", alternate = {"error_message", "err_msg"})
    public String msg;
    public Object data;
}
