/*
 * Manages the IM login of the current user. Loading the object runs its init block, which
 * registers the custom message types and the chat message listener. init sets up the SDK with the
 * app id, and login signs in with the user's id and signature. Success writes 200 into loginStatus
 * and failure writes the error code, which isLoggedIn and isNotLoggedIn then read.
 */
package app.im

import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import app.user.UserManager
import com.calnotro.common.util.ktx.intToString
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.lib.model.im.IMAuthSigBean
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tuicore.TUIConfig

object ImLoginManager {

    // Starts at -10002; set to 200 on login success, otherwise to the login error code.
    val loginStatus = MutableLiveData(-10002)

    /**
     * Runs once, on first access to the object, so registration always precedes init and login.
     */
    init {
        ChatMessageRegistrar.shared.registerAll()
        ChatMessageHandler.registerListener()
    }

    fun init(data: IMAuthSigBean?) {
        TencentImChat.init(
            context = AppContext.getApplication(),
            sdkAppId = data?.sdkAppId
        )
    }

    /**
     * True while SDK init isn't known to have failed (true or null) and no login result is
     * recorded yet; after a failed login the status holds the error code, so this is false.
     */
    fun isNotLoggedIn(): Boolean {
        return TencentImChat.initState.value != false && loginStatus.value == -10002

    }

    fun isLoggedIn(): Boolean {
        return loginStatus.value == 200
    }

    fun login(data: IMAuthSigBean?) {
        TencentImChat.login(
            userId = UserManager.userId.intToString(),
            userSig = data?.userSig ?: "",
            onSuccess = { onLoginSuccess() },
            onFail = { errorCode: Int, errorInfo: String? -> onLoginError(errorCode, errorInfo ?: "") }
        )
    }

    private fun onLoginSuccess() {
        // The nickname is set before the status turns 200, so observers see it already in place.
        TUIConfig.setSelfNickName(UserManager.currentUserInfo.nickName)
        markLoggedIn()
        LogUtil.log("PulseImLogTag", "onLoginSuccess")
    }

    private fun onLoginError(errorCode: Int, errorInfo: String) {
        loginStatus.value = errorCode
        LogUtil.log("PulseImLogTag", "imLogin errorCode = $errorCode, errorInfo = $errorInfo")
    }

    fun markLoggedIn() {
        loginStatus.value = 200
    }
}
