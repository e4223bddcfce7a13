/*
 * Signs a user in through whichever provider the chosen AuthType names, and reports the outcome
 * through the same onSuccess and onFail pair every time. authenticate() resets the LINE helper and
 * then hands off to one private request method. The Google, Twitter and Telegram paths put the
 * provider's result onto the shared options object and pass it to UserAuthApi.thirdPartyLogin. The
 * wallet paths (WalletConnect and Phantom) re-post their results through a MainScope coroutine.
 * The smart-wallet login also sends an analytics event for both success and failure.
 */
package com.selnenor.pulse.ui.login.march.auth

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.pulse.item.AuthLoginBean
import com.selnenor.pulse.manager.pulse.item.LoginResultBean
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.manager.wallet.data.ConnectData
import com.selnenor.pulse.manager.wallet.phantom.PhantomAuthManager
import com.selnenor.pulse.third.auth.AuthClientFactory
import com.selnenor.pulse.third.auth.TelegramAuthManager
import com.selnenor.pulse.third.auth.WalletConnectAuthClient
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.smart.client.PasskeyWalletClient
import com.calnotro.lib.model.user.UserBean
import app.auth.LineAuthOptions
import app.util2.toJson
import app.net.callback.SelnenorCallback
import analytics.ErrorReporter
import app.user.UserAuthApi
import twitterauth.AuthCallback
import twitterauth.TwitterAuthManager
import twitterauth.TwitterUserInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Owns one client per provider, all built from the same activity, so one helper instance serves
 * every login attempt made from that screen.
 */
class LoginAuthHelper(private val activity: BaseActivity) {

    /**
     * Only the Google path uses this client; its requestToken takes a success lambda that receives
     * the token and a failure lambda.
     */
    private val thirdAuth =  AuthClientFactory.createAuthClient(activity)
    private val twitterAuth = TwitterAuthManager(activity, activity)
    private val lineAuth = LineAuthHelper(activity)

    private val smartClient = PasskeyWalletClient(activity)


    /**
     * MainScope runs on the main dispatcher, so callbacks sent through launchSuccess and
     * launchFailure reach the caller on the UI thread.
     */
    private val scope = MainScope()
    /**
     * A custom getter, so Logs.getLogger runs on every access rather than the logger being cached
     * in a field.
     */
    private val logger: Logger2
        get() = Logs.getLogger("LoginAuthHelper")

    /**
     * Exposes the smart client's own state holder directly; this helper never writes to it.
     */
    val loginLiveData = smartClient.stateData

    fun authenticate(
        authType: AuthType,
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Runs before every dispatch, whatever the type, so LINE state from an earlier attempt is
        // cleared even when a different provider is chosen.
        lineAuth.reset()
        // Any AuthType not listed here falls into the empty else branch, which calls neither
        // onSuccess nor onFail.
        when (authType) {
            AuthType.Google -> {
                requestGoogleAuth(options, onSuccess, onFail)
            }

            AuthType.PASSKEY -> {
                requestPasskeyAuth(options, onSuccess, onFail)
            }

            AuthType.Twitter -> {
                requestTwitterAuth(options, onSuccess, onFail)
            }

            AuthType.LINE -> {
                requestLineAuth(options, onSuccess, onFail)
            }

            AuthType.Telegram -> {
                requestTelegramAuth(options, onSuccess, onFail)
            }

            AuthType.WalletConnect -> {
                requestWalletConnectAuth(options, onSuccess, onFail)
            }

            // Both types go through the same credential login; options is expected to carry
            // whichever credentials apply.
            AuthType.Email, AuthType.Password -> {
                requestEmailAuth(options, onSuccess, onFail)
            }

            AuthType.Phantom -> {
                requestPhantomAuth(options, onSuccess, onFail)
            }

            AuthType.SMART_WALLET -> {
                requestSmartAuth(options, onSuccess, onFail)
            }

            else -> {
            }
        }
    }

    private fun requestGoogleAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.verbose("requestGoogleAuthLocal")

        thirdAuth.requestToken({
            logger.debug("requestGoogleAuthLocal success")
            //授权成功 处理业务
            options.authToken = it
            // The token is written onto the caller's options object, so the change is still
            // visible on that object after this call returns.
            UserAuthApi.thirdPartyLogin(options, object : SelnenorCallback<AuthLoginBean> {
                override fun onSuccess(data: AuthLoginBean) {
                    onSuccess.invoke(LoginResultBean(data))
                }

                override fun onFailure(e: SelnenorException) {
                    logger.error("requestGoogleAuth error")
                    onFail.invoke(e)
                }
            })
        }, {
            logger.error("requestGoogleAuth fail")
            // Twitter failures use this same -1000000 code; only the message tells the two apart.
            val exception = SelnenorException.create(-1000000, "Google Auth Fail")
            onFail.invoke(exception)
        })
    }

    private fun requestPhantomAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestPhantomAuth")

        PhantomAuthManager.connect(activity,object :PhantomAuthManager.PhantomAuthCallback{
            override fun onSuccess(data: ConnectData) {
                // Phantom's connect result is forwarded to the WalletConnect client for the server
                // login, so both wallet paths end in the same launchSuccess and launchFailure
                // helpers.
                WalletConnectAuthClient.getInstance().loginWithSignedData(options,data, { register, user ->
                    launchSuccess(onSuccess, register,user)
                }, {
                    launchFailure(onFail,it)
                })
            }

            override fun onError(e: SelnenorException) {
                onFail.invoke(e)
            }

        })
    }
    private fun requestSmartAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestSmartAuth")
        // The smart login result is wrapped so an analytics event is reported before the caller's
        // callback runs.
        smartClient.login(options, {
            onRegisterWalletSuccess(onSuccess, it)
        }, {
            onRegisterWalletFailed(onFail, it)
        })

    }


    private fun requestPasskeyAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestPasskeyLogin")

        // Passkey login goes through the same smart client but passes the caller's callbacks
        // straight in, with no event reporting.
        smartClient.bindSmartWallet(options,
            onSuccess,
            onFail
        )
    }


    private fun requestTwitterAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestTwitterAuth")

        twitterAuth.login(object : AuthCallback {
            override fun onResult(info: TwitterUserInfo) {
                logger.debug("requestTwitterAuth success")
                //授权成功 处理业务
                options.twitterInfo = info
                // Twitter sends the user info object instead of a token; thirdPartyLogin reads
                // whichever fields options now carries.
                UserAuthApi.thirdPartyLogin(options, object : SelnenorCallback<AuthLoginBean> {
                    override fun onSuccess(data: AuthLoginBean) {
                        onSuccess.invoke(LoginResultBean(data))
                    }

                    override fun onFailure(e: SelnenorException) {
                        logger.error("requestTwitterAuth error")
                        onFail.invoke(e)
                    }
                })
            }

            override fun onError(msg: String) {
                logger.error("requestTwitterAuth fail")
                // The SDK's error text becomes the exception message under the shared -1000000
                // code.
                val exception = SelnenorException.create(-1000000, msg)
                onFail.invoke(exception)
            }
        })
    }


    private fun requestLineAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestLineAuth")

        lineAuth.login(options, onSuccess, onFail)
    }


    private fun requestTelegramAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestTelegramAuth")
        TelegramAuthManager.login(activity) {
            logger.debug("requestTelegramAuth success, result=%s", it.result)
            //授权成功 处理业务
            options.authToken = ""
            // authToken was cleared just above, so a token that an earlier Google login put on the
            // same options object is not sent along with the Telegram result.
            options.telegramAuth = it
            UserAuthApi.thirdPartyLogin(options, object : SelnenorCallback<AuthLoginBean> {
                override fun onSuccess(data: AuthLoginBean) {
                    logger.verbose("requestTelegramAuth success, data=%s", data.toJson())
                    onSuccess.invoke(LoginResultBean(data))
                }

                override fun onFailure(e: SelnenorException) {
                    logger.error("requestTelegramAuth error")
                    onFail.invoke(e)
                }
            })
        }
    }


    private fun requestWalletConnectAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        logger.debug("requestWalletConnectAuth")
        // The activity is passed in because this client drives the wallet connection itself; both
        // outcomes come back through the launch helpers.
        WalletConnectAuthClient.getInstance().loginWithWallet(activity, options, { register, user ->
            launchSuccess(onSuccess, register, user)
        }) {
            launchFailure(onFail, it)
        }
    }


    /**
     * Email注册/登录
     */
    private fun requestEmailAuth(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // This is the only path that builds its result from a UserBean rather than an
        // AuthLoginBean.
        UserAuthApi.loginByCredentials(options, object : SelnenorCallback<UserBean> {
            override fun onSuccess(data: UserBean) {
                logger.debug("requestEmailAuth success: %s",data.toJson())
                // No AuthLoginBean exists here, so the first argument is null and only the
                // registerUser flag is carried over.
                onSuccess.invoke(LoginResultBean(null, data.registerUser))
            }

            override fun onFailure(e: SelnenorException) {
                onFail.invoke(e)
            }
        })
    }

    /**
     * 注册钱包成功
     */
    private fun onRegisterWalletSuccess(onSuccess: (LoginResultBean) -> Unit, bean: LoginResultBean) {
        // The event is reported first, so analytics sees it even if the caller's callback throws.
        ErrorReporter.reportEvent("register_wallet_success", hashMapOf<String, Any>("platform" to "android"))
        onSuccess.invoke(bean)
    }

    /**
     * 注册钱包失败
     */
    private fun onRegisterWalletFailed(onFail: (SelnenorException) -> Unit, it: SelnenorException) {
        // errorMsg can be null; it becomes an empty string so the map only holds non-null values.
        ErrorReporter.reportEvent("register_wallet_fail", hashMapOf<String, Any>("platform" to "android", "msg" to (it.errorMsg ?: "")))
        onFail.invoke(it)
    }

    private fun launchSuccess(onSuccess: (LoginResultBean) -> Unit, register: Boolean,user:UserBean) {
        // Only the register flag reaches the caller; the result bean is built with a null first
        // argument, the same as on the email path.
        scope.launch {
            onSuccess.invoke(LoginResultBean(null, register))
        }
    }

    private fun launchFailure(onFail: (SelnenorException) -> Unit, it: SelnenorException) {
        // Failure is re-posted the same way as success, so both outcomes of a wallet login reach
        // the caller from the main dispatcher.
        scope.launch {
            onFail.invoke(it)
        }
    }
}
