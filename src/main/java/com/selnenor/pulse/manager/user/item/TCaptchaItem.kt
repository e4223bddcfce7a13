package com.selnenor.pulse.manager.user.item

import org.json.JSONObject

/**
 * A captcha result handed back by the captcha page as JSON. A QQ (Tencent) captcha gives `ticket` and `randstr`;
 * a reCAPTCHA gives `recaptchaToken` (or `token`). Text that is not JSON leaves every field empty.
 */
class TCaptchaItem(json: String?) {
    val ticket: String
    val randstr: String
    val recaptchaToken: String

    init {
        val o = try {
            JSONObject(json ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        ticket = o.optString("ticket")
        randstr = o.optString("randstr")
        recaptchaToken = o.optString("recaptchaToken").ifEmpty { o.optString("token") }
    }

    val isQQ: Boolean get() = ticket.isNotEmpty() && randstr.isNotEmpty()
}
