package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `main` route: the main screen's tab to show. */
@Keep
data class RouterMainTabIndexBean(
    val tab: Int = 0,
)
