/*
 * Holds the logged-in user's PulseUserInfo, token and SocialUserInfo LiveData in one process-wide
 * object, backed by the "pulse_user_info" preferences. Each user's data is stored as JSON under
 * "user_state_info_<uid>" and "full_user_state_info_<uid>". At startup, "last_login_uid" picks
 * which stored user is restored, and the token is read back. updateUserInfo switches users and
 * records the new last login. logout clears that uid, the token and the in-memory state.
 */
package app.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.PulseTokenManager
import app.prefs.PreferenceStore
import app.prefs.Preferences
import app.util2.JsonUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.lib.model.user.UserBean

object UserManager {
    /** The instance call form (UserManager.instance.x) of this object. */
    @JvmField val instance: UserManager = this

    /** The property call form (UserManager.userId) of getUserId(). */
    val userId: Int
        /**
         * The JvmName keeps this getter from compiling to getUserId(), which would clash with the
         * function of that name.
         */
        @JvmName("userIdValue") get() = currentUserInfo.userId

    private val prefs: Preferences = PreferenceStore.get("pulse_user_info")

    private val userInfoLiveData = MutableLiveData<SocialUserInfo?>()
    val userInfoLive: LiveData<SocialUserInfo?> = userInfoLiveData

    /**
     * Properties are set up in the order they are written, so prefs must stay declared above this
     * line, or loading would read an uninitialised field.
     */
    var currentUserInfo: PulseUserInfo = loadLastLoginUserInfo() ?: PulseUserInfo()
        @JvmName("currentUserInfoValue") get
        private set

    /** The call form getCurrentUserInfo() of [currentUserInfo], from Kotlin and Java. */
    fun getCurrentUserInfo(): PulseUserInfo = currentUserInfo
    /**
     * Has no initializer; the init block below assigns it.
     */
    var userToken: String; private set

    init {
        // postValue hands the value to observers later, on the main thread.
        userInfoLiveData.postValue(loadLastLoginSocialUserInfo())
        userToken = prefs.getString("user_token", "")
    }

    fun getUserId(): Int {
        return currentUserInfo.userId
    }

    fun isPulseAddressSet(): Boolean {
        val pa = currentUserInfo?.pulseAddress
        return pa != null && pa.isNotEmpty()
    }

    fun hasUserToken(): Boolean {
        return !TextUtils.isEmpty(userToken)
    }

    val logger: Logger2
        get() = Logs.getLogger("PulseUserManager")

    /**
     * Per-user JSON entries stay stored. Only the last-login pointer and the token are cleared, so
     * the next start falls back to an empty PulseUserInfo.
     */
    fun logout() {
        prefs.put("last_login_uid", "")
        prefs.put("user_token", "")
        userToken = ""

        currentUserInfo = PulseUserInfo()
        userInfoLiveData.postValue(null)

        PulseTokenManager.logoutToken()
    }

    fun loadSocialUserState(uid: String?): SocialUserInfo? {
        val key = "full_user_state_info_$uid"
        val infoStr = prefs.getString(key, null)
        // A missing, empty or unparsable entry gives null; parse errors are swallowed.
        return if (TextUtils.isEmpty(infoStr)) null else try {
            JsonUtils.fromJson(infoStr, SocialUserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun loadLastLoginUserInfo(): PulseUserInfo? {
        val uid = prefs.getString("last_login_uid", null)
        return if (TextUtils.isEmpty(uid)) null else loadPulseUserInfo(uid)
    }

    fun loadLastLoginSocialUserInfo(): SocialUserInfo? {
        val uid = prefs.getString("last_login_uid", null)
        return if (TextUtils.isEmpty(uid)) null else loadSocialUserState(uid)
    }

    fun loadPulseUserInfo(uid: String?): PulseUserInfo? {
        val key = "user_state_info_$uid"
        val infoStr = prefs.getString(key, null)
        return if (TextUtils.isEmpty(infoStr)) null else try {
            JsonUtils.fromJson(infoStr, PulseUserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveSocialUserInfo(userInfo: SocialUserInfo?) {
        if (userInfo == null) return
        // A userId of 42 gives the key "full_user_state_info_42", the same key
        // loadSocialUserState("42") reads.
        val key = "full_user_state_info_" + userInfo.userId
        prefs.put(key, JsonUtils.toJson(userInfo))
        userInfoLiveData.postValue(userInfo)
    }

    fun savePulseUserInfo(userInfo: PulseUserInfo?) {
        if (userInfo == null) return
        val key = "user_state_info_" + userInfo.userId
        prefs.put(key, JsonUtils.toJson(userInfo))
    }

    fun setUserToken(token: String?) {
        // A null or empty token is ignored, so only logout clears the token.
        if (token != null && token.length != 0) {
            userToken = token
            prefs.put("user_token", token)
        }
    }

    fun updateUserInfo(bean: UserBean?) {
        if (bean == null) return
        // For the same user, the bean is merged in place. For a different user, that user's stored
        // info (or a fresh one) is loaded, merged and saved, and becomes the last login. Neither
        // path touches the token or userInfoLive.
        if (currentUserInfo.userId == bean.userId) {
            currentUserInfo.update(bean)
            savePulseUserInfo(currentUserInfo)
        } else {
            currentUserInfo = loadPulseUserInfo(bean.userId.toString()) ?: PulseUserInfo()
            currentUserInfo.update(bean)
            savePulseUserInfo(currentUserInfo)
            prefs.put("last_login_uid", currentUserInfo.userId.toString())
        }

        logger.debug("updateOnUserChange, mUserInfo=%s", JsonUtils.toJson(currentUserInfo))
    }
}
