package com.selnenor.pulse.common.util

/** Entry points of the request builder; the request itself is [ApiRequest2]. */
object ApiRequest {
    @JvmStatic
    fun get(path: String) = ApiRequest2.get(path)

    @JvmStatic
    fun post(path: String) = ApiRequest2.post(path)
}
