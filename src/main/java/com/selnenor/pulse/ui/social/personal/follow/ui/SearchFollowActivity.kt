/*
 * Drives a search screen for users to follow. It opens on an initial fragment, sends typed or
 * submitted keywords to the view model's searchUser, and observes searchUserBean to choose between
 * a result-list fragment and an empty-result fragment. Each of the three fragments is built lazily
 * into its field and reused afterwards, and a fragment is placed in the container only when it is
 * not already added. Searches come from two sources: the edit view's explicit search callback and
 * a debounced text flow.
 */
package com.selnenor.pulse.ui.social.personal.follow.ui

import android.os.Bundle
import android.widget.Checkable

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySearchFollowBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.lib.model.user.SocialUserInfo

import app.social.follow.EmptySearchFragment
import app.social.follow.SearchFollowInitFragment
import app.social.follow.SearchFollowResultFragment

import com.calnotro.common.network.ApiResponse as ApiResponse2

import ui.helper.FragmentUtils
import helper.getViewLongTag
import helper.setViewLongTag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

@Route(path = "/search/SearchFollowActivity")
class SearchFollowActivity :
    BaseNewActivity<FollowViewModel, ActivitySearchFollowBinding>() {

    private val pageSize = 20
    private var page = 1
    /**
     * Cached fragments stay null until first shown and are then reused, so later results update
     * the existing instance.
     */
    private var userSearchFragment: SearchFollowResultFragment? = null
    private var groupSearchFragment: EmptySearchFragment? = null
    private var historyFragment: SearchFollowInitFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_search_follow

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        showHistory()
        val ibClose = binding.ibClose
        ibClose.setOnClickListener {
            val now = System.currentTimeMillis()
            // Throttles the close button. It finishes only when more than 500 ms have passed since
            // the timestamp stored as the view's tag. For example, a click at 1000 ms followed by
            // one at 1300 ms ignores the second. A Checkable view skips the time check.
            if (now - ibClose.getViewLongTag() > 500 || (ibClose is Checkable)) {
                ibClose.setViewLongTag(now)
                finish()
            }
        }

        binding.searchEditView.apply {
            setEditTextBg(R.drawable.bg_99_393939_ractangle)
            setHintTag(StringUtil.getFormattedString(R.string.pulse_follow_searchBar))
            focusChangeCanSetEdCompoundDrawable = false
            setEtSearchInputCompoundDrawable(R.drawable.icon_search_un_focus_new)
            mCallback = object : SearchEditView.SearchCallback {
                override fun onSearch(key: String) {
                    viewModel.searchUser(key, page)
                }

                override fun clear() {}
            }
        }

        // 结合协程和Flow实现输入防抖
        launchInActivity {
            // The flow emits only after 300 ms without changes and drops empty text, so clearing
            // the box sends no search. It also suppresses a value equal to the previous one:
            // typing "ab", deleting "b" and retyping it within 300 ms sends "ab" once. An error is
            // printed and ends collection, and flowOn(IO) applies to the operators above it.
            binding.searchEditView.observeSearchText()
                .debounce(300)
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .catch { e -> print(e.message) }.flowOn(Dispatchers.IO)
                .collect { text ->
                    if (text.isNotEmpty()) {
                        viewModel.searchUser(text, page)
                    }
                }
        }
    }

    private fun showFragment(fragment: Fragment) {
        FragmentUtils.replaceFragment(supportFragmentManager, R.id.container_search, fragment)
    }

    override fun initListeners() {
        observeSearchUsers()
    }

    override fun onWindowSettingsCreate(builder: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(builder)
        builder.enableFullScreen().clearStatusBarColor()
    }

    private fun observeSearchUsers() {
        // A null or unsuccessful response is handled like a successful one with no rows: both show
        // the empty-result fragment.
        viewModel.searchUserBean.observe(this) { response -> val result = response as ApiResponse2<SearchFollowResultBean?>?
            if (result != null && result.isSuccess) {
                if (result.getResponseData()?.rows.isNullOrEmpty()) {
                    showGroupSearch()
                } else {
                    showUserResults(result.getResponseData())
                }
            } else {
                showGroupSearch()
            }
        }
    }

    private fun showGroupSearch() {
        // The keyword is read when the response arrives and becomes "" if null. It goes to
        // newInstance only on first creation, and every call refreshes it through setEmptyText.
        val searchText = binding.searchEditView.getSearchKeyWord() ?: ""
        if (groupSearchFragment == null) {
            groupSearchFragment = EmptySearchFragment.newInstance(searchText)
        }
        groupSearchFragment?.setEmptyText(searchText)
        groupSearchFragment?.let {
            if (!it.isAdded) showFragment(it)
        }
    }

    private fun showHistory() {
        if (historyFragment == null) {
            historyFragment = SearchFollowInitFragment.newInstance()
        }
        historyFragment?.let {
            if (!it.isAdded) showFragment(it)
        }
    }

    fun showUserResults(searchResultBean: SearchFollowResultBean?) {
        val searchText = binding.searchEditView.getSearchKeyWord() ?: ""
        // A null bean returns early and leaves whichever fragment is currently displayed.
        if (searchResultBean==null) {
            return
        }
        val userList = arrayListOf<SocialUserInfo>()
        // Rows are copied into a new list, and null rows become an empty list. On first creation
        // the list goes to newInstance and is then applied again through showResult.
        userList.addAll(searchResultBean.rows ?: emptyList())
        if (userSearchFragment == null) {
            userSearchFragment = SearchFollowResultFragment.newInstance(userList, searchText)
        }
        userSearchFragment?.apply {
            showResult(userList, searchText)
            if (!isAdded) showFragment(this)
        }
    }
}
