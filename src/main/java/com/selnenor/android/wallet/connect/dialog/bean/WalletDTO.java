/*
 * Gson model of one wallet listing. JSON keys such as image_id map to camel-case fields, and @Keep
 * stops code shrinking from renaming them.
 */
package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WalletDTO {
    @SerializedName("app")
    public AppDTO app;
    @SerializedName("description")
    public String description;
    @SerializedName("homepage")
    public String homePage;
    @SerializedName("id")
    public String id;
    @SerializedName("image_id")
    public String imageId;
    @SerializedName("mobile")
    public MobileDTO mobile;
    @SerializedName("name")
    public String name;
}
