/*
 * A bottom-sheet dialog lets the user name a new group and pick its type, then creates the group
 * through the profile service and posts a creation tip message into it. When the view is created,
 * the current user's manager group ids decide the type: locked to Private, locked to Public, or
 * defaulting to Public but changeable through a separate chooser screen. That screen's pick comes
 * back as an "im_create_group_type" event. The name field and groupType together enable or disable
 * the create button through updateCreateButton. Creating the group dismisses the dialog first,
 * then runs the request in the top BaseActivity's coroutine scope, so the loading state, tip
 * message and chat navigation do not depend on this fragment still existing.
 */
package com.selnenor.pulse.ui.social.group.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.api.ProfileServiceKt
import click.clickWithTrigger
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutCreateGroupViewBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.user.UserManager
import app.util2.DisplayUtils

@NBSInstrumented
class CreateGroupDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = CreateGroupDialog()
    }

    private var binding: LayoutCreateGroupViewBinding? = null
    /**
     * Holds one of the CreateType values. The empty None value counts as "no type chosen", because
     * updateCreateButton tests isNotBlank.
     */
    private var groupType: String = CreateType.None

    /**
     * Plain string constants, so they compare directly with the String delivered by the chooser
     * event; createGroup passes Public or Private to the server unchanged.
     */
    object CreateType{
        const val None = ""
        const val Private = "Private"
        const val Public  = "Public"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // The window is set up before the view is returned: full width, wrapped height, pinned to
        // the bottom, with the dim background and bottom animation style.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog!!.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = lp
        window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        binding = LayoutCreateGroupViewBinding.inflate(inflater, container, false)
        val root = binding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Runs after super.onStart, because the sheet's parent and its behavior exist only once
        // the dialog is shown; expandBottomSheet quietly returns if they are absent.
        expandBottomSheet()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value: SocialUserInfo? = UserManager.instance.userInfoLive.value
        val managerGroupId = value?.managerGroupId ?: 0
        val privateManagerGroupId = value?.privateManagerGroupId ?: 0
        // Missing user info counts as 0 for both ids. For example, ids (12, 0) lock the type to
        // Private, (0, 5) or (12, 5) lock it to Public, and (0, 0) defaults to Public but leaves
        // the selector usable.
        if (managerGroupId > 0 && privateManagerGroupId <= 0) {
            //有管理群组且没有私密管理群组时只能创建私密群组
            binding?.createGroupType?.text = StringUtil.getFormattedString(R.string.pulse_group_type_private)
            // A disabled view receives no clicks, so the chooser listener set below never fires;
            // removing the compound drawables hides any selector icon.
            binding?.createGroupType?.isClickable = false
            binding?.createGroupType?.isEnabled = false
            binding?.createGroupType?.isFocusable = false
            binding?.createGroupType?.setCompoundDrawables(null, null, null, null)

            groupType = CreateType.Private
        } else if (managerGroupId > 0 || privateManagerGroupId > 0) {
            //有任意管理群组只能创建公开群组
            binding?.createGroupType?.text = StringUtil.getFormattedString(R.string.pulse_group_type_public)
            binding?.createGroupType?.isClickable = false
            binding?.createGroupType?.isEnabled = false
            binding?.createGroupType?.isFocusable = false
            binding?.createGroupType?.setCompoundDrawables(null, null, null, null)

            groupType = CreateType.Public
        } else {
            groupType = CreateType.Public
            binding?.createGroupType?.text = StringUtil.getFormattedString(R.string.pulse_group_type_public)
        }
        // The lambda parameter shadows the field, hence this.groupType. An unrecognised non-blank
        // value shows an empty label but still counts as a type for updateCreateButton;
        // createGroup then maps it to "" and returns without sending.
        observeEventTyped("im_create_group_type", String::class.java) { groupType ->
            this.groupType = groupType
            binding?.createGroupType?.text = when (groupType) {
                CreateType.Public -> StringUtil.getFormattedString(R.string.pulse_group_type_public)
                CreateType.Private -> StringUtil.getFormattedString(R.string.pulse_group_type_private)
                else -> ""
            }
            updateCreateButton()
        }
        binding?.create?.clickWithTrigger {
            // Second check so a click arriving while the button is disabled does nothing.
            if (binding?.create?.isEnabled == true)
                createGroup()
        }
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateCreateButton()
            }
        })
        binding?.createGroupType?.clickWithTrigger {
            // The chooser's result comes back through the event observed above, not as an activity
            // result.
            ARouter.getInstance().build("/group/CreateGroupChooseTypeActivity").navigation()
        }
        // Sets the initial state; every branch above gives a non-blank type, so the button starts
        // enabled only if the name field already has text.
        updateCreateButton()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun updateCreateButton() {
        // A whitespace-only name such as "   " keeps the button disabled, but a valid name is sent
        // untrimmed.
        val hasGroupName = binding?.editText?.text?.toString()?.isNotBlank() == true
        val hasGroupType = groupType.isNotBlank()
        val enabled = hasGroupName && hasGroupType

        binding?.create?.isEnabled = enabled
        binding?.create?.isClickable = enabled
        // Dims the disabled button to 40% opacity.
        binding?.create?.alpha = if (enabled) 1f else 0.4f
    }

    private fun createGroup() {
        val name = binding?.editText?.text?.toString() ?: ""
        val type = when (groupType) {
            CreateType.Public -> "Public"
            CreateType.Private -> "Private"
            else -> ""
        }
        // Returns before dismissing, so with no name or type the dialog stays open.
        if (name.isEmpty() || type.isEmpty()) return
        // Dismissed before the request; everything after it uses the activity, which is why
        // loading is shown there rather than in this dialog.
        dismiss()
        (ActivityUtils.getTopActivity() as? BaseActivity)?.let { activity ->

            activity.launchInActivity {
                activity.showLoading()
                val response = ProfileServiceKt.getInstance().createGroup(name, type)
                // Loading is hidden whatever the outcome; a failed response is only logged, with
                // no message to the user.
                activity.dismissLoading()
                if (response.isSuccess) {
                    //群创建成功，在群内发送一条tips消息
                    val customMessage = MessageCustom()
                    customMessage.version = TUIContactConstants.version
                    customMessage.businessID = "group_create"
                    customMessage.opUser = TUILogin.getLoginUser()
                    customMessage.content = StringUtil.getFormattedString(R.string.pulse_create_group)
                    customMessage.cmd = 0
                    val gson = Gson()
                    // The tip is sent as JSON text produced by Gson from the MessageCustom fields.
                    val jsonstr = gson.toJson(customMessage)

                    val presenter = ContactPresenter()
                    //延迟300ms再发送
                    withContext(Dispatchers.Main) {
                        delay(300)
                        // Updates the locally cached owned-group count by reading it and writing
                        // it back plus one; if getUserInfo returns null, nothing is stored.
                        val ownedGroupCount = SocialManager.getInstance().getUserInfo()?.ownedGroupCount ?: 0
                        SocialManager.getInstance().getUserInfo()?.ownedGroupCount = ownedGroupCount + 1

                        // A response without a groupId sends to an empty group id.
                        presenter.sendGroupTipsMessage(response.data?.groupId
                            ?: "", jsonstr,
                            object : IUIKitCallback<String>() {
                                override fun onSuccess(data: String?) {
                                    // The chat opens only after the tip is sent; if sending fails,
                                    // the error is logged and no chat opens.
                                    ClassicUIUtils.startChatActivity(response.data?.groupId ?: "",
                                        2, name, type)
                                    LogUtil.info("PulseImLogTag", "sendGroupTipsMessage -> onSuccess")
                                }

                                override fun onError(errCode: Int, errMsg: String?, data: String?) {
                                    LogUtil.info("PulseImLogTag", "sendGroupTipsMessage -> onError errCode: $errCode  errMsg: $errMsg")
                                }
                            })
                    }
                    LogUtil.info("PulseImLogTag", "创建群成功")
                } else {
                    LogUtil.info("PulseImLogTag", "创建群失败")
                }
            }
        }

    }

    private fun expandBottomSheet() {
        // Returns unless the view's parent sits in a CoordinatorLayout with a BottomSheetBehavior.
        val parent = view?.parent as? View ?: return
        val params = parent.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        (params.behavior as? BottomSheetBehavior<*>)?.let {
            // Peek height equal to the screen height plus state 3 (STATE_EXPANDED) shows the whole
            // sheet at once, with no half-collapsed step.
            it.setPeekHeight(DisplayUtils.getScreenHeight())
            it.setState(3)
        }
    }

    /**
     * This and the callbacks below only forward lifecycle and visibility changes to the monitoring
     * helpers; onResume wraps super.onResume in begin and end calls.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
