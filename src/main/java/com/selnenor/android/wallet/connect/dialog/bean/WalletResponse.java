/*
 * Top-level Gson response: two integer counters and a map of wallet listings keyed by string.
 */
package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class WalletResponse {
    @SerializedName("count")
    public int count;
    @SerializedName("listings")
    public Map<String, WalletDTO> listings;
    @SerializedName("total")
    public int total;
}
