package span

import android.text.Spannable
import android.text.TextPaint
import android.text.style.CharacterStyle

/** Carries the tag or url text of the range it covers; it does not change how text is drawn. */
class StringSpan(val value: String) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {}
}

/** Removes every span of [type] from this text. */
fun <T> Spannable.removeSpans(type: Class<T>) {
    getSpans(0, length, type).forEach { removeSpan(it) }
}
