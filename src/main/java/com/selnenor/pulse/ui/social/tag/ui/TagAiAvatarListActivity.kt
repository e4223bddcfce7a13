/*
 * Lists the current user's AI-generated gallery images in a three-column grid with
 * pull-to-refresh. Tapping an image opens SetPulseAvatarDialog for it. Confirming sends the image
 * URL to viewModel.updateUserAvatar, and a successful avatarUrl response posts the new profile URL
 * on LiveEventBus and shows AvatarSetSuccessPopup. Gallery data arrives through
 * viewModel.aiGenerateGallery and replaces the adapter contents.
 */
package com.selnenor.pulse.ui.social.tag.ui

import tag.ui.TagAvatarAdapter
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import listener.ConfirmListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityTagAvatarListBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.tag.dialog.AvatarSetSuccessPopup
import com.selnenor.pulse.ui.social.tag.dialog.SetPulseAvatarDialog
import com.selnenor.pulse.ui.social.tag.viewmodel.TagViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import com.calnotro.lib.model.tag.TagAiGenerateGalleryListBean
import com.calnotro.lib.model.user.SocialUserInfo
import decoration.GridSpacingItemDecoration
import tag.gallery.TagAiGalleryPositionListener

@Route(path = "/tag/TagAvatarListActivity")
class TagAiAvatarListActivity : BaseNewActivity<TagViewModel, ActivityTagAvatarListBinding>() {
    /**
     * Created in setupRecyclerView and is null until then; the item-click listener can only be
     * attached once it exists.
     */
    private var avatarAdapter: TagAvatarAdapter? = null
    /**
     * Built lazily on the first successful avatar update and reused after that.
     */
    private var avatarDialog: AvatarSetSuccessPopup? = null

    override fun getLayoutId(): Int = R.layout.activity_tag_avatar_list

    override fun onInitData(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        // A preview dialog restored by the framework has no callback, so it is closed here.
        (supportFragmentManager.findFragmentByTag("SetPulseAvatarDialog") as? DialogFragment)
            ?.dismissAllowingStateLoss()

        setupRecyclerView()
        // Must run after setupRecyclerView, because the listener is set through avatarAdapter?.
        // and would be skipped without error if the adapter were still null.
        setupToolbarAndAdapter()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun initListeners() {
        observeViewModel()
        // The first load passes true for the loading flag; refreshes pass false, since the refresh
        // layout shows its own indicator.
        fetchGallery(true)
    }

    override fun onDestroy() {
        // Closes the popup before the activity is destroyed so it does not stay attached to a
        // finishing screen.
        avatarDialog?.dismissNow()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        avatarAdapter = TagAvatarAdapter()
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        // The span count of 3 must match the GridLayoutManager above; the spacing is 16 dp
        // converted to pixels.
        binding.rv.addItemDecoration(GridSpacingItemDecoration(3, 16.dpToPx(), false, true))
        binding.rv.adapter = avatarAdapter

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            fetchGallery(false)
        }
    }

    private fun setupToolbarAndAdapter() {
        binding.toolbar.apply {
            setTitle(StringUtil.getFormattedString(R.string.pulse_tag_avatar))
            setUpLeftImage { finish().let { false } }
        }
        avatarAdapter?.itemClickListener = (object : TagAiGalleryPositionListener {
            override fun onItemSelected(position: Int, bean: TagAiGenerateGalleryBean) {
                SetPulseAvatarDialog.newInstance(bean).apply {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
                    show(this@TagAiAvatarListActivity.supportFragmentManager, "SetPulseAvatarDialog")
                    // The callback uses the tapped bean's imageUrl, so each dialog acts only on
                    // the image that opened it.
                    callback = (object : ConfirmListener {
                        override fun onCancel() {
                            dismiss()
                        }

                        override fun onConfirm() {
                            // A null or empty imageUrl skips the update request, but the dialog is
                            // still dismissed.
                            if (!bean.imageUrl.isNullOrEmpty()) {
                                this@TagAiAvatarListActivity.viewModel.updateUserAvatar(bean.imageUrl)
                            }
                            dismiss()
                        }

                    })
                }
            }
        })
    }

    private fun observeViewModel() {
        // Every emission, success or failure, ends the refresh animation. Only a successful
        // response replaces the list, so a failed refresh keeps the rows already shown.
        viewModel.aiGenerateGallery.observe(this) { response ->
            binding.refreshLayout.finishRefresh()
            if (response?.isSuccess == true) {
                bindGalleryList(response.getResponseData() as TagAiGenerateGalleryListBean?)
            }
        }

        // Fires after updateUserAvatar; only a successful response that carries a SocialUserInfo
        // leads to the popup.
        viewModel.avatarUrl.observe(this) { response ->
            if (response?.isSuccess == true) {
                (response.getResponseData() as SocialUserInfo?)?.let {
                    showAvatarDialog(it)
                }
            }
        }
    }

    fun fetchGallery(showLoading: Boolean) {
        viewModel.getAiGenerateGallery(showLoading, "all")
    }

    fun bindGalleryList(listBean: TagAiGenerateGalleryListBean?) {
        if (listBean == null) {
            return
        }
        // Replaces the whole grid with a copy of rows, so each fetch shows only the latest result
        // rather than adding to it.
        avatarAdapter?.setNewInstance(listBean.rows?.toMutableList())
    }

    fun showAvatarDialog(bean: SocialUserInfo) {
        if (avatarDialog == null) {
            // The popup is built on whatever activity is on top at that moment, which may not be
            // this one.
            val activity: Activity = ActivityUtils.getTopActivity()
            avatarDialog = AvatarSetSuccessPopup(activity)
        }
        // The event is posted before the finishing check, so listeners still get the new profile
        // URL even if this screen is closing; a missing profileUrl is sent as an empty string.
        LiveEventBus.get("event_path_refresh_person_info_activity_avatar", String::class.java).post(
            bean.profileUrl ?: ""
        )
        // Showing a popup on a finishing or destroyed activity is avoided here.
        if (!isFinishing && !isDestroyed) {
            avatarDialog?.show(bean)
        }
    }
}
