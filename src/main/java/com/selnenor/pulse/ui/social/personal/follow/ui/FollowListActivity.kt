/*
 * Shows a user's followers and followings as two tabs over a ViewPager, with a toolbar holding
 * back and search buttons. onInitData runs ARouter injection first, so userInfo and initialPage
 * are set before setupPager and setupToolbar read them. setupPager builds the adapter at most
 * once, and only when a user is present. It links the tab strip to the pager and tracks page
 * changes. Opening the followers tab posts a reset of the new-follower count. The lifecycle and
 * input overrides wrap the superclass calls with instrumentation hooks.
 */
package com.selnenor.pulse.ui.social.personal.follow.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityFollowListBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.calnotro.lib.model.user.SocialUserInfo
import app.follow.FollowPagerAdapter
import app.listener.ItemSelectionListener
import app.network3.AppContextProvider
import androidx.core.content.ContextCompat
import android.view.View
import androidx.viewpager.widget.ViewPager

@NBSInstrumented
@Route(path = "/follow/FollowListActivity")
class FollowListActivity : BaseNewActivity<FollowViewModel, ActivityFollowListBinding>() {
    companion object {
        /**
         * Always returns false after finishing the activity.
         */
        fun finishActivity(activity: FollowListActivity): Boolean {
            activity.finish()
            return false
        }

        fun onSearchClick(view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // Opens the search screen by route path, independent of which user this screen shows.
            ARouter.getInstance().build("/search/SearchFollowActivity").navigation()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    var userInfo: SocialUserInfo? = null
    var pagerAdapter: FollowPagerAdapter? = null
    var initialPage: Int? = 0
    var tabTitles: Array<String> = emptyArray()

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_list
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // This must come first, because the setup calls below depend on the injected userInfo and
        // initialPage.
        ARouter.getInstance().inject(this)
        binding.tabLayout.setOnTabSelectListener(TabSelectListener())
        binding.tabLayout.setSnapOnTabClick(true)
        setupPager()
        setupToolbar()
    }

    override fun initListeners() {
        initData()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Makes the window full screen and clears the status bar colour.
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch is reported to the gesture hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // The begin and end hooks bracket super.onCreate, so the measured span covers the
        // superclass creation.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(i)
        return super.onKeyDown(i, event)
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
        // Only one hook call is made for stop, and it runs before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Title order fixes the page indexes: 0 is followers and 1 is followings. onPageSelected
     * relies on this when it resets the count on position 0.
     */
    private fun loadTitles() {
        tabTitles = arrayOf(
            StringUtil.getFormattedString(R.string.pulse_followers_list),
            StringUtil.getFormattedString(R.string.pulse_followings_list)
        )
    }

    private fun initData() {
    }

    private fun scrollToPage(targetPage: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(targetPage, smoothScroll)
    }

    private fun setupPager() {
        this.loadTitles()
        val currentUserInfo = this.userInfo
        // With no user the pager stays empty. An existing adapter makes repeated calls do nothing.
        if (currentUserInfo != null && this.pagerAdapter == null) {
            val titles = this.tabTitles
            if (titles.isNotEmpty()) {
                val fragmentManager = supportFragmentManager
                val tabCount = titles.size
                // The page count passed to the adapter is the number of titles, which is 2.
                val pagerAdapter = FollowPagerAdapter(fragmentManager, tabCount, currentUserInfo)
                this.pagerAdapter = pagerAdapter
                binding.viewPager.setAdapter(pagerAdapter)
                binding.tabLayout.setViewPager(binding.viewPager,
                    tabTitles
                )
                // With two pages, a limit of 2 keeps both fragments alive while switching between
                // them.
                binding.viewPager.setOffscreenPageLimit(2)
                // A null initialPage falls back to the first tab. Scrolling is not animated, so
                // the screen opens directly on the target page.
                scrollToPage(initialPage ?: 0, false)
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // initialPage keeps tracking the visible page after the first scroll.
                        initialPage = position
                        // Viewing the followers tab posts 0 on the new-follower count channel.
                        // Int::class.javaObjectType gives the boxed Integer type, which matches
                        // the posted value.
                        if (position == 0) {
                            LiveEventBus.get(
                                "event_path_new_follower_count",
                                Int::class.javaObjectType
                            ).post(0)
                        }
                    }
                })
            }
        }
    }

    private fun setupToolbar() {
        // The title is empty when no user was injected.
        binding.toolbar.setTitle(userInfo?.nickName ?: "")
        binding.toolbar.setUpLeftImage {
            finishActivity(this@FollowListActivity)
        }
        binding.toolbar.setUpRightImage(
            ContextCompat.getDrawable(
                AppContextProvider.getAppInstance().context,
                R.drawable.icon_search_un_focus_3
            )
        ) { view: View ->
            onSearchClick(
                view
            )
        }
    }

    /**
     * Both callbacks are empty, so tab selection only takes effect through the linked ViewPager.
     */
    class TabSelectListener : ItemSelectionListener {
        override fun onItemRemoved(i: Int) {
        }

        override fun onItemSelected(i: Int) {
        }
    }

}
