/*
 * Supplies the pages of a two-tab group profile pager, reward leaderboard and NFT community, each
 * built for the same group id. Built fragments are kept in a position-keyed map of soft
 * references, which both getItem and getCachedFragment read. An entry lasts until the garbage
 * collector clears it under memory pressure. The page count comes from the constructor, not from
 * the tab constants.
 */
package app.group.members

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.fragment.GroupProfileLeadBoardFragment
import com.selnenor.pulse.ui.social.group.fragment.NftCommunityFragment
import java.lang.ref.SoftReference
import java.util.HashMap

/**
 * fm must not be null, because the !! throws. Only the visible page is moved to the resumed state.
 */
class GroupProfilePagerAdapter(fm: FragmentManager?, private val count: Int, private val groupId: String) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val TAB_REWARD_LIST = 0
        const val TAB_NFT = 1
    }

    private val fragmentCache = HashMap<Int, SoftReference<BaseNewFragment<*, *>?>>()

    override fun getItem(position: Int): Fragment {
        // Reuses a cached instance while its soft reference still holds it. A cleared reference
        // yields null, and a new fragment is built and cached again.
        var fragment: BaseNewFragment<*, *>? = if (fragmentCache.containsKey(position)) fragmentCache[position]?.get() else null
        if (fragment == null) {
            when (position) {
                TAB_REWARD_LIST -> fragment = GroupProfileLeadBoardFragment.newInstance(groupId)
                TAB_NFT -> fragment = NftCommunityFragment.newInstance(groupId)
            }
            fragmentCache[position] = SoftReference(fragment)
        }
        // Only positions 0 and 1 produce a fragment, so count must stay at 2 or below.
        return fragment!!
    }

    /**
     * Returns null if getItem never built this position or the fragment has since been collected,
     * so callers must handle null.
     */
    fun getCachedFragment(position: Int): Fragment? {
        return if (fragmentCache.containsKey(position)) {
            fragmentCache[position]?.get()
        } else {
            null
        }
    }

    override fun getCount(): Int {
        return count
    }
}
