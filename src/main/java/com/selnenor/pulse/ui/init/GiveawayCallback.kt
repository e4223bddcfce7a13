/*
 * Two fixed callback kinds, each pairing a short name with its callback identifier string.
 */
package com.selnenor.pulse.ui.init

sealed class GiveawayCallback(val name : String, val callbackName: String) {
    object Login : GiveawayCallback("login", "giveaway_login_callback")
    object SignUp : GiveawayCallback("sign_up", "giveaway_signup_callback")
}
