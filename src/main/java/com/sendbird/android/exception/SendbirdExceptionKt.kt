/*
 * Flags an exception whose code is a token-revoke error or 400302.
 */
@file:JvmName("SendbirdExceptionKt")

package com.sendbird.android.exception

internal fun SendbirdException.isClearUserDataErrorCode(): Boolean {
    return SendbirdException.isTokenRevokeError(code) || code == 400302
}
