// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean;

/** An entry of the input bar's "more" menu; higher priority comes first. */
public class InputMoreItem {
    private ChatInfo chatInfo;
    private String name;
    private int iconResId;
    private int priority;

    /** Runs when the entry is picked, with the chat id. */
    public void onAction(String chatInfoId, int actionId) {
    }

    public ChatInfo getChatInfo() { return chatInfo; }

    public void setChatInfo(ChatInfo chatInfo) { this.chatInfo = chatInfo; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getIconResId() { return iconResId; }

    public void setIconResId(int iconResId) { this.iconResId = iconResId; }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }
}
