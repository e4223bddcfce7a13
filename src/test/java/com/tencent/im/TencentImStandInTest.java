package com.tencent.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logs in and sends a one-to-one message the way TencentImChat and MessageSender do (TencentImChat
 * itself is not in the build yet): the message reaches the in-process server and comes back through
 * the SDK listeners, on both sides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TencentImStandInTest {
    private static final int APP_ID = 1400000001;

    private static void login(String user, String sig, List<String> result) {
        V2TIMManager.getInstance().login(user, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() { result.add("ok"); }

            @Override
            public void onError(int code, String desc) { result.add("error " + code); }
        });
    }

    @Test
    public void loginAndC2CMessageGoThroughTheServer() {
        ImServer.reset();
        V2TIMManager manager = V2TIMManager.getInstance();
        assertTrue(manager.initSDK(RuntimeEnvironment.getApplication(), APP_ID, new V2TIMSDKConfig()));

        List<String> logins = new ArrayList<>();
        login("1001", "forged.sig", logins);
        login("1001", ImServer.issueUserSig(APP_ID, "1002", 600), logins);
        login("1001", ImServer.issueUserSig(APP_ID, "1001", 600), logins);
        assertEquals("[error 70003, error 70003, ok]", logins.toString());
        assertEquals("1001", manager.getLoginUser());

        List<V2TIMConversation> changed = new ArrayList<>();
        long[] unread = {-1};
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> list) { changed.addAll(list); }

            @Override
            public void onConversationChanged(List<V2TIMConversation> list) { changed.addAll(list); }

            @Override
            public void onTotalUnreadMessageCountChanged(long total) { unread[0] = total; }
        });
        List<V2TIMMessage> received = new ArrayList<>();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) { received.add(msg); }
        });

        // sent as MessageSender sends: builder, push info, provider
        TUIMessageBean text = ChatMessageBuilder.buildTextMessage("hello 1002");
        List<TUIMessageBean> sent = new ArrayList<>();
        String id = new ChatProvider().sendMessage(text, false, "1002",
                ChatProvider.createOfflinePushInfo(text, false, "", "1002"), new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) { sent.add(data); }
                });
        assertNotNull(id);
        assertEquals(1, sent.size());
        assertEquals("hello 1002", sent.get(0).getExtra());
        assertTrue(sent.get(0).isSelf());
        assertEquals("c2c_1002", changed.get(0).getConversationID());
        assertEquals("hello 1002", changed.get(0).getLastMessage().getTextElem().getText());

        // the peer answers through the server; it reaches 1001's listeners
        ImServer.sendAs("1002", "1001", null, V2TIMMessage.text("hi 1001"));
        assertEquals(1, received.size());
        assertEquals("1002", received.get(0).getSender());
        assertEquals("1002", received.get(0).getUserID());
        assertEquals(1, unread[0]);

        // the peer logs in and finds the conversation, unread, with the last message
        manager.logout(null);
        login("1002", ImServer.issueUserSig(APP_ID, "1002", 600), logins);
        List<V2TIMConversationResult> page = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 200, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) { page.add(r); }

            @Override
            public void onError(int code, String desc) { }
        });
        V2TIMConversation c = page.get(0).getConversationList().get(0);
        assertEquals("c2c_1001", c.getConversationID());
        assertEquals(1, c.getUnreadCount());
        assertEquals("hi 1001", c.getLastMessage().getTextElem().getText());
        assertTrue(page.get(0).isFinished());
    }
}
