/*
 * Shared log tag and loginState status codes for the IM session.
 */
package com.tencent.im

internal const val PULSE_IM_LOG_TAG = "PulseImLogTag"
internal const val LOGIN_SUC = 200
internal const val LOGIN_FAILED = -10001
internal const val LOGIN_OUT_SUC = -10002
