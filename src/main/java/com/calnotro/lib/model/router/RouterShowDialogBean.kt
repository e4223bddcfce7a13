package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `showDialog` route: the event whose guide dialog to show. */
@Keep
data class RouterShowDialogBean(
    val event: String? = null,
)
