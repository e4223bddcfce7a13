/*
 * Holds a single success flag, which defaults to true.
 */
package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

@Keep
data class ResultBean(var success :Boolean=true)
