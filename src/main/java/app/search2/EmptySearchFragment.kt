/*
 * Shows a "no results" message for a search keyword: newInstance stores the keyword in the
 * fragment arguments, initData reads it back and showNoResultTips formats it into the tips text
 * view.
 */
package app.search2

import android.os.Bundle
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragEmptySearchBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.calnotro.common.base.NoViewModel

class EmptySearchFragment : BaseNewFragment<NoViewModel, FragEmptySearchBinding>() {

    companion object Factory {
        const val BUNDLE_PARAM_SEARCH_EMPTY = "bundle_param_search_empty"
        fun newInstance(text : String): EmptySearchFragment {
            val instance = EmptySearchFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_PARAM_SEARCH_EMPTY, text)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.frag_empty_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        val keyWord = arguments?.getString(BUNDLE_PARAM_SEARCH_EMPTY)
        showNoResultTips(keyWord)
    }

    fun showNoResultTips(keyWord: String?) {
        // A null or empty keyword leaves the tips view as laid out, with no formatted text set.
        if (keyWord == null || keyWord.isEmpty()) {
            return
        }
        // If the binding or its text view is null, nothing is set.
        binding?.tvNoResultTips?.let {
            it.text = StringUtil.getFormattedString(R.string.pulse_noResultsForSearch, keyWord)
        }
    }

}
