// Stand-in for the chat SDK's request result callback (not served).
package com.sendbird.android.internal.network.client

import com.sendbird.android.internal.utils.Response

fun interface ResponseHandler {
    fun onResult(result: Response<*>)
}
