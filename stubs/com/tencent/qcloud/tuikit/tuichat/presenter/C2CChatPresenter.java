// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;

public class C2CChatPresenter extends ChatPresenter {
    /** Told when the peer starts or stops typing; the in-process server sends no typing state. */
    public interface TypingListener {
        void onTyping(boolean typing);
    }

    private TypingListener typingListener;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setTypingListener(TypingListener listener) {
        this.typingListener = listener;
    }

    public void removeC2CChatEventListener() {
        removeListener();
        typingListener = null;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
