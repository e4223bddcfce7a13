/*
 * Implements the side drawer menu, inflating its layout into itself and showing the current user's
 * avatar, name, follower and following counts and an unread-follower badge. The name and avatar
 * are first filled from UserManager.currentUserInfo, then kept current by observing
 * UserManager.userInfoLive once a lifecycle owner is found. The badge is driven by the
 * "event_path_new_follower_count" event, and the followers row posts 0 to that same event to hide
 * it. Every menu action starts a page, waits 200 ms and then closes the drawer through
 * closeHostActivity.
 */
package com.selnenor.pulse.ui.social.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivitySocialTradeMainDrawerLayoutBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.common.util.ktx.observeEventForever
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.user.SocialUserInfo

import app.util.NumberFormatter
import app.config.ApiConfig
import app.config.SocialLinks
import app.user.UserManager
import analytics.Tracker
import brarovo.EggBraroVo
import mapper.ProfileInfoMapper
import click.setOnSingleClickListener
import helper.getViewLongTag
import helper.setViewLongTag

import kotlinx.coroutines.delay

/**
 * 侧边栏菜单View
 */
class MainDrawerLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this
     * LinearLayout. This property is declared above the init block, so it is already set when the
     * setup methods run.
     */
    private var binding: ActivitySocialTradeMainDrawerLayoutBinding? =
        ActivitySocialTradeMainDrawerLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * setupUserInfo and setupClickListeners both read binding, so they depend on the property
     * initializer above running first.
     */
    init {
        setupUserInfo()
        setupClickListeners()
    }

    /**
     * If the root has no view-tree lifecycle owner yet, nothing is observed and no retry follows.
     * This is why the call is posted from setupUserInfo rather than made directly.
     */
    private fun ActivitySocialTradeMainDrawerLayoutBinding.observeUserInfo() {
        root.findViewTreeLifecycleOwner()?.also { lifecycleOwner ->
            UserManager.userInfoLive.observe(lifecycleOwner) {
                bindUserInfo(it)
            }
        }
    }

    /**
     * A null userInfo leaves every view unchanged. A null count sets the text to null, which shows
     * an empty label. A missing expire time is passed as 0L, and pulse_text1 is the fallback name
     * color.
     */
    private fun ActivitySocialTradeMainDrawerLayoutBinding.bindUserInfo(userInfo: SocialUserInfo?) {
        userInfo?.also {
            followersTv.text = it.followerCount?.run {
                NumberFormatter.formatCompact(this)
            }
            followingTv.text = it.followeeCount?.run {
                NumberFormatter.formatCompact(this)
            }
            avatarLayout.setUserAvatar(it)
            userName.text = it.nickName ?: ""
            EggBraroVo.applyNameColor(
                userName,
                it.effectiveTool,
                it.effectiveToolExpireTime ?: 0L,
                ColorUtils.getColor(R.color.pulse_text1)
            )
        }
    }

    /**
     * 更新关注者未读数量提示
     * @param count 未读数量，0表示隐藏badge
     */
    private fun updateFollowCountBadge(count: Int) {
            // Badge text is capped: 5 shows "5" and 150 shows "99+". A count of 0 or less hides
            // the badge.
            val tvFollowCount = binding?.tvFollowCount
            if (count > 0) {
                tvFollowCount?.visibility = View.VISIBLE
             tvFollowCount?.text = if (count > 99) "99+" else count.toString()
            } else {
              tvFollowCount?.visibility = View.GONE
            }
    }

    /**
     * The drawer is closed only when the root's context is a SocialTradeMainActivity. Any other
     * context makes this call do nothing.
     */
    fun closeHostActivity() {
        binding?.takeIf {
            it.root != null
        }?.root?.context.let {
            if (it is SocialTradeMainActivity) {
                it
            } else {
                null
            }
        }?.closeDrawer()
    }

    /**
     * Runs in a coroutine so that it can suspend. The profile page is started for
     * UserManager.userId, and the drawer closes only after the 200 ms delay.
     */
    fun openProfilePage() {
        launchInView {
            // 进入个人主页
            binding?.takeIf { it.drawerProfileLl != null }?.drawerProfileLl?.context?.let {
                PersonalHomePageActivity.start(it, UserManager.userId)
            }
            delay(200)
            closeHostActivity()
        }
    }

    private fun setupUserInfo() {
        // The observer stays registered regardless of lifecycle and updates the badge on each
        // posted count, including the 0 posted by the followers row.
        observeEventForever("event_path_new_follower_count", Int::class.java, Observer<Int> {
            updateFollowCountBadge(it)
        })
        binding?.also { binding ->
            binding.avatarLayout.setUserAvatar(UserManager.currentUserInfo)
            binding.userName.text = UserManager.currentUserInfo.nickName ?: ""
            // Sets the avatar's authed size to 20 dp, converted to pixels for the current screen
            // density.
            binding.avatarLayout.setAuthedSize(20f.dpToPx())
            // Posting defers the observation until the view has been attached, when
            // findViewTreeLifecycleOwner can return an owner.
            binding.root.post {
                binding.observeUserInfo()
            }
        }

    }

    private fun setupClickListeners() {
        // 头像点击事件
        binding?.avatarLayout?.setOnSingleClickListener {
            openProfilePage()
        }

        // 名称点击事件
        binding?.userName?.setOnSingleClickListener {
            openProfilePage()
        }
        binding?.followersLL?.apply {
            setOnClickListener {
                // 500ms 内的重复点击忽略
                val currentTimeMillis = System.currentTimeMillis()
                // The stored tag is the time of the last accepted click. For example, a click at
                // 1000 ms is stored, a click at 1300 ms is dropped (300 is not greater than 500),
                // and a click at 1600 ms passes. Checkable views always pass the check.
                if (currentTimeMillis - getViewLongTag(this) > 500L || this is Checkable) {
                    setViewLongTag(this, currentTimeMillis)
                    this@MainDrawerLayoutView.launchInView {
                        // Posting 0 clears the unread badge through the observer registered in
                        // setupUserInfo.
                        LiveEventBus.get("event_path_new_follower_count", Int::class.javaObjectType).post(0)
                        // A list-from value of 0 opens the followers list, while the following row
                        // passes 1. Both rows pass the current user's info, mapped to a parcelable
                        // profile bean.
                        ARouter.getInstance()
                            .build("/follow/FollowListActivity")
                            .withInt(
                                "router_param_page_list_from",
                                0
                            )
                            .withParcelable(
                                "router_param_profile_info_bean",
                                ProfileInfoMapper.map(UserManager.currentUserInfo)
                            )
                            .navigation()
                        delay(200)
                        closeHostActivity()
                    }
                }
            }

        }
        binding?.followingLL?.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getViewLongTag(this) > 500L || this is Checkable) {
                    setViewLongTag(this, currentTimeMillis)
                    this@MainDrawerLayoutView.launchInView {
                        // Unlike the followers row, this row does not reset the badge.
                        ARouter.getInstance().build("/follow/FollowListActivity")
                            .withInt(
                                "router_param_page_list_from",
                                1
                            )
                            .withParcelable(
                                "router_param_profile_info_bean",
                                ProfileInfoMapper.map(UserManager.currentUserInfo)
                            )
                            .navigation()
                        delay(200)
                        closeHostActivity()
                    }
                }
            }

        }
        // Opens the same profile page as the avatar and the name, with the inline 500 ms guard
        // added.
        binding?.drawerProfileLl?.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getViewLongTag(this) > 500L || this is Checkable) {
                    setViewLongTag(this, currentTimeMillis)
                    openProfilePage()
                }
            }
        }

        binding?.drawerMarketplaceLl?.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getViewLongTag(this) > 500L || this is Checkable) {
                    setViewLongTag(this, currentTimeMillis)
                    // Track RewardsClick
                    Tracker.trackElementClick(
                        "app_view",
                        "my_rewards",
                        null,
                        mapOf("source" to "sidebar")
                    )
                    this@MainDrawerLayoutView.launchInView {
                        // The check reads the row's context, but the page is opened with this
                        // view's own context. The title is taken from the social_pt_rewards
                        // string.
                        if (binding?.drawerMarketplaceLl?.context != null) {
                            // The rewards address is SocialLinks.rewardsPath() passed through
                            // ApiConfig.getLocalizedWebUrl.
                            SocialWebActivity.open(
                                this@MainDrawerLayoutView.context,
                                ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                                this@MainDrawerLayoutView.context.getString(R.string.social_pt_rewards)
                            )
                        }
                        delay(200)
                        closeHostActivity()
                    }
                }
            }
        }
        binding?.drawerSettings?.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getViewLongTag(this) > 500L || this is Checkable) {
                    setViewLongTag(this, currentTimeMillis)
                    this@MainDrawerLayoutView.launchInView {
                        // The settings page is started only if the row's context is non-null. The
                        // 200 ms delay and the drawer close still run either way.
                        binding?.drawerSettings?.context?.let {
                            PulseSettingActivity.launch(it)
                        }
                        delay(200)
                        closeHostActivity()
                    }
                }
            }
        }
    }
}
