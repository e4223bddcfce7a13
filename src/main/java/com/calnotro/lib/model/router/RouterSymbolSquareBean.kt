package com.calnotro.lib.model.router

import androidx.annotation.Keep

/** Params of the `symbolSquare` route: the symbol and its tag id. */
@Keep
data class RouterSymbolSquareBean(
    val symbol: String? = null,
    val tagId: String? = null,
)
