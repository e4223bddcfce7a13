package com.selnenor.pulse.manager.setting.item

import androidx.annotation.Keep

/** The newest app version offered: its name, what is new, and whether the update is required. */
@Keep
class TVersionResp(
    var version: String = "",
    var description: String? = "",
    var force: Boolean = false,
)
