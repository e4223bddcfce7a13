// Stand-in for the chat server (a host that can't be had): an in-process store of users, group channels,
// messages, reactions and read receipts. Clients connect as a user and hear the events of their channels.
package com.sendbird.android.internal.store

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ChatStore {
    /** What a connected client hears: the event name and its payload. */
    fun interface Listener {
        fun onEvent(event: String, payload: JsonObject)
    }

    private class Connection(val userId: String, val listener: Listener)

    private class ChannelRow(val json: JsonObject) {
        val url: String get() = json.get("channel_url").asString
        val members = LinkedHashSet<String>()
        val messages = ArrayList<JsonObject>()
        val readTs = HashMap<String, Long>()
        val pushTrigger = HashMap<String, String>()
        val pinned = LinkedHashSet<Long>()
    }

    private val lock = Any()
    private val users = LinkedHashMap<String, JsonObject>()
    private val tokens = HashMap<String, String>()
    private val channels = LinkedHashMap<String, ChannelRow>()
    private val connections = CopyOnWriteArrayList<Connection>()
    private val messageIds = AtomicLong(0)

    /** Where uploaded files are kept; a real folder so image loaders can read them. */
    @JvmStatic var uploadDir: File = File(System.getProperty("java.io.tmpdir"), "chat-store-uploads")

    @JvmStatic
    fun upsertUser(userId: String, nickname: String? = null, profileUrl: String? = null): JsonObject = synchronized(lock) {
        val user = users.getOrPut(userId) {
            JsonObject().apply { addProperty("user_id", userId); addProperty("nickname", ""); addProperty("profile_url", "") }
        }
        nickname?.let { user.addProperty("nickname", it) }
        profileUrl?.let { user.addProperty("profile_url", it) }
        user.deepCopy()
    }

    /** A user with an issued token must present it; users without one connect freely. */
    @JvmStatic
    fun issueToken(userId: String): String = synchronized(lock) {
        upsertUser(userId)
        UUID.randomUUID().toString().also { tokens[userId] = it }
    }

    /**
     * No socket or network is used: the listener joins an in-memory list, and events reach it as
     * direct calls on the thread that caused them, whereas the Sendbird service delivers events
     * over a WebSocket.
     */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, listener: Listener): JsonObject {
        if (userId.isEmpty()) throw SendbirdException("userId is empty.", 400100)
        synchronized(lock) {
            val expected = tokens[userId]
            if (expected != null && expected != accessToken) throw SendbirdException("Invalid access token.", 400302)
            val user = upsertUser(userId)
            connections.add(Connection(userId, listener))
            return user
        }
    }

    @JvmStatic
    fun disconnect(listener: Listener) {
        connections.removeAll { it.listener === listener }
    }

    @JvmStatic
    fun createGroupChannel(
        creatorId: String,
        memberIds: Collection<String>,
        name: String = "",
        isPublic: Boolean = false,
        customType: String = "",
        data: String = ""
    ): JsonObject {
        val url: String
        synchronized(lock) {
            url = "sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", "")
            val row = ChannelRow(JsonObject().apply {
                addProperty("channel_url", url)
                addProperty("channel_type", "group")
                addProperty("name", name)
                addProperty("cover_url", "")
                addProperty("custom_type", customType)
                addProperty("data", data)
                addProperty("is_public", isPublic)
                addProperty("created_at", System.currentTimeMillis())
                addProperty("created_by", creatorId)
            })
            (listOf(creatorId) + memberIds).forEach { upsertUser(it); row.members.add(it) }
            channels[url] = row
        }
        return channelFor(url, creatorId)!!.also { broadcastChannelChanged(url) }
    }

    /** The channel as [userId] sees it: members, last message, unread count and read receipts. */
    @JvmStatic
    fun channelFor(url: String, userId: String): JsonObject? = synchronized(lock) {
        val row = channels[url] ?: return null
        row.json.deepCopy().apply {
            add("members", JsonArray().also { arr ->
                row.members.forEach { id -> arr.add(users[id]!!.deepCopy().apply { addProperty("state", "joined") }) }
            })
            addProperty("member_count", row.members.size)
            row.messages.lastOrNull { !isRemoved(it) }?.let { add("last_message", it.deepCopy()) }
            val myRead = row.readTs[userId] ?: 0L
            addProperty("unread_message_count", row.messages.count { !isRemoved(it) && it.get("created_at").asLong > myRead && senderOf(it) != userId })
            add("read_receipt", JsonObject().also { r -> row.readTs.forEach { (k, v) -> r.addProperty(k, v) } })
            addProperty("push_trigger_option", row.pushTrigger[userId] ?: "default")
            addProperty("is_member", userId in row.members)
            add("pinned_message_ids", JsonArray().also { a -> row.pinned.forEach { a.add(it) } })
        }
    }

    /** Members of the channel with their role (the creator operates it) and whether they are connected now. */
    @JvmStatic
    fun members(url: String, userId: String, operatorsOnly: Boolean): List<JsonObject> {
        val online = connections.map { it.userId }.toSet()
        return synchronized(lock) {
            val row = requireMember(channels[url], userId)
            val creator = row.json.get("created_by")?.asString
            row.members.filter { !operatorsOnly || it == creator }.map { id ->
                users[id]!!.deepCopy().apply {
                    addProperty("state", "joined")
                    addProperty("role", if (id == creator) "operator" else "none")
                    addProperty("connection_status", if (id in online) "online" else "offline")
                }
            }
        }
    }

    private fun isRemoved(msg: JsonObject) = msg.get("is_removed")?.asBoolean == true

    /** A copy of [msg] carrying its parent message, removed or not, as "parent_message_info". */
    private fun withParent(row: ChannelRow, msg: JsonObject): JsonObject = msg.deepCopy().apply {
        val id = get("msg_id").asLong
        val parentId = get("parent_message_id")?.asLong ?: 0L
        if (parentId > 0) row.messages.firstOrNull { it.get("msg_id").asLong == parentId }?.let { add("parent_message_info", it.deepCopy()) }
        val replies = row.messages.filter { !isRemoved(it) && it.get("parent_message_id")?.asLong == id }
        if (replies.isNotEmpty()) add("thread_info", JsonObject().apply {
            addProperty("reply_count", replies.size)
            addProperty("last_replied_at", replies.last().get("created_at").asLong)
        })
    }

    private fun senderOf(msg: JsonObject): String? = msg.getAsJsonObject("user")?.get("user_id")?.asString

    private fun requireMember(row: ChannelRow?, userId: String): ChannelRow {
        row ?: throw SendbirdException("Channel not found.", 400201)
        if (userId !in row.members && !row.json.get("is_public").asBoolean) throw SendbirdException("Not a member of the channel.", 900020)
        return row
    }

    /** The user's group channels, latest activity first, a page at a time; the token is the next offset. */
    @JvmStatic
    fun myGroupChannels(userId: String, token: String?, limit: Int, includeEmpty: Boolean): Pair<List<JsonObject>, String> {
        val urls = synchronized(lock) {
            channels.values.filter { userId in it.members && (includeEmpty || it.messages.isNotEmpty()) }
                .sortedByDescending { it.messages.lastOrNull()?.get("created_at")?.asLong ?: it.json.get("created_at").asLong }
                .map { it.url }
        }
        val from = token?.toIntOrNull() ?: 0
        val page = urls.drop(from).take(limit).mapNotNull { channelFor(it, userId) }
        val next = if (from + page.size < urls.size) (from + page.size).toString() else ""
        return page to next
    }

    /** Stores a message of type MESG, FILE or ADMM from [senderId] and pushes it to every member's connections. */
    @JvmStatic
    fun sendMessage(channelUrl: String, senderId: String, fields: JsonObject): JsonObject {
        var stored: JsonObject
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], senderId)
            val now = maxOf(System.currentTimeMillis(), (row.messages.lastOrNull()?.get("created_at")?.asLong ?: 0L) + 1)
            stored = fields.deepCopy().apply {
                addProperty("msg_id", messageIds.incrementAndGet())
                addProperty("channel_url", channelUrl)
                addProperty("channel_type", "group")
                addProperty("created_at", now)
                addProperty("updated_at", 0L)
                if (get("type")?.asString != "ADMM") add("user", users[senderId]!!.deepCopy())
                add("reactions", JsonArray())
            }
            row.messages.add(stored)
            row.readTs[senderId] = now
            stored = withParent(row, stored)
        }
        broadcast(channelUrl, "message_received", stored)
        broadcastChannelChanged(channelUrl)
        return stored.deepCopy()
    }

    @JvmStatic
    fun updateMessage(channelUrl: String, userId: String, messageId: Long, fields: JsonObject): JsonObject {
        val updated = synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            val msg = row.messages.firstOrNull { it.get("msg_id").asLong == messageId }
                ?: throw SendbirdException("Message not found.", 400201)
            if (senderOf(msg) != userId) throw SendbirdException("Not the sender of the message.", 900100)
            fields.entrySet().forEach { (k, v) -> msg.add(k, v) }
            msg.addProperty("updated_at", System.currentTimeMillis())
            msg.deepCopy()
        }
        broadcast(channelUrl, "message_updated", updated)
        return updated
    }

    @JvmStatic
    fun deleteMessage(channelUrl: String, userId: String, messageId: Long) {
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            val msg = row.messages.firstOrNull { it.get("msg_id").asLong == messageId }
                ?: throw SendbirdException("Message not found.", 400201)
            if (senderOf(msg) != userId) throw SendbirdException("Not the sender of the message.", 900100)
            // Kept as a tombstone so replies can still show that their parent was removed.
            msg.addProperty("is_removed", true)
        }
        broadcast(channelUrl, "message_deleted", JsonObject().apply { addProperty("msg_id", messageId); addProperty("channel_url", channelUrl) })
        broadcastChannelChanged(channelUrl)
    }

    /** Messages around [ts]: up to [prevLimit] at or before it and [nextLimit] after it, oldest first. */
    @JvmStatic
    fun messages(channelUrl: String, userId: String, ts: Long, prevLimit: Int, nextLimit: Int, inclusive: Boolean): List<JsonObject> =
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            val live = row.messages.filter { !isRemoved(it) }
            val prev = live.filter { val c = it.get("created_at").asLong; c < ts || (inclusive && c == ts) }.takeLast(prevLimit)
            val next = live.filter { it.get("created_at").asLong > ts }.take(nextLimit)
            (prev + next).map { withParent(row, it) }
        }

    /** Adds or removes one user's reaction and pushes the reaction event to the channel. */
    @JvmStatic
    fun react(channelUrl: String, userId: String, messageId: Long, key: String, add: Boolean): JsonObject {
        val event: JsonObject
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            val msg = row.messages.firstOrNull { it.get("msg_id").asLong == messageId }
                ?: throw SendbirdException("Message not found.", 400201)
            val now = System.currentTimeMillis()
            val reactions = msg.getAsJsonArray("reactions")
            var reaction = reactions.map { it.asJsonObject }.firstOrNull { it.get("key").asString == key }
            if (reaction == null && add) {
                reaction = JsonObject().apply { addProperty("key", key); add("user_ids", JsonArray()) }
                reactions.add(reaction)
            }
            if (reaction != null) {
                val ids = reaction.getAsJsonArray("user_ids")
                val present = ids.any { it.asString == userId }
                if (add && !present) ids.add(userId)
                if (!add && present) ids.remove(ids.indexOfFirst { it.asString == userId })
                reaction.addProperty("updated_at", now)
                if (ids.size() == 0) reactions.remove(reaction)
            }
            event = JsonObject().apply {
                addProperty("msg_id", messageId)
                addProperty("channel_url", channelUrl)
                addProperty("reaction", key)
                addProperty("user_id", userId)
                addProperty("operation", if (add) "ADD" else "DELETE")
                addProperty("updated_at", now)
            }
        }
        broadcast(channelUrl, "reaction", event)
        return event
    }

    /** Marks everything in the channel read for [userId] and pushes the read receipt. */
    @JvmStatic
    fun markAsRead(channelUrl: String, userId: String) {
        val ts = System.currentTimeMillis()
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            row.readTs[userId] = maxOf(ts, row.messages.lastOrNull()?.get("created_at")?.asLong ?: 0L)
        }
        broadcast(channelUrl, "read", JsonObject().apply { addProperty("channel_url", channelUrl); addProperty("user_id", userId); addProperty("ts", ts) })
    }

    /** Pins or unpins a message of the channel for everyone in it. */
    @JvmStatic
    fun pin(channelUrl: String, userId: String, messageId: Long, pin: Boolean) {
        synchronized(lock) {
            val row = requireMember(channels[channelUrl], userId)
            if (row.messages.none { it.get("msg_id").asLong == messageId && !isRemoved(it) }) throw SendbirdException("Message not found.", 400201)
            if (pin) row.pinned.add(messageId) else row.pinned.remove(messageId)
        }
        broadcastChannelChanged(channelUrl)
    }

    @JvmStatic
    fun message(channelUrl: String, userId: String, messageId: Long): JsonObject? = synchronized(lock) {
        val row = requireMember(channels[channelUrl], userId)
        row.messages.firstOrNull { it.get("msg_id").asLong == messageId && !isRemoved(it) }?.let { withParent(row, it) }
    }

    @JvmStatic
    fun setPushTriggerOption(channelUrl: String, userId: String, option: String) {
        synchronized(lock) { requireMember(channels[channelUrl], userId).pushTrigger[userId] = option }
    }

    /** Keeps a copy of the file and hands back a URL that reads it. */
    @JvmStatic
    fun upload(file: File): String {
        // Copies the file into a local folder and returns a file: URI, whereas the Sendbird
        // service stores uploads on its servers and returns a web URL.
        uploadDir.mkdirs()
        val target = File(uploadDir, UUID.randomUUID().toString() + "_" + file.name)
        file.copyTo(target)
        return target.toURI().toString()
    }

    private fun broadcastChannelChanged(url: String) {
        connections.forEach { c -> channelFor(url, c.userId)?.takeIf { it.get("is_member").asBoolean }?.let { c.listener.onEvent("channel_changed", it) } }
    }

    private fun broadcast(url: String, event: String, payload: JsonObject) {
        val members = synchronized(lock) { channels[url]?.members?.toSet() ?: emptySet() }
        connections.filter { it.userId in members }.forEach { it.listener.onEvent(event, payload.deepCopy()) }
    }

    /** Drops the stored data; for a fresh start of the stand-in server. Open connections stay, as the clients hold them. */
    @JvmStatic
    fun clear() = synchronized(lock) {
        users.clear(); tokens.clear(); channels.clear()
    }
}
