/*
 * Holds a user's userId, nickname and imUerId as one immutable value.
 */
package com.calnotro.im.bean

import androidx.annotation.Keep

@Keep
data class UserBean(
    val userId: String,
    val nickname: String,
    val imUerId: String
)
