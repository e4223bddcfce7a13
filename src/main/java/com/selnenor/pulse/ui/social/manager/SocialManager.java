/*
 * Serves as the central entry point for the social feature. It sends the REST calls for profiles,
 * groups, search and panels through ApiRequest2 and keeps a few results for the UI. The user's
 * groups are held twice, in userGroupLiveData keyed by group id and in groupsByChannel keyed by
 * channel URL, and each successful loadUserGroups rebuilds both. The own panel is cached in
 * panelLiveData, and the own profile in the userInfo field. Editing a nickname or profile, or
 * leaving a group, reloads the groups on success. The reset method clears chat app info, the
 * groups, the profile and the panel.
 */
package com.selnenor.pulse.ui.social.manager;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.ApiRequest2;
import com.selnenor.pulse.manager.chat.message.ChatConnectionManager;
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo;
import com.selnenor.pulse.ui.social.bean.GroupInfoBean;
import com.selnenor.pulse.ui.social.bean.GroupListBean;
import com.selnenor.pulse.ui.social.bean.PanelInfoBean;
import com.selnenor.pulse.ui.social.bean.PulseInviteInfo;
import com.selnenor.pulse.ui.social.bean.UserGroupBean;
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensResultBean;
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean;
import com.calnotro.lib.model.im.IMGroupOptResultBean;
import com.calnotro.lib.model.user.SocialUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.SelnenorCallback;
import social.chat.GroupChatApi;
import app.config.ApiConfig;
import app.config.SocialLinks;
import app.user.UserManager;
import viewmodel.FreshLiveData;

public class SocialManager {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    private volatile static SocialManager instance = null;
    /**
     * Maps group id to group. Code here only ever replaces the whole map and never edits it in
     * place.
     */
    public final FreshLiveData<Map<Integer, UserGroupBean>> userGroupLiveData =new FreshLiveData<>(true);
    /**
     * Each successful group load swaps in a new map. If two groups share a channel URL, the one
     * later in the server list wins.
     */
    public Map<String, UserGroupBean> groupsByChannel = new HashMap<>();
    private final MutableLiveData<PanelInfoBean> panelLiveData = new MutableLiveData<>();

    /**
     * Set while a group load is in flight. An overlapping loadUserGroups call returns at once, and
     * its callback is never invoked.
     */
    private boolean loading = false;
    /**
     * Starts as true and is set to false once a group load finishes, whether it succeeded or
     * failed.
     */
    private boolean initialized = true;
    private SocialUserInfo userInfo;
    /**
     * Read once when the class loads, so changing the log level later does not turn these debug
     * lines on or off.
     */
    public static final boolean debug = Logs.isDebugEnabled();

    public static SocialManager getInstance() {
        if (instance == null) {
            synchronized (SocialManager.class) {
                if (instance == null) {
                    instance = new SocialManager();
                }
            }
        }

        return instance;
    }

    private Logger2 getLogger() {
        return Logs.getLogger("SocialManager");
    }

    /**
     * Uses postValue, so reset may be called from any thread, but observers only see the empty
     * group map and empty panel once the main thread runs the posted update. groupsByChannel is
     * not touched here; only the next successful loadUserGroups replaces it.
     */
    public void reset() {
        GroupChatApi.INSTANCE.clearChatAppInfo();
        userGroupLiveData.postValue(new HashMap());
        userInfo = null;
        panelLiveData.postValue(new PanelInfoBean());
    }

    public void editGroupProfile(Map params, SelnenorCallback<String> callback) {
        ApiRequest2.post("pulse-social/im/group/profile/edit/V2")
                .callback(callback)
                .body(params)
                .responseType(String.class)
                .build()
                .execute();
    }

    /**
     * On success the returned string is ignored, and the group list is reloaded with no callback.
     */
    public void updateNickName(String nickName, SelnenorCallback<String> callback) {
        Map map = new HashMap(1);
        map.put("nickName", nickName);
        ApiRequest2.post("pulse-user/users/updateProfile/V2")
                .doOnSuccess(this::onNickNameChanged)
                .body(map)
                .responseType(String.class)
                .callback(callback)
                .build()
                .execute();
    }

    /**
     * All three keys are always sent, even when a value is null. The call uses the same endpoint
     * as updateNickName and reloads the groups the same way on success.
     */
    public void updateProfile(String bio, String cover, String website, SelnenorCallback<String> callback) {
        Map params = new HashMap();
        params.put("bio", bio);
        params.put("backdropUrl", cover);
        params.put("website", website);
        ApiRequest2.post("pulse-user/users/updateProfile/V2")
                .doOnSuccess(this::onProfileUpdated)
                .body(params)
                .responseType(String.class)
                .callback(callback)
                .build()
                .execute();
    }

    public void requestChatRoomInfo(int groupId, SelnenorCallback<ChatRoomInfo> callback) {
        if (debug) {
            getLogger().debug("requestChatRoomsByGroup");
        }

        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));

        ApiRequest2.get("pulse-social/group/im/chat/room/info")
                .params(params)
                .callback(callback)
                .responseType(ChatRoomInfo.class)
                .build()
                .execute();
    }

    /**
     * Loads the current user's panel. On success it caches the panel before notifying the caller;
     * on failure the cached panel stays as it was.
     */
    public void loadPanelInfo(SelnenorCallback<PanelInfoBean> lCallback) {
        fetchPanel(UserManager.INSTANCE.getUserId(), new SelnenorCallback<>() {
            @Override
            public void onFailure(SelnenorException error) {
                if (lCallback != null) {
                    lCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(PanelInfoBean panel) {
                // postValue applies the value later on the main thread. So getPanel called inside
                // lCallback.onSuccess on the main thread can still return the previous panel.
                panelLiveData.postValue(panel);
                if (lCallback != null) {
                    lCallback.onSuccess(panel);
                }
            }
        });
    }

    /**
     * Unlike loadPanelInfo, this stores the result synchronously before the caller is told. So
     * getUserInfo and isBanned already reflect it inside lCallback.onSuccess.
     */
    public void loadUserInfo(SelnenorCallback<SocialUserInfo> lCallback) {
        fetchUserInfo(UserManager.INSTANCE.getUserId(), new SelnenorCallback<>() {
            @Override
            public void onFailure(SelnenorException error) {
                if (lCallback != null) {
                    lCallback.onFailure(error);
                }
            }

            @Override
            public void onSuccess(SocialUserInfo userInfo) {
                // The qualified name is needed because the parameter userInfo shadows the field.
                SocialManager.this.userInfo = userInfo;
                UserManager.INSTANCE.saveSocialUserInfo(userInfo);
                if (lCallback != null) {
                    lCallback.onSuccess(userInfo);
                }
            }
        });
    }

    public void requestInviteInfo(int groupId, SelnenorCallback<PulseInviteInfo> callback) {
        if (debug) {
            getLogger().debug("requestInviteInfo");
        }

        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));

        ApiRequest2.post("pulse-social/group/im/group/share/info/V2")
                .params(params)
                .callback(callback)
                .responseType(PulseInviteInfo.class)
                .build()
                .execute();
    }

    public void leaveGroup(int groupId, SelnenorCallback<Boolean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));

        // Boolean.parseBoolean turns the response text into a Boolean. Only "true", in any letter
        // case, gives true; any other text, or null, gives false.
        ApiRequest2.post("pulse-social/group/im/leave/group")
                .params(params)
                .callback(callback)
                .responseType(Boolean.class)
                .doOnSuccess(this::onImGroupLeft)
                .transform(Boolean::parseBoolean)
                .build()
                .execute();
    }

    /**
     * source is always "group". referralCode is added only when inviteCode is neither null nor
     * empty.
     */
    public void joinGroup(String groupId, String inviteCode, SelnenorCallback<IMGroupOptResultBean> callback) {
        Map map = new HashMap();
        map.put("groupId", groupId);
        map.put("source", "group");
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("referralCode", inviteCode);
        }
        ApiRequest2.post("pulse-social/tencent/im/group/join")
                .body(map)
                .callback(callback)
                .responseType(IMGroupOptResultBean.class)
                .build()
                .execute();
    }

    public void searchSymbols(String input, SelnenorCallback<SearchTokensResultBean> callback) {
        Map map = new HashMap();
        map.put("input", input);
        ApiRequest2.get("pulse-social/public/md/symbol/search")
                .params(map)
                .responseType(SearchTokensResultBean.class)
                .callback(callback)
                .build()
                .execute();
    }

    /**
     * keyOffset is sent as pageNum, and the page size is fixed at 20.
     */
    public void searchUsers(int keyOffset, String keyword, SelnenorCallback<List<SocialUserInfo>> callback) {
        Map map = new HashMap();
        map.put("pageNum", String.valueOf(keyOffset));
        map.put("pageSize", "20");
        map.put("keyword", keyword);
        ApiRequest2.post("pulse-social/im/post/user/search")
                .body(map)
                .responseType((new TypeToken<List<SocialUserInfo>>() {
                }.getType()))
                .callback(callback)
                .build()
                .execute();
    }

    /**
     * For groupId "42" the string passed on is the links base URL followed by "/?gid=42". The id
     * is concatenated without any encoding.
     */
    public String buildGroupUrl(String groupId) {
        return ApiConfig.getAssetUrl(SocialLinks.INSTANCE.getBaseUrl() + "/?gid=" + groupId);
    }

    /**
     * Unlike the other loaders, this publishes its result into shared state (userGroupLiveData and
     * groupsByChannel) as well as calling back. It is also the one re-run after profile edits and
     * group exits.
     */
    public void loadUserGroups(SelnenorCallback<List<UserGroupBean>> callback) {
        if (loading) {
            return;
        }

        loading = true;

        ApiRequest2.get("pulse-social/user/group")
                .responseType(new TypeToken<List<UserGroupBean>>() {
                }.getType())
                .callback(new SelnenorCallback<List<UserGroupBean>>() {
                    @Override
                    public void onSuccess(List<UserGroupBean> userGroupBeans) {
                        loading = false;
                        // A null list yields two empty maps. If the list repeats a group id, the
                        // last entry wins.
                        Map<Integer, UserGroupBean> groupsById = new HashMap<>();
                        groupsByChannel = new HashMap<>();
                        if (userGroupBeans != null) {
                            for (UserGroupBean bean : userGroupBeans) {
                                groupsById.put(bean.groupId, bean);
                                groupsByChannel.put(bean.channelUrl, bean);
                            }
                        }

                        // setValue delivers at once when called on the main thread. If it throws,
                        // as LiveData's setValue does off the main thread, postValue queues the
                        // map instead.
                        try {
                            userGroupLiveData.setValue(groupsById);
                        } catch (Exception e) {
                            userGroupLiveData.postValue(groupsById);
                        }

                        // The callback gets the raw server list, which may be null, not the maps
                        // built from it.
                        if (callback != null) {
                            callback.onSuccess(userGroupBeans);
                        }
                        initialized = false;
                    }

                    @Override
                    public void onFailure(SelnenorException error) {
                        // Clearing the flag on failure lets the next call retry. The maps from the
                        // previous successful load are kept.
                        loading = false;
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                        initialized = false;
                    }
                })
                .build()
                .execute();
    }

    public void loadFollowing(int groupId, SelnenorCallback<FollowListReqBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));
        ApiRequest2.get("pulse-social/user/group/following")
                .params(params)
                .responseType(FollowListReqBean.class)
                .callback(callback)
                .build()
                .execute();

    }

    /**
     * Same endpoint as loadGroupInfo; only the query key differs, enGroupId here instead of
     * groupId.
     */
    public void loadEnGroupInfo(String groupId, SelnenorCallback<GroupInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("enGroupId", groupId);
        ApiRequest2.get("pulse-social/tencent/im/group/info")
                .params(params)
                .responseType(GroupInfoBean.class)
                .callback(callback)
                .build()
                .execute();
    }

    public void loadGroupInfo(String groupId, SelnenorCallback<GroupInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        ApiRequest2.get("pulse-social/tencent/im/group/info")
                .params(params)
                .responseType(GroupInfoBean.class)
                .callback(callback)
                .build()
                .execute();
    }

    public void loadGroupList(int pageNum, String keyword, String category, String orderBy,
                              SelnenorCallback<GroupListBean> callback) {
//        pulse-social/public/data/group/im/list
        Map<String, String> params = new HashMap<>();
        // This default sort is overwritten below when the caller passes a non-empty orderBy.
        params.put("orderBy", "orderNum");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        // A keyword takes precedence over category, so the two filters are never sent together.
        // For keyword "btc", category "meme" and a null orderBy, the request sends groupName=btc
        // and orderBy=orderNum, with no category.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("groupName", keyword);
        } else if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }

        if (!TextUtils.isEmpty(orderBy)) {
            params.put("orderBy", orderBy);
        }

        ApiRequest2.get("pulse-social/public/data/group/im/list")
                .params(params)
                .responseType(GroupListBean.class)
                .callback(callback)
                .build()
                .execute();
    }

    /**
     * Never returns null. Before any panel is cached, it returns a new empty bean each call and
     * does not store it.
     */
    public PanelInfoBean getPanel() {
        PanelInfoBean value = panelLiveData.getValue();
        return value == null ? new PanelInfoBean() : value;
    }

    /**
     * A userId of zero or less sends no targetUserId at all, so the request goes out with an empty
     * parameter map.
     */
    public void fetchPanel(int userId, SelnenorCallback<PanelInfoBean> callback) {
        Map<String, String> params = new HashMap<>(1);
        if (userId > 0) {
            params.put("targetUserId", userId + "");
        }
        ApiRequest2.get("pulse-activity/social/user/panel")
                .params(params)
                .responseType(PanelInfoBean.class)
                .callback(callback)
                .build()
                .execute();
    }

    public LiveData getPanelLiveData() {
        return panelLiveData;
    }

    public SocialUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Follows the same targetUserId rule as fetchPanel: any userId of zero or less leaves the
     * parameter out.
     */
    public void fetchUserInfo(int userId, SelnenorCallback<SocialUserInfo> callback) {
        Map<String, String> params = new HashMap<>(1);
        if (userId > 0) {
            params.put("targetUserId", userId + "");
        }
        ApiRequest2.get("pulse-social/user/info/V2")
                .params(params)
                .responseType(SocialUserInfo.class)
                .callback(callback)
                .build()
                .execute();
    }

    /**
     * Returns null when no group map has been set yet, or when the id is not in the current map.
     */
    public UserGroupBean getUserGroup(int groupId) {
        Map<Integer, UserGroupBean> value = (Map<Integer, UserGroupBean>) userGroupLiveData.getValue();
        if (value == null) {
            return null;
        }

        return value.get(groupId);
    }

    public FreshLiveData<Map<Integer, UserGroupBean>> getUserGroupLiveData() {
        return userGroupLiveData;
    }

    /**
     * Returns false until loadUserInfo succeeds, and again after reset clears userInfo.
     */
    public boolean isBanned() {
        return userInfo != null && userInfo.baned;
    }

    /**
     * The nickname argument is unused; the hook only refreshes the group list.
     */
    private void onNickNameChanged(String nickName) {
        loadUserGroups(null);
    }

    private void onProfileUpdated(String profile) {
        loadUserGroups(null);
    }

    /**
     * Posts a channel refresh only when the server confirmed the exit, but reloads the groups in
     * either case.
     */
    private void onImGroupLeft(Boolean result) {
        if (result) {
            ChatConnectionManager.INSTANCE.postChannelRefresh();
        }
        loadUserGroups(null);
    }

}
