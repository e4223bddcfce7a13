/*
 * Lets a user view and edit a group's name, bio, join conditions and avatar, starting from a
 * GroupItemBean passed in the launch intent. launch puts the bean in the intent. onCreate inflates
 * the binding, then initView reads the bean, fills the fields and locks them by the name-change
 * flag and the manage permission, and setupListeners wires the close, save and avatar taps.
 * Picking an avatar replaces profileUrl and reloads the image. Saving compares each field with the
 * bean, sends only changed values plus group and user ids, then on success may post a
 * group-info-change event and closes.
 */
package com.selnenor.pulse.ui.social.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySocialProfileSettingBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.core.utils.util.ColorUtils
import com.sendbird.uikit.utils.TextUtils
import app.avatar.AvatarUploader
import app.image.loadResizedCentered
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserManager
import views.click
import views.hide

/**
 * 群资料设置
 *
 */
@NBSInstrumented
class ProfileSettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and setupListeners read it.
     */
    private lateinit var mBinding: ActivitySocialProfileSettingBinding
    /**
     * Stays null when the extra is missing or of another type; its values are the originals that
     * saveChanges compares against.
     */
    private var groupItem: GroupItemBean? = null
    /**
     * Starts as the bean's avatar URL or "", is replaced by pickAvatar, and is compared with the
     * bean's profileUrl when saving.
     */
    private var profileUrl: String? = ""
    /**
     * Copied from the bean and not changed anywhere in this class.
     */
    private var backdropUrl: String = ""

    companion object {
        /**
         * Stores the bean under "key_group_info", the same key initView reads back.
         */
        fun launch(context: Context, groupItemBean: GroupItemBean) {
            val intent = Intent(context, ProfileSettingActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task instead of stacking
            // a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // NEW_TASK is added to the SINGLE_TOP and CLEAR_TOP flags above. Android requires
                // NEW_TASK when starting an activity from outside an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("key_group_info", groupItemBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The instrumentation begin and end calls bracket inflation and view setup, so the
        // measured span includes them.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivitySocialProfileSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // initView disables views for non-managers before setupListeners attaches the click
        // handlers; the consuming touch listener from disableEditing keeps the avatar tap from
        // reaching its click handler.
        initView()
        setupListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)

        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun setupListeners() {
        mBinding.toolbar.closeButton.click {
            finish()
        }
        mBinding.saveTv.click {
            saveChanges()
        }
        mBinding.ivAvatar.click {
            pickAvatar()
        }
    }

    private fun initView() {
        // The extra is read as a plain Parcelable and type-checked, so a missing or different
        // extra leaves groupItem null instead of failing a cast.
        val serializableExtra = intent.getParcelableExtra<Parcelable?>("key_group_info")
        if (serializableExtra is GroupItemBean) {
            groupItem = serializableExtra
        }
        mBinding.toolbar.setTitle(getString(R.string.pulse_groupSetting))

        // A null bean or field falls back to "".
        profileUrl = groupItem?.profileUrl ?: ""
        backdropUrl = groupItem?.backdropUrl ?: ""

        loadAvatar()
        mBinding.nameEt.setText(groupItem?.groupName ?: "")
        // Also runs applyPermissions, which sets the group-type label and may lock every field.
        applyNameChangeRestriction()

        mBinding.bioEt.setText(groupItem?.memo ?: "")

        mBinding.joinConditionEt.setText(groupItem?.joinConditions ?: "")

        // Passes the group id as text to the block-user list screen, reached by router path.
        mBinding.banRl.click {
            val postcard = ARouter.getInstance().build("/group/GroupBlockUserListActivity")
            postcard.withString(
                "router_param_group_profile_info_id",
                groupItem?.id.intToString()
            )
                .navigation()
        }
    }

    private fun applyNameChangeRestriction() {
        // Requires groupItem to be non-null. Flag values 1 and 2 grey out and lock the name field.
        // Other values leave it editable unless applyPermissions locks it.
        val changeFlag = groupItem!!.groupNameChangeFlag
        if (changeFlag == 1 || changeFlag == 2) {
            mBinding.nameEt.setTextColor(ColorUtils.getColor(R.color.pulse_text4))
            disableEditing(mBinding.nameEt)
        }
        applyPermissions(groupItem)
    }

    private fun saveChanges() {
        showLoading()
        // Holds only the edited fields plus the two ids. For example, editing only the bio sends
        // memo, groupId and userId.
        val changes: MutableMap<String, Any?> = HashMap()
        val currentName = mBinding.nameEt.editableText.toString()
        val originalName = groupItem?.groupName ?: ""
        if (!StringUtil.isEqual(currentName, originalName)) {
            changes["groupName"] = mBinding.nameEt.editableText.toString()
        }

        val currentBio = mBinding.bioEt.editableText.toString()
        val originalBio = groupItem?.memo ?: ""
        if (!StringUtil.isEqual(currentBio, originalBio)) {
            changes["memo"] = mBinding.bioEt.text.toString()
        }

        val currentJoinCondition = mBinding.joinConditionEt.editableText.toString()
        val originalJoinCondition = groupItem?.joinConditions ?: ""
        if (!StringUtil.isEqual(currentJoinCondition, originalJoinCondition)) {
            changes["joinConditions"] = mBinding.joinConditionEt.text.toString()
        }

        // The new avatar is sent under "userIconUrl" and only when it differs from the bean's
        // value.
        if (!StringUtil.isEqual(profileUrl, groupItem!!.profileUrl)) {
            changes["userIconUrl"] = profileUrl
        }

        // An empty backdrop skips the comparison, so no backdropUrl key is sent.
        if (!TextUtils.isEmpty(backdropUrl)) {
            val currentBackdropUrl = backdropUrl
            val originalBackdropUrl = groupItem?.backdropUrl ?: ""
            if (!StringUtil.isEqual(currentBackdropUrl, originalBackdropUrl)) {
                changes["backdropUrl"] = backdropUrl
            }
        }

        // groupId becomes 0 when the bean or its id is absent.
        changes["groupId"] = groupItem?.id ?: 0
        changes["userId"] = UserManager.currentUserInfo.userId

        val dispatcher = SocialManager.getInstance()
        dispatcher.editGroupProfile(changes, object : SelnenorCallback<String?> {
            override fun onSuccess(response: String?) {
                // Rechecks name, avatar, join conditions and bio in that order. The first
                // difference posts "1" once, and if none differ no event is posted. With only the
                // bio changed, the first three checks pass and the fourth posts.
                val currentNameValue = mBinding.nameEt.editableText.toString()
                val originalNameValue = groupItem?.groupName ?: ""
                if (!StringUtil.isEqual(currentNameValue, originalNameValue)) {
                    LiveEventBus
                        .get("event_path_group_info_change", String::class.java)
                        .post("1")
                } else if (!StringUtil.isEqual(
                        profileUrl,
                        groupItem?.profileUrl ?: ""
                    )
                ) {
                    LiveEventBus
                        .get("event_path_group_info_change", String::class.java)
                        .post("1")
                } else if (!StringUtil.isEqual(
                        mBinding.joinConditionEt.editableText.toString(),
                        groupItem?.joinConditions ?: ""
                    )
                ) {
                    LiveEventBus
                        .get("event_path_group_info_change", String::class.java)
                        .post("1")
                } else if (!StringUtil.isEqual(
                        mBinding.bioEt.editableText.toString(),
                        groupItem!!.memo
                    )
                ) {
                    LiveEventBus
                        .get("event_path_group_info_change", String::class.java)
                        .post("1")
                }

                // Loading is dismissed before the screen closes.
                dismissLoading()
                finish()
            }

            override fun onFailure(e: SelnenorException) {
                dismissLoading()
                // The screen stays open with the edits intact, so the user can retry.
                SnackbarHelper.showWarning(e.errorMsg)
            }
        })
    }

    private fun applyPermissions(data: GroupItemBean?) {
        // "Public" and "Private" map to localized labels. Any other value, or a null bean, shows
        // empty text.
        val groupType = data?.tencentGroupType ?: ""
        val groupTypeText = if (groupType == "Public") StringUtil.getFormattedString(R.string.pulse_group_type_public)
        else if (groupType == "Private") StringUtil.getFormattedString(R.string.pulse_group_type_private)
        else ""
        mBinding.groupType.setText(groupTypeText)

        // A null canManager counts as false. Managers return here with the fields editable, though
        // the name may already be locked by its flag.
        if (data?.canManager ?: false) {
            return
        }
        // Non-managers get every field locked, the save control hidden, and the avatar edit badge
        // hidden and untappable.
        disableEditing(mBinding.nameEt)
        disableEditing(mBinding.bioEt)
        disableEditing(mBinding.joinConditionEt)
        mBinding.saveTvFL.hide()
        mBinding.ivAvatarChange.hide()
        disableEditing(mBinding.ivAvatar)
    }

    /**
     * Takes a View so it works on the avatar image as well as the text fields. The touch listener
     * returns true, which consumes every touch before the view's own handling, so no cursor, focus
     * or click results.
     */
    private fun disableEditing(editText: View) {
        editText.isClickable = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.setOnTouchListener { _: View?, _: MotionEvent? -> true }
    }

    private fun loadAvatar() {
        // Loads the current profileUrl into a 56dp square, passing the default group drawable as
        // the fallback image.
        mBinding.ivAvatar.loadResizedCentered(
            profileUrl, 56.dpToPx(),
            56.dpToPx(), R.drawable.svg_ic_group_profile_default
        )
    }

    private fun pickAvatar() {
        // Uploads under the "group" kind. The returned URL is only shown here and is sent to the
        // server later by saveChanges.
        AvatarUploader.getInstance().selectAvatar(this, "group", object : SelnenorCallback<String?> {
            override fun onSuccess(data: String?) {
                profileUrl = data
                loadAvatar()
            }

            override fun onFailure(e: SelnenorException) {
                // On failure profileUrl and the shown image are left unchanged.
                SnackbarHelper.showWarning(e.errorMsg)
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touches and key presses are reported to instrumentation before normal dispatch, and the
        // super result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The restart, resume and start overrides bracket the super call with begin and end
        // instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop is reported once, before the super call, rather than bracketed.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
