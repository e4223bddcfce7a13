/*
 * Shows a paged list of a group's banned members and lets the user unban them one at a time. The
 * group id arrives through ARouter injection. initListeners subscribes to the view model's results
 * and requests the first page, and each load-more gesture requests the current pageIndex. List
 * results are appended to the adapter and advance or reset pageIndex according to nextKey. An
 * unban tap records the row and user and calls the view model; the result either removes that row
 * or shows the server message. The close button uses the same timing rule as a throttled click
 * listener.
 */
package com.selnenor.pulse.ui.social.group

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityGroupBlockUserListBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.bean.GroupBanUserListBean
import com.selnenor.pulse.ui.social.group.bean.GroupBanUserOperatorBean
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.calnotro.common.util.ktx.dpToPx
import app.group.members.BlockUserAdapter
import app.ui.SnackbarHelper
import listener.BlockUserListener
import com.calnotro.common.network.ApiResponse as ApiResponse2
import ui.decoration.TopSpaceDecoration
import helper.getViewLongTag
import helper.setViewLongTag
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/group/GroupBlockUserListActivity")
class GroupBanUserListActivity : BaseNewActivity<GroupProfileViewModel, ActivityGroupBlockUserListBinding>() {

    /**
     * 入参：聊天群组 ID
     * */
    @Autowired(name = "router_param_group_profile_info_id")
    @JvmField
    var groupId: String? = ""

    /**
     * Page to request next: it starts at 0, goes up by one for each page that reports a next key,
     * and is reset to 0 when nextKey is 0.
     */
    var pageIndex = 0

    /**
     * Set on each unban tap; a tap while an unban is in flight is ignored, so the result removes
     * the row that was tapped.
     */
    private var selectedPosition = 0

    /**
     * Non-null while an unban request is in flight; any result clears it.
     */
    private var selectedUser: GroupBanUserOperatorBean? = null

    /**
     * Lazy, so the adapter is first built when onInitData attaches it to the RecyclerView.
     */
    private val adapterLazy: Lazy<BlockUserAdapter> = lazy { BlockUserAdapter() }

    val adapter: BlockUserAdapter
        get() = adapterLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_group_block_user_list
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.toolbar.setTitle(getString(R.string.group_profile_banned_users_list))
        binding.toolbar.closeButton.setOnClickListener(ThrottledClickListener(binding.toolbar.closeButton, 500, this))
        binding.blockListRv.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(TopSpaceDecoration(16.dpToPx()))
            it.adapter = adapter
        }

        binding.refreshLayout.let {
            it.setEnableLoadMore(true)
            // Pull-to-refresh is off, so only load-more fetches pages after the first.
            it.setEnableRefresh(false)
            it.setFooterHeightPx(20.0f.dpToPx())
            // 监听刷新
            it.setOnLoadMoreListener {
                // Only null is excluded here, so an empty injected groupId still triggers a
                // request.
                if (groupId != null) {
                    viewModel.queryBanUserList(groupId!!, pageIndex)
                }
            }
        }

        adapter.setListener(object : BlockUserListener {
            override fun onUnbanClicked(position: Int, userBean: GroupBanUserOperatorBean) {
                if (selectedUser != null) return
                selectedPosition = position
                selectedUser = userBean
                // Null ids are sent as empty strings rather than skipping the call.
                viewModel.unbanUser(groupId ?: "", userBean.imUserId ?: "")
            }
        })
    }

    /**
     * Observers are registered before the first query is issued, and that query uses pageIndex 0
     * and runs only for a non-null groupId.
     */
    override fun initListeners() {
        observeViewModel()
        groupId?.let {
            viewModel.queryBanUserList(it, pageIndex)
        }
    }

    private fun observeViewModel() {
        viewModel.banUserListBean.observe(this) { handleBanListResult(it) }
        viewModel.unbanUser.observe(this) { handleUnbanResult(it) }
    }

    private fun handleBanListResult(response: ApiResponse2<GroupBanUserListBean>?) {
        // Only successful responses reach renderBanList; a null or failed response leaves the list
        // and pageIndex unchanged.
        if (response?.isSuccess == true) {
            renderBanList(response.getResponseData())
        }
    }

    fun renderBanList(list: GroupBanUserListBean?) {
        if (null != list) {
            if (!list.banList.isNullOrEmpty()) {
                // Pages are appended, never replaced, so rows accumulate in the order the pages
                // arrive.
                adapter.addData(list.banList ?: emptyList())
            }

            // A nextKey of 0 marks the last page. For example, page 0 with nextKey 5 moves
            // pageIndex to 1 for the next load-more, and a later page with nextKey 0 ends loading
            // and sets pageIndex back to 0.
            if (list.nextKey == 0) { // 没有下一页
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                pageIndex = 0
            } else {
                // 有下一页
                pageIndex += 1 // 新增加了一个偏移量
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun handleUnbanResult(response: ApiResponse2<Any>?) {
        // Cleared before the success check, so a failed unban also accepts the next tap.
        selectedUser = null
        if (response?.isSuccess == true) {
            // Removes the row at the position stored when the tap was accepted.
            adapter.removeAt(selectedPosition)
        } else {
            SnackbarHelper.showWarning(response?.responseMsg)
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    class ThrottledClickListener(
        private val target: View,
        private val intervalMs: Long,
        val activity: GroupBanUserListActivity
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val now = System.currentTimeMillis()
            // Same timing rule as the group-type screen, with the tag read and written through
            // top-level helper functions.
            if (now - getViewLongTag(target) > intervalMs || target is Checkable) {
                setViewLongTag(target, now)
                activity.finish()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
