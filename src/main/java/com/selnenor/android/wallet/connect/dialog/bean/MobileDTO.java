package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import json.FieldNameAlias;

@Keep
public class MobileDTO {
    /**
     * "native" is a Java keyword, so the alias maps that key onto nativeLink.
     */
    @FieldNameAlias("native")
    public String nativeLink;
    @FieldNameAlias("universal")
    public String universal;
}
