/*
 * Holds process-wide static state and message-type string constants, plus one helper that opens a
 * URL through a feature service found by a route lookup.
 */
package com.sendbird.uikit.custom;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotro.common.provide.FeatureService;

import java.util.HashSet;
import java.util.Set;

public class CustomFeature {

    /**
     * Mutable language code that starts as "en"; any caller can reassign it.
     */
    public static String lange = "en";
    /**
     * Static sets of message IDs, shared by every user of this class for the life of the process.
     */
    public static Set<Long> showTranslateMsgIDs = new HashSet<>();
    public static Set<Long> removedMsgIDs = new HashSet<>();
    public static final String BOT_MENU_MESSAGE_TYPE = "COMMAND_MENU";
    public static final String REMOVE_MESSAGE_TYPE = "DELETE";
    public static final String PIN_MESSAGE_TYPE = "PIN_MESSAGE";
    public static final String UNPIN_MESSAGE_TYPE = "UNPIN_MESSAGE";
    public static final String SWAP_MESSAGE_TYPE = "SWAP_AUTO";
    public static final String RED_PACKET_MESSAGE_TYPE = "RED_PACKET";
    public static final String RECEIVE_RED_PACKET_SUC_MESSAGE_TYPE = "RED_PACKET_CLAIM_SUCCESS";
    public static final String TRANSFER_MESSAGE_TYPE = "TRANSFER";
    public static final String GROUP_SHARE = "GROUP_SHARE";
    public static final String RED_PACKET_SHARE = "REDPACKET_SHARE";


    public static void startWebviewActivity(Context context, String url, Boolean pushImg){
        // The route lookup can yield null or some other type. The instanceof check makes the call
        // a no-op in that case, since instanceof is false for null.
        Object object = ARouter.getInstance().build("/pulse/service/feature").navigation();
        if (object instanceof FeatureService){
            ((FeatureService) object).openUrl(context, url, pushImg);
        }
    }
}
