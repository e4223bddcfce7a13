package app.cysatix

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Lets a TextView react to taps on clickable spans and calls onClick for taps outside any span. A
 * touch point is turned into a character offset, then the span at that offset is looked up. On a
 * span, ACTION_DOWN selects the span's text and ACTION_UP runs its onClick, and true is returned.
 * Off a span, any selection is cleared, ACTION_UP calls onClick, and false is returned. All other
 * actions go to LinkMovementMethod.
 */
class LinkClickMovement(private val onClick: () -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Removing the padding and adding the scroll offset turns view coordinates into
                // layout coordinates, so taps still hit the right text when it is scrolled.
                val textX = x - widget.totalPaddingLeft
                val textY = y - widget.totalPaddingTop
                val relX = textX + widget.scrollX
                val relY = textY + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(relY)
                // Returns the nearest offset, so a tap past the end of a line maps to that line's
                // last character.
                val offset = layout.getOffsetForHorizontal(line, relX.toFloat())
                val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
                return if (spans.isEmpty()) {
                    Selection.removeSelection(buffer)
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClick()
                    }
                    false
                } else {
                    // Where spans overlap, only the first one returned is used.
                    val span = spans.first()
                    if (event.action == MotionEvent.ACTION_UP) {
                        span.onClick(widget)
                    } else {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(span),
                            buffer.getSpanEnd(span)
                        )
                    }
                    true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
