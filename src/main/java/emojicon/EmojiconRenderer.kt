package emojicon

import android.content.Context
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Replaces emoji characters in a text with the app's emoji drawables. A drawable is looked up by
 * the name "emoji_<code point in hex>"; emoji without one are left to the system font, as is all
 * text when useSystemDefault is set.
 */
object EmojiconRenderer {

    @JvmStatic
    fun applyEmojiconsToText(
        context: Context, text: Spannable?, emojiSize: Int, alignment: Int, textSize: Int, useSystemDefault: Boolean,
    ) {
        applyEmojicons(context, text, emojiSize, alignment, textSize, 0, -1, useSystemDefault)
    }

    /**
     * [limit] caps the number of emoji replaced (-1 for no cap). [flags] is kept for the callers'
     * attribute and selects nothing here. [textSize] is the height the emoji is centred against.
     */
    @JvmStatic
    fun applyEmojicons(
        context: Context, text: Spannable?, emojiSize: Int, alignment: Int, textSize: Int,
        flags: Int, limit: Int, useSystemDefault: Boolean,
    ) {
        if (text == null || useSystemDefault) return
        // Spans of an earlier pass are removed so the text can be re-rendered at another size.
        text.getSpans(0, text.length, EmojiconSpan::class.java).forEach { text.removeSpan(it) }
        var count = 0
        var i = 0
        while (i < text.length && (limit < 0 || count < limit)) {
            val codePoint = Character.codePointAt(text, i)
            val length = Character.charCount(codePoint)
            val res = if (codePoint > 0xff) {
                context.resources.getIdentifier("emoji_" + Integer.toHexString(codePoint), "drawable", context.packageName)
            } else 0
            if (res != 0) {
                text.setSpan(EmojiconSpan(context, res, emojiSize, alignment, textSize), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                count++
            }
            i += length
        }
    }

    private class EmojiconSpan(context: Context, res: Int, size: Int, alignment: Int, textSize: Int) :
        DynamicDrawableSpan(if (alignment == ALIGN_BASELINE) ALIGN_BASELINE else ALIGN_BOTTOM) {
        // An emoji taller than the text is moved up by half the difference, so it stays
        // centred on the line.
        private val shift = if (size > textSize) (size - textSize) / 2 else 0
        private val emoji: Drawable = ContextCompat.getDrawable(context, res)!!.apply {
            setBounds(0, 0, size, size)
        }

        override fun getDrawable(): Drawable = emoji

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.save()
            canvas.translate(0f, -shift.toFloat())
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            canvas.restore()
        }
    }
}
