/*
 * Gson model for the JSON held in a push's "sendbird" extra; handlePushClick parses it and passes
 * it to the social screen. Fields without @SerializedName must match the JSON keys exactly, which
 * is why several keep snake_case names. @Keep preserves these names under code shrinking, and
 * Serializable lets the object be stored in a Bundle or Intent.
 */
package com.selnenor.pulse.third.firebase;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class SendbirdPushMsgBean implements Serializable {
    public Channel channel;
    public long created_at;
    public Recipient recipient;
    public Sender sender;
    /**
     * The class has a no-arg constructor, so these "" defaults remain when a key is absent, but an
     * explicit JSON null still sets the field to null.
     */
    public String push_tracking_id = "";
    public String push_title = "";
    public String message = "";
    public String type = "";
    @SerializedName("custom_type")
    public String customType = "";
    @SerializedName("mentioned_users")
    public List<MentionedUser> mentionedUsers;
    public int unread_message_count;
    public String category;


    @Keep
    public static class Channel implements Serializable {
        public String name = "";
        public String channel_url = "";
        @SerializedName("custom_type")
        public String customType = "";
        @SerializedName("channel_unread_count")
        public int channelUnreadCount = 0;
    }

    @Keep
    public static class Recipient implements Serializable {
        public String id ="";
        public String name = "";
        public String push_template = "";
    }



    @Keep
    public static class Sender implements Serializable {
        public String profile_url = "";
        public String name = "";
        public String id = "";
        public boolean require_auth_for_profile_image;
    }

    @Keep
    public static class MentionedUser implements Serializable {
        @SerializedName("user_id")
        public String userId = "";
        public String nickname = "";
        @SerializedName("profile_url")
        public String profileUrl = "";
        @SerializedName("require_auth_for_profile_image")
        public boolean requireAuthForProfileImage = false;
    }
}
