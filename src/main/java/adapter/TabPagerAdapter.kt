package adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.page.ListPage

/**
 * Pager over tabbed [ListPage]s. Each page builds its view once, on first show; the tab title is
 * the page's own, and the page shown gets setVisible(true) while the others get false.
 */
class TabPagerAdapter(private val pages: List<ListPage>) : PagerAdapter() {

    private val views = HashMap<Int, View>()
    private var primary: ListPage? = null

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].getTitle()

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views.getOrPut(position) { pages[position].createView(container) }
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val page = pages[position]
        if (page === primary) return
        primary?.setVisible(false)
        page.setVisible(true)
        primary = page
    }
}
