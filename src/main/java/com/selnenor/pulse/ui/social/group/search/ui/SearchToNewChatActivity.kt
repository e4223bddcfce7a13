/*
 * Runs a search screen that sends the typed keyword to the view model and shows one of three
 * fragments in a single container, depending on the result. Text from the search edit view is
 * debounced, filtered and de-duplicated, then passed to a collector that cancels the running query
 * job and starts a new one. An explicit search from the edit view's callback also queries. The
 * view model's result LiveData then picks either the result fragment or the empty fragment, and
 * the default fragment is shown at start. Each fragment is created once, kept in a field, updated
 * in place, and swapped into the container only if it is not already added.
 */
package com.selnenor.pulse.ui.social.group.search.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivitySearchToNewChatBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.search.bean.SearchResultBean
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView
import com.selnenor.pulse.ui.social.group.search.viewmodel.SearchToChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import app.search2.EmptySearchFragment
import app.search2.SearchInitFragment
import app.search2.SearchResultFragment
import ui.helper.FragmentUtils
import helper.getViewLongTag
import helper.setViewLongTag
import com.calnotro.common.util.ktx.launchInActivity

@Route(path = "/search/SearchObjectToNewChatActivity")
class SearchToNewChatActivity:
    BaseNewActivity<SearchToChatViewModel, ActivitySearchToNewChatBinding>() {

    /**
     * These fragments are created on first use and then reused, so any later result only refreshes
     * the fragment already held here.
     */
    private var resultFragment: SearchResultFragment? = null
    private var emptyFragment: EmptySearchFragment? = null
    private var defaultFragment: SearchInitFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_search_to_new_chat
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance()
            .inject(this)

        showDefaultFragment()

        // Tapping the toolbar finishes the activity; a second tap within 500 ms of the last
        // accepted tap is ignored.
        binding.toolbar.setOnClickListener(
            ClickThrottleListener(
                binding.toolbar,
                500L, this@SearchToNewChatActivity)
        )

        binding.searchEditView.mCallback = object : SearchEditView.SearchCallback {
            override fun onSearch(name: String) {
                // This path does not cancel queryChatSearchJob before querying, unlike
                // SearchQueryCollector.
                viewModel.queryChatSearch(name)
            }

            override fun clear() {

            }
        }

        // Suppose "ab" is followed by "abc" within 300 ms: only "abc" reaches the collector.
        // Returning to "abc" after a pause sends no second query. flowOn moves only the upstream
        // operators to IO. An error is printed and ends the collection.
        launchInActivity {
            binding?.searchEditView?.observeSearchText()
                ?.debounce(DELAY_TIME)
                ?.filter { it.isNotEmpty() }
                ?.distinctUntilChanged()
                ?.catch { System.out.print(it.message) }
                ?.flowOn(Dispatchers.IO)
                ?.collect(SearchQueryCollector(this@SearchToNewChatActivity))
        }
    }


    override fun initListeners() {

        observeSearchResult()
    }


    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }


    private fun observeSearchResult() {
        // A response counts as a hit if either list has entries. A failed or null response, or one
        // where both lists are null or empty, shows the empty fragment.
        viewModel.searchChatResultBean.observe(this, Observer { response ->
            if (response != null && response.isSuccess){
                val searchResultBean: SearchResultBean? = response.getResponseData() as SearchResultBean?
                if(!searchResultBean?.groupList.isNullOrEmpty() || !searchResultBean?.userList.isNullOrEmpty()){
                    showSearchResult(searchResultBean)
                }else {
                    showEmptyResult()
                }
            }else {
                showEmptyResult()
            }
        })
    }

    fun showFragment(fragment: Fragment) {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            R.id.container_search,
            fragment
        )
    }

    fun showEmptyResult() {
        // A missing keyword becomes "" so the fragment always gets a non-null key.
        val key: String = binding.searchEditView.getSearchKeyWord() ?: ""
        if (emptyFragment == null) {
            emptyFragment = EmptySearchFragment.newInstance(key)
        }
        // This runs on every empty result, so the tip shows the current keyword even when the
        // fragment is already on screen.
        emptyFragment?.showNoResultTips(key)
        if (emptyFragment?.isAdded == false) {
            showFragment(emptyFragment!!)

        }
    }

    fun showDefaultFragment(){
        if (defaultFragment == null) {
            defaultFragment = SearchInitFragment.newInstance()
        }
        if (defaultFragment?.isAdded == false) {
            showFragment(defaultFragment!!)
        }
    }

    fun showSearchResult(searchResult: SearchResultBean?) {
        val key: String = binding.searchEditView.getSearchKeyWord() ?: ""

        if (resultFragment == null) {
            // newInstance receives the first result, and loadResults is still called below. On
            // first creation the fragment is not yet added, so it is also placed into the
            // container.
            resultFragment = SearchResultFragment.newInstance(searchResult, key)
        }
        resultFragment?.let {
            it.loadResults(searchResult, key)
            if (!it.isAdded) {
                showFragment(it)
            }
        }
    }


    // Closes the screen, ignoring repeated clicks within the given interval
    class ClickThrottleListener(
        private val view: View,
        private val interval: Long,
        private val activity: SearchToNewChatActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The view's long tag holds the time of the last accepted click, and Checkable views
            // skip the interval check. With the last click at 1000 and an interval of 500, a click
            // at 1400 is ignored and one at 1600 closes the screen.
            if (currentTimeMillis - getViewLongTag(view) > interval || view is Checkable) {
                setViewLongTag(view, currentTimeMillis)
                activity.finish()
            }
        }
    }


    class SearchQueryCollector(private val activity: SearchToNewChatActivity) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            activity.apply {
                if (value.isNotEmpty()) {
                    // Cancelling first leaves only the newest keyword's query running.
                    viewModel.queryChatSearchJob?.cancel()
                    viewModel.queryChatSearch(value)
                }
            }
        }
    }


    companion object {
        /**
         * The debounce window for typed text, in milliseconds.
         */
        private const val DELAY_TIME = 300L
    }
}
