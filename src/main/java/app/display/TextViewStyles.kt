/*
 * Adds a TextView extension that switches the current typeface between bold and normal style.
 */
package app.display

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTextBold(bold: Boolean) {
    setTypeface(
        if (bold) typeface else Typeface.create(typeface, Typeface.NORMAL),
        if (bold) Typeface.BOLD else Typeface.NORMAL
    )
}
