/*
 * Data holders for a home banner response: a total, an unread count and a list of rows, each row
 * carrying an optional detail object. Keep stops code shrinking from removing or renaming these
 * classes and their fields.
 */
package com.selnenor.pulse.manager.operation.item;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class THomeBannerResp {
    public int total;
    public int unreadCount;
    /**
     * Starts as an empty list, so a newly constructed response has no null rows.
     */
    public ArrayList<THomeBannerItem> rows = new ArrayList<>();

    @Keep
    public static class THomeBannerItem {

        public String acton;

        public THomeBannerItemObj detail;

        public int id;

        public String itemKey;

        public boolean isCustomMintBanner;

        public String lang;

        public int readFlag;

        public String releaseTime;

        public String url;
    }

    @Keep
    public static class THomeBannerItemObj {

        public String appImg;

        public String appLink;

        public String appLinkType;

        public String bannerLabel;

        public String imageUrl;

        public String sceneType;

        public String tag;

        public String type;

        /**
         * These three text fields default to empty strings, while every other field in the detail
         * defaults to null.
         */
        public String title = "";

        public String linkTitle = "";

        public String content = "";
    }
}
