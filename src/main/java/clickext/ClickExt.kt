/*
 * Two more aliases of singleClick, each passing the click action straight through.
 */
package clickext

import android.view.View
import numeric.singleClick

fun <T : View> T.setOnSingleClick(click: (T) -> Unit) = singleClick(action = click)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = singleClick(action = action)
