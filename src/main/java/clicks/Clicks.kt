/*
 * Further aliases of singleClick; both pass the action on unchanged.
 */
package clicks

import android.view.View
import numeric.singleClick

fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = singleClick(action = action)
