/*
 * Pages the given fragments by their root views rather than through a FragmentManager.
 * instantiateItem moves a page's view into the pager, destroyItem takes it out again, and the view
 * itself is the key that isViewFromObject matches.
 */
package selnenor.kol.emoji.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import emojigrid.EmojiGridFragment
import emojigrid.RecentEmojiGridFragment

/** Shows the picker pages, one per category, in the given order. */
class EmojiPagerAdapter(private val pages: List<EmojiGridFragment>) : PagerAdapter() {

    fun getRecentFragment(): RecentEmojiGridFragment? = pages.firstOrNull { it is RecentEmojiGridFragment } as RecentEmojiGridFragment?

    override fun getCount(): Int = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so it is detached from any earlier container before
        // being added.
        val view = pages[position].view
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
