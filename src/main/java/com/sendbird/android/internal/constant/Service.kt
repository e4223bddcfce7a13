/*
 * Lists the chat and feed services, each with a string value and a weight, and resolves a service
 * from its value case-insensitively, giving null when none match.
 */
package com.sendbird.android.internal.constant

internal enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000), Feed("feed", 900);

    companion object {
        internal val all: List<Service> = values().toList()

        fun from(value: String): Service? =
            values().find { it.value.equals(value, ignoreCase = true) }
    }
}
