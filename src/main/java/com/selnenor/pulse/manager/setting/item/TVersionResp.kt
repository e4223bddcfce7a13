package com.selnenor.pulse.manager.setting.item

import androidx.annotation.Keep

/** The newest app version offered: its name, what is new, whether the update is required, and its store link. */
@Keep
class TVersionResp(
    var version: String = "",
    var description: String? = "",
    var force: Boolean = false,
    var link: String? = "",
)
