package app.page

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * One page of a tabbed pager: it names its tab and builds its own view. The pager tells it when
 * it becomes the visible tab.
 */
abstract class ListPage(context: Context) {

    abstract fun getTitle(): String

    abstract fun createView(container: ViewGroup): View

    /** Called with true when this page becomes the shown tab, false when another one does. */
    open fun setVisible(isVisible: Boolean) {}
}
