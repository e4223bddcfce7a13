/*
 * Carries a single success flag, which defaults to true.
 */
package com.selnenor.pulse.ui.social.setting.bean

import androidx.annotation.Keep

@Keep
class PwdVerifyResultBean(var success: Boolean = true)
