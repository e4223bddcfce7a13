/*
 * Singleton that wraps the social feed's HTTP calls: listing, searching, fetching and deleting
 * posts, voting opinions, uploading images, publishing signed posts, and reading symbol info and
 * kline data. Three config beans (cast limit, cast config, emoji list) are loaded from
 * KeyValueStore when the singleton is first built. They are saved again and replaced in memory
 * when their fetch calls succeed, so the getters return the last known values across launches.
 * Publishing runs in a fixed order: publishCast builds the form, RequestSigner.fetchKeys supplies
 * keys, doPost signs the content, and sendEncryptedPost sends the post with signature headers.
 */
package com.selnenor.pulse.ui.social.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.ApiRequest2;
import com.selnenor.pulse.common.util.ImageUtil2;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.manager.security.AuthBean;
import com.selnenor.pulse.manager.security.EncryptResultBean;
import com.selnenor.pulse.ui.social.bean.SymbolInfoBean;
import com.selnenor.pulse.ui.social.group.bean.CastLimitBean;
import com.selnenor.pulse.ui.social.group.bean.CastPostParams;
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo;
import com.selnenor.pulse.ui.social.group.bean.SocialCastConfig;
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean;
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo;
import com.selnenor.pulse.ui.social.group.cast.bean.RedPacketPostExtraInfo;
import com.selnenor.pulse.ui.social.share.bean.GalleryShareImageExtraInfo;
import com.selnenor.pulse.ui.social.share.bean.JackPotShareImageExtraInfo;
import com.selnenor.pulse.ui.social.share.bean.NoShareImageExtraInfo;
import com.selnenor.pulse.ui.social.tag.bean.EmojiListBean;
import com.selnenor.pulse.ui.social.tag.bean.SymbolKlineBean;

import app.net.callback.CommonResponseCallback;
import app.net.callback.SelnenorCallback;
import app.config.ApiConfig;
import app.http.HttpRequests;
import kotlin.Unit;
import app.security.RequestSigner;
import app.security.SignatureHeaders;
import app.avatar.KeyValueStore;
import app.user.UserManager;
import app.util2.CollectionUtils;
import app.util2.JsonUtils;
import app.util2.TaskExecutors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialCastManager {

    /**
     * Delegates to the holder class, so the instance and its KeyValueStore reads are created on
     * first access rather than at class load of SocialCastManager.
     */
    public static SocialCastManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each bean falls back to a fresh default when the store has nothing under its key, so all
     * three fields are non-null once construction finishes.
     */
    private SocialCastManager() {
        CastLimitBean temp = KeyValueStore.INSTANCE.get("key_pre_cast_limit", CastLimitBean.class);
        if (temp == null) {
            castLimit = new CastLimitBean();
        } else {
            castLimit = temp;
        }
        SocialCastConfig tempConfig = KeyValueStore.INSTANCE.get("key_social_cast_config", SocialCastConfig.class);
        if (tempConfig == null) {
            castConfig = new SocialCastConfig();
        } else {
            castConfig = tempConfig;
        }
        EmojiListBean tempEmoji = KeyValueStore.INSTANCE.get("key_social_emoji_config", EmojiListBean.class);
        if (tempEmoji == null) {
            emojiList = new EmojiListBean();
        } else {
            emojiList = tempEmoji;
        }
    }

    /**
     * Persisted under "key_pre_cast_limit" and replaced only through setCastLimit.
     */
    private CastLimitBean castLimit;
    /**
     * Persisted under "key_social_cast_config" and replaced by the success hook in
     * fetchCastConfig.
     */
    private SocialCastConfig castConfig;
    /**
     * Persisted under "key_social_emoji_config" and replaced only through setEmojiList.
     */
    private EmojiListBean emojiList;

    /**
     * Looks the logger up by name on every call instead of caching it in a field.
     */
    private Logger2 getLogger() {
        return Logs.getLogger("SocialCastManager");
    }

    /**
     * Sends the caller's params unchanged and parses the reply as a page of posts.
     */
    public void queryPostsByTag(Map params, SelnenorCallback listener) {
        ApiRequest2.get("pulse-social/im/post/query/by/tag")
            .params(params)
            .callback(listener)
            .responseType(PostCastListBean.class)
            .build()
            .execute();
    }

    // Always true, so symbol info is queried by symbol rather than by coin id
    public boolean isSymbolQuery() {
        return true;
    }

    /**
     * The ids are turned into strings by concatenation; for example, groupId 12 and id 345 are
     * sent as "12" and "345". The reply is kept as a raw String.
     */
    public void postOpinion(String type, int groupId, long id, SelnenorCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId + "");
        params.put("postId", id + "");
        params.put("type", type);
        ApiRequest2.post("pulse-social/im/post/opinion")
            .params(params)
            .callback(listener)
            .responseType(String.class)
            .build()
            .execute();
    }

    /**
     * Uses the same parsing as queryPostsByTag, but the caller chooses the endpoint.
     */
    public void fetchPostList(String url, Map params, SelnenorCallback listener) {
        ApiRequest2.get(url)
            .params(params)
            .callback(listener)
            .responseType(PostCastListBean.class)
            .build()
            .execute();
    }

    /**
     * Ids of zero or below are left out of the query. For example, groupId 0 and id 7 send only
     * postId=7. The page reply is reduced to its first row, or to null when the page is null or
     * has no rows. Failures are passed through unchanged.
     */
    public void fetchPost(int groupId, int id, SelnenorCallback listener) {
        Map params = new HashMap<>();
        if (groupId > 0) {
            params.put("groupId", String.valueOf(groupId));
        }
        if (id > 0) {
            params.put("postId", String.valueOf(id));
        }
        fetchPostPage(params, new SelnenorCallback<PostCastListBean>() {
            @Override
            public void onSuccess(PostCastListBean o) {
                if (o != null && o.rows.size() > 0) {
                    listener.onSuccess(o.rows.get(0));
                } else {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(SelnenorException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Unlike fetchPost, both ids are always sent, even when they are zero.
     */
    public void deletePost(int groupId, long id, SelnenorCallback listener) {
        Map params = new HashMap<>();
        params.put("groupId", groupId + "");
        params.put("postId", id + "");
        ApiRequest2.delete("pulse-social/im/post/post")
            .params(params)
            .callback(listener)
            .responseType(String.class)
            .build()
            .execute();
    }

    /**
     * Shared page query that fetchPost relies on for its single-post lookup.
     */
    public void fetchPostPage(Map params, SelnenorCallback listener) {
        ApiRequest2.get("pulse-social/im/post/v2/page")
            .params(params)
            .callback(listener)
            .responseType(PostCastListBean.class)
            .build()
            .execute();
    }

    /**
     * The type is given as a TypeToken because the reply is a generic List<PostCastInfo>, which a
     * plain Class object cannot describe.
     */
    public void searchPosts(int page, int pageSize, String keyWord, SelnenorCallback listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyword", keyWord);

        ApiRequest2.get("pulse-social/im/post/search")
            .params(params)
            .callback(listener)
            .responseType((new TypeToken<List<PostCastInfo>>() {
            }.getType()))
            .build()
            .execute();
    }

    public void uploadImage(String filePath, SelnenorCallback listener) {
        // The read, compression and upload run on a TaskExecutors thread, so callbacks may arrive
        // off the calling thread.
        TaskExecutors.INSTANCE.post(() -> {
            // Takes the text after the last '/'. A path with no slash gives lastIndexOf -1, so the
            // whole path becomes the name.
            String name = filePath.substring(filePath.lastIndexOf("/") + 1);
            getLogger().debug("uploadImage, filePath=%s, name=%s", filePath, name);
            byte[] compressedData = ImageUtil2.compressFile(filePath, 1048576);
            HttpRequests.uploadFile(ApiConfig.getApiUrl("pulse-social/im/post/s3/upload/image"), "file", name, compressedData,
                new CommonResponseCallback<String>() {
                    @Override
                    public String parseData(String response) {
                        getLogger().debug("uploadImage parseResponse: %s", response);
                        String url = "";
                        try {
                            JSONObject object = new JSONObject(response);
                            url = object.getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return url;
                    }

                    @Override
                    public void onSuccess(String url, int i) {
                        getLogger().debug("uploadImage onSuccess");
                        // A null listener is tolerated here, so uploads may be started without a
                        // callback.
                        if (listener != null) {
                            listener.onSuccess(url);
                        }
                    }

                    @Override
                    public void handleBusinessError(SelnenorException businessException) {
                        getLogger().debug("uploadImage onError: %s", businessException);
                        if (listener != null) {
                            listener.onFailure(businessException);
                        }
                    }
                });
        });
    }

    /**
     * Returns a fresh empty bean rather than null if the field has been cleared.
     */
    public EmojiListBean getEmojiList() {
        if (emojiList == null) {
            return new EmojiListBean();
        } else {
            return emojiList;
        }
    }

    /**
     * Has no caller callback. A success persists and replaces the emoji list through setEmojiList,
     * and a failure leaves the cached value in place.
     */
    public void fetchEmojiConfig() {
        ApiRequest2.get("pulse-social/public/data/emotion/config")
            .doOnSuccess(value -> setEmojiList((EmojiListBean) value))
            .responseType(EmojiListBean.class)
            .build()
            .execute();
    }

    public CastLimitBean getCastLimit() {
        if (castLimit == null) {
            return new CastLimitBean();
        } else {
            return castLimit;
        }
    }

    /**
     * The caller's callback and the success hook are both registered. The hook persists the new
     * limit, so later getCastLimit calls see it.
     */
    public void fetchCastLimit(SelnenorCallback listener) {
        ApiRequest2.get("pulse-social/public/md/im/config")
            .callback(listener)
            .doOnSuccess(value -> setCastLimit((CastLimitBean) value))
            .responseType(CastLimitBean.class)
            .build()
            .execute();
    }

    public SocialCastConfig getCastConfig() {
        // Returns the field directly, without the empty-bean fallback the other two getters use.
        return castConfig;
    }

    public void fetchCastConfig(SelnenorCallback listener) {
        ApiRequest2.get("pulse-activity/public/data/social/cast/config")
            .callback(listener)
            .responseType(SocialCastConfig.class)
            .doOnSuccess(new ApiRequest2.SuccessHook<SocialCastConfig>() {
                @Override
                public void onSuccess(SocialCastConfig value) {
                    // Saves before assigning the field, so the stored copy and the in-memory copy
                    // hold the same bean.
                    KeyValueStore.INSTANCE.put("key_social_cast_config", value);
                    SocialCastManager.this.castConfig = value;
                }
            })
            .build()
            .execute();
    }

    // Signs the post content with the fetched keys, then sends the post
    private Unit doPost(HashMap params,
                        CastPostParams bean,
                        SelnenorCallback listener,
                        AuthBean authBean) {
        // Only the content is placed in the signed map. groupIds, images and the other form fields
        // are sent without being covered by this signature. publishCast always puts a content
        // entry, so the cast never sees a missing key.
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("content", (String) params.get("content"));
        RequestSigner signer = RequestSigner.INSTANCE;
        EncryptResultBean resultBean = signer.sign(
            "post",
            "pulse-social/im/post/post/v3",
            signParams,
            authBean
        );
        sendEncryptedPost(params, bean, resultBean, listener);
        // Returns Unit because this is the body of the Kotlin success lambda passed to fetchKeys.
        return Unit.INSTANCE;
    }

    /**
     * @param castPostParams content, images, hashTags, coins, attachments and extra info of the post
     */
    public void publishCast(CastPostParams castPostParams, SelnenorCallback listener) {
        // Every list field is sent as a JSON array string. groupIds is always present, while the
        // other lists are added only when they are non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("groupIds", JsonUtils.toJsonArray(castPostParams.postGroupIds).toString());
        // A parentId of zero or below means a top-level post, so the key is omitted.
        if (castPostParams.parentId > 0) {
            params.put("parentId", String.valueOf(castPostParams.parentId));
        }
        // Null or empty content becomes "" so that the signing step always has a string to sign.
        if (!TextUtils.isEmpty(castPostParams.content)) {
            params.put("content", castPostParams.content);
        } else {
            params.put("content", "");
        }
        if (!CollectionUtils.isCollectionEmpty(castPostParams.images)) {
            params.put("images", JsonUtils.toJsonArray(castPostParams.images).toString());
        }
        if (!CollectionUtils.isCollectionEmpty(castPostParams.hashTags)) {
            params.put("hashTags", JsonUtils.toJsonArray(castPostParams.hashTags).toString());
        }
        if (!CollectionUtils.isCollectionEmpty(castPostParams.coins)) {
            params.put("coins", JsonUtils.toJsonArray(castPostParams.coins).toString());
        }
        if (!CollectionUtils.isCollectionEmpty(castPostParams.attachments)) {
            params.put("attachments", JsonUtils.toJsonArray(castPostParams.attachments).toString());
        }
        // The extra info type decides postType. A red packet also sends its share info as a JSON
        // object, and the three share-image types map to SOCIAL_SHARE. Any other type, or null,
        // sends no postType.
        PostExtraInfo extraInfo = castPostParams.postExtraInfo;
        if (extraInfo instanceof RedPacketPostExtraInfo) {
            params.put("redPacketShowInfo", JsonUtils.toJsonObject(((RedPacketPostExtraInfo) extraInfo).getRedPacketShareInfo()).toString());
            params.put("postType", "RED_PACKET_SHARE");
        } else if (extraInfo instanceof GalleryShareImageExtraInfo
            || extraInfo instanceof NoShareImageExtraInfo
            || extraInfo instanceof JackPotShareImageExtraInfo) {
            params.put("postType", "SOCIAL_SHARE");
        }
        RequestSigner signer = RequestSigner.INSTANCE;
        // Fetching keys is asynchronous. On success doPost signs and sends the post. On error the
        // throwable is cast to SelnenorException and forwarded if a listener exists.
        signer.fetchKeys(
            o -> doPost(params, castPostParams, listener, (AuthBean) o),
            e -> {
                if (listener != null) {
                    listener.onFailure((SelnenorException) e);
                }
                return Unit.INSTANCE;
            }
        );
    }

    private void sendEncryptedPost(HashMap params,
                                   CastPostParams bean,
                                   EncryptResultBean resultBean,
                                   SelnenorCallback listener) {
        // A null or empty signature stops the publish before any request is made and reports code
        // -1000000 with the FundsFailed text.
        if (TextUtils.isEmpty(resultBean.getSignature())) {
            if (listener != null) {
                listener.onFailure(SelnenorException.create(-1000000, StringUtil.getFormattedString(R.string.FundsFailed)));
            }
            return;
        }
        // The form goes in the body and the signing result becomes request headers, so the server
        // receives the content together with its signature.
        ApiRequest2.post("pulse-social/im/post/post/v3")
            .body(params)
            .headers(SignatureHeaders.INSTANCE.toHeaders(resultBean))
            .transform(response -> {
                // The parsed post is given the request's parentId, canDelete set to true and the
                // current user's id, so the caller receives it already marked as the user's own
                // post.
                PostCastInfo info = JsonUtils.fromJson(response, PostCastInfo.class);
                info.parentId = bean.parentId;
                info.canDelete = true;
                info.userId = UserManager.INSTANCE.getCurrentUserInfo().getUserId();
                return info;
            })
            .callback(listener)
            .build()
            .execute();
    }

    /**
     * Its static field is initialised on first class access, which runs the private constructor
     * exactly once per class loader.
     */
    public abstract static class SingletonHolder {
        public static final SocialCastManager instance = new SocialCastManager();

        public static SocialCastManager getInstance() {
            return instance;
        }
    }

    public void fetchSymbolInfo(String symbolId, String coinId, SelnenorCallback listener) {
        String url;
        Map map = new HashMap(1);
        // isSymbolQuery always returns true, so the symbol branch is taken and coinId is not sent.
        // These paths start with "/", unlike most others in this class.
        if (isSymbolQuery()) {
            map.put("symbol", symbolId);
            url = "/pulse-activity/public/data/symbol/info";
        } else {
            map.put("coinId", coinId);
            url = "/pulse-activity/public/data/coin/info";
        }
        ApiRequest2.get(url)
            .params(map)
            .callback(listener)
            .responseType(SymbolInfoBean.class)
            .build()
            .execute();
    }

    public void fetchKline(String coinId, int dataType, SelnenorCallback listener) {
        String baseUrl = "/pulse-activity";
        // Selects the interval path: 2 gives hour, 3 gives day and 4 gives 3day. Any other value,
        // for example 0 or 1, falls back to minutes.
        if (dataType == 2) {
            baseUrl = baseUrl + "/public/kline/interval/hour";
        } else if (dataType == 3) {
            baseUrl = baseUrl + "/public/kline/interval/day";
        } else if (dataType == 4) {
            baseUrl = baseUrl + "/public/kline/interval/3day";
        } else {
            baseUrl = baseUrl + "/public/kline/interval/minutes";
        }
        Map map = new HashMap(1);
        map.put("coinId", coinId);
        ApiRequest2.get(baseUrl)
            .params(map)
            .callback(listener)
            .responseType(SymbolKlineBean.class)
            .build()
            .execute();
    }

    public void reportShare(long id, String sharingName, SelnenorCallback listener) {
        Map params = new HashMap();
        // The id is put into the body as a long, not as a string like the query params elsewhere.
        params.put("keyId", id);
        params.put("sharedType", sharingName);
        ApiRequest2.post("pulse-activity/social/pulse/shared/report")
            .body(params)
            .callback(listener)
            .responseType(String.class)
            .build()
            .execute();
    }

    private void setCastLimit(CastLimitBean castLimitBean) {
        // Persists before caching so that the next launch's constructor reads the same limit.
        KeyValueStore.INSTANCE.put("key_pre_cast_limit", castLimitBean);
        this.castLimit = castLimitBean;
    }

    private void setEmojiList(EmojiListBean listBean) {
        // Same persist-then-cache order as setCastLimit, under the emoji key read by the
        // constructor.
        KeyValueStore.INSTANCE.put("key_social_emoji_config", listBean);
        this.emojiList = listBean;
    }

}
