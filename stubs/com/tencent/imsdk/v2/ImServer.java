// Stand-in for the Tencent IM server, a host that can't be had here: an in-process store of users,
// one-to-one and group conversations, messages and group members. The SDK stand-in in this package
// is its only client; the server-side calls (user sigs, groups, messages sent by the app's backend)
// are public so that the backend's stand-in and the tests can make them.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.group.GroupMemberInfo;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ImServer {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_EXPIRED = 70001;
    public static final int ERR_USER_SIG_INVALID = 70003;
    /** the user is not a member of the group */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** the group does not exist or has been disbanded */
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_MEMBER_MUTED = 10017;
    public static final int ERR_BLOCKED = 20007;

    static final class ImException extends Exception {
        final int code;

        ImException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Conv {
        String id;
        int type;
        String peer;
        String groupId;
        int unread;
        boolean pinned;
        int recvOpt;
        long orderKey;
        V2TIMMessage last;
    }

    private static final class Member {
        String userId;
        int role;
        long muteUntil;
        long joinTime;
    }

    private static final class Group {
        String id;
        String name;
        String type;
        String owner;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    /**
     * The key is drawn at random each time the class loads, so a sig issued before the process
     * restarts fails checkUserSig as invalid. Tencent's server checks sigs against the app's fixed
     * secret key, so there a sig stays good across restarts until it expires.
     */
    private static final byte[] KEY = new byte[32];
    private static final Map<String, Map<String, Conv>> convs = new HashMap<>();
    private static final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    /** "blocker|blocked" pairs */
    private static final Set<String> blocked = new HashSet<>();
    private static long order;
    private static long msgCounter;

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private ImServer() {
    }

    // ---- server side ----

    /** The user sig the app's backend hands out: expiry second and an HMAC of app id, user and expiry. */
    public static String issueUserSig(int sdkAppId, String userId, long expireSeconds) {
        // The sig here is only the expiry second, a dot and the encoded HMAC-SHA256. Tencent's own
        // user sigs are compressed JSON that carry the app id, user, expiry, issue time and
        // signature.
        long expire = System.currentTimeMillis() / 1000 + expireSeconds;
        return expire + "." + mac(sdkAppId + ":" + userId + ":" + expire);
    }

    public static synchronized void createGroup(String groupId, String ownerId, String name, String type) {
        Group g = new Group();
        g.id = groupId;
        g.name = name;
        g.type = type;
        g.owner = ownerId;
        groups.put(groupId, g);
        putMember(g, ownerId, GroupMemberInfo.MEMBER_ROLE_OWNER);
        V2TIMManager.getInstance().pushGroupCreated(ownerId, groupId);
    }

    public static synchronized void addGroupMember(String groupId, String userId) {
        Group g = groups.get(groupId);
        if (g == null || g.members.containsKey(userId)) return;
        putMember(g, userId, GroupMemberInfo.MEMBER_ROLE_MEMBER);
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        info.userID = userId;
        for (String member : g.members.keySet()) {
            V2TIMManager.getInstance().pushMemberEnter(member, groupId, info);
        }
    }

    /** A message the backend sends in a user's name (red packets, transfers): every party gets it pushed. */
    public static synchronized V2TIMMessage sendAs(String fromUserId, String toUserId, String groupId, V2TIMMessage msg) {
        try {
            return store(fromUserId, toUserId, groupId, msg, true);
        } catch (ImException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** Drops everything; for tests. */
    public static synchronized void reset() {
        convs.clear();
        messages.clear();
        groups.clear();
        blocked.clear();
    }

    // ---- client side, used by the SDK stand-in ----

    static int checkUserSig(int sdkAppId, String userId, String sig) {
        int dot = sig == null ? -1 : sig.indexOf('.');
        if (dot <= 0) return ERR_USER_SIG_INVALID;
        long expire;
        try {
            expire = Long.parseLong(sig.substring(0, dot));
        } catch (NumberFormatException e) {
            return ERR_USER_SIG_INVALID;
        }
        byte[] want = mac(sdkAppId + ":" + userId + ":" + expire).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(want, sig.substring(dot + 1).getBytes(StandardCharsets.UTF_8))) {
            return ERR_USER_SIG_INVALID;
        }
        return expire < System.currentTimeMillis() / 1000 ? ERR_USER_SIG_EXPIRED : 0;
    }

    static synchronized V2TIMMessage send(String from, String toUser, String groupId, V2TIMMessage msg) throws ImException {
        return store(from, toUser, groupId, msg, false);
    }

    static synchronized void block(String user, String other) {
        blocked.add(user + "|" + other);
    }

    static synchronized List<V2TIMConversation> conversations(String user) {
        List<Conv> list = new ArrayList<>(convsOf(user).values());
        Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) out.add(view(user, c));
        return out;
    }

    static synchronized V2TIMConversation conversation(String user, String conversationId) {
        Conv c = convsOf(user).get(conversationId);
        return c == null ? null : view(user, c);
    }

    static synchronized boolean deleteConversation(String user, String conversationId) {
        return convsOf(user).remove(conversationId) != null;
    }

    static synchronized V2TIMConversation updateConversation(String user, String conversationId, Boolean pinned, Integer recvOpt, boolean read) throws ImException {
        Conv c = convsOf(user).get(conversationId);
        if (c == null) {
            c = openConv(user, conversationId);
        }
        if (pinned != null) c.pinned = pinned;
        if (recvOpt != null) c.recvOpt = recvOpt;
        if (read) c.unread = 0;
        return view(user, c);
    }

    static synchronized long unread(String user) {
        long n = 0;
        for (Conv c : convsOf(user).values()) n += c.unread;
        return n;
    }

    static synchronized List<V2TIMMessage> history(String user, V2TIMMessageListGetOption option) throws ImException {
        String key;
        if (option.getGroupID() != null) {
            Group g = group(option.getGroupID());
            if (!g.members.containsKey(user)) throw new ImException(ERR_NOT_GROUP_MEMBER, "not a group member");
            key = "group_" + g.id;
        } else if (option.getUserID() != null) {
            key = pairKey(user, option.getUserID());
        } else {
            throw new ImException(ERR_INVALID_PARAMETERS, "no user or group");
        }
        List<V2TIMMessage> all = messages.get(key);
        List<V2TIMMessage> out = new ArrayList<>();
        if (all == null) return out;
        boolean newer = option.getGetType() == 2 || option.getGetType() == 4;
        long from = option.getLastMsgSeq();
        int count = option.getCount() > 0 ? option.getCount() : 20;
        if (newer) {
            for (V2TIMMessage m : all) {
                if (m.seq >= from && out.size() < count) out.add(forViewer(user, m));
            }
        } else {
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                V2TIMMessage m = all.get(i);
                if (from <= 0 || m.seq <= from) out.add(forViewer(user, m));
            }
        }
        return out;
    }

    static synchronized List<V2TIMGroupInfo> joinedGroups(String user) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(user)) out.add(groupInfo(user, g));
        }
        return out;
    }

    static synchronized V2TIMGroupInfo groupInfo(String user, String groupId) throws ImException {
        return groupInfo(user, group(groupId));
    }

    static synchronized List<V2TIMGroupMemberFullInfo> members(String user, String groupId, List<String> userIds) throws ImException {
        Group g = group(groupId);
        if (!g.members.containsKey(user)) throw new ImException(ERR_NOT_GROUP_MEMBER, "not a group member");
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (userIds != null && !userIds.contains(m.userId)) continue;
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.userID = m.userId;
            info.role = m.role;
            info.muteUntil = m.muteUntil;
            info.joinTime = m.joinTime;
            out.add(info);
        }
        return out;
    }

    static synchronized void quitGroup(String user, String groupId) throws ImException {
        Group g = group(groupId);
        if (g.members.remove(user) == null) throw new ImException(ERR_NOT_GROUP_MEMBER, "not a group member");
        V2TIMManager.getInstance().pushQuit(user, groupId);
    }

    /** Mutes a member for the given seconds (0 lifts it); only the owner and admins may. */
    static synchronized void muteMember(String user, String groupId, String memberId, int seconds) throws ImException {
        Group g = group(groupId);
        Member op = g.members.get(user);
        Member target = g.members.get(memberId);
        if (op == null || target == null) throw new ImException(ERR_NOT_GROUP_MEMBER, "not a group member");
        if (op.role <= target.role) throw new ImException(ERR_INVALID_PARAMETERS, "no permission");
        target.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
    }

    // ---- internals ----

    private static V2TIMMessage store(String from, String toUser, String groupId, V2TIMMessage msg, boolean echoToSender) throws ImException {
        if (from == null || msg == null || (toUser == null || toUser.isEmpty()) == (groupId == null || groupId.isEmpty())) {
            throw new ImException(ERR_INVALID_PARAMETERS, "invalid receiver");
        }
        List<String> parties = new ArrayList<>();
        String key;
        V2TIMMessage m = msg.copy();
        if (groupId != null && !groupId.isEmpty()) {
            Group g = group(groupId);
            Member me = g.members.get(from);
            if (me == null) throw new ImException(ERR_NOT_GROUP_MEMBER, "not a group member");
            if (me.muteUntil > System.currentTimeMillis() / 1000) throw new ImException(ERR_MEMBER_MUTED, "muted");
            parties.addAll(g.members.keySet());
            key = "group_" + groupId;
            m.groupID = groupId;
            m.userID = null;
        } else {
            if (blocked.contains(toUser + "|" + from)) throw new ImException(ERR_BLOCKED, "blocked by the receiver");
            parties.add(from);
            if (!toUser.equals(from)) parties.add(toUser);
            key = pairKey(from, toUser);
            m.userID = toUser;
            m.groupID = null;
        }
        List<V2TIMMessage> list = messages.get(key);
        if (list == null) messages.put(key, list = new ArrayList<>());
        m.msgID = "msg-" + (++msgCounter);
        m.sender = from;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.seq = list.size() + 1;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        list.add(m);
        long orderKey = ++order;
        for (String p : parties) {
            String convId = m.groupID != null ? "group_" + m.groupID : "c2c_" + (p.equals(from) ? toUser : from);
            Map<String, Conv> mine = convsOf(p);
            Conv c = mine.get(convId);
            boolean isNew = c == null;
            if (isNew) c = openConv(p, convId);
            c.last = m;
            c.orderKey = orderKey;
            if (!p.equals(from)) c.unread++;
            V2TIMManager mgr = V2TIMManager.getInstance();
            if (!p.equals(from) || echoToSender) mgr.pushMessage(p, forViewer(p, m));
            mgr.pushConversation(p, view(p, c), isNew, unread(p));
        }
        return forViewer(from, m);
    }

    private static Conv openConv(String user, String conversationId) throws ImException {
        Conv c = new Conv();
        c.id = conversationId;
        if (conversationId.startsWith("c2c_")) {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.peer = conversationId.substring(4);
        } else if (conversationId.startsWith("group_")) {
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupId = conversationId.substring(6);
            group(c.groupId);
        } else {
            throw new ImException(ERR_INVALID_PARAMETERS, "bad conversation id");
        }
        convsOf(user).put(conversationId, c);
        return c;
    }

    private static V2TIMConversation view(String user, Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.id;
        v.type = c.type;
        v.userID = c.peer;
        v.groupID = c.groupId;
        Group g = c.groupId == null ? null : groups.get(c.groupId);
        v.groupType = g == null ? null : g.type;
        v.showName = g == null ? c.peer : g.name;
        v.unreadCount = c.unread;
        v.pinned = c.pinned;
        v.recvOpt = c.recvOpt;
        v.orderKey = c.orderKey;
        v.lastMessage = c.last == null ? null : forViewer(user, c.last);
        return v;
    }

    private static V2TIMMessage forViewer(String user, V2TIMMessage stored) {
        V2TIMMessage m = stored.copy();
        m.isSelf = user.equals(stored.sender);
        if (stored.groupID == null) m.userID = m.isSelf ? stored.userID : stored.sender;
        return m;
    }

    private static V2TIMGroupInfo groupInfo(String user, Group g) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = g.id;
        info.groupName = g.name;
        info.groupType = g.type;
        info.owner = g.owner;
        info.memberCount = g.members.size();
        Member me = g.members.get(user);
        info.role = me == null ? 0 : me.role;
        Conv c = convsOf(user).get("group_" + g.id);
        info.recvOpt = c == null ? 0 : c.recvOpt;
        return info;
    }

    private static Group group(String groupId) throws ImException {
        Group g = groupId == null ? null : groups.get(groupId);
        if (g == null) throw new ImException(ERR_GROUP_NOT_FOUND, "group not found");
        return g;
    }

    private static void putMember(Group g, String userId, int role) {
        Member m = new Member();
        m.userId = userId;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userId, m);
    }

    private static Map<String, Conv> convsOf(String user) {
        Map<String, Conv> m = convs.get(user);
        if (m == null) convs.put(user, m = new LinkedHashMap<>());
        return m;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c_" + a + "|" + b : "c2c_" + b + "|" + a;
    }

    private static String mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
