/*
 * Adapter for a quote's route list, with one delegate for each kind of route row.
 */
package app.swap.route

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter

class SwapRouteAdapter(context: Context) : DelegateAdapter(context) {
    init {
        registerDelegate(RouteStepOneDelegate())
        registerDelegate(ListItem())
    }

    /**
     * Every data item must be a RouteItem, or the cast throws.
     */
    override fun resolveItemViewType(position: Int): Int {
        return (getData<Any>(position) as RouteItem).type
    }
}
