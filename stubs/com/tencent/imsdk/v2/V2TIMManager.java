// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers. The one
// client of the in-process ImServer; callbacks run at once on the calling thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();

    /**
     * Only initSDK calls these listeners, and only onConnecting and onConnectSuccess; the SDK's
     * kick, signature-expiry and status events never fire in this stub.
     */
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private int sdkAppId;
    private String loginUser;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }

    public static V2TIMGroupManager getGroupManager() { return GROUPS; }

    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return PUSH; }

    public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDS; }

    /**
     * The config argument is ignored, so its log level and log listener have no effect, unlike the
     * SDK. Both connection events fire before this returns, only to listeners already added, and
     * connecting never fails.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID <= 0) return false;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppId = sdkAppID;
        for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
        for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        return true;
    }

    public synchronized void unInitSDK() {
        sdkAppId = 0;
        loginUser = null;
    }

    /** The application context given to initSDK, or null before it. */
    public Context getContext() { return context; }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) { groupListeners.remove(listener); }

    public String getLoginUser() { return loginUser; }

    /**
     * The signature is checked against the in-process ImServer and the callback runs before login
     * returns, whereas the SDK verifies it with its server asynchronously.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code;
        synchronized (this) {
            if (sdkAppId <= 0) {
                code = ERR_SDK_NOT_INITIALIZED;
            } else if (userID == null || userID.isEmpty()) {
                code = ImServer.ERR_INVALID_PARAMETERS;
            } else {
                code = ImServer.checkUserSig(sdkAppId, userID, userSig);
            }
            if (code == 0) loginUser = userID;
        }
        if (callback == null) return;
        if (code == 0) callback.onSuccess();
        else callback.onError(code, code == ImServer.ERR_USER_SIG_EXPIRED ? "user sig expired" : "login failed");
    }

    /** Leaves the SDK logged out, so it answers success whether or not someone was logged in. */
    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    static final int ERR_SDK_NOT_INITIALIZED = 6013;

    /** Runs a call for the logged-in user; reports "not logged in" otherwise. */
    interface Call<T> {
        T run(String user) throws ImServer.ImException;
    }

    static <T> void call(Call<T> call, V2TIMValueCallback<T> callback) {
        String user = INSTANCE.loginUser;
        if (user == null) {
            if (callback != null) callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        T result;
        try {
            result = call.run(user);
        } catch (ImServer.ImException e) {
            if (callback != null) callback.onError(e.code, e.getMessage());
            return;
        }
        if (callback != null) callback.onSuccess(result);
    }

    static <T> void call(Call<T> call, V2TIMCallback callback) {
        call(call, new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    // ---- pushes from ImServer; only the logged-in user's own events reach the listeners ----

    void pushMessage(String user, V2TIMMessage msg) {
        if (user.equals(loginUser)) MESSAGES.dispatch(msg);
    }

    void pushConversation(String user, V2TIMConversation conversation, boolean isNew, long totalUnread) {
        if (user.equals(loginUser)) CONVERSATIONS.dispatch(conversation, isNew, totalUnread);
    }

    void pushGroupCreated(String user, String groupId) {
        if (!user.equals(loginUser)) return;
        for (V2TIMGroupListener l : groupListeners) l.onGroupCreated(groupId);
    }

    void pushMemberEnter(String user, String groupId, V2TIMGroupMemberInfo member) {
        if (!user.equals(loginUser)) return;
        List<V2TIMGroupMemberInfo> list = new ArrayList<>(Collections.singletonList(member));
        for (V2TIMGroupListener l : groupListeners) l.onMemberEnter(groupId, list);
    }

    void pushQuit(String user, String groupId) {
        if (!user.equals(loginUser)) return;
        for (V2TIMGroupListener l : groupListeners) l.onQuitFromGroup(groupId);
    }
}
