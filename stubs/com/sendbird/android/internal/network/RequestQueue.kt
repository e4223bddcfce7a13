// Stand-in for the chat SDK's request queue (not served): REST requests and socket commands go to the
// in-process chat store on one worker thread, and their results come back as Response values.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.SessionInterface
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.CommandRouter
import com.sendbird.android.internal.network.commands.inProcess
import com.sendbird.android.internal.network.commands.notServed
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.SendSBCommand
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Future

internal interface RequestQueue {
    fun send(request: ApiRequest, requestId: String? = null): Future<Response<JsonObject>>
    fun send(request: ApiRequest, handler: (Response<JsonObject>) -> Unit)
    fun sendOnCurrentThread(request: ApiRequest): Response<JsonObject>
    fun send(ignoreActive: Boolean, data: SendSBCommand, handler: (Response<ReceiveSBCommand>) -> Unit)
    fun send(ignoreActive: Boolean, data: SendSBCommand, handler: ResponseHandler?) =
        send(ignoreActive, data) { result: Response<ReceiveSBCommand> -> handler?.onResult(result) }
}

internal class RequestQueueImpl(
    private val context: SendbirdContext,
    private val commandRouter: CommandRouter,
    private val sessionInterface: SessionInterface?
) : RequestQueue {
    private val worker = NamedExecutors.newSingleThreadExecutor("rq-in-process")

    override fun send(request: ApiRequest, requestId: String?): Future<Response<JsonObject>> =
        worker.submit<Response<JsonObject>> { sendOnCurrentThread(request) }

    override fun send(request: ApiRequest, handler: (Response<JsonObject>) -> Unit) {
        worker.execute { handler(sendOnCurrentThread(request)) }
    }

    override fun sendOnCurrentThread(request: ApiRequest): Response<JsonObject> {
        if (request.isCurrentUserRequired && context.currentUser == null) {
            return Response.Failure(SendbirdConnectionRequiredException("Connection must be made before ${request.url}."))
        }
        // Only a queue wired to a session checks for its key; the default in-process queue has none.
        if (request.isSessionKeyRequired && sessionInterface?.hasSessionKey == false) {
            return Response.Failure(SendbirdConnectionRequiredException("No session key for ${request.url}."))
        }
        val answering = request.inProcess() ?: return Response.Failure(notServed(request.url))
        return try {
            Response.Success(context.apiClient.send(answering))
        } catch (e: SendbirdException) {
            Response.Failure(e)
        } catch (e: Exception) {
            Response.Failure(SendbirdException(e))
        }
    }

    override fun send(ignoreActive: Boolean, data: SendSBCommand, handler: (Response<ReceiveSBCommand>) -> Unit) {
        worker.execute {
            val result: Response<ReceiveSBCommand> = when {
                !ignoreActive && !context.isActive -> Response.Failure(SendbirdConnectionRequiredException("The app is in the background."))
                else -> try {
                    Response.Success(commandRouter.send(data))
                } catch (e: SendbirdException) {
                    Response.Failure(e)
                } catch (e: Exception) {
                    Response.Failure(SendbirdException(e))
                }
            }
            handler(result)
        }
    }
}
