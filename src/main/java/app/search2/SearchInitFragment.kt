/*
 * Shows a list of recommended users that the current user can start a direct chat with. initData
 * sets up the RecyclerView with the lazily created adapter, observes the view model's
 * recommendation result and then starts the query. Only successful results reach
 * updateRecommendList. Tapping a row opens a chat with that user's id and nickname, then reports
 * an event carrying the current user id, the device udid and the target user id.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragSearchInitBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.search.viewmodel.SearchToChatViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.search.SearchInitAdapter
import analytics.ErrorReporter
import app.info.AppInfoManager
import twitterauth.TwitterAuthManager
import social.callback.SocialUserCallback
import ui.decoration.VerticalSpaceDecoration
import app.user.UserManager

class SearchInitFragment : BaseNewFragment<SearchToChatViewModel, FragSearchInitBinding>(){
    private var selectedUser: SocialUserInfo? = null

    private lateinit var chatHelper: TwitterAuthManager

    private val adapter: SearchInitAdapter by lazy {
        SearchInitAdapter()
    }

    companion object {
        fun newInstance(): SearchInitFragment {
            return SearchInitFragment()
        }
    }


    override fun getLayoutId2(): Int {
        return R.layout.frag_search_init
    }

    override fun initData(savedInstanceState: Bundle?) {
        chatHelper = TwitterAuthManager(requireContext(), this)
        activity?.let { act ->
            binding?.rv?.run {
                this.layoutManager = LinearLayoutManager(act)
                this.addItemDecoration(VerticalSpaceDecoration(16.dpToPx()))
                binding?.rv?.adapter = this@SearchInitFragment.adapter
            }
        }

        // The observer is tied to this fragment's lifecycle. The as? cast only checks that data is
        // a List, so non-list data arrives as null and is treated like an empty result.
        viewModel.chatRecommendUserList.observe(this) {
            if (it != null && it.isSuccess){
                updateRecommendList(it.data as? List<SocialUserInfo>)
            }
        }
        viewModel.queryChatRecommend()

        adapter.listener = (object :SocialUserCallback{
            override fun onUserInfo(position: Int, userBean: SocialUserInfo) {
                selectedUser = userBean
                // selectedUser was just set to the tapped, non-null bean, so the id and nickname
                // come from that row.
                ClassicUIUtils.startChatActivity(selectedUser?.userId.toString(), 1, selectedUser?.nickName ?: "", "")

                /**
                 * 上报打开设备频道消息
                 */
                val params = hashMapOf<String, Any>()
                params["userId"] = UserManager.userId
                params["uuid"] = AppInfoManager.getInstance().udid
                // Falls back to 0 when the tapped user has no id, so the map value is never null.
                params["targetUserId"] = selectedUser?.userId ?: 0
                ErrorReporter.reportEvent("dm_device_channel_info", params)
            }

        })
    }

    /**
     * A null or empty list hides the heading but leaves whatever the adapter already holds. A
     * non-empty list replaces the adapter contents with a new list from toList and shows the
     * heading.
     */
    fun updateRecommendList(list: List<SocialUserInfo>?) {
        if (list.isNullOrEmpty()) {
            //要么就是没有数据，要么就是没有拿过来
            binding?.recommendTv?.visibility = View.GONE
        } else {
            adapter.setList(list.toList())
            binding?.recommendTv?.visibility = View.VISIBLE
        }
    }


}
