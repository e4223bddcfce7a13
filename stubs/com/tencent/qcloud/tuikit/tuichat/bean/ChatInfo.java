// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import java.io.Serializable;
import java.util.List;

/** The chat a screen shows: type 1 one-to-one, 2 group; id is the peer user id or the group id. */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private int type;
    private String id;
    private String chatName;
    private String faceUrl;
    private DraftInfo draft;
    private boolean topChat;
    private transient TUIMessageBean locateMessage;
    private List<V2TIMGroupAtInfo> atInfoList;
    private boolean enableAudioCall;
    private boolean enableVideoCall;
    private boolean enableRoom;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getChatName() { return chatName; }

    public void setChatName(String chatName) { this.chatName = chatName; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public DraftInfo getDraft() { return draft; }

    public void setDraft(DraftInfo draft) { this.draft = draft; }

    public boolean isTopChat() { return topChat; }

    public void setTopChat(boolean topChat) { this.topChat = topChat; }

    public TUIMessageBean getLocateMessage() { return locateMessage; }

    public void setLocateMessage(TUIMessageBean locateMessage) { this.locateMessage = locateMessage; }

    public List<V2TIMGroupAtInfo> getAtInfoList() { return atInfoList; }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) { this.atInfoList = atInfoList; }

    public boolean isEnableAudioCall() { return enableAudioCall; }

    public void setEnableAudioCall(boolean enable) { this.enableAudioCall = enable; }

    public boolean isEnableVideoCall() { return enableVideoCall; }

    public void setEnableVideoCall(boolean enable) { this.enableVideoCall = enable; }

    public boolean isEnableRoom() { return enableRoom; }

    public void setEnableRoom(boolean enable) { this.enableRoom = enable; }
}
