/*
 * Shows chat search results built from a parcelable result bean and a keyword passed through the
 * fragment arguments. initData restores both, and loadResults flattens groups, then users, into
 * one adapter list that highlights the keyword. Tapping a user row opens a direct chat and reports
 * an event. Tapping a group row calls PulseActions.openGroupIfAllowed first, and only when it
 * returns false does it open the group chat (if already joined) or a visitor profile page (if
 * not). An event on event_path_refresh_join_group marks matching groups as joined and redraws only
 * those rows.
 */
package app.search2

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragSearchResultBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.search.bean.ChatType
import com.selnenor.pulse.ui.social.group.search.bean.SearchChatResultBean
import com.selnenor.pulse.ui.social.group.search.bean.SearchResultBean
import com.selnenor.pulse.ui.social.group.search.viewmodel.SearchToChatViewModel
import com.calnotro.common.util.ktx.blankToEmpty
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.search.SearchChatAdapter
import analytics.ErrorReporter
import app.info.AppInfoManager
import app.util.PulseActions
import social.callback.SearchChatCallback
import ui.decoration.VerticalSpaceDecoration
import app.user.UserManager

class SearchResultFragment : BaseNewFragment<SearchToChatViewModel, FragSearchResultBinding>() {

    companion object {
        private val BUNDLE_PARAM_SEARCH_RESULT_BEAN = "bundle_param_search_result_bean"
        private val BUNDLE_PARAM_SEARCH_KEY_WORD = "bundle_param_search_key_word"

        /**
         * Either argument may be null; a null bean gives an empty result list, and a null keyword
         * gives no highlight.
         */
        fun newInstance(chatRecommendBean: SearchResultBean?,keyWord : String?): SearchResultFragment {
            val instance = SearchResultFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_PARAM_SEARCH_RESULT_BEAN, chatRecommendBean)
            bundle.putString(BUNDLE_PARAM_SEARCH_KEY_WORD, keyWord)
            instance.arguments = bundle
            return instance
        }
    }

    private var searchResult: SearchResultBean? = null
    private var keyWord: String? = null

    private var selectedUser: SocialUserInfo? = null

    private val adapter :SearchChatAdapter by lazy {
        SearchChatAdapter()
    }

    override fun getLayoutId2(): Int {
        return R.layout.frag_search_result
    }

    override fun initData(savedInstanceState: Bundle?) {
        activity?.let { act ->
            binding?.rv?.run {
                this.layoutManager = LinearLayoutManager(act)
                this.addItemDecoration(VerticalSpaceDecoration(16.dpToPx()))
                binding?.rv?.adapter = this@SearchResultFragment.adapter
            }
        }

        // The arguments are read on every initData call, so a recreated fragment rebuilds the same
        // list.
        searchResult = arguments?.getParcelable(BUNDLE_PARAM_SEARCH_RESULT_BEAN)
        keyWord = arguments?.getString(BUNDLE_PARAM_SEARCH_KEY_WORD)
        loadResults(searchResult,keyWord)

        adapter.listener = (object : SearchChatCallback {
            override fun onSearchResult(
                position: Int,
                resultBean: SearchChatResultBean,
            ) {
                // itemType holds the ChatType codes assigned in loadResults; any code other than
                // C2C is handled as a group.
                if (resultBean.itemType == ChatType.C2C.type) {
                    selectedUser = resultBean.user
                    ClassicUIUtils.startChatActivity(
                        selectedUser?.userId.toString(),
                        1,
                        selectedUser?.nickName ?: "",
                        ""
                    )

                    /**
                     * 上报打开设备频道消息
                     */
                    val params = hashMapOf<String, Any>()
                    params["userId"] = UserManager.userId
                    params["uuid"] = AppInfoManager.getInstance().udid
                    params["targetUserId"] = selectedUser?.userId ?: 0
                    ErrorReporter.reportEvent("dm_device_channel_info", params)
                } else {
                    // Community groups are addressed by their tencentGroupId string, and every
                    // other group by its id field converted through intToString. The same id is
                    // used both for the joined check and for opening the chat.
                    val groupId =
                        if (resultBean.group?.tencentGroupType == "Community") {
                            resultBean.group?.tencentGroupId.orEmpty()
                        } else {
                            resultBean.group?.id.intToString()
                        }
                    if (TencentImChat.isJoinedGroup(groupId)) {
                        activity?.let {
                            // The group id falls back to 0 when the row has no group. Only a false
                            // result leads to the chat screen.
                            if (!PulseActions.openGroupIfAllowed(
                                    it,
                                    resultBean.group?.id ?: 0
                                )
                            ) {
                                ClassicUIUtils.startChatActivity(
                                    groupId,
                                    2,
                                    resultBean.group?.groupName.blankToEmpty(),
                                    ""
                                )
                            }
                        }
                    } else {
                        activity?.let {
                            if (!PulseActions.openGroupIfAllowed(
                                    it,
                                    resultBean.group?.id ?: 0
                                )
                            ) {
                                // For groups not yet joined, the profile page is routed by its
                                // path, with the group id as text and the visitor flag set to
                                // true.
                                ARouter.getInstance()
                                    .build("/group/GroupProfileInfoNewActivity")
                                    .withString(
                                        "router_param_group_profile_info_bean_id",
                                        resultBean.group?.id.intToString()
                                    )
                                    .withBoolean(
                                        "router_param_group_profile_info_is_visitor",
                                        true
                                    )
                                    .navigation()
                            }
                        }
                    }
                }
            }

        })

        // The event payload is read as a String and compared with group ids in
        // refreshJoinedGroups.
        observeEventTyped(
            "event_path_refresh_join_group",
            String::class.java
        ) {
            refreshJoinedGroups(it)
        }

    }

    /**
     * The payload is compared with both forms of group id used when opening a group, so a match on
     * either form counts. Each matching item is changed in place and only its own row is redrawn.
     */
    private fun refreshJoinedGroups(it: String) {
        adapter.data.forEachIndexed { index, item ->
            if ((item.group?.id.intToString() == it)
                || (item.group?.tencentGroupId == it)
            ) {
                item.group?.apply {
                    // 更新所有加入状态
                    isJoined = true
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Groups are always added before users. For example, 2 groups and 3 users give rows 0–1 as
     * groups and rows 2–4 as users. A null bean or a null list adds nothing, and setList replaces
     * all earlier rows.
     */
    fun loadResults(searchResultBean: SearchResultBean?, keyWord: String?) {
        val searchData = arrayListOf<SearchChatResultBean>()
        // The keyword is set before setList so the newly bound rows use it. A null keyword becomes
        // an empty string.
        adapter.highlightKeyword = keyWord ?: ""
        searchResultBean?.let {
            it.groupList?.let {
                it.forEach { group ->
                    searchData.add(SearchChatResultBean(group = group, itemType = ChatType.Group.type))
                }
            }
            it.userList?.let {
                it.forEach { user ->
                    searchData.add(SearchChatResultBean(user = user, itemType = ChatType.C2C.type))
                }
            }
        }
        adapter.setList(searchData)
    }

}
