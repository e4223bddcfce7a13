package uiext

import android.view.View

/** VISIBLE when [condition] holds, else GONE. */
inline fun View.vsIf(condition: () -> Boolean) { visibility = if (condition()) View.VISIBLE else View.GONE }
