/*
 * Supplies the tabs of a user's follow screen: followers at position 0 and following at 1, each a
 * FollowListFragment for the same user. getItem keeps created fragments in a position-keyed map of
 * soft references. It reuses a fragment while it is still reachable and creates and caches a new
 * one once it has been cleared. The page count comes from the constructor, and any position past 1
 * also gets a followers list.
 */
package app.follow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.calnotro.lib.model.user.SocialUserInfo
import app.social.follow.FollowListFragment
import java.lang.ref.SoftReference

class FollowPagerAdapter(
    fragmentManager: FragmentManager?,
    private val count: Int,
    private val user: SocialUserInfo,
) : FragmentPagerAdapter(fragmentManager!!, 1) {

    private val fragments: MutableMap<Int, SoftReference<BaseNewFragment<*, *>>> = HashMap()

    override fun getItem(position: Int): Fragment {
        var fragment: BaseNewFragment<*, *>? = null
        if (fragments.containsKey(position)) {
            val softReference = fragments[position]
            if (softReference != null) {
                fragment = softReference.get()
            }
        }
        if (fragment == null) {
            fragment = when (position) {
                0 -> FollowListFragment.newInstance("FOLLOWERS", user)
                1 -> FollowListFragment.newInstance("FOLLOWING", user)
                else -> FollowListFragment.newInstance("FOLLOWERS", user)
            }
            fragments[position] = SoftReference(fragment)
        }
        return fragment
    }

    override fun getCount(): Int {
        return count
    }
}
