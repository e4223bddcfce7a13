package com.selnenor.pulse.cast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.network4.InterceptorRegistry
import cast.CastResult
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.square.CastVotingPoolActivity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.selnenor.pulse.waitFor
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.Shadows.shadowOf

/**
 * J44 cast votes (the voting pool screen; votes through the square's view model, which sends them as the
 * vote sheets of CastBottomView do) and J45 the hashtag and symbol pages, against the local backend.
 */
@RunWith(AppTestRunner::class)
class VoteAndTagPagesTest {
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        online()
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /** J44: a vote goes up as an UP vote on the cast; a refused challenge reaches its own result with the code. */
    @Test
    fun voteAndRefusedChallenge() {
        backend.on("pulse-social/cast/vote/submit", "true")
            .on("pulse-social/cast/vote/challenge/submit", code = 30120, msg = "too late")
        val vm = CastSquareViewModel()
        vm.submitCastVote(7L)
        waitFor("vote") { vm.submitCastVoteBean.value != null }
        assertTrue(vm.submitCastVoteBean.value!!.isSuccess)
        val vote = JSONObject(backend.last("pulse-social/cast/vote/submit").body.readUtf8())
        assertEquals(listOf("7", "UP"), listOf(vote.getString("postId"), vote.getString("voteType")))

        vm.cancelCastVote(7L, "spam", "SPAM")
        waitFor("challenge") { vm.challengeCastVoteSubmitBean.value != null }
        assertEquals(30120, vm.challengeCastVoteSubmitBean.value!!.responseCode)
        assertEquals("spam", JSONObject(backend.last("pulse-social/cast/vote/challenge/submit").body.readUtf8()).getString("reason"))
    }

    /** J44: the voting pool screen loads the vote stats and the pool's first page, and lists its casts. */
    @Test
    fun votingPoolListsItsCasts() {
        backend.on("pulse-social/cast/vote/stats", "{}")
            .on("pulse-social/cast/vote/pool", """{"rows":[{"id":7,"content":"gm"}],"nextToken":""}""")
        val app = RuntimeEnvironment.getApplication()
        val pool = open<CastVotingPoolActivity>(Intent(app, CastVotingPoolActivity::class.java))
        waitFor("pool") { pool.findViewById<View>(R.id.emptyView).visibility == View.GONE }
        assertEquals(1, pool.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter!!.itemCount)
        assertEquals(1, backend.calls("pulse-social/cast/vote/stats").size)
        val first = backend.last("pulse-social/cast/vote/pool").requestUrl!!
        assertEquals(listOf("", "20"), listOf(first.queryParameter("cursor"), first.queryParameter("size")))
    }

    private inline fun <reified T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * J45: a cast just published on a hashtag (posted on the event bus by the post screen) shows at the top of
     * that hashtag's page, replacing the empty view, with the post count raised. (The page's own first load
     * waits for SmartRefreshLayout's auto-refresh animation, which does not finish under Robolectric.)
     */
    @Test
    fun hashtagPageShowsNewCast() {
        val app = RuntimeEnvironment.getApplication()
        val page = open<HashTagDetailActivity>(Intent(app, HashTagDetailActivity::class.java).putExtra("key_tag", "gm"))
        EventBus.getDefault().post(CastResult(0, null, PostCastInfo().apply { id = 9; content = "#gm" }))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyView).visibility)
        assertTrue(page.findViewById<TextView>(R.id.postNumTv).text.contains("1"))
    }

    /** J45: the symbol page asks by tag with the currency category and its symbol. */
    @Test
    fun symbolPageQueriesItsSymbol() {
        backend.on("pulse-social/im/post/query/by/tag", """{"rows":[],"total":0}""")
        val app = RuntimeEnvironment.getApplication()
        open<SymbolDetailActivity>(Intent(app, SymbolDetailActivity::class.java).putExtra("key_symbol", "BTC").putExtra("key_id", "1"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor("posts") { backend.calls("pulse-social/im/post/query/by/tag").isNotEmpty() }
        val query = backend.last("pulse-social/im/post/query/by/tag").requestUrl!!
        assertEquals(listOf("CAST_CURRENCY", "BTC"), listOf("tagCategory", "tagName").map { query.queryParameter(it) })
    }
}
