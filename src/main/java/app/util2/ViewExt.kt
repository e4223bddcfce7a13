package app.util2

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** dp to whole pixels with the system display density. */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dpToPx: Int
    get() = toFloat().dpToPx()

/**
 * The content frame of a window's decor view, or the view itself when it is a group without
 * one; null for a plain view.
 */
fun View.findViewGroup(): ViewGroup? =
    findViewById<ViewGroup>(android.R.id.content) ?: this as? ViewGroup
