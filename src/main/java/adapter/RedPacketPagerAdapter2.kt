package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketRushFragment

/**
 * Pages of the red packet rush screen: all packets, then the claimed ones. Only the current page is
 * resumed.
 */
class RedPacketPagerAdapter2(
    fragmentManager: FragmentManager,
    private val count: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        RedPacketRushFragment.createInstance(if (position == 1) "Claimed" else "ALL")

    override fun getCount(): Int = count
}
