/*
 * Sends group moderation and message requests to the social IM backend for one user in one group.
 * Each method builds a string map holding groupId and imUserId, picks an HTTP verb, and passes the
 * map to ApiRequest2's builder. The String response goes straight to the caller's callback. Every
 * chain calls build before execute, since execute is called on the built request.
 */
package com.selnenor.pulse.ui.social.manager

import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.util.ApiRequest2

/** IM user operations within a group. */
object GroupImUserApi {

    /**
     * Uses PUT, while muteUser uses POST on a sibling path, so the verb has to change along with
     * the path.
     */
    fun unmuteUser(channelId: Int, userId: String, callback: SelnenorCallback<String>) {
        val params = HashMap<String, String>().apply {
            // The Int channel id is sent as its decimal text under the key groupId, for example 42
            // becomes "42".
            this["groupId"] = channelId.toString()
            this["imUserId"] = userId
        }
        ApiRequest2.put("pulse-social/im/channel/user/unmute")
            .params(params)
            .responseType(String::class.java)
            .callback(callback)
            .build()
            .execute()
    }

    /**
     * Uses POST, like muteUser; unbanUser is its PUT counterpart.
     */
    fun banUser(channelId: Int, userId: String, callback: SelnenorCallback<String>) {
        val params = HashMap<String, String>().apply {
            this["groupId"] = channelId.toString()
            this["imUserId"] = userId
        }
        ApiRequest2.post("pulse-social/im/channel/user/ban")
            .params(params)
            .responseType(String::class.java)
            .callback(callback)
            .build()
            .execute()
    }

    fun unbanUser(channelId: Int, userId: String, callback: SelnenorCallback<String>) {
        val params = HashMap<String, String>().apply {
            this["groupId"] = channelId.toString()
            this["imUserId"] = userId
        }
        ApiRequest2.put("pulse-social/im/channel/user/unban")
            .params(params)
            .responseType(String::class.java)
            .callback(callback)
            .build()
            .execute()
    }

    /**
     * Takes the same two parameters as banUser and unmuteUser, so a caller can mix up channel and
     * user only by swapping the string argument.
     */
    fun muteUser(channelId: Int, userId: String, callback: SelnenorCallback<String>) {
        val params = HashMap<String, String>().apply {
            this["groupId"] = channelId.toString()
            this["imUserId"] = userId
        }
        ApiRequest2.post("pulse-social/im/channel/user/mute")
            .params(params)
            .responseType(String::class.java)
            .callback(callback)
            .build()
            .execute()
    }

    /**
     * Sends the same two keys as the moderation calls, plus the message id and a message type.
     */
    fun sendMessage(
        channelId: Int,
        userId: String,
        messageId: String,
        isFile: Boolean,
        callback: SelnenorCallback<String>,
    ) {
        val params = HashMap<String, String>().apply {
            this["groupId"] = channelId.toString()
            this["imUserId"] = userId
            this["messageId"] = messageId
            // The flag maps to one of two type codes: true sends FILE and false sends MESG.
            this["messageType"] = if (isFile) "FILE" else "MESG"
        }
        ApiRequest2.put("pulse-social/im/channel/message")
            .params(params)
            .responseType(String::class.java)
            .callback(callback)
            .build()
            .execute()
    }
}
