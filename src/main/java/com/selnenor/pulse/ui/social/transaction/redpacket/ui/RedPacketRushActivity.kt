/*
 * Shows a full-screen page with a toolbar and a two-tab pager, reachable through its ARouter
 * route. onInitData sets the toolbar title, builds the pager and wires the close button, which
 * finishes the activity. setupViewPager fills tabTitles first, because the adapter's page count
 * and the tab strip both come from that array. The pager then opens on currentPage, and every page
 * selection writes the new index back to currentPage.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity.WindowSettings
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityRedPacketRushBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import adapter.RedPacketPagerAdapter2
import app.listener.ItemSelectionListener
import helper.onClickWithDebounce

@Route(path = "/chat/RedPacketRushActivity")
class RedPacketRushActivity : BaseNewActivity<RedPacketMvvMViewModel, ActivityRedPacketRushBinding>() {

    /**
     * The order of this array sets the tab indexes: the "all" string is tab 0 and the "claimed"
     * string is tab 1, so the adapter gets a page count of 2.
     */
    private fun initTabTitles() {
        tabTitles = arrayOf(
            getString(R.string.red_packet_marquee_all),
            getString(R.string.red_packet_marquee_claimed),
        )
    }

    private var startPage = 0
    private var pagerAdapter: RedPacketPagerAdapter2? = null
    private val pageLimit = 1
    /**
     * currentPage starts at startPage, which is 0, so the pager first shows tab 0.
     */
    private var currentPage = startPage
    private var tabTitles = arrayOf<String>()

    override fun getLayoutId() = R.layout.activity_red_packet_rush

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

        binding.toolbar.setTitle(getString(R.string.red_packet_marquee_red_packet_rush))

        binding.tabLayout.setOnTabSelectListener(object : ItemSelectionListener {
            override fun onItemSelected(position: Int) {}
            override fun onItemRemoved(position: Int) {}
        })

        binding.tabLayout.setSnapOnTabClick(true)
        setupViewPager()
        setupBackClick()
    }

    override fun initListeners() {
        loadData()
    }

    override fun onWindowSettingsCreate(settings: WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws the content full screen behind a status bar with no colour of its own.
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun loadData() {
    }

    private fun setupViewPager() {
        initTabTitles()
        // The null check builds the adapter and listener at most once, even if this runs again. An
        // empty title array leaves the pager with no adapter.
        if (pagerAdapter == null && tabTitles.isNotEmpty()) {
            val adapter = RedPacketPagerAdapter2(supportFragmentManager, tabTitles.size)

            pagerAdapter = adapter

            binding.viewPager.adapter = pagerAdapter
            binding.tabLayout.setViewPager(binding.viewPager, tabTitles)

            // Passing false jumps straight to the page with no scroll animation.
            selectPage(currentPage, false)

            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Swipes and tab taps both end here, so currentPage always holds the visible
                    // page index.
                    currentPage = position
                    onPageChanged(position)
                }
            })
        }
    }

    private fun onPageChanged(position: Int) {
    }

    private fun selectPage(pageIndex: Int, updatePosition: Boolean) {
        binding.viewPager.setCurrentItem(pageIndex, updatePosition)
    }

    private fun setupBackClick() {
        binding.toolbar.closeButton.onClickWithDebounce {
            finish()
        }
    }
}
