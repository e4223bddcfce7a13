/*
 * Shows another user's AI tag collection by putting a TagAiCollectionListFragment into
 * R.id.container. ARouter first fills userInfo from the route extras, and only then is the
 * fragment built from that user's id. The toolbar gets a title, and its left image closes the
 * screen.
 */
package com.selnenor.pulse.ui.social.tag.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityOtherUserTagCollectionListBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.tag.viewmodel.TagViewModel
import com.calnotro.lib.model.user.SocialUserInfo
import app.tag.collection.TagAiCollectionListFragment

@Route(path = "/tag/OtherUserTagAiCollectionListActivity")
class OtherUserTagAiCollectionListActivity : BaseNewActivity<TagViewModel, ActivityOtherUserTagCollectionListBinding>() {
    @Autowired(name = "router_param_profile_info_bean")
    @JvmField
    var userInfo: SocialUserInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_other_user_tag_collection_list

    override fun onInitData(bundle: Bundle?) {
        // Injection has to run before the fragment is created below, because the fragment reads
        // userInfo?.userId; a route without a profile bean falls back to id 0.
        ARouter.getInstance().inject(this)

        setupToolbar()

        // When the activity is recreated, the fragment manager restores the fragment it already
        // had under this tag, so the check stops a second copy from stacking in the container.
        if (supportFragmentManager.findFragmentByTag(OtherUserTagAiCollectionListActivity::class.java.simpleName) == null)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                TagAiCollectionListFragment.newInstance("other_user", userInfo?.userId ?: 0),
                OtherUserTagAiCollectionListActivity::class.java.simpleName
            )
            .commit()
    }

    override fun initListeners() {
        loadData()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun loadData() {
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(StringUtil.getFormattedString(R.string.pulse_tag_collection_name))
            setUpLeftImage { finishActivity() }
        }
    }

    /**
     * Calls finish() and then gives false as the click lambda's result.
     */
    private fun finishActivity() = false.also { finish() }
}
