/*
 * Hosts one tab of the group list: the group code arrives in the arguments, and the page view is
 * built, attached and loaded only when the fragment first becomes visible.
 */
package app.social.group

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentTabGroupChildBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.tab.page.TabGroupNewPage
import com.calnotro.common.base.NoViewModel

class TabGroupChildFragment : BaseNewFragment<NoViewModel, FragmentTabGroupChildBinding>() {
    /**
     * Starts empty but takes whatever the arguments hold, possibly null; onFirstVisible turns null
     * back into an empty string.
     */
    private var groupCode: String? = ""
    private var page: TabGroupNewPage? = null

    companion object Factory {
        /**
         * The code travels in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(code: String): TabGroupChildFragment {
            val f = TabGroupChildFragment()
            val args = Bundle().apply { putString("bundle_param_tab_group_code", code) }
            f.arguments = args
            return f
        }
    }

    override fun getLayoutId2(): Int = R.layout.fragment_tab_group_child

    override fun initData(savedInstanceState: Bundle?) {
        groupCode = arguments?.getString("bundle_param_tab_group_code")
        setup()
    }

    private fun setup() {
    }

    override fun onFirstVisible() {
        val ctx = activity ?: return
        // Built on first visibility rather than in initData, so tabs that are never shown create
        // no page; host and group code are set before the page is attached and loaded.
        val page = TabGroupNewPage(ctx)
        page.setHost(this)
        page.groupCode = groupCode ?: ""
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding?.container?.addView(page, lp)
        page.loadOnFirstAttach()
        this.page = page
    }
}
