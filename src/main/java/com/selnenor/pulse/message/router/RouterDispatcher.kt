/*
 * Routes in-app action URLs to screens, dialogs, share sheets, the clipboard or wallet flows, so
 * that web pages and links can drive native features. The single handle method asks UrlRouter for
 * the action of the trimmed URL and runs the matching branch. Most branches take the text after
 * "params=", URL-decode it and let Gson build a branch-specific bean, and they act only when that
 * bean is non-null. Parse failures are printed and swallowed, so a known action with bad or
 * missing params still counts as handled but does nothing. getImageUrls is a helper for the
 * image-cast branch that reads a JSON array of strings.
 */
package com.selnenor.pulse.message.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.LocalGroupInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.personal.follow.ext.showConnectWalletDialogDelayed
import com.selnenor.pulse.ui.social.reward.PersonInfoActivity
import com.selnenor.pulse.ui.social.setting.auth.PulseAuthConnectActivity
import com.selnenor.pulse.ui.social.setting.bean.AuthInfoBean
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.selnenor.pulse.ui.wallet.valreria.bean.JackpotUrlBean
import com.selnenor.pulse.ui.web.SelnenorWebView
import com.calnotro.common.util.ktx.intToString
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.lib.model.router.RouterCastDetailBean
import com.calnotro.lib.model.router.RouterCopyBean
import com.calnotro.lib.model.router.RouterGroupDetailBean
import com.calnotro.lib.model.router.RouterH5Bean
import com.calnotro.lib.model.router.RouterHashtagSquareBean
import com.calnotro.lib.model.router.RouterJumpPulseCastPageBean
import com.calnotro.lib.model.router.RouterJumpPulsePageBean
import com.calnotro.lib.model.router.RouterJumpPulseProfileBean
import com.calnotro.lib.model.router.RouterMainTabIndexBean
import com.calnotro.lib.model.router.RouterOneYuanLuckyDrawBean
import com.calnotro.lib.model.router.RouterPostImageCastBean
import com.calnotro.lib.model.router.RouterShareToMediaBean
import com.calnotro.lib.model.router.RouterShowDialogBean
import com.calnotro.lib.model.router.RouterSymbolSquareBean
import com.calnotro.lib.model.router.RouterTagAiCollectTabBean
import com.calnotro.lib.model.router.RouterToDownloadPicBean
import com.calnotro.lib.model.router.RouterTransactionHistoryBean
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.config.ApiConfig
import app.config.SocialLinks
import app.bridge.JsWalletBridge
import app.imageshare.loadImageAndDispatch
import app.social.webview.WebViewUtils
import app.ui.SnackbarHelper
import app.user.UserManager
import app.util2.NumberUtils
import app.util2.PrefsUtils
import app.util2.StringUtils
import app.wallet.nav.WalletNavigator
import analytics.Tracker
import share.SnsShareGenerator
import jackpot.bridge.JackpotJoiner
import rewarddialog.RewardGuideDialog
import social.group.join.GroupJoinHelper
import pulse.router.UrlHandler
import pulse.router.UrlRouter
import org.greenrobot.eventbus.EventBus

/**
 * Acts as a UrlHandler; it keeps no state between calls, and each call builds its own Gson
 * instances and beans.
 */
class RouterDispatcher : UrlHandler {

    /**
     * Returns true for every action that has a branch, even when that branch did nothing because
     * its params were missing or unparsable. Returns false only for actions that fall to else,
     * which lets the caller try other handling. webView may be null and is passed on only to the
     * mint and jackpot branches.
     */
    override fun handle(context: Context, url: String, webView: SelnenorWebView?): Boolean {
        // The check keeps the interpolated message from being built when debug logging is off.
        if (Logs.isDebugEnabled()) {
            Logs.getLogger("RouterDispatcher").debug("%s", "RouterDispatcher 拦截 ur = $url")
        }
        // Only the action is taken from the trimmed URL; the params lookups below search the URL
        // as it was passed in.
        when (UrlRouter.parseAction(url.trim())) {
            // Switches the main screen's tab. The bean is posted on the default EventBus before
            // the back stack is unwound to SocialTradeMainActivity, and both steps are skipped
            // when no bean was parsed.
            ROUTER_ACTION.ENTRANCE_MAIN -> {
                var richMediaBean: RouterMainTabIndexBean? = null
                try {
                    // Parse pattern shared by the branches below. If "params=" starts at index 20,
                    // substring begins at 20 + 7 = 27 and runs to the end of the URL, so
                    // everything after the marker, including any later query pieces, is decoded
                    // and given to Gson.
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    // A URL without the marker leaves the bean null, and the branch then does
                    // nothing.
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterMainTabIndexBean?>(paramString, RouterMainTabIndexBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    EventBus.getDefault().post(richMediaBean)
                    ActivityUtils.backToActivity(SocialTradeMainActivity::class.java)
                    Logs.getLogger("RouterDispatcher").debug("%s", "RouterDispatcher ENTRANCE_MAIN")
                }
            }
            // Opens a mail composer through ACTION_SENDTO with a mailto URI, so only apps that
            // handle that scheme are offered.
            ROUTER_ACTION.ENTRANCE_SUPPORT -> {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:support@mail.example")
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context such as the application. Without it,
                        // startActivity throws.
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    SnackbarHelper.showWarning("Please install an email service app to send customer service emails.")
                }
            }
            ROUTER_ACTION.ENTRANCE_PSP -> {
                // Passes an empty string as the second argument and takes no params from the URL.
                JsWalletBridge.getInstance().openSoulPass(context, "")
            }
            ROUTER_ACTION.ENTRANCE_MY_REWARD -> {
                // The rewards page URL is localized by ApiConfig, and the screen title comes from
                // string resources.
                SocialWebActivity.open(context, ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),context.getString(R.string.social_pt_rewards))
            }
            // Loads a web page. The bean's loadMethod chooses between the system browser and the
            // in-app SocialWebActivity.
            ROUTER_ACTION.H5_LOAD_URL -> {
                var richMediaBean: RouterH5Bean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterH5Bean?>(
                            paramString,
                            RouterH5Bean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    // Only a loadMethod matching "systemBrowser" leaves the app. Any other value,
                    // including null, opens the page in SocialWebActivity.
                    if (StringUtil.isEqualIgnoreCase("systemBrowser", richMediaBean.loadMethod)) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(richMediaBean.url)
                            // NEW_TASK lets the browser start in its own task, and SINGLE_TOP
                            // avoids stacking a second copy if it is already on top.
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        try {
                            // Started from the current top activity rather than from context, and
                            // any failure, for example no browser installed, is only printed.
                            ActivityUtils.getTopActivity().startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Opens the page in-app with an empty title.
                        SocialWebActivity.open(context, richMediaBean.url, "")
                    }
                }
            }
            // Opens one cast by group and feed id. Both ids arrive as bean values and are turned
            // into ints through NumberUtils.parseIntOr with 0 as the second argument.
            ROUTER_ACTION.ENTRANCE_CAST_DETAIL -> {
                var richMediaBean: RouterCastDetailBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterCastDetailBean?>(paramString, RouterCastDetailBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    // The final "others" argument is a fixed source value for every cast opened
                    // through this route.
                    CastDetailActivity.startByIds(context, NumberUtils.parseIntOr(richMediaBean.groupId, 0), NumberUtils.parseIntOr(richMediaBean.feedId, 0), "others")
                }
            }
            // Opens a group chat. A null groupId is sent on as an empty string, not skipped.
            ROUTER_ACTION.ENTRANCE_GROUP_DETAIL -> {
                var richMediaBean: RouterGroupDetailBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterGroupDetailBean?>(paramString, RouterGroupDetailBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    GroupJoinHelper.openGroupChat(context, richMediaBean.groupId ?: "")
                }
            }
            // Opens a hashtag detail page. A null hashTag becomes empty through
            // StringUtils.nullToEmpty, and tagId is passed unchanged.
            ROUTER_ACTION.ENTRANCE_HASHTAG_SQUARE -> {
                var richMediaBean: RouterHashtagSquareBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterHashtagSquareBean?>(
                            paramString,
                            RouterHashtagSquareBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    HashTagDetailActivity.start(
                        context,
                        StringUtils.nullToEmpty(richMediaBean.hashTag),
                        richMediaBean.tagId
                    )
                }
            }
            // Opens a symbol detail page with the same null handling as the hashtag branch: the
            // symbol text is made non-null and tagId is passed as is.
            ROUTER_ACTION.ENTRANCE_SYMBOL_SQUARE -> {
                var richMediaBean: RouterSymbolSquareBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterSymbolSquareBean?>(
                            paramString,
                            RouterSymbolSquareBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    SymbolDetailActivity.start(context, StringUtils.nullToEmpty(richMediaBean.symbol), richMediaBean.tagId)
                }
            }
            // Opens a wallet transaction view from the bean's type and transaction hash id through
            // WalletNavigator.
            ROUTER_ACTION.ENTRANCE_TRANSACTION_HISTORY -> {
                var richMediaBean: RouterTransactionHistoryBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterTransactionHistoryBean>(
                            paramString,
                            RouterTransactionHistoryBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    WalletNavigator.loadTransaction(
                        context,
                        richMediaBean.type,
                        richMediaBean.txHashId
                    )
                }
            }

            // Closes whatever activity is on top, not necessarily the one hosting the calling web
            // view. It reads no params.
            ROUTER_ACTION.EXIT_WEB_VIEW -> {
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
            }

            // Starts a download of the bean's img value through WebViewUtils.
            ROUTER_ACTION.TO_DOWNLOAD_PICTURE -> {
                var richMediaBean: RouterToDownloadPicBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterToDownloadPicBean>(
                            paramString,
                            RouterToDownloadPicBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    WebViewUtils.startDownload(richMediaBean.img)
                }
            }
            // Opens a social page chosen by the bean's page and tab values.
            ROUTER_ACTION.JUMP_PULSE_PAGE -> {
                var richMediaBean: RouterJumpPulsePageBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterJumpPulsePageBean>(
                            paramString,
                            RouterJumpPulsePageBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    WebViewUtils.openSocialPage(context, richMediaBean.page, richMediaBean.tab)
                }
            }
            // Copies the bean's content to the clipboard, then shows a "Copied" snackbar. The
            // snackbar is shown only after the copy call returns.
            ROUTER_ACTION.COPY -> {
                var richMediaBean: RouterCopyBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterCopyBean>(
                            paramString,
                            RouterCopyBean::class.java
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    ClipboardUtils.copy(context, richMediaBean.content)
                    SnackbarHelper.showInfo(context.getString(R.string.Copied))
                }
            }
            // Opens a group chat in the chat UI as a V2TIM group conversation, using the bean's
            // groupId turned into a string by intToString.
            ROUTER_ACTION.JUMP_PULSE_CAST_PAGE -> {
                var richMediaBean: RouterJumpPulseCastPageBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterJumpPulseCastPageBean>(paramString, RouterJumpPulseCastPageBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    // A null groupId is stored as 0 in the LocalGroupInfo built here.
                    val localGroupInfo = LocalGroupInfo()
                    localGroupInfo.groupId = richMediaBean.groupId ?: 0
                    ClassicUIUtils.startChatActivity(
                        richMediaBean.groupId.intToString(),
                        V2TIMConversation.V2TIM_GROUP, "", ""
                    )
                }
            }
            // Opens the personal info screen with an explicit intent and no extras.
            ROUTER_ACTION.UPDATE_PROFILE -> {
                // Unlike the support branch, no NEW_TASK flag is added here, whatever kind of
                // context is passed in.
                context.startActivity(Intent(context, PersonInfoActivity::class.java))
            }
            ROUTER_ACTION.POST_CAST -> {
                // The click is recorded with source "others" before the post screen is launched.
                Tracker.trackElementClick("app_click", "cast", null, mapOf("source" to "others"))
                SocialCastPostActivity.launchNew(context, 1000, "")
            }
            ROUTER_ACTION.CONNECT_SELNENOR -> {
                // Starts the auth connect screen with a freshly built, default AuthInfoBean. It
                // reads no params from the URL.
                PulseAuthConnectActivity.start(context, AuthInfoBean())
            }
            // Shares through SnsShareGenerator, which gets the media name, the text and the URL
            // from the bean.
            ROUTER_ACTION.SHARE_TO_MEDIA -> {
                var richMediaBean: RouterShareToMediaBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterShareToMediaBean?>(paramString, RouterShareToMediaBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    SnsShareGenerator.shareByName(richMediaBean.media,richMediaBean.text,richMediaBean.url)
                }
            }
            // Opens a user's home page from the bean's uid and source.
            ROUTER_ACTION.JUMP_PULSER_PROFILE -> {
                var richMediaBean: RouterJumpPulseProfileBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterJumpPulseProfileBean>(paramString, RouterJumpPulseProfileBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    PersonalHomePageActivity.start(context, richMediaBean.uid, richMediaBean.source)
                }
            }
            // Wallet routes in this group read no params and forward only the context.
            ROUTER_ACTION.CREATE_SMART_WALLET -> {
                WebViewUtils.openSocialWallet(context)
            }
            //Receive
            ROUTER_ACTION.SMART_WALLET_RECEIVE -> {
                WebViewUtils.openTokenSelect(context)
            }
            //mint
            ROUTER_ACTION.SMART_WALLET_MINT -> {
                // The mint request also gets the calling web view, which may be null.
                WebViewUtils.requestMintPsp(context,webView)
            }
            // Shows a reward guide dialog for the bean's event value.
            ROUTER_ACTION.SHOW_DIALOG -> {
                var richMediaBean: RouterShowDialogBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterShowDialogBean>(paramString, RouterShowDialogBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    RewardGuideDialog.showGuide(context, richMediaBean.event)
                }
            }
            ROUTER_ACTION.SMART_WALLET_SWAP -> {
                SwapActivity.launch(context)
            }
            // Needs the main screen to be in the activity stack. If it is, a connect-wallet dialog
            // is scheduled on the top activity. If it is not, the raw URL is saved to preferences.
            ROUTER_ACTION.CONNECT_GET_WALLET_ADDRESS->{
                if (ActivityTracker.instance().hasActivity(SocialTradeMainActivity::class.java)) {
                    // The top activity is cast with as?, so a top activity that is not a
                    // BaseActivity is passed as null. The whole URL and 1000L go to the
                    // delayed-dialog helper.
                    showConnectWalletDialogDelayed(ActivityUtils.getTopActivity() as? BaseActivity, url, 1000L)
                } else {
                    // The complete URL, not just its params, is stored under the
                    // "pulse_app_url_scheme_auth" key, and nothing in this class reads it back.
                    PrefsUtils.putString("pulse_app_url_scheme_auth", url)
                }
            }
            // Navigates through ARouter to the tag collection list for the current user, built
            // from UserManager's userId and nickName.
            ROUTER_ACTION.JUMP_PULSE_TAG_COLLECTION_PAGE -> {
                var richMediaBean: RouterTagAiCollectTabBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterTagAiCollectTabBean>(paramString, RouterTagAiCollectTabBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    ARouter.getInstance().build("/tag/TagCollectionListActivity")
                        .withParcelable(
                            "router_param_profile_info_bean",
                            SocialUserInfo(userId = UserManager.currentUserInfo.userId, nickName = UserManager.currentUserInfo.nickName)
                        ).withInt("router_param_page_list_from", (richMediaBean.tab ?: 0)).navigation()
                }
            }
            // Shares an image with text. imageUrl itself holds a JSON array of URL strings, and
            // only the first one is used.
            ROUTER_ACTION.POST_IMAGE_CAST -> {
                var richMediaBean: RouterPostImageCastBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterPostImageCastBean>(paramString, RouterPostImageCastBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    // Nothing happens when the top activity is not a BaseActivity, because
                    // loadImageAndDispatch is called on it.
                    val activity = ActivityUtils.getTopActivity() as? BaseActivity
                    // For example, imageUrl ["a.png","b.png"] gives "a.png" below. A null imageUrl
                    // becomes empty text, which getImageUrls then parses.
                    val urls = getImageUrls(richMediaBean.imageUrl ?: "")
                    activity?.let {
                        it.loadImageAndDispatch(
                            type = 0,
                            imageUrl = urls?.firstOrNull() ?: "",
                            text = UrlRouter.decodeUrl(richMediaBean.text ?: "") ?: "",
                        )
                    }
                }
            }
            // Passes the parsed bean itself as a Parcelable extra to the ARouter target, so the
            // bean type must be Parcelable.
            ROUTER_ACTION.SHARE_ONE_YUAN_LUCKY_DRAW -> {
                var richMediaBean: RouterOneYuanLuckyDrawBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        richMediaBean = Gson().fromJson<RouterOneYuanLuckyDrawBean>(paramString, RouterOneYuanLuckyDrawBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                richMediaBean?.let {
                    ARouter.getInstance().build("/user/ShareOneYuanLuckyDrawActivity")
                        .withParcelable("router_param_one_yuan_lucky_draw_bean",richMediaBean).navigation()
                }
            }
            // Same params pattern, parsed into JackpotUrlBean. The bean, the context and the
            // optional web view are handed to JackpotJoiner.
            ROUTER_ACTION.JOIN_JACKPOT -> {
                var jackpotUrlBean: JackpotUrlBean? = null
                try {
                    val markParams = "params="
                    val indexParams = url.indexOf(markParams)
                    if (indexParams != -1) {
                        var paramString: String? = url.substring(indexParams + markParams.length)
                        paramString = UrlRouter.decodeUrl(paramString!!)
                        jackpotUrlBean = Gson().fromJson<JackpotUrlBean>(paramString, JackpotUrlBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jackpotUrlBean?.let {
                    JackpotJoiner.joinJackpot(context, jackpotUrlBean, webView)
                }
            }
            else -> {
                // The only path that returns false, which tells the caller this handler did not
                // take the URL.
                return false
            }
        }
        // Reached after any matched branch, whether or not it acted.
        return true
    }

    /**
     * Parses a JSON array of strings. It returns null when Gson throws on malformed input, so
     * callers must allow for null. For example, ["x","y"] gives a two-item list.
     */
    fun getImageUrls(jsonString: String): List<String>? {
        try {
            val gson = Gson()
            // The TypeToken subclass keeps the List<String> generic type at runtime, so Gson
            // builds a list of strings and not of untyped values.
            val listType = object : TypeToken<List<String>>() {}.type
            return gson.fromJson<List<String>>(jsonString, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    companion object
}
