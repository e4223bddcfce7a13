/*
 * Loads the data for the group recommend screen through blocking ApiRequest2 POST calls, which run
 * on Dispatchers.IO inside view-model coroutines. loadFirstPage fetches the KOL categories, the
 * first group page and the chat recommendations one after another. It then marks each group's
 * joined state from TencentImChat and posts the combined SearchGroupRecommend to firstPage.
 * loadGroupsByCategory repeats the group list query for one category and posts its rows to
 * groupRows.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import android.app.Application
import android.text.TextUtils
import app.core.AppContext
import app.ext.TextUtils2
import app.social.search2.SearchGroupRecommend
import app.social.search2.SearchGroupType
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.GroupListBean
import com.selnenor.pulse.ui.social.group.bean.GroupCategory
import com.calnotro.common.util.ktx.intToString
import com.calnotro.lib.model.user.SocialUserInfo
import com.tencent.im.TencentImChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel2
import viewmodel.FreshLiveData
import viewmodel.launchQuietly
import viewmodel.launchSafely

/**
 * Viewmodel specifically designed for SearchRecommendFragment
 */
class SearchRecommendFragmentVM(app: Application = AppContext.getApplication()) : BaseViewModel2(app) {

    val firstPage = FreshLiveData<SearchGroupRecommend>()
    val groupRows = FreshLiveData<List<GroupItemBean>>()

    /**
     * This blocks on executeSync, so it must be called off the main thread, as both callers do. It
     * always requests page 1 with 20 rows. A non-empty groupName wins and category is then not
     * sent, so passing both filters by name only.
     */
    fun fetchGroupList(
        groupName: String = "",
        category: String = "",
        orderBy: String = "",
    ): GroupListBean {
        val params = HashMap<String, String>().apply {
            // An empty orderBy is handed to TextUtils2.orDefault with orderNum as the fallback.
            put("orderBy", TextUtils2.orDefault(orderBy, "orderNum"))
            put("pageNum", "1")
            put("pageSize", "20")
            if (!TextUtils.isEmpty(groupName)) {
                put("groupName", groupName)
            } else if (!TextUtils.isEmpty(category)) {
                put("category", category)
            }
        }
        return ApiRequest2.post("pulse-social/public/data/group/im/list")
            .params(params)
            .responseType(GroupListBean::class.java)
            .build()
            .executeSync()
    }


    fun loadFirstPage() {
        // The first lambda only logs what it receives as an error. If any step throws before
        // postValue, firstPage gets no value.
        launchSafely({
            log("Error: $it")
        }) {
            // The three requests run in sequence, not in parallel, so the total wait is the sum of
            // all three.
            val labels = withContext(Dispatchers.IO) {
                queryKolLabels()
            }
            val groupRows = withContext(Dispatchers.IO) {
                fetchGroupList()
            }
            val type = SearchGroupType.ChatGroupType.title
            val chatRecommend = withContext(Dispatchers.IO) {
                queryChatRecommend()
            }
            groupRows.rows?.forEach {
                // Each group's isJoined flag is set from TencentImChat, using its id passed
                // through toInt and intToString.
                it.isJoined = TencentImChat.isJoinedGroup(id = it.id.toInt().intToString())
            }
            val recommend = SearchGroupRecommend(
                categoryList = labels,
                kolList = groupRows,
                chatList = chatRecommend
            )
            log("getFirstPage: $recommend")
            firstPage.postValue(recommend)
        }
    }


    fun loadGroupsByCategory(group: GroupCategory) {
        launchQuietly {
            val latest = withContext(Dispatchers.IO){
                fetchGroupList(category = group.categoryName)
            }
            // rows may be null, and that null is posted as is to groupRows.
            this@SearchRecommendFragmentVM.groupRows.postValue(latest.rows)
        }
    }

    private fun queryChatRecommend(): List<SocialUserInfo> {
        // The anonymous TypeToken subclass keeps the List element type, which a plain class
        // literal would lose to erasure.
        return ApiRequest2.post("pulse-social/v1/chat/recommend")
            .responseType(object : TypeToken<List<SocialUserInfo>>() {}.type)
            .build()
            .executeSync()
    }

    private fun queryKolLabels(): List<GroupCategory> {
        log("queryKolLabels START")
        return ApiRequest2.post("pulse-social/public/data/group/im/category/list")
            .responseType(object : TypeToken<List<GroupCategory>>() {}.type)
            .build()
            .executeSync()
    }
}
