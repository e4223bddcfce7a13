package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import json.FieldNameAlias;

import java.util.Map;

@Keep
public class WalletResponse {
    @FieldNameAlias("count")
    public int count;
    /**
     * Each string key maps to one wallet entry.
     */
    @FieldNameAlias("listings")
    public Map<String, WalletDTO> listings;
    @FieldNameAlias("total")
    public int total;
}
