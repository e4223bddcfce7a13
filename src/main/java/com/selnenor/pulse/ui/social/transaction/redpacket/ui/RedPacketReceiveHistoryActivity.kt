/*
 * Shows a red packet history screen with a toolbar, a tab strip and a ViewPager holding one page
 * per title: received, sent and refunded. onInitData first lets ARouter inject selectedPosition
 * from the launch Intent. It then sets the title, attaches the tab listener, builds the pager and
 * wires the close button. The pager opens on selectedPosition, and a page-change listener writes
 * each newly selected page back into that field.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import android.os.Bundle
import android.widget.Checkable
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityRedPacketReceiveHistoryBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import adapter.RedPacketPagerAdapter
import app.listener.ItemSelectionListener
import helper.getViewLongTag
import helper.setViewLongTag

@Route(path = "/chat/RedPacketReceiveHistoryActivity")
class RedPacketReceiveHistoryActivity : BaseNewActivity<RedPacketMvvMViewModel, ActivityRedPacketReceiveHistoryBinding>() {

    private var titles = arrayOf<String>()
    @JvmField
    var selectedPosition: Int? = 0

    private val defaultTab = 0

    private var pagerAdapter: RedPacketPagerAdapter? = null

    private val sentTabIndex = 1

    private val refundedTabIndex = 2
    override fun initListeners() {
        prepareData()
    }

    private fun prepareData() {

    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Injection must come before setupViewPager, otherwise the pager would open on the default
        // tab instead of the requested one.
        ARouter.getInstance().inject(this)
        binding.toolbar.setTitle(
            getString(R.string.red_packet_history_title)
        )
        binding.tabLayout.setOnTabSelectListener(TabSelectListener())
        binding.tabLayout.setSnapOnTabClick(true)
        setupViewPager()
        setupBackClick()
    }

    override fun getLayoutId(): Int = R.layout.activity_red_packet_receive_history

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Applied after the base settings, this makes the window full screen and clears the status
        // bar color.
        settings.enableFullScreen().clearStatusBarColor()
    }


    /**
     * 生成页面标题数组
     */
    private fun initTitles() {
        titles = arrayOf(

            getString(R.string.red_packet_history_received),
            getString(R.string.red_packet_history_sent),

            getString(R.string.red_packet_history_refunded),

        )
    }

    private fun onPageSelected2(position: Int) {
    }

    /**
     * 配置ViewPager
     */
    private fun setupViewPager() {


        // 生成标题数组
        initTitles()

        // 创建适配器，并设置 ViewPager 和 TabLayout

        if (pagerAdapter == null && titles.isNotEmpty()) {
            // The null check stops a second call from replacing the adapter. The page count equals
            // the number of titles, which is three here, and the offscreen limit keeps every page
            // alive.
            pagerAdapter = RedPacketPagerAdapter(supportFragmentManager, titles.size)
            binding.viewPager.adapter = pagerAdapter

            // 设置 Tab 标题
            binding.tabLayout.setViewPager(binding.viewPager, titles)
            // 设置 ViewPager 的页面缓存数量

            binding.viewPager.offscreenPageLimit = titles.size
            // 可选：跳转到指定标签（如默认第一个）
            scrollToPage(selectedPosition ?: defaultTab, false)
            // Keeps selectedPosition in step with the visible page, so moving to the refunded page
            // sets it to 2.
            binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                    onPageSelected2(position)
                }
            })
        }

    }

    private fun setupBackClick() {
        val closeButton = binding.toolbar.closeButton
        closeButton.setOnClickListener {
            // Debounce: a click counts only if more than 500 ms have passed since the last
            // accepted one, whose time is stored as a long tag on the button. A click 300 ms after
            // an accepted one is ignored.
            val currentTimeMillis = System.currentTimeMillis()
            // 防抖间隔时间 500ms，Checkable 控件不做防抖
            if (currentTimeMillis - getViewLongTag(closeButton) > 500L || closeButton is Checkable) {
                setViewLongTag(closeButton, currentTimeMillis)
                finish()
            }
        }

    }

    /**
     * Passing false for smoothScroll jumps with no animation, as done for the initial tab.
     */
    private fun scrollToPage(index: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(index, smoothScroll)
    }
    class TabSelectListener : ItemSelectionListener {
        override fun onItemSelected(pos: Int) {

        }

        override fun onItemRemoved(position: Int) {
        }
    }

}
