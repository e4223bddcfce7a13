package emojirecents

import android.content.Context
import selnenor.kol.emoji.emoji.Emojicon

/** Receives each emoji picked, so it can be shown among the recent ones. */
interface EmojiRecents {
    fun addRecentEmoji(context: Context, emojicon: Emojicon)
}
