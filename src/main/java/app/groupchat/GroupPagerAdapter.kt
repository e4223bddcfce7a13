package app.groupchat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.social.group.TabGroupChildFragment

/**
 * Pages of the My Groups tab, one group list per tab title. Only the visible page is resumed.
 * Every page shows all of the user's groups, so each gets the empty group code.
 */
class GroupPagerAdapter(
    fragmentManager: FragmentManager,
    private val count: Int,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = TabGroupChildFragment.newInstance("")

    override fun getCount(): Int = count
}
