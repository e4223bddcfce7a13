// Stand-in for the chat SDK's push registration records (not served).
package com.sendbird.android.internal.user

import android.os.Build

data class PushData(val tokenType: String, val token: String)

data class PushDeviceInfo(
    val manufacturer: String = Build.MANUFACTURER.orEmpty(),
    val osVersion: String = Build.VERSION.RELEASE.orEmpty()
)
