/*
 * Shows a finished list of user search results that the caller builds and passes in. newInstance
 * puts the list and the keyword into the arguments bundle. initData reads them back and hands them
 * to a lazily built adapter through showResult. The adapter is created with true as its first
 * argument, where the other follow lists pass false.
 */
package app.social.follow

import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.FollowListAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragSearchFollowResultBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.user.SocialUserInfo
import ui.decoration.TopSpaceDecoration

class SearchFollowResultFragment : BaseNewFragment<FollowViewModel, FragSearchFollowResultBinding>() {

    /**
     * Set from the arguments in initData and kept afterwards. showResult itself takes its values
     * as parameters rather than reading these fields.
     */
    var resultList: ArrayList<SocialUserInfo>? = null
    var keyWord: String? = null

    private val adapter by lazy { createAdapter() }

    override fun getLayoutId2(): Int = R.layout.frag_search_follow_result

    override fun initData(savedInstanceState: android.os.Bundle?) {
        activity?.let { act ->
            binding?.rv?.layoutManager = LinearLayoutManager(act)
            binding?.rv?.addItemDecoration(TopSpaceDecoration(16.dpToPx()))
            binding?.rv?.adapter = adapter
        }
        resultList = arguments?.getParcelableArrayList("bundle_param_search_result_bean")
        keyWord = arguments?.getString("bundle_param_search_key_word")
        showResult(resultList, keyWord)
    }

    private fun createAdapter(): FollowListAdapter {
        return FollowListAdapter(true, "search_result", "profile")
    }

    /**
     * Public, so a newer result set can replace the current list without recreating the fragment.
     */
    fun showResult(searchResultBean: ArrayList<SocialUserInfo>?, keyWord: String?) {
        // The keyword is set before the list is swapped in, and a null keyword becomes an empty
        // string.
        adapter.searchKeyword = keyWord ?: ""
        adapter.setNewInstance(searchResultBean)
    }

    companion object {
        fun newInstance(list: ArrayList<SocialUserInfo>?, keyword: String?): SearchFollowResultFragment =
            SearchFollowResultFragment().also {
                it.arguments = android.os.Bundle().apply {
                    putParcelableArrayList("bundle_param_search_result_bean", list)
                    putString("bundle_param_search_key_word", keyword)
                }
            }
    }
}
