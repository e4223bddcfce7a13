package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import json.FieldNameAlias;

@Keep
public class AppDTO {
    @FieldNameAlias("android")
    public String android;
}
