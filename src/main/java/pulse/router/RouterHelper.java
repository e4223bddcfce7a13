package pulse.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.SocialTradeMainActivity;
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity;
import com.selnenor.pulse.ui.social.h5.SocialWebActivity;
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity;
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity;

import app.util.PulseActions;
import app.config.ApiConfig;
import app.config.SocialLinks;
import app.bridge.JsWalletBridge;
import app.util2.NumberUtils;
import app.util2.StringUtils;
import app.wallet.nav.WalletNavigator;
import analytics.ErrorReporter;
import extras.IntentExtras;
import social.group.join.GroupJoinHelper;
import social.redpacket.RedPacketShareHelper;

import java.util.Iterator;

import org.json.JSONObject;

public abstract class RouterHelper {

    /**
     * Read once when the class loads; it gates the verbose log in jumpInnerPage.
     */
    public static final boolean DEBUG = Logs.isDebugEnabled();

    /**
     * Turns a flat JSON object into a query suffix, with values appended as optString returns
     * them. For example, {"symbol":"BTC","tagId":"7"} gives ?symbol=BTC&tagId=7 in key iteration
     * order. Unparsable input and {} both give an empty string.
     */
    public static String buildQueryString(String params) {
        StringBuilder paramsStr = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean first = true;
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                paramsStr.append(first ? "?" : "&");
                paramsStr.append(key).append("=");
                paramsStr.append(jsonObject.optString(key));
                first = false;
            }
        } catch (Exception e) {
        }
        return paramsStr.toString();
    }

    /**
     * optString yields an empty string for a missing key, so missing keys, empty values and
     * unparsable JSON all return defaultValue.
     */
    public static String getJsonStringOr(String jsonStr, String key, String defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String value = jsonObject.optString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }


    public static void openUrlInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The URL is first rewritten by buildXShareUrl. NEW_TASK lets a non-Activity context
            // start the viewer, and a start failure is dropped silently.
            intent.setData(Uri.parse(RedPacketShareHelper.INSTANCE.buildXShareUrl(url)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openSocialWeb(Context context, String title, String url) {
        SocialWebActivity.Companion.open(context, url, title);
    }

    public static void jumpToPage(Context context, String path) {
        try {
            if (path.startsWith("app://")) {
                jumpInnerPage(context, path);
            } else if (path.startsWith("pulse://")) {
                UrlRouter.INSTANCE.route(context, path);
            }
        } catch (Exception e) {
            ErrorReporter.logError("app_exception", "jumpInnerPage", e);
        }
    }

    public static void jumpInnerPage(Context context, String linkUrl) {
        Uri uri = Uri.parse(linkUrl);
        String path = uri.getHost();
        if (DEBUG) {
            Logs.getLogger("RouterHelper").info("jumpInnerPage, link=%s, uri=%s, path=%s", linkUrl, uri, path);
        }
        Intent intent = null;
        switch (path){
            case "social.trade":
            case "main": {
                intent = new Intent(context, SocialTradeMainActivity.class);
                String selectBy = uri.getQueryParameter("selectBy");
                String tab = uri.getQueryParameter("tab");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // selectBy wins over tab and is parsed strictly, so a non-numeric selectBy throws.
                // tab falls back to 0 when it does not parse.
                if (!TextUtils.isEmpty(selectBy)) {
                    intent.putExtra(IntentExtras.EXTRA_SELECT_BY, Integer.parseInt(selectBy));
                } else if (!TextUtils.isEmpty(tab)) {
                    intent.putExtra(IntentExtras.EXTRA_SELECT_BY, NumberUtils.parseIntOr(tab, 0));
                }
                break;
            }
            case "cast.detail": {
                int feedId = NumberUtils.parseIntOr(uri.getQueryParameter("feedId"), 0);
                int groupId = NumberUtils.parseIntOr(uri.getQueryParameter("groupId"), 0);
                // Missing or unparsable ids become 0.
                CastDetailActivity.Companion.startByIds(context, groupId, feedId, "others");
                return;
            }
            case "group.detail": {
                String groupId = uri.getQueryParameter("groupId");
                GroupJoinHelper.INSTANCE.openGroupChat(context, groupId);
                return;
            }
            case "myReward":
                SocialWebActivity.Companion.open(context, ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()), context.getString(R.string.social_pt_rewards));
                return;

            // Both spellings open the support email.
            case "support":
            case "suport":
                openSupport(context);
                return;
            case "symbol.square": {
                String symbol = uri.getQueryParameter("symbol");
                String tagId = uri.getQueryParameter("tagId");
                SymbolDetailActivity.Companion.start(context, StringUtils.nullToEmpty(symbol), tagId);
                return;
            }
            case "hashtag.square": {
                String hashTag = uri.getQueryParameter("hashTag");
                String tagId = uri.getQueryParameter("tagId");
                HashTagDetailActivity.Launcher.start(context, StringUtils.nullToEmpty(hashTag), tagId);
                return;
            }
            // This case and transaction.history leave intent null, so nothing more runs after the
            // switch.
            case "psp": {
                JsWalletBridge.getInstance().openSoulPass(context, "");
                break;
            }
            case "transaction.history": {
                String hashId = uri.getQueryParameter("txHashId");
                String type = uri.getQueryParameter("type");
                WalletNavigator.instance.loadTransaction(context, type, hashId);
                break;
            }
        }
        if (intent != null) {
            // Starting an activity from a non-Activity context needs NEW_TASK.
            if (!(context instanceof Activity)) {
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    public static void jumpPushPage(Context context, String push, String params) {
        try {
            dispatchPushPage(context, push, params);
        } catch (Exception e) {
            ErrorReporter.logError("app_exception", "jumpPushPage", e);
        }
    }

    public static void dispatchPushPage(Context context, String push, String params) {
        if (TextUtils.isEmpty(push)) {
            return;
        }
        // Null params become empty so that the JSON helpers and string building below always get a
        // value.
        if (params == null) {
            params = "";
        }
        String targetUrl = "";
        switch (push.toLowerCase()) {
            // For h5 the params string itself is the URL; empty params open nothing.
            case "h5":
                if (!TextUtils.isEmpty(params)) {
                    openSocialWeb(context, "", params);
                }
                return;
            case "cast.detail": {
                String groupId = getJsonStringOr(params, "groupId", "");
                String feedId = getJsonStringOr(params, "feedId", "");
                targetUrl = "app://cast.detail?groupId=" + groupId + "&feedId=" + feedId;
                break;
            }
            case "main":
                targetUrl = "app://main?tab=" + params;
                break;
            case "group.detail": {
                String groupId = getJsonStringOr(params, "groupId", "");
                targetUrl = "app://group.detail?groupId=" + groupId;
                break;
            }
            // params is handed to UrlRouter as the link itself, without jumpToPage's prefix check.
            case "pulse.scheme":
                UrlRouter.INSTANCE.route(context, params);
                return;

            default:
                try {
                    targetUrl = "app://" + push + buildQueryString(params);
                } catch (Exception e) {
                    targetUrl = "app://" + push;
                }
                break;
        }
        jumpToPage(context, targetUrl);
    }

    public static void openSupport(Context context) {
        PulseActions.INSTANCE.sendSupportEmail(context);
    }

    /**
     * If no installed app resolves ACTION_VIEW for the URL, the same URL opens in the in-app web
     * page instead of a chooser.
     */
    public static void openLinkChooser(Context context, String emailUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(emailUrl));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, ""));
        } else {
            RouterHelper.openSocialWeb(context, "", emailUrl);
        }
    }
}
