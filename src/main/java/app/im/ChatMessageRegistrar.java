/*
 * Registers five custom chat message types with TUIChatService and pairs each message bean class
 * with a view holder on ClassicUIService. It then hides some long-press menu items and installs a
 * user-info delegate that flags official users. registerAll runs registration before the UI setup,
 * and any registration error is swallowed. A type key and its bean-to-holder pair only take effect
 * together.
 */
package app.im;

import com.tencent.im.message.GroupShareMessageBean;
import com.tencent.im.message.RedPacketClaimedMessageBean;
import com.tencent.im.message.RedPacketMessageBean;
import com.tencent.im.message.RedPacketShareMessageBean;
import com.tencent.im.message.TransferMessageBean;
import com.tencent.im.vh.GroupShareViewHolder;
import com.tencent.im.vh.RedPacketClaimedViewHolder;
import com.tencent.im.vh.RedPacketShareViewHolder;
import com.tencent.im.vh.RedPacketViewHolder;
import com.tencent.im.vh.TransferViewHolder;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import numeric.NumberUtils;

import app.user.OfficialInfoHolder;

/**
 * Registers custom message types and view holders on the TUIKit singletons.
 */
public final class ChatMessageRegistrar {

    /**
     * The class keeps no state, so this shared instance is a convenient single entry point.
     */
    public static final ChatMessageRegistrar shared = new ChatMessageRegistrar();

    public static final boolean isOfficialUser(String userId) {
        // The string id is converted to an int because OfficialInfoHolder looks users up by
        // numeric id.
        final int uid = NumberUtils.toInt(userId);
        return OfficialInfoHolder.INSTANCE.isOfficialUser(uid);
    }

    public final void registerAll() {
        // configureChatUi still runs when registration throws, because registerSafely catches
        // every Throwable.
        registerSafely();
        configureChatUi();
    }

    public final void registerSafely() {
        // A failure stops at the failing call. For example, if the third type fails, the last two
        // types and all view holders stay unregistered.
        try {
            registerCustomMessageTypes();
            registerMessageViewHolders();
        } catch (Throwable t) {
            // Registration failures are ignored.
        }
    }

    public final void registerCustomMessageTypes() {
        TUIChatService chatService = TUIChatService.getInstance();
        // Each string key is bound to the bean class given beside it, so keys and classes must
        // stay in step.
        chatService.addCustomMessageType("GROUP_SHARE", GroupShareMessageBean.class);
        chatService.addCustomMessageType("REDPACKET_SHARE", RedPacketShareMessageBean.class);
        chatService.addCustomMessageType("RED_PACKET", RedPacketMessageBean.class);
        chatService.addCustomMessageType("TRANSFER", TransferMessageBean.class);
        chatService.addCustomMessageType("RED_PACKET_CLAIM_SUCCESS", RedPacketClaimedMessageBean.class);
    }

    public final void registerMessageViewHolders() {
        ClassicUIService uiService = ClassicUIService.getInstance();
        uiService.addMessageType(GroupShareMessageBean.class, GroupShareViewHolder.class);
        uiService.addMessageType(RedPacketShareMessageBean.class, RedPacketShareViewHolder.class);
        uiService.addMessageType(RedPacketMessageBean.class, RedPacketViewHolder.class);
        uiService.addMessageType(TransferMessageBean.class, TransferViewHolder.class);
        uiService.addMessageType(RedPacketClaimedMessageBean.class, RedPacketClaimedViewHolder.class, true);
    }

    public final void configureChatUi() {
        // The four numeric item ids are passed as given. Their meaning comes from
        // TUIChatConfigClassic.
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(9, 2, 8, 12);
        // Every user id the delegate receives is routed through isOfficialUser.
        TIMCommonService.getInstance().setUserInfoDelegate(
            (userId) -> isOfficialUser(userId)
        );
    }

}
