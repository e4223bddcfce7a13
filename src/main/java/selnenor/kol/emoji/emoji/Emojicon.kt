package selnenor.kol.emoji.emoji

/**
 * One emoji of the picker, held as the text it inserts.
 */
data class Emojicon(val emoji: String) {
    companion object {
        @JvmStatic
        fun fromCodePoint(codePoint: Int): Emojicon = Emojicon(String(Character.toChars(codePoint)))

        @JvmStatic
        fun fromChars(chars: String): Emojicon = Emojicon(chars)
    }
}
