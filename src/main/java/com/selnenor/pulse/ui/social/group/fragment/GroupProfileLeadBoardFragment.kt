/*
 * Shows a group's points leaderboard as a paged list. The first page loads when the fragment first
 * becomes visible, and later pages load on pull-up using the token the previous response returned.
 * Each response arrives through the view model's memberLeaderBoardBean observer, which numbers the
 * rows, drops the current user's own row and then replaces or extends the adapter list. The host
 * passes in the group profile through setGroupProfile and the user's own rank through
 * insertSelfRank, which puts that rank at the top of the list. A user whose profile allows
 * management can long-press another member's row and ban that member from a popup; if the ban
 * succeeds, the remembered row is removed.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.group.members.LeaderboardAdapter
import app.ui.SnackbarHelper
import app.user.UserManager
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentGroupProfileLeadBoardBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.bean.MemberLeaderBoardBean
import com.selnenor.pulse.ui.social.group.profile.SimpleImGroupRank
import com.selnenor.pulse.ui.social.group.view.LeadBoardBlockPopup
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.launchInFragment
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean
import listener.LeaderboardListener

/**
 * 排行榜，把自己的排行rank插入到列表首位
 */
class GroupProfileLeadBoardFragment :
    BaseNewFragment<GroupProfileViewModel, FragmentGroupProfileLeadBoardBinding>() {

    private val adapter: LeaderboardAdapter by lazy {
        LeaderboardAdapter()
    }

    private val viewModel2: GroupProfileViewModel by activityViewModels()

    //请求下一页的指针
    private var nextToken: String? = null

    //已加载的数量
    private var loadedCount: Int = 0

    /**
     * Overwritten in initData from the arguments, so it becomes null if the argument is absent,
     * and every load is then skipped.
     */
    private var groupId: String? = ""

    // 拦截弹窗触发时候的index
    private var selectedPosition: Int = 0

    /**
     * Stays null until setGroupProfile is called, and long-presses do nothing while it is null.
     */
    private var groupProfile: GroupProfileBean? = null

    companion object {
        fun newInstance(groupId: String): GroupProfileLeadBoardFragment {
            val fragment = GroupProfileLeadBoardFragment()
            val args = Bundle()
            // This key must match the one read back in initData.
            args.putString("router_param_group_profile_info_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_group_profile_lead_board
    }

    override fun initData(savedInstanceState: Bundle?) {
        groupId = arguments?.getString("router_param_group_profile_info_id")
        activity?.let { ctx ->
            binding?.leadBoardRv?.let {
                val layoutManager = LinearLayoutManager(ctx)
                it.layoutManager = layoutManager
                it.adapter = adapter
            }
        }
        binding?.refreshLayout?.let {
            it.setEnableLoadMore(true)
            // Pull-to-refresh is off, so the list only grows through load-more paging.
            it.setEnableRefresh(false)
            it.setFooterHeightPx(20f.dpToPx())
            // 按nextToken请求下一页
            it.setOnLoadMoreListener {
                groupId?.let { id ->
                    viewModel.queryLeaderboard(id, nextToken)
                }
            }
        }

        adapter.setListener(object : LeaderboardListener {
            override fun onItemLongClick(
                position: Int,
                view: View,
                userBean: MemberLeaderBoardBean.LeaderUserBean
            ) {
                groupProfile?.let {
                    // The popup appears only if the group profile allows management and the
                    // pressed row is not the current user.
                    if (it.canManage() && userBean.userId != UserManager.getUserId()) {
                        // The position is kept because the ban result arrives later through the
                        // banUser observer, which removes the row at this index.
                        activity?.let { act ->
                            selectedPosition = position
                            val leadBoardBlockPopup = LeadBoardBlockPopup(act)
                            leadBoardBlockPopup.onActionClick = {
                                viewModel.banUser(groupId ?: "", userBean.userId.intToString())
                            }
                            if (!leadBoardBlockPopup.isShowing) {
                                leadBoardBlockPopup.showAtAnchor(view)
                            }
                        }
                    }
                }
            }
        })
        observeViewModels()
    }

    override fun onFirstVisible() {
        launchInFragment {
            groupId?.let {
                // On first visit nextToken is still null, so this requests the first page.
                viewModel.queryLeaderboard(it, nextToken, true)
            }
        }
    }

    private fun observeViewModels() {
        viewModel.memberLeaderBoardBean.observe(this) { response ->
            response?.takeIf { it.isSuccess }?.let {
                showLeaderboard(it.getResponseData() as MemberLeaderBoardBean?)
            }
        }
        viewModel.banUser.observe(this) { response ->
            if (response != null && response.isSuccess) {
                // Removes the row saved when the popup was opened.
                adapter.removeAt(selectedPosition)
            } else {
                SnackbarHelper.showWarning(response?.responseMsg)
            }
        }
    }

    fun showLeaderboard(response: MemberLeaderBoardBean?) {
        // No rows counted yet means this is the first page, so the list is replaced rather than
        // appended to.
        val isFirstPage = loadedCount == 0
        // Positions continue from the rows already loaded, and the count includes the user's own
        // row before it is removed. For example, with 20 rows loaded, index 0 of the next page
        // gets position 21. A page of 20 rows with the user at index 3 raises loadedCount to 40
        // but adds only 19 rows.
        val result = response?.rows?.also { rows ->
            var myIndex = -1
            // 候选Item设置Rank
            rows.forEachIndexed { index, user ->
                user.position = loadedCount + index + 1
                if (user.userId == UserManager.getUserId()) {
                    myIndex = index
                }
            }
            // 统计加载多少了
            loadedCount += rows.count()
            // 去掉列表的自己
            if (myIndex >= 0) {
                // The user's own rank is shown separately, through insertSelfRank.
                rows.removeAt(myIndex)
            }
        } ?: emptyList()
        // 存储排行榜nextToken
        val nextPage = response?.nextToken
        nextToken = response?.nextToken

        // 刷新列表
        if (isFirstPage) {
            adapter.setList(result)
        } else {
            adapter.addData(result)
        }
        // A null or empty token means this is the last page, so the footer shows that there is no
        // more data.
        when (nextPage) {
            null, "" -> {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }

            else -> {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    fun setGroupProfile(groupProfile: GroupProfileBean) {
        this.groupProfile = groupProfile
    }

    fun insertSelfRank(myBean: SimpleImGroupRank?) {
        // 首位已是自己或没有排名时不插入
        if (adapter.data.isNotEmpty() && adapter.data[0].userId == UserManager.currentUserInfo.userId ||
            myBean == null
        ) return
        val localRank = MemberLeaderBoardBean.LeaderUserBean().apply {
            this.nickName = UserManager.currentUserInfo.nickName
            this.profileUrl = UserManager.currentUserInfo.avatar
            this.totalPoints = (myBean.balance ?: 0).toLong()
            this.position = myBean.rank ?: 0
            this.isRank = true
            this.userId = UserManager.currentUserInfo.userId
        }
        // Index 0 puts the user's own rank above every ranked row.
        adapter.addData(0, localRank)
    }
}
