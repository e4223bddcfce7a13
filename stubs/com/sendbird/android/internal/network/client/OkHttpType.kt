// Stand-in for the chat SDK's HTTP client kinds (not served).
package com.sendbird.android.internal.network.client

enum class OkHttpType { DEFAULT, LONG, BACK_SYNC }
