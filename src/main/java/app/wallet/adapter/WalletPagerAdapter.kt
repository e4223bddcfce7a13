/*
 * Supplies the wallet's tab pages: position 0 is tokens, 1 is NFTs and any other position is
 * tokens again. The page count is fixed by the constructor argument. Fragments are cached per
 * position behind soft references, so getItem returns the same instance while memory allows and
 * makes a new one after collection. Behavior 1 tells FragmentPagerAdapter to resume only the
 * current page.
 */
package app.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.wallet.fragment.WalletNftsFragment
import com.selnenor.pulse.ui.social.wallet.fragment.WalletTokenFragment
import java.lang.ref.SoftReference

class WalletPagerAdapter(fm: FragmentManager, private val count: Int) :
    FragmentPagerAdapter(fm, 1) {
    private val fragmentCache = HashMap<Int, SoftReference<BaseNewFragment<*, *>>>()
    override fun getItem(i: Int): Fragment {
        // A missing entry and a cleared reference both yield null and lead to a new fragment.
        var fragment: BaseNewFragment<*, *>? = fragmentCache[i]?.get()
        if (fragment == null) {
            when (i) {
                0 -> {
                    fragment = WalletTokenFragment.newInstance()
                }

                1 -> {
                    fragment = WalletNftsFragment.create()
                }

                else -> {
                    fragment = WalletTokenFragment.newInstance()
                }
            }
            // Replaces any cleared reference for this position with one to the new fragment.
            fragmentCache[i] = SoftReference(fragment)
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return count
    }
}
