package pulse.router

import android.content.Context
import com.selnenor.pulse.message.router.ROUTER_ACTION
import com.selnenor.pulse.ui.web.SelnenorWebView
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UrlRouter {
    /**
     * Being a field of an object, this slot is shared by every caller, so the last setHandler call
     * decides where all dispatches go.
     */
    private var handler: UrlHandler? = null
    /**
     * Decodes percent escapes as UTF-8, so "%2F" becomes "/" and "+" becomes a space. Java always
     * supports UTF-8, so the null branch does not occur in practice.
     */
    fun decodeUrl(url: String): String? {
        try {
            return URLDecoder.decode(url, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }
    }

    fun route(context: Context?, url: String?): Boolean {
        return dispatch(context, url)
    }

    /**
     * Checks the handler, then the context, then the url, and returns false as soon as one is
     * missing or the url is empty. Otherwise the result is whatever the handler returns. webView
     * is passed through unchanged and is null when the call comes from route.
     */
    fun dispatch(context: Context?, url: String?, webView: SelnenorWebView? = null): Boolean {
        if (handler == null) return false
        return if (context == null) {
            false
        } else {
            if (url == null || url.isEmpty()) return false
            handler!!.handle(context, url, webView)
        }
    }

    fun parseAction(url: String): ROUTER_ACTION {
        if (url.startsWith("pulse://main")) {
            return ROUTER_ACTION.ENTRANCE_MAIN
        }
        if (url.startsWith("pulse://support")) {
            return ROUTER_ACTION.ENTRANCE_SUPPORT
        }
        if (url.startsWith("pulse://psp")) {
            return ROUTER_ACTION.ENTRANCE_PSP
        }
        if (url.startsWith("pulse://myReward")) {
            return ROUTER_ACTION.ENTRANCE_MY_REWARD
        }
        if (url.startsWith("pulse://loadUrl")) {
            return ROUTER_ACTION.H5_LOAD_URL
        }
        if (url.startsWith("pulse://castDetail")) {
            return ROUTER_ACTION.ENTRANCE_CAST_DETAIL
        }
        if (url.startsWith("pulse://groupDetail")) {
            return ROUTER_ACTION.ENTRANCE_GROUP_DETAIL
        }
        if (url.startsWith("pulse://hashtagSquare")) {
            return ROUTER_ACTION.ENTRANCE_HASHTAG_SQUARE
        }
        if (url.startsWith("pulse://symbolSquare")) {
            return ROUTER_ACTION.ENTRANCE_SYMBOL_SQUARE
        }
        if (url.startsWith("pulse://ubiEgg")) {
            return ROUTER_ACTION.ENTRANCE_UBI_EGG
        }
        if (url.startsWith("pulse://transactionHistory")) {
            return ROUTER_ACTION.ENTRANCE_TRANSACTION_HISTORY
        }
        if (url.startsWith("pulse://exitWebView")) {
            return ROUTER_ACTION.EXIT_WEB_VIEW
        }
        if (url.startsWith("pulse://toDownloadPicture")) {
            return ROUTER_ACTION.TO_DOWNLOAD_PICTURE
        }
        if (url.startsWith("pulse://jumpPulsePage")) {
            return ROUTER_ACTION.JUMP_PULSE_PAGE
        }
        if (url.startsWith("pulse://copy")) {
            return ROUTER_ACTION.COPY
        }
        if (url.startsWith("pulse://jumpPulseCastPage")) {
            return ROUTER_ACTION.JUMP_PULSE_CAST_PAGE
        }
        if (url.startsWith("pulse://updateProfile")) {
            return ROUTER_ACTION.UPDATE_PROFILE
        }
        if (url.startsWith("pulse://postCast")) {
            return ROUTER_ACTION.POST_CAST
        }
        if (url.startsWith("pulse://connectSelnenor")) {
            return ROUTER_ACTION.CONNECT_SELNENOR
        }
        if (url.startsWith("pulse://shareToMedia")) {
            return ROUTER_ACTION.SHARE_TO_MEDIA
        }
        if (url.startsWith("pulse://jumpPulseProfile")) {
            return ROUTER_ACTION.JUMP_PULSER_PROFILE
        }
        if (url.startsWith("pulse://createSmartWallet")) {
            return ROUTER_ACTION.CREATE_SMART_WALLET
        }
        if (url.startsWith("pulse://smartWalletReceive")) {
            return ROUTER_ACTION.SMART_WALLET_RECEIVE
        }
        if (url.startsWith("pulse://smartWalletMint")) {
            return ROUTER_ACTION.SMART_WALLET_MINT
        }
        if (url.startsWith("pulse://showDialog")) {
            return ROUTER_ACTION.SHOW_DIALOG
        }
        if (url.startsWith("pulse://smartWalletSwap")) {
            return ROUTER_ACTION.SMART_WALLET_SWAP
        }
        if (url.startsWith("pulse://auth")) {
            return ROUTER_ACTION.CONNECT_GET_WALLET_ADDRESS
        }
        if (url.startsWith("pulse://pulseTagCollection")) {
            return ROUTER_ACTION.JUMP_PULSE_TAG_COLLECTION_PAGE
        }
        if (url.startsWith("pulse://postImageCast")) {
            return ROUTER_ACTION.POST_IMAGE_CAST
        }
        if (url.startsWith("pulse://oneYuanLuckyDraw")) {
            return ROUTER_ACTION.SHARE_ONE_YUAN_LUCKY_DRAW
        }
        return if (url.startsWith("pulse://smartWalletJackPot")) {
            ROUTER_ACTION.JOIN_JACKPOT
        } else ROUTER_ACTION.DEFAULT
    }

    /**
     * Replaces any earlier handler, and passing null turns dispatch off.
     */
    fun setHandler(h: UrlHandler?) {
        handler = h
    }
}
