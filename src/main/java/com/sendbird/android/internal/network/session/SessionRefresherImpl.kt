/*
 * Refreshes an expired session and reports whether it was refreshed, revoked or failed.
 * submitRefreshTask queues a RefreshSessionTask on sessionTaskExecutor and returns its Future; the
 * task reads its error code, fetches a new token from the app through the handler when needed,
 * then gets a new session key over the websocket (LOGI) or over HTTP. Tasks share authToken, which
 * a fetched token replaces, and lastRefreshedTs, which lets later tasks skip work another task
 * already did. destroy nulls the handler, so a task still running gets no handler callbacks, and
 * its API refresh throws 800502.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.internal.network.commands.ws.LogiCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutLock
import com.sendbird.android.internal.utils.shutdownAndAwait
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

/**
 * A null or empty authToken is treated as a guest login: refresh skips the token stage and asks
 * for a new key only.
 */
internal class SessionRefresherImpl(
    private val context: SendbirdContext,
    private var authToken: String? = null,
    private val expiringSession: Boolean,
    private var sessionRefresherHandler: SessionRefresherHandler?
) : SessionRefresher {
    private val sessionTaskExecutor = NamedExecutors.newCancelableSingleThreadExecutor("sr_stq")
    /**
     * Wall-clock milliseconds of the last successful key refresh; a task requested before it
     * returns SessionRefreshed(false), e.g. refreshed at 1000 and requested at 900 means no
     * network call.
     */
    private val lastRefreshedTs = AtomicLong(0L)

    override fun destroy(interruptRunning: Boolean) {
        Logger.d("destroy session refresher($interruptRunning)")
        // The handler is cleared before cancelling, so a task still running sees null at each
        // handler call from this point on.
        sessionRefresherHandler = null
        sessionTaskExecutor.cancelAll(interruptRunning)
        // interruptRunning picks shutdownNowAndAwait over shutdownAndAwait for the executor.
        if (interruptRunning) {
            sessionTaskExecutor.shutdownNowAndAwait()
        } else {
            sessionTaskExecutor.shutdownAndAwait()
        }
    }

    /**
     * Synchronized so concurrent submissions reach the executor one at a time.
     */
    @Synchronized
    override fun submitRefreshTask(
        code: Int,
        requestTs: Long
    ): Future<SessionRefreshResult> {
        Logger.d("submitRefreshTask. code: $code, requestTs: $requestTs")
        return sessionTaskExecutor.submitIfEnabled(RefreshSessionTask(code, requestTs))
    }

    override fun toString(): String = buildString {
        append("SessionRefresher(")
        append("hasAuthToken=").append(!authToken.isNullOrEmpty()).append(", ")
        append("expiringSession=").append(expiringSession).append(", ")
        append("lastRefreshedTs=").append(lastRefreshedTs)
        append(')')
    }

    /**
     * expirationCode changes as the task runs: a fetched token moves it from the token-expired
     * code to the key-expired code, a thrown expiration error replaces it, and success sets it to
     * 0.
     */
    inner class RefreshSessionTask(
        private var expirationCode: Int,
        private val requestTs: Long
    ) : Callable<SessionRefreshResult> {
        private val tokenExpired: Boolean get() = expirationCode == 400302
        private val keyExpired: Boolean get() = expirationCode == 400309
        private val isExpired: Boolean get() = keyExpired || tokenExpired

        override fun call(): SessionRefreshResult {
            Logger.d("update job start")
            val result = refresh()
            Logger.d("refresh session result: $result, queued count: ${sessionTaskExecutor.count()}")

            // Each result is passed to the handler, if one is still set, as well as returned
            // through the Future.
            sessionRefresherHandler?.onRefreshSessionTaskFinished(result)
            return result
        }

        /**
         * Checks run in order: revoke codes end at once, stale requests return unchanged, guests
         * skip to the key stage. The loop then makes up to MAX_RETRY passes. Example with 400302:
         * pass 1 fetches a token, sets 400309 and refreshes the key in the same pass; if the key
         * request throws 400309 each time, passes 2 and 3 retry only the key, and the task ends
         * with "Max retry" error 800502.
         */
        private fun refresh(): SessionRefreshResult {
            if (SendbirdException.isTokenRevokeError(expirationCode)) {
                Logger.d("Revoked error code. $expirationCode")
                val msg = when (expirationCode) {
                    400300 -> "User has been deactivated"
                    400301 -> "User is not found"
                    else -> "Session token has been revoked"
                }
                return SessionRevoked(SendbirdException(msg, expirationCode))
            } else if (requestTs < lastRefreshedTs.get()) {
                Logger.d("already refreshed.")
                return SessionRefreshed(false)
            } else if (authToken.isNullOrEmpty()) {
                Logger.d("guest login.")
                expirationCode = 400309
            }
            var retryCount = 0
            var tokenFetched = false
            do {
                retryCount++
                Logger.d("retryCount : $retryCount,  tokenExpired : $tokenExpired, keyExpired : $keyExpired")
                // A fetched token is stored in authToken, so the key requests that follow, in this
                // task and later ones, send it.
                if (tokenExpired) {
                    tokenFetched = true
                    var token: String?
                    try {
                        token = fetchTokenFromApp() // get a new token from app
                    } catch (e: SendbirdException) {
                        Logger.d("fetch token exception: $e")
                        return SessionRefreshError(e)
                    }
                    // A null token is handled as the app declining, which ends the task as revoked
                    // rather than as an error.
                    if (token != null) {
                        authToken = token
                        expirationCode = 400309
                        Logger.i("token refresh done")
                    } else {
                        Logger.i("App declined to refresh the session")
                        return SessionRevoked(
                            SendbirdException(
                                "App declined to refresh the session",
                                800500
                            )
                        )
                    }
                }
                if (keyExpired) {
                    try {
                        val keyInfo = tryRefreshSessionKey()
                        Logger.d("refresh done: $keyInfo")

                        // succeeded is false when no key came back or when no handler is set to
                        // accept it.
                        val succeeded = keyInfo?.let {
                            sessionRefresherHandler?.onNewSession(keyInfo)
                        } ?: false

                        if (succeeded) {
                            // Clearing expirationCode here also makes isExpired false, so the
                            // max-retry check after the loop passes.
                            setRefreshed()
                            break
                        } else {
                            val errorMessage = "Session refreshed without exception, " +
                                "but failed to refresh with the new key. " +
                                "(Failed to get key or services are empty.)"
                            Logger.d(errorMessage)
                            return SessionRefreshError(SendbirdException(errorMessage, 800502))
                        }
                    } catch (e: SendbirdException) {
                        Logger.dev("refresh exception: $e")
                        // An expiration code from the server becomes the new state and the loop
                        // retries; but if a token was fetched in this task and the server still
                        // reports the token expired, the app's token is bad and retrying would not
                        // help.
                        if (SendbirdException.isSessionExpirationError(e.code)) {
                            expirationCode = e.code
                            if (tokenFetched && tokenExpired) {
                                val errorMessage =
                                    "Invalid token passed on from SessionHandler.onSessionTokenRequired()."
                                Logger.d(errorMessage)
                                return SessionRefreshError(
                                    SendbirdException(
                                        errorMessage,
                                        800502
                                    )
                                )
                            }
                        } else if (SendbirdException.isTokenRevokeError(e.code)) {
                            val errorMessage =
                                "Invalid token passed on from SessionHandler.onSessionTokenRequired()."
                            Logger.d(errorMessage)
                            return SessionRevoked(e)
                        }
                    }
                }
            } while (retryCount < MAX_RETRY)
            // Reached after the last pass or after a break; a break has already reset
            // expirationCode, so only unsolved expirations give this error.
            if (retryCount >= MAX_RETRY && isExpired) {
                val errorMessage = "Max retry for updating session key has exceeded."
                Logger.d(errorMessage)
                return SessionRefreshError(SendbirdException(errorMessage, 800502))
            }
            return SessionRefreshed(true)
        }

        /**
         * LOGI is tried first when the socket is connected. Session-related errors are rethrown to
         * refresh(), and any other LOGI failure, such as a timeout or no response, falls back to
         * the HTTP request.
         */
        private fun tryRefreshSessionKey(): SessionKeyInfo? {
            val isConnected = context.isWebSocketConnected().get()
            Logger.d("connected : $isConnected")

            @Suppress("IfThenToElvis") return if (isConnected) {
                try {
                    refreshSessionKeyByLOGI()
                } catch (e: SendbirdException) {
                    if (SendbirdException.isSessionRelatedError(e.code)) {
                        throw e
                    }

                    Logger.d("refreshed by LOGI exception : ${Logger.getStackTraceString(e)}")
                    refreshSessionKeyByApi()
                }
            } else {
                refreshSessionKeyByApi()
            }
        }

        /**
         * Needs a current user and the handler's service list; any exception that is not a
         * SendbirdException is wrapped with code 800502.
         */
        private fun refreshSessionKeyByApi(): SessionKeyInfo? {
            return try {
                Logger.d("refreshing by api")
                val currentUser = context.currentUser
                    ?: throw SendbirdConnectionRequiredException("currentUser is not set when trying to refresh the session.")

                val services = sessionRefresherHandler?.serviceList
                    ?: throw SendbirdException(
                        "Session refresher has been destroyed.(user logged out)",
                        800502
                    )

                val command = RefreshSessionKeyRequest(
                    context.appId,
                    authToken,
                    services,
                    expiringSession,
                    currentUser
                )

                // sendOnCurrentThread returns the response as its result, so this task thread
                // waits for the HTTP request.
                val responseResult = context.requestQueue.sendOnCurrentThread(command)
                when (responseResult) {
                    is Response.Success -> {
                        Logger.d("refresh sessionKey by API succeeded")
                        Logger.internalLog("refresh sessionKey by API succeeded : ${responseResult.value}")
                        val json = responseResult.value.asJsonObject

                        // a value of the wrong type is logged and treated as missing
                        val signedSessionKey: String? = if (json.has("key")) {
                            try {
                                when (val keyElement = json["key"]) {
                                    is JsonPrimitive -> try {
                                        keyElement.asString
                                    } catch (e: Exception) {
                                        Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $keyElement")
                                        null
                                    }
                                    is JsonObject, is JsonArray -> json["key"] as String
                                    else -> null
                                }
                            } catch (e: Exception) {
                                Logger.d(e)
                                null
                            }
                        } else {
                            null
                        }
                        // A missing key makes the caller return error 800502.
                        if (signedSessionKey == null) return null

                        // An array is used as is; a primitive or an object fails to convert and
                        // gives null, which counts as an empty list below.
                        val servicesArray: JsonArray? = if (json.has("services")) {
                            try {
                                when (val servicesElement = json["services"]) {
                                    is JsonPrimitive -> try {
                                        servicesElement.asJsonArray
                                    } catch (e: Exception) {
                                        Logger.dev("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $servicesElement")
                                        null
                                    }
                                    is JsonObject, is JsonArray -> json["services"] as JsonArray
                                    else -> null
                                }
                            } catch (e: Exception) {
                                Logger.d(e)
                                null
                            }
                        } else {
                            null
                        }

                        // Entries that are not strings are dropped; JsonNull entries are dropped
                        // without a log line.
                        val servicesStr: List<String> = servicesArray?.mapNotNull {
                            try {
                                it.asString
                            } catch (e: Exception) {
                                if (it !is JsonNull) {
                                    Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $it")
                                }
                                null
                            }
                        } ?: emptyList()

                        // Names for which Service.from returns null are left out of the list.
                        SessionKeyInfo(signedSessionKey, servicesStr.mapNotNull { Service.from(it) })
                    }
                    is Response.Failure -> {
                        Logger.d("refresh sessionKey by API failed : $responseResult")
                        throw responseResult.e
                    }
                }
            } catch (e: Exception) {
                // SendbirdExceptions keep their own code, so tryRefreshSessionKey and refresh()
                // can still classify them.
                throw (e as? SendbirdException) ?: SendbirdException(e.message, 800502)
            }
        }

        /**
         * Sends the LOGI command and blocks on a TimeoutLock for up to wsResponseTimeoutSec until
         * the send callback fires. A failed send leaves logiResponse null, which becomes error
         * 800502 below.
         */
        private fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            val command = LogiCommand(authToken, expiringSession)
            Logger.d("logiCommand : $command")
            var logiResponse: ReceiveSBCommand? = null
            val lock = TimeoutLock("sr-rskbl", context.options.wsResponseTimeoutSec)

            context.requestQueue.send(true, command) { result ->
                if (result is Response.Success) {
                    logiResponse = result.value
                }

                // Released on failure too, so a failed send ends the wait at once instead of at
                // the timeout.
                lock.release()
            }

            try {
                lock.await()
            } catch (e: com.sendbird.android.internal.utils.TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                // Always shut down, whether the wait ended by release, timeout or interrupt.
                lock.shutdown()
            }

            Logger.d("logiResponse : $logiResponse")

            val logiEvent = logiResponse as? LogiEventCommand
                ?: throw SendbirdException("Didn't receive any response on session key.", 800502)
            when (logiEvent) {
                is LogiEventCommand.Succeeded -> {
                    val loginInfo = logiEvent.loginInfo

                    // A success without a new key returns null, which refresh() reports as error
                    // 800502.
                    val newKey = loginInfo.newKey ?: return null

                    return SessionKeyInfo(newKey, loginInfo.services.toList())
                }
                is LogiEventCommand.Failed -> {
                    Logger.d("received error in LOGI response. ${logiEvent.exception}")
                    throw logiEvent.exception
                }
            }
        }

        private fun setRefreshed() {
            expirationCode = 0
            lastRefreshedTs.set(System.currentTimeMillis())
            Logger.i("refreshed on : ${lastRefreshedTs.get()}")
        }

        /**
         * Asks the app for a token through the handler and waits up to
         * sessionTokenRefreshTimeoutSec. A timeout or onFail gives code 800500, any other wait
         * failure gives 800502. With no handler set, nothing releases the lock, so the wait ends
         * by timeout.
         */
        private fun fetchTokenFromApp(): String? {
            val lock =
                TimeoutLock("au-ft", context.options.sessionTokenRefreshTimeoutSec)
            var result = false
            var fetchedToken: String? = null

            Logger.d("request for new token")

            // result and fetchedToken are written in the callback and read only after lock.await()
            // returns.
            sessionRefresherHandler?.fetchNewToken(object : SessionTokenRequester {
                override fun onSuccess(newToken: String) {
                    Logger.d("Session token retrieved")
                    Logger.internalLog("new session token : ***")
                    result = true
                    fetchedToken = newToken
                    lock.release()
                }

                override fun onFail() {
                    Logger.d("Failed to retrieve session token")
                    result = false
                    lock.release()
                }
            })

            try {
                Logger.d("waiting for new token")
                lock.await()
            } catch (e: com.sendbird.android.internal.utils.TimeoutException) {
                throw SendbirdException(
                    "Timeout on getting new token.",
                    800500
                )
            } catch (e: Exception) {
                throw SendbirdException(
                    "Interrupted on getting new token.",
                    800502
                )
            } finally {
                lock.shutdown()
            }
            Logger.d("fetch token success : $result")
            Logger.internalLog("token : ${fetchedToken?.let { "***" }}")

            // Only onSuccess sets result, so reaching the throw means the app called onFail.
            return if (result) {
                fetchedToken
            } else {
                throw SendbirdException(
                    "Failed to get access token.",
                    800500
                )
            }
        }
    }

    private companion object {
        /**
         * Counts passes through the loop, including the pass that fetched a token.
         */
        private const val MAX_RETRY = 3
    }
}
