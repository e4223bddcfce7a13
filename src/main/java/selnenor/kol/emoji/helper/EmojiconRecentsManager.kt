package selnenor.kol.emoji.helper

import android.content.Context
import selnenor.kol.emoji.emoji.Emojicon

/**
 * The recently picked emoji, newest first and at most [MAX] of them, and the picker page last
 * shown. Both are kept in the app's preferences, so they survive a restart.
 */
class EmojiconRecentsManager private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val recents: MutableList<Emojicon> =
        prefs.getString(KEY_RECENTS, "").orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }
            .map { Emojicon.fromChars(it) }.toMutableList()

    val recentPage: Int get() = prefs.getInt(KEY_PAGE, 0)

    fun setRecentPage(page: Int) {
        prefs.edit().putInt(KEY_PAGE, page).apply()
    }

    fun size(): Int = recents.size

    fun getRecents(): List<Emojicon> = recents.toList()

    /** Moves [emojicon] to the front, dropping the oldest beyond [MAX]. */
    fun push(emojicon: Emojicon) {
        recents.remove(emojicon)
        recents.add(0, emojicon)
        while (recents.size > MAX) recents.removeAt(recents.size - 1)
        prefs.edit().putString(KEY_RECENTS, recents.joinToString(SEPARATOR) { it.emoji }).apply()
    }

    companion object {
        private const val PREFS = "emojicon"
        private const val KEY_RECENTS = "recent_emojis"
        private const val KEY_PAGE = "recent_page"
        private const val SEPARATOR = "~"
        private const val MAX = 40

        @Volatile
        private var instance: EmojiconRecentsManager? = null

        @JvmStatic
        fun getInstance(context: Context): EmojiconRecentsManager = instance ?: synchronized(this) {
            instance ?: EmojiconRecentsManager(context.applicationContext).also { instance = it }
        }
    }
}
