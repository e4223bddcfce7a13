/*
 * Builds and shows bottom-sheet dialogs for an activity: a wallet-connect prompt driven by a URL,
 * a tag-mint prompt and an unfollow confirmation. Each function creates its dialog with
 * newInstance, applies STYLE_NORMAL with the BottomSheetDialog theme, shows it on the activity's
 * supportFragmentManager and then attaches a ConfirmListener. Every listener callback dismisses
 * the dialog first. The wallet flow parses a bean from the URL, fetches a code in the activity's
 * coroutine on confirm, and opens the bean's redirect URI with that code back on the main thread.
 */
package com.selnenor.pulse.ui.social.personal.follow.ext

import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.tag.dialog.ConnectWalletGetAddressDialog
import com.selnenor.pulse.ui.social.tag.dialog.MintPulseTagDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.core.utils.util.MainThreadHandler
import com.calnotro.lib.model.router.RouterConnectWalletAddressBean
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import com.calnotro.lib.model.user.SocialUserInfo
import app.config.SocialLinks
import app.services.PushStateReporterHolder
import app.user.UserManager
import app.util2.AppInstallChecker
import listener.ConfirmListener
import pulse.router.UrlRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null activity does nothing; otherwise showConnectWalletDialog runs on the main-thread handler
 * after delayMillis, with the activity held by the posted lambda until then.
 */
fun showConnectWalletDialogDelayed(activity: BaseActivity?, url:String, delayMillis: Long){
    if(activity == null) return
    MainThreadHandler.getHandler().postDelayed({
        showConnectWalletDialog(url, activity)
    }, delayMillis)
}

fun showConnectWalletDialog(url: String, activity: BaseActivity) {
    var entity: RouterConnectWalletAddressBean? = null
    url.let {
        try {
            // Only the text after the first "params=" is used, including any later "&" parts: for
            // "x?params=abc" the substring starts at index + 7 and yields "abc", which is
            // URL-decoded and parsed as JSON.
            val index = it.indexOf("params=")
            if (index != -1) {
                val substringObj = it.substring(index + "params=".length)
                val decodeObj = UrlRouter.decodeUrl(substringObj)
                entity = Gson().fromJson(decodeObj, RouterConnectWalletAddressBean::class.java)
            }
        } catch (ex: Exception) {
            // Decode or JSON errors are only logged, which leaves entity null.
            ex.printStackTrace()
        }
    }
    // Without a parsed bean no dialog is shown; a bean whose pulsetag is null still shows the
    // dialog with an empty address.
    if(entity == null) return
    val address = entity?.pulsetag?:""
    val connectWalletDialog = ConnectWalletGetAddressDialog.newInstance(address)
    connectWalletDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    activity.let {
        connectWalletDialog.show(it.supportFragmentManager, "showConnectWalletGetAddressDialog")
    }
    connectWalletDialog.listener = (object : ConfirmListener {
        override fun onConfirm() {
            connectWalletDialog.dismiss()
            // The loading indicator shown here is dismissed both on the main-thread path and in
            // the catch block.
            activity.showLoading()
            activity.launchInActivity {
                try {
                    // The request runs inside launchInActivity's coroutine, and its result is
                    // handled on Dispatchers.Main.
                    val response = PushStateReporterHolder.reporter.fetchConnectWalletState(
                    )
                    withContext(Dispatchers.Main){
                        activity.dismissLoading()
                        // An unsuccessful response, an empty code or a redirect that fails the
                        // check only dismisses the loading indicator.
                        if(response.isSuccess){
                            val codeData = response.data?.code
                            // The code goes back only to an https page of the app's own site
                            val redirect = Uri.parse(entity?.redirectUri.orEmpty())
                            // The scheme must equal "https" exactly, while the host is compared
                            // with SocialLinks.appHost() ignoring case.
                            if(!codeData.isNullOrEmpty() && redirect.scheme == "https" && redirect.host.equals(SocialLinks.appHost(), true)){
                                // With redirectUri R, aid 7 and code c1, the opened URL is R
                                // followed by "?aid=7&code=c1".
                                val url = entity?.redirectUri + "?aid=" + entity?.aid + "&code=" + codeData
                                AppInstallChecker.openUrl(activity, url)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors from the request or from handling it are logged only; the dialog is
                    // already dismissed, so nothing retries.
                    e.printStackTrace()
                    activity.dismissLoading()
                }
            }
        }
        override fun onCancel() {
            connectWalletDialog.dismiss()
        }
    })
}

/**
 * A null activity shows nothing; otherwise the tag-mint dialog is shown for the given bean.
 */
fun showMintPulseTagDialog(activity: BaseActivity?, bean: TagAiGeneratePopupBean){
    if(activity == null) return
    val mintPulseTagDialog = MintPulseTagDialog.newInstance(bean)
    mintPulseTagDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    activity.let {
        mintPulseTagDialog.show(it.supportFragmentManager, "showMintPulseTagDialog")
    }
    mintPulseTagDialog.listener = (object : ConfirmListener {
        override fun onConfirm() {
            mintPulseTagDialog.dismiss()
            // On confirm, ARouter opens the tag collection list with a SocialUserInfo built from
            // the current user's id and nickname.
            ARouter.getInstance().build("/tag/TagCollectionListActivity")
                .withParcelable("router_param_profile_info_bean",
                    SocialUserInfo(
                        0,
                        UserManager.currentUserInfo.userId,
                        nickName = UserManager.currentUserInfo.nickName
                    )
                ).navigation()
        }
        override fun onCancel() {
            mintPulseTagDialog.dismiss()
        }
    })
}

/**
 * 显示取消关注确认弹窗
 * @param nickname 用户昵称
 * @param onConfirmClick 确认按钮回调
 */
fun BaseActivity.showUnfollowConfirmDialog(nickname: String, onConfirmClick: () -> Unit) {
    // The nickname fills the format argument of the content string; the other texts take no
    // arguments.
    val title = StringUtil.getFormattedString(R.string.pulse_unfollow_popup_title)
    val content = StringUtil.getFormattedString(R.string.pulse_unfollow_popup_text, nickname)
    val confirmText = StringUtil.getFormattedString(R.string.pulse_wallet_confirm)
    val cancelText = StringUtil.getFormattedString(R.string.red_packet_marquee_cancel)
    
    val confirmDialog = PulseConfirmDialog.newInstance(
        title = title,
        subTitle = content,
        confirmText = confirmText,
        cancelText = cancelText
    )
    confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    confirmDialog.show(this.supportFragmentManager, "PulseConfirmDialog-unfollowUser")
    
    confirmDialog.setConfirmListener(object : ConfirmListener {
        override fun onConfirm() {
            confirmDialog.dismiss()
            // The dialog is dismissed before the caller's callback runs, and cancel never invokes
            // that callback.
            onConfirmClick.invoke()
        }
        
        override fun onCancel() {
            confirmDialog.dismiss()
        }
    })
}
