/*
 * Reads and writes Long view tags through ui.helper, and checks collections for null or empty.
 */
package utils

import android.view.View
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

fun getTagLong(view: View): Long = view.getViewLongTag()
fun setTagLong(view: View, value: Long) = view.setViewLongTag(value)

object CollectionUtils {
    @JvmStatic
    fun isCollectionEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()
}
