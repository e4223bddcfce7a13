package app.network4

import okhttp3.Request

/**
 * One logged network exchange: the request and the response body text (null when the response
 * had no readable body). Its toString is what logAny prints.
 */
data class NetRes(val request: Request, val body: String?)
