/*
 * Decides whether the user goes to the social main screen or to the smart-wallet binding screen.
 * Each entry first checks whether a pulse address is set, and two entries also check for a Huawei
 * device. Only when those checks do not settle it does it ask PulseWalletManager to load smart
 * wallets, then branch on hasSmartWallets inside the callbacks. The caller's closePage runs only
 * after a destination activity has been started, so the current page stays visible until the
 * wallet request answers. When biometric authentication is enabled, a verification screen is
 * started on top of the main screen.
 */
package com.selnenor.pulse.ui.smart

import android.content.Context
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.third.firebase.PushMessageHandler
import com.selnenor.pulse.ui.init.GuideActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.util.DeviceUtil
import app.user.UserManager

/**
 * 智能钱包路由助手
 *
 * 职责：根据是否已绑定智能钱包，决定跳转"绑定页"还是"直接进主页"。
 */
object SmartWalletNavigator {

    /** The instance form (SmartWalletNavigator.instance) the Java and Kotlin callers use. */
    @JvmField
    val instance: SmartWalletNavigator = this

    // ==================== 公开入口 ====================

    /**
     * 未设置地址且非华为设备时请求钱包：
     * - 无钱包 → 唤起绑定页
     * - 接口失败 → 不处理
     */
    fun ensureWalletBound(context: Context) {
        // Returns before any request when an address is set or the device is a Huawei, so no
        // binding page can appear there.
        if (UserManager.isPulseAddressSet() || DeviceUtil.isHuawei()) return
        // hasSmartWallets is read inside the success callback because the wallet list is only
        // known once this request completes.
        PulseWalletManager.ensureSmartWallets(
            onSuccess = { bindWallet(context) },
            onFail = { ignoreError(it) }
        )
    }

    private fun bindWallet(context: Context) {
        // When wallets exist nothing is started; only an empty result opens the binding page.
        if (!PulseWalletManager.hasSmartWallets())
            BindSmartWalletToAccountActivity.start(context)
    }

    /**
     * Failures are swallowed, so a network error leaves the user on the current screen rather than
     * opening the binding page.
     */
    private fun ignoreError(e: SelnenorException) {
        // 接口失败时不做处理
    }

    // ==================== Smart Wallet 主入口 ====================

    /**
     * Smart Wallet 主入口：
     * - 已设置地址或华为设备 → 主 Tab
     * - 否则请求钱包：有钱包 → 主 Tab；无钱包或接口失败 → 绑定页
     */
    fun openWalletOrMain(context: Context, closePage: () -> Unit) {
        // Both conditions must be false to reach the request; for example, an address set on any
        // device, or any Huawei device, goes to the else branch.
        if (!UserManager.isPulseAddressSet() && !DeviceUtil.isHuawei()) {
            PulseWalletManager.ensureSmartWallets(
                onSuccess = {
                    if (PulseWalletManager.hasSmartWallets()) {
                        SocialTradeMainActivity.start(context)
                        // Started after the main activity so verification opens above it.
                        showBiometricIfEnabled(context)
                    } else {
                        // Unlike ensureWalletBound, a failed request here also opens the binding
                        // page (see onFail below).
                        BindSmartWalletToAccountActivity.start(context)
                    }
                    closePage.invoke()
                },
                onFail = {
                    BindSmartWalletToAccountActivity.start(context)
                    closePage.invoke()
                }
            )
        } else {
            SocialTradeMainActivity.start(context)
            showBiometricIfEnabled(context)
            closePage.invoke()
        }
    }

    // ==================== 通用认证入口 ====================

    /**
     * 通用认证入口。
     *
     * 已设置地址 → 直接进主页。
     * 否则请求钱包：有钱包进主页；无钱包或接口异常时进绑定页。
     */
    fun startAuthFlow(
        context: Context,
        authType: AuthType,
        needGoogle: Boolean,
        closePage: () -> Unit
    ) {
        // True only for email sign-in with needGoogle set and no password yet; for example,
        // needGoogle true, AuthType.Email and isPsdSet false gives true.
        val isNeedSetPsd = needGoogle && authType == AuthType.Email
                && UserManager.currentUserInfo.isPsdSet().not()
        // True when needGoogle is set, the type is one listed in requiresWalletAuth, and the
        // current user's email is empty.
        val isNeedBindGmail = needGoogle && requiresWalletAuth(authType)
                && UserManager.currentUserInfo.email.isEmpty()

        // This entry has no Huawei check; the two flags above are only used if the binding page is
        // opened.
        if (UserManager.isPulseAddressSet()) {
            openSocialMain(context)
            closePage.invoke()
        } else {
            PulseWalletManager.ensureSmartWallets(
                onSuccess = {
                    openWalletPage(context, closePage, isNeedSetPsd, isNeedBindGmail)
                },
                onFail = {
                    openWalletPageOnError(context, isNeedSetPsd, isNeedBindGmail, closePage, it)
                }
            )
        }
    }

    private fun openWalletPage(
        context: Context,
        closePage: () -> Unit,
        psdAutoSet: Boolean,
        emailAutoSet: Boolean
    ) {
        // closePage is called in both branches, each time after the activity start.
        if (PulseWalletManager.hasSmartWallets()) {
            openSocialMain(context)
            closePage.invoke()
        } else {
            BindSmartWalletToAccountActivity.start(context, psdAutoSet, emailAutoSet)
            closePage.invoke()
        }
    }

    /**
     * The exception is received but not read; the flags are passed on exactly as on success.
     */
    private fun openWalletPageOnError(
        context: Context,
        psdAutoSet: Boolean,
        emailAutoSet: Boolean,
        closePage: () -> Unit,
        e: SelnenorException
    ) {
        BindSmartWalletToAccountActivity.start(context, psdAutoSet, emailAutoSet)
        closePage.invoke()
    }

    fun openSocialMain(context: Context) {
        SocialTradeMainActivity.start(context)
    }

    /**
     * Returns true for the seven listed types; any other type, including Email, yields false.
     */
    fun requiresWalletAuth(authType: AuthType): Boolean {
        return when (authType) {
            AuthType.Google,
            AuthType.Twitter,
            AuthType.Telegram,
            AuthType.WalletConnect,
            AuthType.LINE,
            AuthType.Phantom,
            AuthType.SMART_WALLET -> true

            else -> false
        }
    }

    /**
     * - 生物认证页已在栈中 → 不跳转
     * - 主页已在栈中 → 处理推送
     * - 其他 → 引导页
     */
    fun routeToStartPage(context: Context) {
        // A verification screen already in the activity stack ends routing here, so nothing is
        // started over it.
        if (ActivityTracker.instance()
                .hasActivity(PulseBiometricVerificationActivity::class.java)
        ) return
        // With the main screen alive, the pending push click is handled instead of starting the
        // guide.
        if (ActivityTracker.instance().hasActivity(SocialTradeMainActivity::class.java)) {
            PushMessageHandler.getInstance().handlePushClick(context)
        } else {
            GuideActivity.startGuide(context, true)
        }
    }

    // ==================== 工具 ====================

    fun showBiometricIfEnabled(context: Context) {
        if (PulseSettingManager.getBioAuthEnabled()) {
            PulseBiometricVerificationActivity.start(context)
        }
    }
}
