package com.selnenor.pulse.group

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.social.search2.SearchGroupCommonBean
import app.social.searchgroup.SearchGroupFragment
import app.confirm.action.GroupConfirmDialogHelper
import app.net.callback.SelnenorCallback
import app.network4.InterceptorRegistry
import app.social.search2.SearchGroupType
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensResultBean
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchGroupFragmentViewModel
import com.selnenor.pulse.ui.social.explore.group.SearchGroupV2Activity
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.waitFor
import groupjoin.GroupJoinFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * J40 join, leave and share of a group (join through GroupJoinFlow and its tips dialog; leave and share
 * through SocialManager and the group profile's view model) and J41 search of groups, users and symbols
 * (on the search screen; the stale-answer rule and symbols below it), against the local backend.
 */
@RunWith(AppTestRunner::class)
class GroupsTest {
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    private fun join(activity: Activity, group: GroupInfo): MutableList<String> {
        val results = mutableListOf<String>()
        GroupJoinFlow.checkAndJoin(activity, group, null, GroupConfirmDialogHelper(), 0,
            { results.add("joined ${it.result}") }, { e: SelnenorException -> results.add("failed ${e.errorCode}") })
        return results
    }

    private fun confirmDialog(before: android.app.Dialog? = null) {
        waitFor("dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvJoin).performClick()
    }

    /**
     * J40: the user confirms the join tips and joins a community group by its Tencent id; a refused join of a
     * plain group reports the server's code to the caller.
     */
    @Test
    fun joinCommunityGroupThenRefusal() {
        backend.on("pulse-social/user/group/following", """{"rows":[]}""")
            .on("pulse-social/tencent/im/group/join", """{"result":true}""")
            .on("pulse-social/tencent/im/group/join", code = 200234, msg = "conditions not met")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = join(activity, GroupInfo(id = 77, tencentGroupId = "@TGS#c1", tencentGroupType = "Community"))
        confirmDialog()
        waitFor("join") { results.isNotEmpty() }
        val body = JSONObject(backend.last("pulse-social/tencent/im/group/join").body.readUtf8())
        assertEquals("@TGS#c1", body.getString("groupId"))
        assertEquals("77", backend.last("pulse-social/user/group/following").requestUrl!!.queryParameter("groupId"))

        val first = ShadowDialog.getLatestDialog()
        val activity2 = Robolectric.buildActivity(Activity::class.java).setup().get()
        val refused = join(activity2, GroupInfo(id = 6, groupCategory = "GENERAL"))
        confirmDialog(first)
        waitFor("refusal") { refused.isNotEmpty() }
        results += refused
        assertEquals(listOf("joined true", "failed 200234"), results)
        assertEquals("6", JSONObject(backend.last("pulse-social/tencent/im/group/join").body.readUtf8()).getString("groupId"))
    }

    /**
     * J40: leaving a group asks the backend with the group id and hands its answer back; the share info gives
     * an invite link on the web host that carries the group and the referral code.
     */
    @Test
    fun leaveAndShareInvite() {
        backend.on("pulse-social/group/im/leave/group", "true")
            .on("pulse-social/group/im/group/share/info/V2", """{"shareGroupId":"77","referralCode":"RC9","referralGroup":"77"}""")
        var left: Boolean? = null
        SocialManager.getInstance().leaveGroup(77, object : SelnenorCallback<Boolean> {
            override fun onFailure(error: SelnenorException) { throw error }
            override fun onSuccess(data: Boolean) { left = data }
        })
        waitFor("leave") { left != null }
        assertEquals(true, left)
        assertEquals("77", backend.last("pulse-social/group/im/leave/group").requestUrl!!.queryParameter("groupId"))

        val vm = GroupProfileViewModel()
        vm.getShareInviteInfo("77")
        waitFor("share info") { vm.shareInviteLink.value != null }
        val info = vm.shareInviteLink.value!!.data!!
        val link = android.net.Uri.parse(info.getInviteLink(info.shareGroupId ?: "", ""))
        assertTrue(link.path!!.endsWith("pulse/invite-friends-group"))
        assertEquals("77", link.getQueryParameter("groupID"))
        assertEquals("RC9", link.getQueryParameter("referralCode"))
    }

    /**
     * J41: on the search screen the typed query asks the chats and the groups; the Related page shows both
     * answers (the user found, then the first three groups), the chats and groups tabs their own.
     */
    @Test
    fun searchScreenShowsResults() {
        val rows = (1..5).joinToString(",", "[", "]") { """{"id":$it,"groupName":"g$it"}""" }
        backend.on("pulse-social/group/im/search/groups", """{"rows":$rows,"total":5}""")
            .on("pulse-social/v1/chat/search", """{"itemType":1,"userList":[{"userId":2002,"nickName":"alice"}]}""")
        val activity = Robolectric.buildActivity(SearchGroupV2Activity::class.java).setup().get()
        val box = activity.findViewById<EditText>(R.id.searchEt)
        box.setText("pep")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
        fun tab(i: Int) = (activity.fragments.getOrNull(i) as? SearchGroupFragment)?.adapter?.data.orEmpty().map { it as SearchGroupCommonBean }
        waitFor("results") { tab(1).isNotEmpty() && tab(2).isNotEmpty() }
        val related = tab(0).filter { it.viewType != 1 }.map { it.pulseUserInfo?.userId ?: it.groupBean?.id }
        assertEquals(listOf(2002, 1, 2, 3), related)
        assertEquals(listOf(2002), tab(1).map { it.pulseUserInfo?.userId })
        assertEquals(listOf(1, 2, 3, 4, 5), tab(2).map { it.groupBean?.id })
        assertEquals("pep", backend.last("pulse-social/group/im/search/groups").requestUrl!!.queryParameter("searchKey"))
    }

    /** J41: a new search drops the answer of the older one still in flight and asks from the first page. */
    @Test
    fun groupSearchDropsStaleAnswers() {
        val rows = (1..5).joinToString(",", "[", "]") { """{"id":$it,"groupName":"g$it"}""" }
        backend.on("pulse-social/group/im/search/groups", """{"rows":$rows,"total":5}""")
        val vm = SearchGroupFragmentViewModel(RuntimeEnvironment.getApplication())
        vm.category = SearchGroupType.KolGroupType.title
        val results = mutableListOf<SearchGroupFragmentViewModel.SearchGroupResult>()
        vm.groupSearchResults.observeForever { results.add(it) }
        vm.searchGroups("pe", true)
        vm.searchGroups("pep", true)
        waitFor("search") { backend.calls("pulse-social/group/im/search/groups").size == 2 && results.isNotEmpty() }
        Thread.sleep(300)
        waitFor("late answers") { true }
        assertEquals(listOf("pep"), results.map { it.searchKey })
        val form = backend.last("pulse-social/group/im/search/groups").requestUrl!!
        assertEquals("1", form.queryParameter("pageNum"))
    }

    /** J41: symbol search asks with the typed input. */
    @Test
    fun symbolSearch() {
        backend.on("pulse-social/public/md/symbol/search", """{"total":1,"rows":[{"symbol":"BTC"}]}""")
        var symbols: SearchTokensResultBean? = null
        SocialManager.getInstance().searchSymbols("bt", object : SelnenorCallback<SearchTokensResultBean> {
            override fun onFailure(error: SelnenorException) { throw error }
            override fun onSuccess(data: SearchTokensResultBean) { symbols = data }
        })
        waitFor("symbols") { symbols != null }
        assertEquals(1, symbols!!.rows!!.size)
        assertEquals("bt", backend.last("pulse-social/public/md/symbol/search").requestUrl!!.queryParameter("input"))
    }
}
