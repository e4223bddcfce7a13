/*
 * Shows a group's action menu as a list of icon-and-text items and routes each tap to one of six
 * nullable callbacks, doing nothing where a callback is unset. The mute and pin flags are kept in
 * preferences. The update methods write them and swap the item shown, and the click handler reads
 * them back to decide which item to pass on. funcList is the list handed to the adapter by
 * setGroupProfileFuncData, so that call must come first: updates made before it edit a list that
 * is then replaced.
 */
package com.selnenor.pulse.ui.social.group.view

import app.group.members.IconTextAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.ItemGroupProfileFuncBinding
import listener.IconTextListener
import app.groupmenu.GroupMenuItem
import app.util2.PrefsUtils

class GroupProfileFuncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { ItemGroupProfileFuncBinding.inflate(LayoutInflater.from(context), this) }
    private val mAdapter by lazy { IconTextAdapter() }

    var pinClick: ((GroupMenuItem) -> Unit)? = null
    var muteClick: ((GroupMenuItem) -> Unit)? = null
    var leaveGroup: (() -> Unit)? = null
    var feedback: (() -> Unit)? = null
    var share: (() -> Unit)? = null
    var setting: (() -> Unit)? = null

    private var funcList: MutableList<GroupMenuItem> = mutableListOf()

    init {
        binding.recyclerViewFunc.adapter = mAdapter
        bindClicks()
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun bindClicks() {
        mAdapter.setListener(object : IconTextListener {
            override fun onItemClick(position: Int, groupProfileFunc: GroupMenuItem) {
                when (groupProfileFunc) {
                    GroupMenuItem.InviteItem -> {
                        share?.invoke()
                    }

                    GroupMenuItem.MuteItem, GroupMenuItem.UnmuteItem -> {
                        // The key is a fixed string, so one stored flag serves whichever group is
                        // shown. A stored true passes MuteItem, which matches what
                        // updateMuteState(true) puts in the list.
                        val isUnMute = PrefsUtils.getBoolean2("key_group_profile_mute_state", false)
                        val actualItem = if (isUnMute) GroupMenuItem.MuteItem else GroupMenuItem.UnmuteItem
                        muteClick?.invoke(actualItem)
                    }

                    GroupMenuItem.PinItem,
                    GroupMenuItem.UnpinItem -> {
                        val isPin = PrefsUtils.getBoolean2("key_group_profile_pin_state", false)
                        // A stored true passes UnpinItem, the same item updatePinState(true)
                        // displays.
                        val actualItem = if (isPin) GroupMenuItem.UnpinItem else GroupMenuItem.PinItem
                        pinClick?.invoke(actualItem)
                    }

                    GroupMenuItem.FeedbackItem -> {
                        feedback?.invoke()
                    }

                    GroupMenuItem.LeaveItem -> {
                        leaveGroup?.invoke()
                    }

                    GroupMenuItem.SettingsItem -> {
                        setting?.invoke()
                    }
                }
            }
        })
    }

    fun updateMuteState(isUnMute: Boolean) {
        val muteItem = if (isUnMute) GroupMenuItem.MuteItem else GroupMenuItem.UnmuteItem
        PrefsUtils.putBoolean2("key_group_profile_mute_state", isUnMute)

        // 找到 Feedback 所在的位置
        val feedbackIndex = funcList.indexOfFirst { it == GroupMenuItem.FeedbackItem }
        // The mute item lives right after Feedback; without Feedback, indexOfFirst gives -1 and
        // the slot becomes 0. For [Invite, Feedback, Leave], the first call inserts at 2, giving
        // [Invite, Feedback, Mute, Leave]. Later calls find the mute item at 2 and replace it.
        val insertIndex = feedbackIndex + 1

        if (insertIndex < funcList.size &&
            (funcList[insertIndex] == GroupMenuItem.MuteItem || funcList[insertIndex] == GroupMenuItem.UnmuteItem)
        ) {
            funcList[insertIndex] = muteItem
            mAdapter.notifyItemChanged(insertIndex)
        } else {
            funcList.add(insertIndex, muteItem)
            mAdapter.notifyDataSetChanged()
        }
    }

    fun updatePinState(pin: Boolean) {
        val pinItem = if (pin) GroupMenuItem.UnpinItem else GroupMenuItem.PinItem
        PrefsUtils.putBoolean2("key_group_profile_pin_state", pin)

        // Unlike mute, a missing pin item is never added; the call then only stores the flag.
        val pinIndex = funcList.indexOfFirst { it == GroupMenuItem.PinItem || it == GroupMenuItem.UnpinItem }

        if (pinIndex >= 0 && (funcList[pinIndex] == GroupMenuItem.PinItem || funcList[pinIndex] == GroupMenuItem.UnpinItem)) {
            funcList[pinIndex] = pinItem
            mAdapter.notifyItemChanged(pinIndex)
        }
    }

    fun setGroupProfileFuncData(list: List<GroupMenuItem>) {
        funcList = list.toMutableList()
        mAdapter.setNewInstance(funcList)
    }
}
