package analytics2

import analytics.Tracker
import com.selnenor.pulse.manager.user.item.AuthType

/** Analytics of the sign-up / log-in screens. */
object SignupLoginTracker {

    /** The email/password "continue" button was pressed. */
    fun clickSignupLogin() {
        Tracker.trackClick("signup_login", "continue")
    }

    /** A login way other than email/password was picked. */
    fun trackSignupWay(authType: AuthType) {
        Tracker.trackEventMap("signup_login_way", mutableMapOf<String, Any>("way" to authType.paramSource))
    }

    /** An email/password login finished; [result] is "Register" or "Login". */
    fun trackSignupSuccess(result: String) {
        Tracker.trackEventMap("signup_login_success", mutableMapOf<String, Any>("result" to result))
    }
}
