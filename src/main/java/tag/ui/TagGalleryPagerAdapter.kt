/*
 * Supplies the gallery pager with collection-list fragments, one per page. Position 1 lists minted
 * tags and every other position lists all tags, for the user's id, or 0 when userInfo is null.
 * Fragments are cached per position behind soft references and rebuilt when the entry is missing
 * or has been collected.
 */
package tag.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.calnotro.lib.model.user.SocialUserInfo
import app.tag.collection.TagAiCollectionListFragment
import java.lang.ref.SoftReference

// behavior 1: only the current fragment is resumed
class TagGalleryPagerAdapter(
    fm: FragmentManager?,
    private val count: Int,
    private val userInfo: SocialUserInfo?
) : FragmentPagerAdapter(fm!!, 1) {
    /**
     * Soft references let the garbage collector drop cached fragments under memory pressure, and
     * getItem then creates a replacement.
     */
    private val fragmentCache: MutableMap<Int, SoftReference<BaseNewFragment<*, *>?>> =
        HashMap<Int, SoftReference<BaseNewFragment<*, *>?>>()

    override fun getItem(position: Int): Fragment {
        var fragment: BaseNewFragment<*, *>? = null
        val savedRef: SoftReference<BaseNewFragment<*, *>?>? = fragmentCache[position]
        if (fragmentCache.containsKey(position) && savedRef != null) {
            fragment = savedRef.get()
        }
        if (fragment == null) {
            // count may exceed 2, and positions past 1 fall back to the all type.
            val type = when (position) {
                0 -> "all"
                1 -> "minted"
                else -> "all"
            }
            fragment =
                TagAiCollectionListFragment.newInstance(type, userInfo?.userId ?: 0)
            fragmentCache[position] = SoftReference(fragment)
        }
        return fragment
    }

    override fun getCount(): Int {
        return count
    }
}
