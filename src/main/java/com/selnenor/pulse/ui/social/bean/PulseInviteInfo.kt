/*
 * Builds share links under the web base URL from the stored referral fields by passing a map of
 * query values to LineAuthClient.addUrlParam. Null referral fields become empty strings, so every
 * key a method sets is always present in the map.
 */
package com.selnenor.pulse.ui.social.bean

import android.text.TextUtils

import androidx.annotation.Keep

import app.config.ApiConfig
import line.LineAuthClient

import java.util.HashMap

@Keep
class PulseInviteInfo {
    var referralCode: String? = ""
    var referralGroup: String? = ""
    var shareGroupId: String? = ""
    companion object{
        const val SHARE_INVITE_FRIEND_PATH = "pulse/invite-friends-group"
        const val SHARE_RED_PACKET_PATH = "app/pulse/red-packet-hub"
    }

    /**
     * groupID is added only when inGroupPage is true, while referralCode, referralGroup and castID
     * are always added.
     */
    fun getCastInviteLink(castID:String,inGroupPage:Boolean):String{
        val map= HashMap<String,String>()
        if(inGroupPage){
            map["groupID"] = shareGroupId?:""
        }

        map["referralCode"] = referralCode?:""
        map["referralGroup"] = referralGroup?:""
        map["castID"] = castID
        return LineAuthClient.addUrlParam(ApiConfig.getWebBaseUrl()+ SHARE_INVITE_FRIEND_PATH,map)
    }

    /**
     * Unlike the cast link, this link always sets groupID, and sets chainName only when it is not
     * empty.
     */
    fun getInviteLink(token:String,chainName:String):String{
        val map= HashMap<String,String>()
        map["groupID"]= shareGroupId?:""
        if(!TextUtils.isEmpty(chainName)){
            map["chainName"] = chainName
        }
        map["referralCode"]=referralCode?:""
        map["referralGroup"]=referralGroup?:""

        // The token parameter is always appended, with an empty value when no token is given
        var link = LineAuthClient.addUrlParam(ApiConfig.getWebBaseUrl()+ SHARE_INVITE_FRIEND_PATH,map)
        link = "$link&token="
        if(!TextUtils.isEmpty(token)){
            link+=token
        }
        return link
    }

    /**
     * Sends only the referral code and the red packet id to the red packet path, for example id=42
     * when redPacketId is 42.
     */
    fun getRedPacketInviteLink(redPacketId: Long): String {
        val map= HashMap<String,String>()
        map["referralCode"]=referralCode?:""
        map["id"]=redPacketId.toString()
        return LineAuthClient.addUrlParam(ApiConfig.getWebBaseUrl()+ SHARE_RED_PACKET_PATH,map)
    }
}
