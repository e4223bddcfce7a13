/*
 * Adds a click action to any view by delegating to numeric.singleClick.
 */
package viewclick

import android.view.View
import numeric.singleClick

fun <T : View> T.setOnClickAction(action: (T) -> Unit) = singleClick(action = action)
