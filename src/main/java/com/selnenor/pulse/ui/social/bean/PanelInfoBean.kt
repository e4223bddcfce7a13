package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/**
 * The current user's points panel. totalPoints is the $PULSE balance as a decimal string, null
 * until the panel is loaded.
 */
@Keep
data class PanelInfoBean(
    val totalPoints: String? = null,
)
