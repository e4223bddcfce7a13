/*
 * Gives any View the same click behaviour under several names: every extension here and
 * ViewClickBinder.bind hand the action straight to singleClick, so switching between these names
 * changes nothing.
 */
package click

import android.view.View
import numeric.singleClick

fun <T : View> T.addClickListener(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clickWithTrigger(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = singleClick(action = action)

object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, action: (View) -> Unit) = view.singleClick(action = action)

    @JvmStatic
    fun bindLongClick(view: View, action: (View) -> Unit) = view.setOnLongClickListener {
        action(it)
        true
    }
}
