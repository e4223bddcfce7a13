/*
 * Runs group flows against the Backend rule, ImServer for Tencent IM membership and pins, and the
 * group chat helpers for Sendbird: joining from My Groups, pinning and leaving from a member's
 * profile, the groups tab after it is removed, the NFT tab, the chat's send command, leave and
 * share calls, search and the not-joined preview. Screens are built from the intents the app
 * starts, with nextStarted picking one by component class when a screen starts more than one.
 * confirmDialog waits for a fresh GroupJoinTipsDialog and taps its join button. Paging tests queue
 * a success and then a failure for one path and poll until the second call is made and the
 * layout's state returns to None.
 */
package com.selnenor.pulse.group

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import app.social.search2.SearchGroupCommonBean
import app.social.searchgroup.SearchGroupFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selnenor.pulse.ui.social.group.fragment.NftCommunityFragment
import app.core.ViewIds
import app.group.GroupNotJoinedFragment
import app.group.share.GroupJoinTipsDialog
import app.social.group.TabGroupChildFragment
import com.selnenor.pulse.chat.openGroupChat
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.GroupProfileInfoNewActivity
import com.selnenor.pulse.ui.social.group.fragment.GroupChatFragment
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.send.SendAmountActivity
import com.sendbird.android.SendbirdChat
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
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
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.waitFor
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
 * Join, leave and share of a group (join through GroupJoinFlow and its tips dialog; leave and share
 * through SocialManager and the group profile's view model) and search of groups, users and symbols
 * (on the search screen; the stale-answer rule and symbols below it), against the local backend.
 */
@RunWith(AppTestRunner::class)
class GroupsTest {
    /**
     * Answers the app's backend paths and records the requests that the assertions read back.
     */
    @get:Rule val backend = Backend()
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device is online. */
    @Before
    fun app() {
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * Waits for a showing GroupJoinTipsDialog other than before, the newest of those shown, and
     * taps its join button.
     */
    private fun confirmDialog(before: android.app.Dialog? = null) {
        var tips: android.app.Dialog? = null
        waitFor("dialog") {
            tips = ShadowDialog.getShownDialogs().lastOrNull { it is GroupJoinTipsDialog && it !== before && it.isShowing }
            tips != null
        }
        tips!!.findViewById<View>(R.id.tvJoin).performClick()
    }

    /**
     * A recommended group tapped in My Groups opens its profile for that group, and joining there asks the
     * backend for it; once a member, its profile from the group chat pins it and leaves it on the IM server.
     */
    @Test
    fun recommendedGroupJoinedThenPinnedAndLeft() {
        // g77 is not joined yet, so its profile offers the join button.
        val group = """{"socialGroupInfoVO":{"id":77,"groupName":"g77","memberCount":2,"isJoined":false}}"""
        backend.on("pulse-social/group/im/query/groups/by/category", """{"recommendGroupList":[{"id":77,"groupName":"g77"}]}""")
            .on("pulse-social/tencent/im/group/info", group)
            .on("pulse-social/user/group/following", """{"rows":[]}""")
            .on("pulse-social/tencent/im/group/join", """{"result":true}""")
        // The IM session starts logged out, so the tab shows only recommendations at first.
        ImServer.reset()
        TencentImChat.init(app, 1400000001)
        TencentImChat.loginOut({}, { _, _ -> })
        waitFor("im logout") { !TencentImChat.isLoginSuccess() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tab is added straight into a bare activity's content view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TabGroupChildFragment.newInstance("")).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // The test treats position 2 as g77's recommended row; it is tapped below once the IM
        // login has finished.
        waitFor("recommended") { list.findViewHolderForAdapterPosition(2) != null }
        // The group exists on the IM server before login, with 2002 as owner and 1001 not yet a
        // member.
        ImServer.createGroup("77", "2002", "g77", "Public")
        TencentImChat.login("1001", ImServer.issueUserSig(1400000001, "1001", 600), {}, { _, _ -> })
        waitFor("im login") { TencentImChat.isLoginSuccess() }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The profile screen is built from the intent the tap started.
        val visitor = Robolectric.buildActivity(GroupProfileInfoNewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("group info") { visitor.findViewById<TextView>(R.id.tvTitleName).text.toString() == "g77" }
        // The profile asks the group info path for group 77.
        assertEquals("77", backend.last("pulse-social/tencent/im/group/info").requestUrl!!.queryParameter("groupId"))
        visitor.findViewById<View>(R.id.join).performClick()
        confirmDialog()
        // Confirming the join closes the profile once the backend has answered.
        waitFor("joined") { visitor.isFinishing }
        assertEquals("77", JSONObject(backend.last("pulse-social/tencent/im/group/join").body.readUtf8()).getString("groupId"))

        // Membership on the IM server is added by hand, since the backend join answer does not
        // reach ImServer here.
        ImServer.addGroupMember("77", "1001")
        // Opens the Sendbird chat of group 77 and waits for it to connect.
        val chat = backend.openGroupChat()
        waitFor("group avatar") { chat.findViewById<View>(R.id.group_avatar).isShown }
        chat.findViewById<View>(R.id.group_avatar).performClick()
        // The avatar tap may start more than one activity, so the profile intent is chosen by its
        // class name.
        val member = Robolectric.buildActivity(GroupProfileInfoNewActivity::class.java,
            nextStarted(chat) { it.component?.className == GroupProfileInfoNewActivity::class.java.name }).setup().get()
        val menu = member.findViewById<RecyclerView>(R.id.recyclerViewFunc)
        // A menu row is found by its title text, or null when the menu has no such row.
        fun row(label: Int) = menu.children.firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == member.getString(label) }
        waitFor("member menu") { row(R.string.pulse_group_pin) != null && row(R.string.pulse_group_leave_short) != null }
        // Pinning goes through the IM conversation manager, which answers asynchronously.
        row(R.string.pulse_group_pin)!!.performClick()
        var pinned = false
        // Each poll asks again for group_77's conversation; pinned becomes true once the callback
        // reports it pinned.
        waitFor("pinned") {
            V2TIMManager.getConversationManager().getConversation("group_77", object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(c: V2TIMConversation?) { pinned = c?.isPinned == true }
                override fun onError(code: Int, desc: String?) {}
            })
            pinned
        }
        // Once pinned, the menu offers unpin instead of pin.
        waitFor("unpin row") { row(R.string.pulse_group_unpin) != null }
        row(R.string.pulse_group_leave_short)!!.performClick()
        // imageNegative confirms leaving.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.imageNegative).performClick()
        waitFor("left") { member.isFinishing }
        // After leaving, sending as 1001 into group 77 fails on the IM server.
        assertTrue(runCatching { ImServer.sendAs("1001", null, "77", V2TIMMessage.text("still here?")) }.isFailure)
    }

    /** The groups tab, once its screen is gone, no longer redraws its list when the conversations change. */
    @Test
    fun closedGroupsTabStopsFollowingConversations() {
        backend.on("pulse-social/group/im/query/groups/by/category", """{"recommendGroupList":[{"id":77,"groupName":"g77"}]}""")
        ImServer.reset()
        TencentImChat.init(app, 1400000001)
        TencentImChat.loginOut({}, { _, _ -> })
        waitFor("im logout") { !TencentImChat.isLoginSuccess() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TabGroupChildFragment.newInstance("")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // The recommended row appearing shows the tab is live and has drawn its list.
        waitFor("recommended") { list.findViewHolderForAdapterPosition(2) != null }
        var redraws = 0
        // Counts full redraws of the list from here on.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        // Removing the tab ends its screen; nothing after this may redraw the list.
        host.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        // Posts the same event the tab follows for conversation changes.
        LiveEventBus.get("event_path_conversation_change", Result::class.java).post(Result.success(TencentImChat.conversationDataSource))
        // Delivers whatever the post queued on the main looper before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, redraws)
    }

    /** On an NFT group's NFT tab, a load-more that the backend fails ends the footer's loading. */
    @Test
    fun failedNftLoadMoreStopsTheFooter() {
        val nft = "pulse-social/group/im/group/nft/list"
        // The NFT category gives the profile a second tab; its list says two items in total but
        // returns one, so more remain to load.
        backend.on("pulse-social/tencent/im/group/info", """{"socialGroupInfoVO":{"id":78,"groupName":"g78","groupCategory":"NFT"}}""")
            .on(nft, """{"total":2,"rows":[{"name":"n1"}]}""").on(nft, code = 50010, msg = "busy")
        val intent = android.content.Intent(app, GroupProfileInfoNewActivity::class.java)
            .putExtra("router_param_group_profile_info_bean_id", "78")
        val screen = Robolectric.buildActivity(GroupProfileInfoNewActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        waitFor("nft tab") { pager.adapter?.count == 2 }
        // Moving to tab 1 creates the NFT page.
        pager.currentItem = 1
        var page: NftCommunityFragment? = null
        waitFor("first nft page") {
            // The page is found again on each poll, since it may not exist yet.
            page = screen.supportFragmentManager.fragments.filterIsInstance<NftCommunityFragment>().firstOrNull()
            page?.getAdapter()?.data?.size == 1
        }
        val refresh = page!!.binding!!.refreshLayout
        // autoLoadMore returns true when it starts loading, which sends the second, failing
        // request.
        assertTrue(refresh.autoLoadMore())
        waitFor("load-more ended") {
            // Each poll lets 200 ms of main-looper time pass, so posted callbacks and the footer
            // animation can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            backend.calls(nft).size == 2 && refresh.state == RefreshState.None
        }
    }

    /**
     * A send command typed in a group chat opens the send screen with the typed address and amount of the
     * token, which the user's smart wallet holds on its chain.
     */
    @Test
    fun sendCommandOpensTheSendScreen() {
        val to = "0x" + "22".repeat(20)
        // Clears any wallet state kept from an earlier test, so the wallet query below is asked
        // again.
        PulseWalletManager.clearWalletState()
        // The wallet sits on optimism, and the swap token list gives ETH on that chain with a
        // quantity of 1, so the wallet holds the token the command names.
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"0x${"11".repeat(20)}","walletName":"Main","chainName":"optimism"}]""")
            .on("pulse-activity/public/data/symbol/info", """{"coinId":"ethereum"}""")
            .on("pulse-wallet/asset/query/swap/tokens",
                """{"rows":[{"symbol":"ETH","externalCoinId":"ethereum","chainName":"optimism","decimals":18,"quantity":1}]}""")
        val chat = backend.openGroupChat()
        val input = (chat.channelFragment as GroupChatFragment).module.messageInputComponent.editTextView!!
        // The command reads as "/send", address, amount, then the symbol after $; \$ keeps Kotlin
        // from treating it as a template.
        input.setText("/send $to 0.1 \$ETH")
        (input.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        // The send screen is picked by class among the activities the chat started.
        val send = nextStarted(chat) { it.component?.className == SendAmountActivity::class.java.name }
        // The address and amount typed in the command reach the send screen unchanged.
        assertEquals(listOf(to, "0.1"), listOf(send.getStringExtra("key_wallet_address"), send.getStringExtra("key_amount")))
    }

    /**
     * Leaving a group asks the backend with the group id and hands its answer back; the share info gives
     * an invite link on the web host that carries the group and the referral code.
     */
    @Test
    fun leaveAndShareInvite() {
        // The leave answer is the bare body "true".
        backend.on("pulse-social/group/im/leave/group", "true")
            .on("pulse-social/group/im/group/share/info/V2", """{"shareGroupId":"77","referralCode":"RC9","referralGroup":"77"}""")
        var left: Boolean? = null
        SocialManager.getInstance().leaveGroup(77, object : SelnenorCallback<Boolean> {
            // A failure is thrown, so it ends the test instead of leaving left null.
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
        // The invite link is built from the share info's group id, with an empty string when it
        // has none.
        val link = android.net.Uri.parse(info.getInviteLink(info.shareGroupId ?: "", ""))
        assertTrue(link.path!!.endsWith("pulse/invite-friends-group"))
        assertEquals("77", link.getQueryParameter("groupID"))
        assertEquals("RC9", link.getQueryParameter("referralCode"))
    }

    /**
     * On the search screen the typed query asks the chats and the groups; the Related page shows both
     * answers (the user found, then the first three groups), the chats and groups tabs their own.
     */
    @Test
    fun searchScreenShowsResults() {
        // Builds a JSON array of five groups with ids 1 to 5.
        val rows = (1..5).joinToString(",", "[", "]") { """{"id":$it,"groupName":"g$it"}""" }
        backend.on("pulse-social/group/im/search/groups", """{"rows":$rows,"total":5}""")
            .on("pulse-social/v1/chat/search", """{"itemType":1,"userList":[{"userId":2002,"nickName":"alice"}]}""")
        val activity = Robolectric.buildActivity(SearchGroupV2Activity::class.java).setup().get()
        val box = activity.findViewById<EditText>(R.id.searchEt)
        box.setText("pep")
        // The search key action starts the search without a tap on a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Advances the main looper a little so the work the search posts can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
        // The adapter data of tab i as search beans, empty while that tab or its adapter does not
        // exist yet.
        fun tab(i: Int) = (activity.fragments.getOrNull(i) as? SearchGroupFragment)?.adapter?.data.orEmpty().map { it as SearchGroupCommonBean }
        waitFor("results") { tab(1).isNotEmpty() && tab(2).isNotEmpty() }
        // Items of viewType 1 are dropped; the rest give a user id or a group id.
        val related = tab(0).filter { it.viewType != 1 }.map { it.pulseUserInfo?.userId ?: it.groupBean?.id }
        // The Related tab has the user first, then only groups 1 to 3 of the five.
        assertEquals(listOf(2002, 1, 2, 3), related)
        assertEquals(listOf(2002), tab(1).map { it.pulseUserInfo?.userId })
        assertEquals(listOf(1, 2, 3, 4, 5), tab(2).map { it.groupBean?.id })
        assertEquals("pep", backend.last("pulse-social/group/im/search/groups").requestUrl!!.queryParameter("searchKey"))
    }

    /** The search screen stays up when the device turns, its recommend list added once. */
    @Test
    fun searchScreenSurvivesRotation() {
        // recreate() tears the screen down and builds it again, as a rotation does.
        val screen = Robolectric.buildActivity(SearchGroupV2Activity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.recommendFragment.isAdded)
    }

    /** A new search drops the answer of the older one still in flight and asks from the first page. */
    @Test
    fun groupSearchDropsStaleAnswers() {
        // Builds a JSON array of five groups with ids 1 to 5.
        val rows = (1..5).joinToString(",", "[", "]") { """{"id":$it,"groupName":"g$it"}""" }
        backend.on("pulse-social/group/im/search/groups", """{"rows":$rows,"total":5}""")
        val vm = SearchGroupFragmentViewModel(RuntimeEnvironment.getApplication())
        vm.category = SearchGroupType.KolGroupType.title
        val results = mutableListOf<SearchGroupFragmentViewModel.SearchGroupResult>()
        vm.groupSearchResults.observeForever { results.add(it) }
        // The second search is made before the first has been answered.
        vm.searchGroups("pe", true)
        vm.searchGroups("pep", true)
        // Both requests have been sent and at least one answer has arrived.
        waitFor("search") { backend.calls("pulse-social/group/im/search/groups").size == 2 && results.isNotEmpty() }
        // The pause leaves time for a late answer to "pe"; one more waitFor pass follows so such
        // an answer would have had its chance to reach results.
        Thread.sleep(300)
        waitFor("late answers") { true }
        // Only the newer search's answer is passed on.
        assertEquals(listOf("pep"), results.map { it.searchKey })
        val form = backend.last("pulse-social/group/im/search/groups").requestUrl!!
        // The new search starts again from page 1.
        assertEquals("1", form.queryParameter("pageNum"))
    }

    /** Symbol search asks with the typed input. */
    @Test
    fun symbolSearch() {
        backend.on("pulse-social/public/md/symbol/search", """{"total":1,"rows":[{"symbol":"BTC"}]}""")
        var symbols: SearchTokensResultBean? = null
        // The symbol search answers through the callback; a failure is thrown so it ends the test.
        SocialManager.getInstance().searchSymbols("bt", object : SelnenorCallback<SearchTokensResultBean> {
            override fun onFailure(error: SelnenorException) { throw error }
            override fun onSuccess(data: SearchTokensResultBean) { symbols = data }
        })
        waitFor("symbols") { symbols != null }
        assertEquals(1, symbols!!.rows!!.size)
        // The typed text goes out as the input query parameter.
        assertEquals("bt", backend.last("pulse-social/public/md/symbol/search").requestUrl!!.queryParameter("input"))
    }

    /** The chat preview of a group I am not in draws an image message of mine into its thumbnail. */
    @Test
    fun notJoinedPreviewDrawsMyImage() {
        // Connects the chat so SendbirdChat.currentUser is the user whose message the preview
        // shows.
        backend.openGroupChat()
        val me = SendbirdChat.currentUser!!.userId
        // One FILE message with a png image, sent by the current user's own id.
        backend.on("pulse-social/public/data/group/im/messages", """{"messages":[{"type":"FILE","messageId":5,
            "createdAt":1700000000000,"file":{"url":"https://example.com/mine.png","type":"image/png"},"user":{"userId":"$me"}}]}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val preview = GroupNotJoinedFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, preview).commitNow()
        // The preview is bound to group 78, which the user has not joined.
        preview.bindGroup(GroupItemBean(id = 78, groupName = "g78", channelUrl = "ch-78"))
        // The adapter holds three items; the message is the one at position 2.
        waitFor("messages") { preview.messageAdapter.itemCount == 3 }
        val list = host.findViewById<RecyclerView>(R.id.recycler)
        // A layout pass is needed before the row at position 2 exists as a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // The thumbnail layout has to hold exactly one RoundCornerView.
        val thumbnail = list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<ViewGroup>(com.sendbird.uikit.R.id.layoutThumbnail).children.filterIsInstance<RoundCornerView>().single()
        val request = thumbnail.content.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // Glide's request on that view names the message's image URL as its model; the request
        // text is the failure message.
        assertTrue(request, request.contains("[model=https://example.com/mine.png,"))
    }
}
