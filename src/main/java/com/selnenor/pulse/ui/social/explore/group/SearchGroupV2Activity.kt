/*
 * Runs the group search screen: a recommendation fragment fills its container until the user
 * submits a query, and the three-page result pager is built only then. initView adds or reuses
 * that fragment and wires the clear button, and setupListeners wires the cancel button and the
 * keyboard search action. performSearch builds the pager on first use, hides the recommendations,
 * the keyboard and the search layout, then posts dispatchSearchQuery, which passes the keyword to
 * every page fragment the adapter has created. Cancel either closes the screen or brings the
 * recommendations back. The lifecycle overrides wrap the superclass calls in instrumentation begin
 * and end calls.
 */
package com.selnenor.pulse.ui.social.explore.group

import analytics.Tracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AcitivtySearchGroupV2Binding
import com.selnenor.pulse.ui.base.BaseBindingActivity
import ui.pager.PageSelectListener
import app.social.search2.SearchGroupType
import app.social.search2.SearchGroupType.ChatGroupType
import app.social.search2.SearchGroupType.KolGroupType
import app.social.searchgroup.SearchGroupFragment
import app.social.searchgroup.SearchGroupRecommendFragment
import app.social.searchgroup.SearchGroupResultFragment
import app.social.searchgroup.SearchGroupTabFragment
import app.util2.KeyboardUtils
import viewext.click
import viewext.hide
import viewext.setVisible
import viewext.show

class SearchGroupV2Activity : BaseBindingActivity<AcitivtySearchGroupV2Binding>() {

    companion object {
        fun start(context: Context, requestCode: Int) {
            val intent = Intent(context, SearchGroupV2Activity::class.java)
            // SINGLE_TOP plus CLEAR_TOP reuses an instance already in the back stack instead of
            // stacking a new one; NEW_TASK is added only for non-Activity contexts, which cannot
            // start an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; performSearch and onCancelClicked read it, so they must not run before
     * initView.
     */
    lateinit var recommendFragment: SearchGroupRecommendFragment
    /**
     * Filled by the adapter's getItem in the order the pager creates pages; dispatchSearchQuery
     * relies on it to reach every page.
     */
    val fragments = mutableListOf<Fragment>()

    override fun setupListeners() {
        binding.cancelTv.click { onCancelClicked(it) }
        binding.searchEt.setOnEditorActionListener(::onSearchEditorAction)
    }

    fun setupViewPager() {
        binding.viewPager.adapter = object :
            androidx.fragment.app.FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            // Index 0 stays empty because position 0 builds the result fragment and never reads a
            // category; positions 1 and 2 pass the chat and second group type strings.
            private val categories = arrayOf("", ChatGroupType.type, KolGroupType.type)
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    // 搜索结果
                    SearchGroupResultFragment()
                } else {
                    SearchGroupTabFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_CATEGORY", categories[position])
                        }
                    }
                }.apply {
                    // Each created page is recorded so a later search can reach it.
                    fragments.add(this)
                }
            }

            override fun getCount() = 3
        }
        // With three pages and a limit of 3, every page stays created, so each one receives every
        // dispatched keyword.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.bindViewPager(
            binding.viewPager,
            arrayOf(
                getString(R.string.pulse_Related),
                getString(R.string.pulse_group_tab_chat),
                StringUtil.getFormattedString(R.string.pulse_groups)
            )
        )
        binding.viewPager.addOnPageChangeListener(TabChangeListener())

    }

    fun selectGroupType(groupType: SearchGroupType) {
        // ChatGroupType maps to tab 1 and KolGroupType to tab 2; any other type yields -1, which
        // the range check below rejects.
        val index = when (groupType) {
            is ChatGroupType -> 1
            is KolGroupType -> 2
            else -> -1
        }
        // The check is also false while the adapter is null, so a call before the first search
        // selects nothing.
        if (binding.viewPager.adapter?.count?.let { index in 0 until it } == true) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    class TabChangeListener : PageSelectListener() {

        override fun onPageSettled(position: Int, isNextSelect: Boolean) {
        }

    }

    fun performSearch() {
        // The keyword is read now, so typing during the posted delay does not change the query
        // that is dispatched.
        val keyword = binding.searchEt.editableText.toString()
        // The pager is built lazily on the first search only.
        if (binding.viewPager.adapter == null) {
            setupViewPager()
        }
        if (!recommendFragment.isHidden) {
            supportFragmentManager.beginTransaction().hide(recommendFragment).commit()
        }
        KeyboardUtils.hideKeyboard(this)
        binding.searchEt.clearFocus()
        binding.searchLayout.hide()
        // Right after setupViewPager the list is still empty (size 0 < 3), so dispatch waits 32 ms
        // for the pager to create its pages; once all three are recorded it posts with no delay.
        val delayedMillis = if (fragments.size < 3) 32L else 0L
        handler.postDelayed(
            {
                dispatchSearchQuery(keyword)
            },
            delayedMillis
        )
    }

    private fun onCancelClicked(view: View) {
        // When the recommendations are visible, cancel finishes the activity; after a search has
        // hidden them, it shows the search layout and the recommendations again.
        val hasSearched = recommendFragment.isVisible
        if (hasSearched) {
            finish()
        } else {
            binding.searchLayout.show()
            supportFragmentManager.beginTransaction().show(recommendFragment).commit()
        }
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A keyboard search action or an Enter key both trigger a search; an Enter key-up returns
        // true without searching, so one key press does not search twice.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event?.action == KeyEvent.ACTION_UP) return true
            performSearch()
            // The text is read after performSearch, which leaves the field unchanged, so the
            // tracked content matches the dispatched keyword.
            Tracker.trackClickDetail(
                "group",
                "search_content",
                mapOf("searchContent" to binding.searchEt.editableText.toString())
            )
            return true
        }

        return false
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        binding.searchGroupIv.setColorFilter(getColor(if (hasFocus) R.color.pulse_text1 else R.color.pulse_text3))
    }

    private fun onClearClicked(view: View) {
        binding.searchEt.setText("")
    }

    override fun initView() {
        // A fragment the manager already holds, for example after the activity is recreated, is
        // reused so that no second copy is added to the container.
        recommendFragment = supportFragmentManager.fragments.filterIsInstance<SearchGroupRecommendFragment>()
            .firstOrNull() ?: SearchGroupRecommendFragment()
        if (!recommendFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.layoutRecommend, recommendFragment).commit()
        }

        // 搜索框聚焦或失去焦点时，切换放大镜图标的颜色
        binding.searchEt.setOnFocusChangeListener(::onSearchFocusChanged)

        // 搜索内容变化：如果搜索框内容不为空，则显示clear按钮
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text hides the clear button.
                binding.clearTextIv.setVisible(!s.isNullOrBlank())
            }
        })

        binding.clearTextIv.click { onClearClicked(it) }
    }


    private fun dispatchSearchQuery(keyword: String) {
        // Sends the keyword to each recorded page in creation order, casting it to
        // SearchGroupFragment.
        fragments.forEach { it ->
            (it as SearchGroupFragment).search(keyword)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reports the gesture to the instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end instrumentation calls bracket super so the measurement covers the
        // superclass work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
