/*
 * Supplies the fragments for the square's tabs. Position 1 gets a following feed, while position 0
 * and any other index get a for-you feed. Created fragments are kept in fragmentCache through soft
 * references, so each one is reused until the garbage collector clears it.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.square.fragment.FollowingCastsFragment
import com.selnenor.pulse.ui.social.square.fragment.CastsForYouFragment
import java.lang.ref.SoftReference

/**
 * 广场导航页面的适配器
 * */
class SquarePagerAdapter (
        fm: FragmentManager?,
        private val tabCount: Int
) : FragmentPagerAdapter(fm!!, 1) { // 1: only the current fragment is resumed

    val fragmentCache: MutableMap<Int, SoftReference<BaseNewFragment<*, *>>> = HashMap()

    /**
     * A cleared or missing entry yields a fresh fragment, which then replaces the entry.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = fragmentCache[position]?.get()
        return fragment ?: when (position) {
            0 -> {
                CastsForYouFragment.create2()
            }

            1 -> {
                FollowingCastsFragment.newInstance()
            }

            else -> {
                CastsForYouFragment.create2()
            }
        }.also {
            fragmentCache[position] = SoftReference(it)
        }
    }

    override fun getCount(): Int {
        return tabCount
    }
}
