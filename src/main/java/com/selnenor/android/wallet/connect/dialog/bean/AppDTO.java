/*
 * Gson model of a listing's "app" object, holding its "android" string.
 */
package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AppDTO {
    @SerializedName("android")
    public String android;
}
