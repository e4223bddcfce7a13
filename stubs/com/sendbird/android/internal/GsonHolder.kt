// Stand-in for the chat SDK's shared Gson instance (not served); the served gson does the work.
package com.sendbird.android.internal

import com.google.gson.Gson

object GsonHolder {
    @JvmStatic val gson: Gson = Gson()
}
