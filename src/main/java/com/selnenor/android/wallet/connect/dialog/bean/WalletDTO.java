package com.selnenor.android.wallet.connect.dialog.bean;

import androidx.annotation.Keep;

import json.FieldNameAlias;

/**
 * Keys such as "homepage" and "image_id" differ from the field names, so the alias decides the
 * mapping.
 */
@Keep
public class WalletDTO {
    @FieldNameAlias("app")
    public AppDTO app;
    @FieldNameAlias("description")
    public String description;
    @FieldNameAlias("homepage")
    public String homePage;
    @FieldNameAlias("id")
    public String id;
    @FieldNameAlias("image_id")
    public String imageId;
    @FieldNameAlias("mobile")
    public MobileDTO mobile;
    @FieldNameAlias("name")
    public String name;
}
