/*
 * Exercises following through FollowListActivity and FollowViewModel against the Backend rule.
 * path reads FollowApi's Retrofit GET or POST annotation by reflection, so answers are registered
 * wherever FollowApi points. Two on calls for one path answer successive requests in turn, which
 * the refresh and list tests rely on. Screen tests poll the RecyclerView's rows; view model tests
 * poll its LiveData until a value appears.
 */
package com.selnenor.pulse.follow

import android.content.Intent
import android.os.Looper
import app.social.follow.FollowListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.user.SocialUserInfo
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import com.selnenor.pulse.ui.social.personal.follow.ui.FollowListActivity
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.selnenor.pulse.waitFor
import follow.api.FollowApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Follow and unfollow, follower/following lists and user search, through the followers screen and the
 * follow screens' view model. FollowApi's paths are not written out here, so the backend answers
 * on whatever path FollowApi declares; the tests check what the app does with the answers.
 */
@RunWith(AppTestRunner::class)
class FollowTest {
    /**
     * Answers FollowApi's paths and records the requests, read back with last and calls.
     */
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * Takes the first FollowApi method of that name and returns its GET path, or its POST path
     * when it has no GET.
     */
    private fun path(call: String): String {
        val method = FollowApi::class.java.methods.first { it.name == call }
        return method.getAnnotation(GET::class.java)?.value ?: method.getAnnotation(POST::class.java).value
    }

    /**
     * A user's followers screen lists each follower by name; tapping Follow on a row follows that user, and
     * the button shows the new state.
     */
    @Test
    fun followersScreenShowsNamesAndFollows() {
        val list = path("fetchFollowList")
        // alice (status 0) and bob (status 1) fill the list; followUser answers with status 1 for
        // user 3.
        backend.on(list, """{"total":2,"rows":[{"userId":3,"nickName":"alice","relationshipStatus":0},
            {"userId":4,"nickName":"bob","relationshipStatus":1}]}""")
            .on(path("followUser"), """{"userId":3,"relationshipStatus":1}""")
        // The profile bean names user 2002, whose followers are listed.
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowListActivity::class.java)
            .putExtra("router_param_page_list_from", 0)
            .putExtra("router_param_profile_info_bean", SocialUserInfo(userId = 2002))
        // visible() attaches the screen so the list lays out its rows and childCount counts them.
        val screen = Robolectric.buildActivity(FollowListActivity::class.java, intent).setup().visible().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv)
        waitFor("followers") { rows.childCount == 2 }
        fun row(i: Int) = rows.getChildAt(i)
        assertEquals(listOf("alice", "bob"), (0..1).map { row(it).findViewById<TextView>(R.id.name).text.toString() })
        // The followers screen asks with followRelation "follower" for the bean's user.
        assertEquals("follower", backend.last(list).requestUrl!!.queryParameter("followRelation"))
        assertEquals("2002", backend.last(list).requestUrl!!.queryParameter("targetUid"))
        val button = row(0).findViewById<FollowTextView>(R.id.go_follow)
        // alice, with relationship status 0, shows the Follow label.
        assertEquals(screen.getString(R.string.pulse_follow_button), button.text.toString())
        button.performClick()
        // The label changes only after the follow answer has come back.
        waitFor("follow") { button.text.toString() == screen.getString(R.string.pulse_following_button) }
        // The follow request's JSON body names alice's id, 3, as targetUserId.
        assertEquals("3", JSONObject(backend.last(path("followUser")).body.readUtf8()).getString("targetUserId"))
    }

    /** Pulling the followers list down while the backend fails stops the refresh spinner. */
    @Test
    fun failedFollowersRefreshStopsTheSpinner() {
        val list = path("fetchFollowList")
        // The first request gets one row; the second, the pull-down refresh, gets the error code.
        backend.on(list, """{"total":1,"rows":[{"userId":3,"nickName":"alice","relationshipStatus":0}]}""")
            .on(list, code = 50010, msg = "busy")
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowListActivity::class.java)
            .putExtra("router_param_page_list_from", 0)
            .putExtra("router_param_profile_info_bean", SocialUserInfo(userId = 2002))
        val screen = Robolectric.buildActivity(FollowListActivity::class.java, intent).setup().visible().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv)
        waitFor("followers") { rows.childCount == 1 }
        // The resumed FollowListFragment is the list on screen; its refresh layout is the one to
        // pull.
        val refresh = screen.supportFragmentManager.fragments.filterIsInstance<FollowListFragment>()
            .first { it.isResumed }.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoRefresh returns true when it starts a refresh, which sends the second list request.
        assertTrue(refresh.autoRefresh())
        waitFor("refresh ended") {
            // Each poll lets 200 ms of main-looper time pass, so posted callbacks and the layout's
            // animation can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Done once the failing second call has been made and the layout has gone back to
            // RefreshState.None.
            backend.calls(list).size == 2 && refresh.state == RefreshState.None
        }
    }

    /** A refused unfollow reaches the screen with the server's code. */
    @Test
    fun refusedUnfollow() {
        // Only the error code and message are given, so the unfollow is refused.
        backend.on(path("unfollowUser"), code = 50010, msg = "not followed")
        val vm = FollowViewModel()
        vm.unFollow(2002)
        waitFor("unfollow") { vm.unFollow.value != null }
        // The view model passes the server's code through in responseCode.
        assertEquals(50010, vm.unFollow.value!!.responseCode)
    }

    /**
     * The follower and following lists of a user each land in their own list, so neither overwrites
     * the other; user search results and the recommended users are kept apart too.
     */
    @Test
    fun listsAndSearchKeptApart() {
        val list = path("fetchFollowList")
        // The first list request gets user 3, the second user 4.
        backend.on(list, """{"total":1,"rows":[{"userId":3}]}""").on(list, """{"total":1,"rows":[{"userId":4}]}""")
        val vm = FollowViewModel()
        // Each call is awaited before the next, so the followers request takes the first answer
        // and the following request the second.
        vm.getFollowedMePage(pageNum = 1, targetUserId = 2002)
        waitFor("followers") { vm.followedMe.value != null }
        vm.getMeFollowPage(pageNum = 1, targetUserId = 2002)
        waitFor("following") { vm.meFollow.value != null }
        fun ids(r: ApiResponse<*>?) = (r!!.data as FollowListReqBean).rows!!.map { it.userId }
        assertEquals(listOf(3), ids(vm.followedMe.value))
        assertEquals(listOf(4), ids(vm.meFollow.value))
        val relations = backend.calls(list).map { it.requestUrl!!.queryParameter("followRelation") }
        // The two list requests differ in followRelation.
        assertEquals(2, relations.toSet().size)
        assertEquals("2002", backend.last(list).requestUrl!!.queryParameter("targetUid"))

        val search = path("searchFollowUsers")
        backend.on(search, """{"total":1,"rows":[{"userId":5}]}""").on(search, """{"total":1,"rows":[{"userId":6}]}""")
        // The search and the recommendation request share a path and take its two answers in turn.
        vm.searchUser("ali", 1)
        waitFor("search") { vm.searchUserBean.value != null }
        vm.searchRecommendUser()
        waitFor("recommend") { vm.searchRecommendUserBean.value != null }
        assertEquals(listOf(5), (vm.searchUserBean.value!!.data as SearchFollowResultBean).rows!!.map { it.userId })
        assertEquals(listOf(6), (vm.searchRecommendUserBean.value!!.data as SearchFollowResultBean).rows!!.map { it.userId })
        // Only the search sends the typed text as targetUser; the recommendation request leaves it
        // out.
        assertEquals("ali", backend.calls(search)[0].requestUrl!!.queryParameter("targetUser"))
        assertNull(backend.calls(search)[1].requestUrl!!.queryParameter("targetUser"))
    }
}
