/*
 * Loads profile images into an ImageView with Glide, using one drawable both while loading and on
 * failure, and rounding corners when the radius is positive. Every public drawProfile overload
 * forwards to the six-argument version. That version first swaps in a replacement URL from the
 * static sCacheUrlMap when the map holds a non-empty one. Separately, requestAvatar asks a server
 * endpoint for a refreshed address of an avatar hosted on pbs.twimg.com, and sRequestUrls keeps
 * each URL from being sent more than once per process.
 */
package com.sendbird.uikit.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transform.RoundedTransformation;

import avatar.AvatarCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.selnenor.android.net.http.callback.ResponseCallback;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.model.GlideCachedUrlLoader;
import com.sendbird.uikit.utils.TextUtils;

import app.core.AppContext;
import app.core.StringLookup;
import app.http.HttpRequests;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.bumptech.glide.request.RequestListener;
import imageload.ImageOptions;

import okhttp3.Response;

import org.json.JSONObject;

public class SocialProfileLoader {
    private static final boolean DEBUG = false;
    /**
     * URLs already sent to the refresh endpoint; this class only ever adds to the set, so each URL
     * is requested at most once while the class is loaded.
     */
    private static Set<String> sRequestUrls = new HashSet<>();
    /**
     * Maps an original image URL to a replacement URL; drawProfile uses the replacement as both
     * the load URL and the cache key.
     */
    private static Map<String, String> sCacheUrlMap = new HashMap<>();

    private static Drawable createPlaceHolderDrawable(Context context, boolean fillBg) {
        return context.getResources().getDrawable(R.drawable.ic_default_avtar);
    }

    /**
     * The key serves as both the URL and the cache key, with no rounding and the default
     * placeholder.
     */
    public static void drawProfile(ImageView imgProfile, String key) {
        drawProfile(imgProfile, key, key, 0, -1, false);
    }

    /**
     * True only for a non-null Activity that is neither finishing nor destroyed; any other Context
     * type gives false.
     */
    private static boolean isActivityValid(Context context) {
        return context != null && context instanceof Activity && !((Activity)context).isFinishing() && !((Activity)context).isDestroyed();
    }

    private static Logger2 log() {
        return Logs.getLogger("SocialProfileLoader");
    }


    private static void requestAvatar(String originUrl, AvatarCallback callback) {
        StringLookup stringLookup = AppContext.getStringLookup();
        // Skips empty URLs, URLs off the twimg host, a missing StringLookup, and URLs already
        // requested.
        if (TextUtils.isEmpty(originUrl) || !originUrl.contains("pbs.twimg.com") || stringLookup == null || sRequestUrls.contains(originUrl)) {
            return;
        }
        // The URL is recorded before the request goes out, so a failed request is not tried again.
        sRequestUrls.add(originUrl);
        HashMap<String, Object> params = new HashMap<>();
        params.put("originAvatarUrl", originUrl);
        params.put("socialSource", "twitter");
        // Sends a PUT with the original URL and the source "twitter"; the endpoint path goes
        // through StringLookup.translate first.
        HttpRequests.put(stringLookup.translate("pulse-user/public/cfg/users/auth/refresh-social-avatar"), params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response, int code) {
                // Fires only for a non-empty result that differs from the original and starts with
                // "http", so the "" that parseResponse returns on any error is dropped here.
                if (!TextUtils.isEmpty(response) && !response.equals(originUrl) && response.startsWith("http")) {
                    callback.invoke(response);
                }
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public String parseResponse(Response response, int httpCode) {
                // Reads data.msg from a JSON body. For example {"code":0,"data":{"msg":"X"}}
                // yields "X", while a non-zero or absent code, missing data or an unparseable body
                // yields "".
                try {
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.optInt("code", -1) == 0 && jsonObject.getJSONObject("data") != null) {
                        return jsonObject.getJSONObject("data").optString("msg", "");
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        });
    }

    public static void drawProfile(ImageView imgProfile, String url, int placeholder) {
        drawProfile(imgProfile, url, url, 0, placeholder, false);
    }

    public static void drawProfile(ImageView imgProfile, String url, int radius, int placeholder) {
        drawProfile(imgProfile, url, url, radius, placeholder, false);
    }

    public static void drawProfile(ImageView imgProfile, String url, String key, boolean fillPlaceHolderBg) {
        drawProfile(imgProfile, url, key, 0, -1, fillPlaceHolderBg);
    }

    public static void drawProfile(final ImageView imgProfile, String url, String key, int radius, int placeholder, boolean fillPlaceHolderBg) {
        if (imgProfile == null || imgProfile.getContext() == null || url == null || key == null) {
            return;
        }

        if (!TextUtils.isEmpty(sCacheUrlMap.get(url))) {
            // Both url and key switch to the replacement, so the disk cache entry follows the new
            // address.
            url = sCacheUrlMap.get(url);
            key = url;
        }

        Context context = imgProfile.getContext();
        Drawable drawable;
        // -1 selects the default avatar; any other value is used as a drawable resource id.
        if (placeholder == -1) {
            drawable = createPlaceHolderDrawable(context, fillPlaceHolderBg);
        } else {
            drawable = context.getDrawable(placeholder);
        }
        // The disk cache key is the key string itself. The
        // placeholder also serves as the error image.
        RequestBuilder<Drawable> request = GlideCachedUrlLoader.load(Glide.with(context), url, key).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(drawable).error(drawable);
        // A radius above zero applies a rounded transformation; zero or a negative radius uses the
        // default ImageOptions instead.
        RequestBuilder<Drawable> target = radius > 0 ? request.transform(new RoundedTransformation(radius)) : request.apply(ImageOptions.defaultOptions());
        String finalUrl = url;
        target.listener(new RequestListener<Drawable>() {
            // Both callbacks return false, so Glide still sets the loaded image or the error
            // drawable on the view.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(imgProfile);
    }
}
