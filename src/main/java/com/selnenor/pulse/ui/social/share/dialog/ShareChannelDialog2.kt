/*
 * Shows a dialog for picking a share target, a user or a group, from a searchable list with two
 * tabs. The initial bind, each change of the search text and each tab switch go through
 * updateForInput. It either rebuilds the tab's cached default list or calls
 * GroupChatApi.searchShareTargets, whose response reaches applySearchResults; that drops responses
 * that no longer match the screen and passes rows to submitList. Tapping a row calls selectUser or
 * selectGroup, which hand the choice to the constructor callbacks; a group the user has not joined
 * goes through a join flow first.
 */
package com.selnenor.pulse.ui.social.share.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterChooseShareChannelBinding
import com.selnenor.pulse.databinding.DialogChooseShareChannelBinding
import com.selnenor.pulse.ui.social.bean.SearchUserInfo
import com.selnenor.pulse.ui.social.group.search.bean.ShareSearchResultBean
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.lib.model.im.IMGroupOptResultBean
import app.amount.AmountFormatter.Companion.fromString
import app.confirm.action.GroupConfirmDialogHelper
import app.cyrora.JoinShareMessage
import app.ui.SnackbarHelper
import app.ui.dialog.ScaledBaseDialog
import app.user.UserManager
import app.util.maskString
import app.ext.ActivityUtils
import app.ext.TextUtils2
import app.ext.setEnabledWithAlpha
import app.ext.setVisibleIf
import groupjoin.GroupJoinFlow
import click.bindClick
import share2.SearchChannelBean
import social.chat.GroupChatApi
import social.group.join.GroupJoinHelper

/**
 * groupId is sent with every search, and the group row with that id is disabled. mode changes two
 * things: any non-zero value disables users whose hasJoined is true, and 1 picks
 * GroupConfirmDialogHelper as the join handler instead of JoinShareMessage.
 */
class ShareChannelDialog2(
    context: Context,
    private val groupId: Int,
    private val mode: Int = 0,
    private val onGroupSelected: (GroupInfo) -> Unit,
    private val onUserSelected: (SearchUserInfo, Long) -> Unit
) : ScaledBaseDialog<DialogChooseShareChannelBinding>(context) {
    /**
     * Default group list, filled only by empty-query responses; while it is empty, an empty query
     * fetches again instead of showing it.
     */
    private var groups: List<GroupInfo> = emptyList()
    /**
     * Default user list, kept under the same rules as groups.
     */
    private var users: List<SearchUserInfo> = emptyList()
    /**
     * 0 is the users tab and 1 the groups tab; every branch in this class treats any other value
     * as groups.
     */
    private var tabIndex = 0

    private val channelAdapter: ChannelAdapter

    init {
        this.channelAdapter = ChannelAdapter(context)
    }

    private fun switchTab(index: Int) {
        // Tapping the tab that is already active does nothing, so no repeat search is sent.
        if (this.tabIndex == index) {
            return
        }
        this.tabIndex = index
        this.binding.tvUsers.setTextColor(context.getColor(
            if (index == 0) R.color.pulse_text1 else R.color.pulse_text2
        ))
        this.binding.tvGroups.setTextColor(context.getColor(if (index == 1) R.color.pulse_text1 else R.color.pulse_text2))
        // The current search text is replayed on the new tab, so the list keeps matching both the
        // query and the tab.
        val query: String = this.binding.layoutSearch.inputText
        updateForInput(query)
    }

    private fun search(query: String) {
        // The tab is captured when the request is sent, so applySearchResults can tell whether the
        // user has switched tabs since then.
        val index = this.tabIndex
        GroupChatApi.searchShareTargets(
            query,
            if (index == 0) "USER" else "GROUP",
            this.groupId.toLong(),
            { resp: ShareSearchResultBean ->
                applySearchResults(index, query, resp)
            }
        ) { e: SelnenorException ->
            if (query == binding.layoutSearch.inputText) {
                // The warning shows only while the field still holds this query; failures of
                // outdated requests are silent.
                SnackbarHelper.showWarning(e.errorMsg)
            }
        }
    }

    override fun createBinding(): DialogChooseShareChannelBinding {
        return DialogChooseShareChannelBinding.inflate(LayoutInflater.from(context))
    }

    private fun applySearchResults(index: Int, query: String, resp: ShareSearchResultBean) {
        val items: List<SearchChannelBean>
        // An empty query's result is cached as the default list of its tab
        if (query.isEmpty()) {
            if (index == 0) {
                users = resp.userList ?: emptyList()
            } else {
                groups = resp.groupList ?: emptyList()
            }
        }
        // Drops stale responses. Example: the user types "ab" on the users tab, then switches to
        // groups before the reply arrives; index 0 differs from tabIndex 1, so nothing is shown.
        // An empty-query reply has already been cached above even when it is dropped here.
        if (query != binding.layoutSearch.inputText || index != this.tabIndex) {
            return
        }
        // An empty query shows the cache, not resp, so its rows carry no keyword and get no
        // highlight.
        if (query.isEmpty()) {
            showDefaultList()
            return
        }
        // Search rows keep the query as keyWord so highlightMatch can color it; a null list turns
        // into an empty one and shows the empty view.
        if (index == 0) {
            val resUsers = resp.userList
            if (resUsers != null) {
                val list = ArrayList<SearchChannelBean>(resUsers.size)
                for (user in resUsers) {
                    list.add(SearchChannelBean(pulseUserInfo = user, keyWord = query))
                }
                items = list
            } else {
                items = emptyList()
            }
        } else {
            val resGroups = resp.groupList
            if (resGroups != null) {
                val list = ArrayList<SearchChannelBean>(resGroups.size)
                for (group in resGroups) {
                    list.add(SearchChannelBean(groupInfo = group, keyWord = query))
                }
                items = list
            } else {
                items = emptyList()
            }
        }
        submitList(items)
    }

    /**
     * Every non-empty text change sends a request; out-of-order replies are filtered by
     * applySearchResults.
     */
    private fun updateForInput(query: String) {
        if (query.isEmpty()) {
            val items = if (this.tabIndex == 0) this.users else this.groups
            if (items.isEmpty()) {
                search("")
                return
            }
            showDefaultList()
            return
        }
        search(query)
    }

    private fun selectUser(currentInfo: SearchUserInfo) {
        // The loading dialog shows before the callback runs, and the callback always gets 0L as its
        // second argument.
        ActivityUtils.closeActivity(context)
        onUserSelected.invoke(currentInfo, 0L)
    }

    /**
     * A null isJoined counts as not joined. On a successful join the dialog closes and the
     * callback fires; on failure a snackbar attached to this dialog shows the error and the dialog
     * stays open.
     */
    private fun selectGroup(currentInfo: GroupInfo) {
        if (currentInfo.isJoined != true) {
            val disposer = if (mode == 1) GroupConfirmDialogHelper() else JoinShareMessage()
            GroupJoinFlow.checkAndJoin(
                context, currentInfo, null, disposer,
                onJoinSuccess = { _: IMGroupOptResultBean ->
                    dismiss()
                    onGroupSelected.invoke(currentInfo)
                }
            ) { e: SelnenorException ->
                SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
            }
            return
        }
        dismiss()
        onGroupSelected.invoke(currentInfo)
    }

    /**
     * Rebuilds the rows for the active tab from the cached lists, leaving keyWord unset.
     */
    private fun showDefaultList() {
        val items: MutableList<SearchChannelBean>
        if (this.tabIndex == 0) {
            items = ArrayList<SearchChannelBean>(this.users.size)
            for (user in this.users) {
                items.add(SearchChannelBean(pulseUserInfo = user))
            }
        } else {
            items = ArrayList<SearchChannelBean>(this.groups.size)
            for (group in this.groups) {
                items.add(SearchChannelBean(groupInfo = group))
            }
        }
        submitList(items)
    }

    /**
     * Either the list or the empty view is visible, never both.
     */
    private fun submitList(items: List<SearchChannelBean>) {
        this.channelAdapter.setData(items)
        binding.rvChannelList.setVisibleIf { !items.isEmpty() }
        binding.emptyView.setVisibleIf { items.isEmpty() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dialogWindow = window
        if (dialogWindow != null) {
            // Keeps the window from resizing or panning when the keyboard opens.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // Opaque navigation bar drawn in the dialog's own color
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialogWindow.setNavigationBarColor(ContextCompat.getColor(context, R.color.pulse_navigation_color))
            val params = dialogWindow.getAttributes()
            // A dim amount of 1.0 fully darkens the content behind the dialog.
            params.dimAmount = 1.0f
            dialogWindow.setAttributes(params)
        }
    }

    override fun bindViews(root: View) {
        this.binding.rvChannelList.setLayoutManager(SelnenorLinearLayoutManager(context))
        this.binding.rvChannelList.setAdapter(this.channelAdapter)
        this.binding.rvChannelList.addItemDecoration(SpacingItemDecoration2(context, 12))
        // Each text change goes straight to updateForInput.
        this.binding.layoutSearch.onInputChanged = { s: String -> this.updateForInput(s) }

        binding.tvUsers.bindClick { this.switchTab(0) }
        binding.tvGroups.bindClick { this.switchTab(1) }
        // tabIndex starts at 0, so this loads the default user list; the call comes last because
        // the adapter and the views must be wired first.
        updateForInput("")
    }

    /**
     * Every item comes from submitList, so the two casts always receive an
     * AdapterChooseShareChannelBinding and a SearchChannelBean.
     */
    private inner class ChannelAdapter(private val context: Context) :
        ViewBindingAdapter<ViewBinding, Any>(context) {
        override fun onBindHolder(binding: ViewBinding, data: Any) {
            bindItem(binding as AdapterChooseShareChannelBinding, data as SearchChannelBean)
        }

        private fun bindItem(binding: AdapterChooseShareChannelBinding, data: SearchChannelBean) {
            // When both fields are set, the group wins.
            if (data.groupInfo != null) {
                bindGroup(binding, data.groupInfo, data.keyWord)
            } else if (data.pulseUserInfo != null) {
                bindUser(binding, data.pulseUserInfo, data.keyWord)
            }
        }

        private fun bindUser(binding: AdapterChooseShareChannelBinding, currentInfo: SearchUserInfo, query: String?) {
            // Only the avatar view for the row's type is visible, because recycled rows can switch
            // between user and group.
            setAvatarVisibility(binding, true, false)
            Glide.with(binding.ivAvtar)
                .load(currentInfo.avatar ?: "")
                .placeholder(R.drawable.svg_ic_group_profile_default).into(binding.ivAvtar)
            binding.tvName.text = highlightMatch(currentInfo.nickName ?: "", query)
            binding.tvAddress.setText(currentInfo.pulseAddress?.maskString() ?: "")
            // A null total is shown as "0" and formatted with the currency sign from
            // PulseSettingManager and with grouping.
            binding.tvDesc.text = (currentInfo.totalAmount ?: "0").fromString(
                2,
                PulseSettingManager.getCurrencySign()
            )
                .withGrouping()
                .format()
            // Rows are disabled at 0.3 alpha for users who have already joined while mode is
            // non-zero, and always for the signed-in user.
            if (mode != 0 && currentInfo.hasJoined == true) {
                binding.root.setEnabledWithAlpha(false, 0.3f)
            } else if (currentInfo.userId == UserManager.userId) {
                binding.root.setEnabledWithAlpha(false, 0.3f)
            } else {
                binding.root.setEnabledWithAlpha(true)
            }
            // The text color is set on every bind because group rows set a different color on the
            // same recycled views.
            binding.tvDesc.setTextColor(context.getColor(R.color.pulse_text1))
            binding.root.bindClick {
                selectUser(currentInfo)
            }
        }

        private fun bindGroup(binding: AdapterChooseShareChannelBinding, currentInfo: GroupInfo, query: String?) {
            setAvatarVisibility(binding, false, true)
            with(GroupJoinHelper) { currentInfo.bindGroupAvatar(binding.ivGroupAvtar) }
            binding.tvName.text = highlightMatch(currentInfo.groupName, query)
            binding.tvDesc.text = StringUtil.getFormattedString(
                R.string.pulse_group_member_format,
                currentInfo.memberCount
            )
            binding.tvAddress.setText(currentInfo.tokenAddress.maskString())
            binding.tvDesc.setTextColor(context.getColor(R.color.pulse_text3))
            // The group matching this dialog's groupId cannot be picked.
            binding.root.setEnabledWithAlpha(currentInfo.id != groupId, 0.3f)
            binding.root.bindClick {
                selectGroup(currentInfo)
            }
        }

        private fun setAvatarVisibility(binding: AdapterChooseShareChannelBinding, showUser: Boolean, showGroup: Boolean) {
            binding.ivAvtar.setVisibleIf { showUser }
            binding.ivGroupAvtar.setVisibleIf { showGroup }
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterChooseShareChannelBinding {
            return AdapterChooseShareChannelBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        /**
         * Example: text "Alice Alpha" and query "al" match at 0 and 6, so [0,2) and [6,8) are
         * colored. Because start moves past each match, matches never overlap: "aaa" with "aa"
         * colors only [0,2). A null or empty query returns the text unchanged.
         */
        private fun highlightMatch(text: String, query: String?): CharSequence {
            if (query.isNullOrEmpty()) {
                return text
            }
            val spannable = TextUtils2.toSpannable(text)
            var start = 0
            // Color every case-insensitive occurrence of the query
            while (true) {
                val index = text.indexOf(query, start, true)
                if (index < 0) {
                    return spannable
                }
                TextUtils2.setForegroundColor(
                    spannable,
                    index,
                    index + query.length,
                    context.getColor(R.color.pulse_green1)
                )
                start = index + query.length
            }
        }
    }

    companion object
}
