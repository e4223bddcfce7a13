package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** A user's panel: the PULSE points they hold, as the backend's decimal text. */
@Keep
class PanelInfoBean(
    var totalPoints: String? = null,
    /** The user the panel belongs to. */
    var uid: Int = 0,
)
