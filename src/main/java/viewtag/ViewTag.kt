/*
 * Call forms that take the view as an argument, delegating to the long-tag view extensions.
 */
package viewtag

import android.view.View
import ui.helper.getViewLongTag as longTag
import ui.helper.setViewLongTag as putLongTag

fun getViewLongTag(view: View): Long = view.longTag()
fun setViewLongTag(view: View, value: Long) = view.putLongTag(value)
