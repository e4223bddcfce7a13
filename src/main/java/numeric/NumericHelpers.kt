package numeric

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object ActivityFinder {
    /** Walks the ContextWrapper chain to the Activity behind [context], or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c != null) {
            if (c is Activity) return c
            c = if (c is ContextWrapper) c.baseContext else null
        }
        return null
    }
}

object AmountFormatter {
    /** The first [length] characters of [text]; null gives "". */
    @JvmStatic
    fun shorten(text: String?, length: Int): String = text?.take(length) ?: ""

    @JvmStatic
    fun truncate(text: String?, length: Int): String = shorten(text, length)

    /** The amount as plain text without trailing zeros; unparsable text reads as 0. */
    @JvmStatic
    fun format(amount: Any?): String = NumberUtils.toPlainString(amount)
}

object ClickableSpanBuilder {
    @JvmStatic
    fun build(text: CharSequence?): SpannableString = SpannableString(text ?: "")

    @JvmStatic
    fun buildSpannable(text: CharSequence?): SpannableString = build(text)

    /** Colours the first occurrence of [target]; absent or empty targets leave the text as is. */
    @JvmStatic
    fun applyColor(text: SpannableString, target: String?, color: Int): SpannableString {
        if (target.isNullOrEmpty()) return text
        val start = text.indexOf(target)
        if (start < 0) return text
        text.setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}

object CollectionUtils {
    @JvmStatic
    fun <T> addAll(target: MutableCollection<T>, items: Collection<T>) {
        target.addAll(items)
    }

    @JvmStatic
    fun hasMoreThan(items: Collection<*>?, count: Int): Boolean = (items?.size ?: 0) > count

    /** Replaces the contents of [target] with [items]. */
    @JvmStatic
    fun <T> replaceContents(target: MutableCollection<T>, items: Collection<T>) {
        target.clear()
        target.addAll(items)
    }

    @JvmStatic
    fun <T> update(target: MutableCollection<T>, items: Collection<T>) = replaceContents(target, items)
}
