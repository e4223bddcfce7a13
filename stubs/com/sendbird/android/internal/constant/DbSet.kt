// Stand-in for the chat SDK's table column sets (not served): the columns a row is read back from.
package com.sendbird.android.internal.constant

internal object DbSet {
    /** A channel comes back from its serialized form plus the message range it holds. */
    val CHANNEL_COLUMNS_SERIALIZE = arrayOf("serialized_data", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done")

    /** A message comes back from its serialized form alone. */
    val MESSAGE_COLUMNS_SERIALIZE = arrayOf("serialized_data")
}
