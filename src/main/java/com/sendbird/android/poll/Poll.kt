package com.sendbird.android.poll

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class Poll(
    private val context: SendbirdContext,
    obj: JsonObject,
) {
    private val id: Long
    private val messageId: Long
    private var title: String
    private var data: PollData
    private var voterCount: Long
    private var options: List<PollOption>
    private var createdBy: String
    private var allowUserSuggestion: Boolean
    private var allowMultipleVotes: Boolean
    private var createdAt: Long
    private var updatedAt: Long
    private var closeAt: Long
    private var status: PollStatus

    /**
     * A list of IDs of options chosen by the current user.
     */
    private var votedPollOptionIds: List<Long> = emptyList()

    /**
     * Applies a poll json data to this object if the updates at is newer than the current one.
     *
     * @return Whether or not the poll instance was updated.
     */
    fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        // An event for another poll is not applied and returns false.
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return false
        } else {
            var updatedAt = -1L
            var options: List<PollOption>? = null

            val pollObj = event.rawJson
            if (pollObj.has("updated_at")) {
                try {
                    when (val element = pollObj["updated_at"]) {
                        is JsonPrimitive -> try {
                            updatedAt = element.asLong
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
                        }
                        // Non-primitive values fail this cast and are logged below.
                        is JsonObject, is JsonArray -> updatedAt = element as Long
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }

            var optionsArray: JsonArray? = null
            if (pollObj.has("options")) {
                optionsArray = try {
                    when (val element = pollObj["options"]) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            }
            // Non-object entries and options for which newInstance returns null are dropped. A
            // missing or unreadable array leaves options null, which is compared as empty.
            options = optionsArray?.filter { it.isJsonObject }
                ?.mapNotNull { PollOption.newInstance(context, it.asJsonObject) }

            // An event without a readable updated_at keeps -1 and is judged only by its options.
            if (isNewerThan(updatedAt, options ?: emptyList())) {
                Logger.i("current poll's updated at(${this.updatedAt}) is bigger than event's updated at(${event.rawJson}).")
                return false
            }

            // This runs only after the staleness check, so a rejected event leaves the poll
            // unchanged.
            applyJson(pollObj)

            // This runs after applyJson, so this.options is already the updated list.
            votedPollOptionIds = votedPollOptionIds.toSet()
                .subtract(this.options.map { it.id }.toSet())
                .toList()

            return true
        }
    }

    /**
     * Compares the later of the poll's own updatedAt and its newest option's updatedAt on each
     * side, using -1 when a side has no options. With current 100 and an option at 150 (giving
     * 150) against incoming 120 with options at most 140 (giving 140), 150 > 140, so the event is
     * stale. Ties do not count as newer, so an equal event is applied.
     */
    private fun isNewerThan(updatedAt: Long, options: List<PollOption>): Boolean {
        val optionUpdatedAt = this.options.maxByOrNull { it.updatedAt }
        val incomingMaxOptionUpdatedAt = options.maxByOrNull { it.updatedAt }
        return this.updatedAt.coerceAtLeast(optionUpdatedAt?.updatedAt ?: -1) > updatedAt.coerceAtLeast(
            incomingMaxOptionUpdatedAt?.updatedAt ?: -1
        )
    }

}
