package com.sendbird.android.message

/**
 * The status indicates whether a message is approved or in review.
 */
public enum class MessageReviewStatus constructor(public val value: String) {
    /**
     * When a message is being reviewed.
     */
    IN_REVIEW("in_review"),

    /**
     * When a message is approved.
     */
    APPROVED("approved");

    internal companion object {
        /**
         * Case-insensitive, so "APPROVED" and "approved" both match; a null or unknown key gives
         * null.
         */
        internal fun from(key: String?): MessageReviewStatus? {
            values().map { item ->
                if (item.value.equals(key, true)) {
                    return item
                }
            }
            return null
        }
    }
}
