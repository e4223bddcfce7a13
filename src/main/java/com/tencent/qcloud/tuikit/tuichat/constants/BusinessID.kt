/*
 * Holds a shared string constant naming follow-status data.
 */
package com.tencent.qcloud.tuikit.tuichat.constants

object BusinessID {
    const val PULSE_FOLLOW_STATUS = "pulse_follow_status"
}
