// Stand-in for the chat SDK's login commands (not served): the LOGI the client sends for a new session key,
// the LOGI answer (succeeded with the login info, or failed), and the server's "session expired" notice.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.network.commands.InProcessCommand
import com.sendbird.android.internal.utils.generateRequestId
import java.util.UUID

internal class LogiCommand(private val authToken: String?, private val expiringSession: Boolean) :
    SendSBCommand(CommandType.LOGI, generateRequestId()), InProcessCommand {

    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("req_id", requestId)
            authToken?.let { addProperty("token", it) }
            addProperty("expiring_session", if (expiringSession) 1 else 0)
        }

    /** The signed-in user gets a fresh key for the services it holds; nobody signed in gets a refusal. */
    override fun reply(context: SendbirdContext): ReceiveSBCommand {
        val user = context.currentUser
            ?: return LogiEventCommand.Failed(JsonObject(), SendbirdConnectionRequiredException("No user is signed in."))
        val json = JsonObject().apply {
            addProperty("req_id", requestId)
            addProperty("user_id", user.userId)
            addProperty("new_key", UUID.randomUUID().toString())
            add("services", JsonArray().apply { add("chat") })
        }
        return LogiEventCommand.Succeeded(LoginInfo(context, json))
    }

    override fun toString(): String = "LogiCommand(hasToken=${!authToken.isNullOrEmpty()}, expiringSession=$expiringSession)"
}

internal sealed class LogiEventCommand(json: JsonObject) : ReceiveSBCommand(CommandType.LOGI, json) {
    class Succeeded(val loginInfo: LoginInfo) : LogiEventCommand(loginInfo.json)
    class Failed(json: JsonObject, val exception: SendbirdException) : LogiEventCommand(json)
}

/** [reason]: the error code the session expired with. */
internal class SessionExpiredCommand(json: JsonObject) : ReceiveSBCommand(CommandType.EXPR, json) {
    val reason: Int = json.get("reason")?.takeIf { it.isJsonPrimitive }?.asInt ?: 400309
}
