/*
 * Shows a "no results" message for a search term passed in through the arguments bundle.
 * newInstance stores the term under a key, initData reads it back, and setEmptyText formats it
 * into a string resource shown in tvNoResultTips.
 */
package app.social.follow

import android.os.Bundle
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragEmptySearchFollowBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.calnotro.common.base.NoViewModel

class EmptySearchFragment : BaseNewFragment<NoViewModel, FragEmptySearchFollowBinding>() {

    override fun getLayoutId2(): Int = R.layout.frag_empty_search_follow

    override fun initData(savedInstanceState: Bundle?) {
        val empty=arguments?.getString("bundle_param_search_empty")
        setEmptyText(empty)
    }


    /**
     * A null or empty term leaves the layout's own text in place, and nothing changes while
     * binding is null.
     */
    fun setEmptyText(emptyText: String?){
        if(!emptyText.isNullOrEmpty()){
            binding?.tvNoResultTips?.text= StringUtil.getFormattedString(R.string.pulse_noResultsForSearch,emptyText)
        }
    }

    companion object{
        fun newInstance(emptyText: String): EmptySearchFragment{
            val fragment = EmptySearchFragment()
            fragment.arguments=Bundle().apply {
                putString("bundle_param_search_empty",emptyText)
            }
            return fragment
        }
    }
}
