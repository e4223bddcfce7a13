package app.auth

import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.third.auth.TelegramAuthManager.TelegramAuthResult
import twitterauth.TwitterUserInfo

/**
 * What one login attempt carries from the login screen to UserAuthApi: the way of logging in, the
 * credentials or third-party token, the captcha result and the codes entered.
 */
class LineAuthOptions {
    var authType: AuthType = AuthType.Email

    var email: String = ""

    /** The emailed code for AuthType.Email, the password for AuthType.Password. */
    var secret: String = ""

    var captchaType: Int = 0
    var captchaResult: String? = null

    var invitationCode: String = ""
    var referralCode: String = ""

    /** Token a third-party sign-in returned (Google and the like). */
    var authToken: String = ""

    var twitterInfo: TwitterUserInfo? = null
    var telegramAuth: TelegramAuthResult? = null

    var phantomKey: String? = null
}
