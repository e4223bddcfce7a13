/*
 * Lists the delivery states of a notification message and maps raw strings to them.
 */
package com.sendbird.android.message

/**
 * Status of a notification message.
 */
public enum class NotificationMessageStatus(
    public val value: String
) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    companion object {
        internal fun from(value: String): NotificationMessageStatus {
            // Matching ignores case, so "read" gives READ, while an unknown string gives SENT.
            return values().firstOrNull { it.value.equals(value, true) } ?: SENT
        }
    }
}
