/*
 * Wraps a total count, an optional next token and a nullable list of transfer user rows.
 */
package com.calnotro.lib.model.user

import androidx.annotation.Keep

@Keep
data class GroupUserResponse(
    val total: Long = 0L,
    val nextToken: String? = "",
    val rows: List<TransferUserBean>? = listOf(),
)
