/*
 * Shows the view when the condition holds and otherwise takes it out of layout (GONE).
 */
package visibility

import android.view.View

fun View.visibleIf(condition: Boolean) { visibility = if (condition) View.VISIBLE else View.GONE }
