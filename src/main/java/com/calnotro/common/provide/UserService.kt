/*
 * ARouter provider exposing a nullable nickname and auth token, plus a Long user id.
 */
package com.calnotro.common.provide

import com.alibaba.android.arouter.facade.template.IProvider

interface UserService : IProvider {
    fun getNickname(): String?

    val authToken: String?

    val userId: Long
}
