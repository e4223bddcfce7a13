/*
 * Gson model of the "mobile" object; the JSON key "native" maps to nativeLink, because native is a
 * Java keyword.
 */
package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MobileDTO {
    @SerializedName("native")
    public String nativeLink;
    @SerializedName("universal")
    public String universal;
}
