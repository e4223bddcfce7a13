/*
 * Shows a two-tab pager of tag galleries for the user passed in through ARouter. The titles come
 * from string resources, and their count sizes the TagGalleryPagerAdapter, which also gets
 * userInfo. The pager opens on the tab named by the route's pageIndex, and swipes write the
 * selected page back into pageIndex. Injection in onInitData has to come before setupViewPager,
 * because both the adapter and the starting tab read injected fields.
 */
package com.selnenor.pulse.ui.social.tag.ui

import tag.ui.TagGalleryPagerAdapter
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityTagCollectionListBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.tag.viewmodel.TagViewModel
import com.calnotro.lib.model.user.SocialUserInfo

@Route(path = "/tag/TagCollectionListActivity")
class TagAiCollectionListActivity : BaseNewActivity<TagViewModel, ActivityTagCollectionListBinding>() {
    /**
     * The index of the starting tab: 0 is the first title, 1 the second; null is treated as 0.
     */
    @Autowired(name = "router_param_page_list_from")
    @JvmField
    var pageIndex: Int? = 0

    @Autowired(name = "router_param_profile_info_bean")
    @JvmField
    var userInfo: SocialUserInfo? = null
    private var pagerAdapter: TagGalleryPagerAdapter? = null
    /**
     * Its size sets the adapter's page count, so adding a title here adds a page.
     */
    private var tabTitles: Array<String> = arrayOf()

    override fun getLayoutId(): Int = R.layout.activity_tag_collection_list

    override fun onInitData(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.tabLayout.setOnTabSelectListener(TabSelectListener())
        binding.tabLayout.setSnapOnTabClick(true)
        setupViewPager()
        setupToolbar()
    }

    override fun initListeners() {
        refreshData()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun refreshData() {
    }

    private fun initTabTitles() {
        tabTitles = arrayOf(
            StringUtil.getFormattedString(R.string.accountAll),
            StringUtil.getFormattedString(R.string.pulse_mint_btn)
        )
    }

    private fun setCurrentTab(position: Int, smoothScroll: Boolean) = binding.viewPager.setCurrentItem(position, smoothScroll)

    private fun setupViewPager() {
        initTabTitles()
        // The adapter is built only once; setupViewPager is called only from onInitData, and
        // initTabTitles always fills two titles, so this branch runs there.
        if (pagerAdapter == null && tabTitles.isNotEmpty()) {
            pagerAdapter = TagGalleryPagerAdapter(supportFragmentManager, tabTitles.size, userInfo)
            binding.viewPager.adapter = pagerAdapter
            // The tab strip is bound after the adapter is set, so it can read the page count and
            // label each page with the matching title.
            binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
            // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
            // rebuild them.
            binding.viewPager.offscreenPageLimit = 2
            // No animation is used for the first position. ViewPager clamps an out-of-range index,
            // so a route value of 5 lands on the last page.
            setCurrentTab(pageIndex ?: 0, false)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps pageIndex equal to the page on screen, so swiping to the second tab
                    // sets it to 1.
                    pageIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(StringUtil.getFormattedString(R.string.pulse_tag_collection_name))
            setUpLeftImage { finishActivity() }
        }
    }

    /**
     * Calls finish() and then gives false as the toolbar click lambda's result.
     */
    private fun finishActivity() = false.also { finish() }
}
