/*
 * Drives TencentImChat and ChatProvider against the in-process ImServer. The test inits the chat,
 * then makes three logins whose outcomes build up in results. It sends one message from 1001 to
 * 1002, injects a reply with ImServer.sendAs, and finally logs out and logs in as 1002. Checks
 * read the conversation map of TencentImChat's data source, which is keyed by "c2c_" followed by
 * the peer's id. The main looper is idled after init and after each login so that callbacks posted
 * to the main thread land before the assertions.
 */
package com.tencent.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.AppContext;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Logs in through TencentImChat and sends a one-to-one message as MessageSender does: the message
 * reaches the in-process IM server and comes back through the SDK listeners into TencentImChat's
 * conversation list, on both sides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TencentImStandInTest {
    private static final int APP_ID = 1400000001;
    /**
     * chat is the shared singleton, so its login and conversation state outlive a single test;
     * ImServer is reset at the start instead.
     */
    private final TencentImChat chat = TencentImChat.INSTANCE;
    /**
     * Each login adds "ok" or "error <code>" here in call order, which gives the string compared
     * after the third login.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * The callbacks are Kotlin function types, so each Java lambda must return Unit.INSTANCE. The
     * idle afterwards lets a callback posted to the main looper run before the caller checks
     * results.
     */
    private void login(String user, String sig) {
        chat.login(user, sig, () -> {
            results.add("ok");
            return Unit.INSTANCE;
        }, (code, desc) -> {
            results.add("error " + code);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no conversation has the given id.
     */
    private TUIMessageBean lastOf(String conversationId) {
        ConversationInfo info = chat.getConversationDataSource().getConversationMap().get(conversationId);
        return info == null ? null : info.getLastTUIMessageBean();
    }

    @Test
    public void loginAndC2CMessageGoThroughTheServer() {
        AppContext.application = RuntimeEnvironment.getApplication();
        // Clearing the server first keeps users, signatures and messages from an earlier test out
        // of this one.
        ImServer.reset();
        chat.init(AppContext.application, APP_ID);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the init state holds TRUE.
        assertEquals(Boolean.TRUE, chat.getInitState().getValue());

        // The first two logins as 1001 both fail with code 70003: one uses a signature ImServer
        // never issued, the other a signature issued for 1002. Only the third, with a signature
        // issued for 1001, succeeds.
        login("1001", "forged.sig");
        login("1001", ImServer.issueUserSig(APP_ID, "1002", 600));
        assertFalse(chat.isLoginSuccess());
        login("1001", ImServer.issueUserSig(APP_ID, "1001", 600));
        assertEquals("[error 70003, error 70003, ok]", results.toString());
        assertTrue(chat.isLoginSuccess());

        TUIMessageBean text = ChatMessageBuilder.buildTextMessage("hello 1002");
        List<TUIMessageBean> sent = new ArrayList<>();
        // The sent list is checked straight after the call with no idle, so the test expects
        // onSuccess to run before sendMessage returns.
        new ChatProvider().sendMessage(text, false, "1002", ChatProvider.createOfflinePushInfo(text, false, "", "1002"),
                new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) { sent.add(data); }
                });
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).isSelf());
        // getExtra holds the text of a conversation's last message, here the one just sent to
        // 1002.
        assertEquals("hello 1002", lastOf("c2c_1002").getExtra());

        // the peer answers through the server and the answer reaches 1001's conversation list
        ImServer.sendAs("1002", "1001", null, V2TIMMessage.text("hi 1001"));
        // The reply also arrives without an idle. It becomes the last message of the same
        // conversation and leaves one unread.
        assertEquals("hi 1001", lastOf("c2c_1002").getExtra());
        assertEquals(1, chat.getConversationDataSource().getConversationMap().get("c2c_1002").getUnRead());

        // the peer logs in and finds the conversation, with both messages on the server
        chat.loginOut(() -> Unit.INSTANCE, (code, desc) -> Unit.INSTANCE);
        // After logging out, logging in as 1002 loads a single conversation, with 1001, from the
        // server. Its last message is 1002's own reply, so isSelf is true, and its msgSeq of 2
        // follows the message from 1001.
        login("1002", ImServer.issueUserSig(APP_ID, "1002", 600));
        assertTrue(chat.isLoginSuccess());
        assertEquals(1, chat.getConversationDataSource().getConversationList().size());
        assertEquals("hi 1001", lastOf("c2c_1001").getExtra());
        assertTrue(lastOf("c2c_1001").isSelf());
        assertEquals(2, lastOf("c2c_1001").getMsgSeq());
    }
}
