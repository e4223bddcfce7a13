/*
 * Gathers app-level UI actions: a login gate, navigation to one-to-one and group chats, ban checks
 * before a group opens, support and help links, banner images and clicks, and logout. Several of
 * these paths are asynchronous. Push handling fetches channel or room data before it navigates,
 * logout finishes in LogoutCallback, and the fallback banner is set by BannerBlurListener once
 * Glide delivers the bitmap. Group access relies on getGroupStatus codes: -1 allows entry, and any
 * other code leads to GroupBannedDialog, but only from an Activity context.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.banner.BannerNavigator
import app.chat4.ChatRoomInfoFetcher
import androidx.core.content.ContextCompat
import app.config.ApiConfig
import app.config.SocialLinks
import app.dialog.ImageDialog
import app.dialog2.GroupBannedDialog
import app.errors.ErrorHandler
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import app.util2.DisplayUtils
import analytics.Tracker
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ImageUtil
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.third.firebase.SendbirdPushMsgBean
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import social.chat.GroupChatApi

object PulseActions {

    /** True when there is no session: the login page opens in place of the action. */
    fun intercept(activity: Activity): Boolean {
        // When this returns true the login screen has already been started, so callers should stop
        // their own action.
        if (app.user.UserManager.hasUserToken()) return false
        PulseMarchLoginActivity.start(activity)
        return true
    }

    /**
     * The route path and extra key must match what the receiving screen declares to ARouter.
     */
    fun openC2CChat(data: DMChannelInfo) {
        // 跳转到C2C聊天页面
        ARouter.getInstance().build("/chat/C2CChatActivity")
            .withParcelable("router_param_c2c_chat_channel_info_bean_new", data)
            .navigation()
    }

    /**
     * 日志
     * @param e 异常
     */
    fun logError(e: SelnenorException) {
        ErrorHandler.handleError(e)
    }

    fun openGroupChat(context: Context, bean: ChatRoomInfo) {
        // 跳转到群组聊天页面
        SocialIMChannelActivity.launchFromChatRoom(context, bean, 0)
    }

    /**
     * 检查用户是否有权限打开群组
     * @param context 上下文
     * @param channelId 群组ID，默认为0（仅检查用户状态，不检查群组状态）
     * @return true 表示已显示权限弹窗，false 表示用户有权限可以继续操作
     */
    fun openGroupIfAllowed(
        context: Context,
        channelId: Int = 0
    ): Boolean {
        // Any code other than -1 blocks navigation, and a channelId of 0 checks only the global
        // ban.
        val status = getGroupStatus(channelId)
        if (status != -1) {
            // 获取用户群组信息以检查是否为版主
            val userGroupBean = SocialManager.getInstance().getUserGroup(channelId)
            // A missing user-group record counts as not a moderator.
            val isModerator = userGroupBean?.isModerator ?: false
            
            // 显示权限弹窗（封禁或群组禁用）
            showModeratorDialog(context, status, channelId, isModerator)
            return true  // 已显示弹窗，不允许跳转
        }
        return false  // 没有封禁且有权限，可以继续操作
    }
    
    /**
     * 获取用户当前的封禁状态
     * @param channelId 群组ID，默认为0（仅检查用户状态，不检查群组状态）
     * @return 封禁状态：
     *   - -1: 未封禁
     *   - 2: 用户对该群组被封禁
     *   - 3: 群组本身被禁用
     *   - 1: 全局用户封禁
     */
    fun getGroupStatus(channelId: Int): Int {
        // A global ban (1) takes precedence, so group records are read only when the user is not
        // banned overall and channelId is positive.
        var status = if (SocialManager.getInstance().isBanned) 1 else -1;
        if(status == -1 && channelId > 0){
            // 检查该群组是否被封禁
            val userGroupBean = SocialManager.getInstance().getUserGroup(channelId)
            if (userGroupBean != null) {
                // A disabled group (3) is reported ahead of a per-group user ban (2), and a
                // missing record leaves -1.
                if (userGroupBean.isGroupBanned) {
                    status = 3
                } else if (userGroupBean.isUserBanned) {
                    status = 2
                }
            }
        }
        return status
    }
    
    /**
     * 处理Sendbird推送消息的点击事件
     * @param sendbirdMsgBean 推送消息数据
     */
    fun handlePushMessage(context: Context, sendbirdMsgBean: SendbirdPushMsgBean?) {
        if (sendbirdMsgBean == null) return
        // Only the "pulse_dm" custom type takes the one-to-one path, and every other channel is
        // treated as a group room. Both lookups are asynchronous, so navigation happens later
        // inside their callbacks.
        if (TextUtils.equals(sendbirdMsgBean.channel.customType, "pulse_dm")) {
            val url = sendbirdMsgBean.channel.channel_url
            GroupChatApi.fetchChannelInfo(url,
                { info -> // 跳转到C2C聊天页面
                    openC2CChat(info)
                },
                { e -> logError(e) }
            )
        } else {
            val chatUrl: String = sendbirdMsgBean.channel.channel_url
            ChatRoomInfoFetcher.fetchChatRoomInfo(chatUrl, { bean -> openGroupChat(context, bean) })
        }
    }
    
    fun sendSupportEmail(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@company.example")
            }
            
            // 如果不是从Activity启动，添加FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            context.startActivity(intent)
        } catch (e: Exception) {
            // startActivity throws ActivityNotFoundException when no app handles mailto; that
            // lands here and shows a warning.
            SnackbarHelper.showWarning("Please install an email service app to send customer service emails.")
        }
    }
    
    fun openHelpCenter(context: Context) {
        SocialWebActivity.open(context, ApiConfig.getLocalizedWebUrl(SocialLinks.HELP_CENTER_URL))
    }


    /**
     * 加载Banner图片
     */
    fun loadBanner(bannerUrl: String?, defaultUrl: String, imageView: ImageView) {
        val context = imageView.context
        if (!bannerUrl.isNullOrEmpty()) {
            // Normal loading of banner image
            Glide.with(context)
                .load(bannerUrl)
                .into(imageView)
        } else {
            // Apply blur effect to fallback image using Glide RequestListener
            val imageRatio = DisplayUtils.getScreenWidth() * 1f / DisplayUtils.dpToPx(125f).toFloat()
            // imageRatio is the screen width over 125 dp in pixels, so 1080 px over 375 px gives
            // 2.88. submit() has no view target, which means the image appears only when
            // BannerBlurListener sets it.
            Glide.with(context)
                .asBitmap()
                .load(defaultUrl)
                .listener(BannerBlurListener(imageRatio, imageView))
                .submit()
        }
    }

    /**
     * 登出操作（包含UI处理）
     */
    fun logout(context: Context) {
        // The loading dialog shows before the logout request, while LogoutCallback keeps the same
        // context for its result.
        ActivityUtils.closeActivity(context)
        // LogoutCallback keeps this context until the request answers, then hides the keyboard and
        // either shows the error or moves to login.
        UserAuthApi.logout(LogoutCallback(context))
    }
    
    /**
     * 显示登出确认对话框
     */
    fun showLogoutDialog(context: Context) {
        // Both the confirm text and the logout action sit on the negative button, so logout starts
        // only from that button.
        ImageDialog.Builder(context)
            .setTitle(context.getString(R.string.pulse_confirm_log_out))
            .setMessage(context.getString(R.string.pulse_logout_pulse_title))
            .setNegativeText(context.getString(R.string.btn_confirm))
            .setIcon(ContextCompat.getDrawable(context, R.drawable.pulse_common_face_thinking))
            .setNegativeListener(DialogInterface.OnClickListener { dialog, which ->
                logout(context)
            })
            .build().show()
    }
    
    /**
     * 处理Banner点击事件
     */
    fun onBannerClick(context: Context, item: THomeBannerResp.THomeBannerItem, position: Int) {
        // Without detail nothing is tracked and no navigation happens. The tracking values are a
        // positional list, so their order is part of the event's format.
        if (item.detail == null) {
            return
        }
        
        // 埋点
        Tracker.trackEventParams("banner_click", listOf(
            position.toString(),
            item.lang,
            item.detail.appLink,
            item.detail.title,
            item.detail.sceneType,
            item.detail.bannerLabel
        ))
        
        // 使用统一的导航工具处理跳转
        BannerNavigator.navigate(
            context,
            item.detail.appLinkType,
            item.detail.appLink,
            item.detail.linkTitle
        )
    }

    /**
     * 显示id为channelId的群的权限弹窗
     * 即便是用户在群内也可能不允许打开，此处给出预警
     * @param mode 封禁状态
     * @param channelId 群组ID
     * @param isModerator 是否为群内版主
     */
    fun showModeratorDialog(context: Context,mode: Int, channelId: Int, isModerator: Boolean) {
        // A non-Activity context gets no dialog, yet openGroupIfAllowed still returns true.
        if (context !is Activity) return
        GroupBannedDialog(context, mode, channelId, isModerator).show()
    }
    
    /**
     * Banner blur effect listener
     */
    class BannerBlurListener(
        private val ratio: Float,
        private val imageView: ImageView
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide continue its normal failure handling, and the ImageView
            // keeps whatever it showed before.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Delegates to onBitmapReady, whose parameters are nullable apart from the bitmap.
            return onBitmapReady(resource, model, target, dataSource, isFirstResource)
        }

        /**
         * Crops and blurs the bitmap, then posts the result to the view's queue so the view is
         * updated on its UI thread whichever thread Glide calls back on.
         */
        fun onBitmapReady(
            resourse: Bitmap, model: Any?, target: Target<Bitmap>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            try {
                // Crop the bitmap to fit the image ratio
                val v = resourse.width - 20
                // The crop keeps the full width minus 10 px on each side, with a height set by
                // ratio: a 1000 px wide bitmap at ratio 2.88 gives v = 980 and h = 340, and the y
                // offset centres that band vertically.
                val h = (v * 1f / ratio).toInt()
                // If h exceeds the bitmap height the offset turns negative and createBitmap throws
                // IllegalArgumentException, which the catch logs, and nothing is set on the view.
                val src = Bitmap.createBitmap(
                    resourse,
                    10, (resourse.height - h) / 2, v, h
                )

                // Apply blur effect
                val dst = ImageUtil.blur(src, 1f, 35)

                // Set the bitmap on the ImageView
                imageView.post { setBitmapOnView(imageView, dst) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true // Return true to indicate the image was handled
        }

        companion object {
            fun setBitmapOnView(view: ImageView, bitmap: Bitmap) {
                view.setImageBitmap(bitmap)
            }
        }
    }
    
    /**
     * 登出回调
     */
    class LogoutCallback(private val context: Context) : SelnenorCallback<String> {
        /**
         * On failure the user stays on the current screen and sees the error message as a warning.
         */
        override fun onFailure(e: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        override fun onSuccess(data: String) {
            ActivityUtils.hideKeyboard(context)
            PulseMarchLoginActivity.start(context)
            // Finishing an Activity context after login has started removes it from the back
            // stack; for any other context, login is simply started.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }
}
