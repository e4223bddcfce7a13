// Stand-in for the chat SDK's user model (not served): a user, a channel member and a message sender, read from store JSON.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.channel.Role
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrNull

open class User(internal val context: SendbirdContext?, obj: JsonObject) {
    val userId: String = obj.getStringOrNull("user_id").orEmpty()
    var nickname: String = obj.getStringOrNull("nickname").orEmpty()
        internal set
    var profileUrl: String = obj.getStringOrNull("profile_url").orEmpty()
        internal set
    /**
     * Here this is always the same as profileUrl; in the chat SDK, profileUrl can carry an auth
     * key that this plain form leaves off.
     */
    val plainProfileImageUrl: String get() = profileUrl
    val isActive: Boolean = obj.get("is_active")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
    val connectionStatus: ConnectionStatus =
        ConnectionStatus.values().firstOrNull { it.name.equals(obj.getStringOrNull("connection_status"), true) } ?: ConnectionStatus.NON_AVAILABLE

    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }

    /** Takes the newer nickname and profile image of the same user from [other]. */
    internal fun updateProperties(other: User) {
        if (other.userId != userId) return
        nickname = other.nickname
        profileUrl = other.profileUrl
    }

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
        addProperty("is_active", isActive)
        addProperty("connection_status", connectionStatus.name.lowercase())
    }

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId
    override fun hashCode(): Int = userId.hashCode()
    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"
}

enum class MemberState { NONE, INVITED, JOINED }

class Member(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    val memberState: MemberState =
        obj.getStringOrNull("state")?.let { s -> MemberState.values().firstOrNull { it.name.equals(s, true) } } ?: MemberState.JOINED
    val role: Role = Role.from(obj.getStringOrNull("role"))
    val isMuted: Boolean = obj.get("is_muted")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("state", memberState.name.lowercase())
        addProperty("role", role.value)
        addProperty("is_muted", isMuted)
    }
}

class Sender(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    val role: Role = Role.from(obj.getStringOrNull("role"))

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("role", role.value) }

    companion object {
        @JvmStatic
        fun toSender(user: User?, role: Role): Sender =
            Sender(user?.context, (user?.toJson() ?: JsonObject()).apply { addProperty("role", role.value) })
    }
}

class RestrictedUser(context: SendbirdContext?, obj: JsonObject) : User(context, obj)
