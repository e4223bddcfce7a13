/*
 * Supplies the pages of the red-packet history pager. Positions 0, 1 and 2 map to "RECEIVED",
 * "SENT" and "REFUNDED". Each page is created once and kept behind a SoftReference, so the same
 * instance is returned until the garbage collector clears it.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketHistoryFragment
import java.lang.ref.SoftReference

/**
 * The constructor throws if fragmentManager is null, because of the non-null assertion.
 */
class RedPacketPagerAdapter(
    fragmentManager: FragmentManager?,
    private val count: Int
) : FragmentPagerAdapter(
    fragmentManager!!,
    // only the current fragment is resumed
    1
) {
    private val fragmentCache: HashMap<Int, SoftReference<BaseNewFragment<*, *>>> =
        HashMap<Int, SoftReference<BaseNewFragment<*, *>>>()

    override fun getItem(position: Int): Fragment {
        var fragment: BaseNewFragment<*, *>? = null
        // Any position beyond 2 also maps to "RECEIVED".
        val tabName = when (position) {
            0 -> "RECEIVED"
            1 -> "SENT"
            2 -> "REFUNDED"
            else -> "RECEIVED"
        }
        val ref: SoftReference<BaseNewFragment<*, *>>? = fragmentCache.get(position)
        // also() copies the cached fragment into the local variable. A missing entry and a cleared
        // reference both lead to a new fragment being created and cached.
        if (ref == null || ref.get().also { fragment = it } == null) {
            fragment = RedPacketHistoryFragment.newInstance(tabName)
            fragmentCache[position] = SoftReference(fragment)
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return count
    }
}
