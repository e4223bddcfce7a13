package com.selnenor.pulse.cast

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.network4.InterceptorRegistry
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.square.CastVotingPoolActivity
import com.selnenor.pulse.ui.social.square.vote.activity.CastBlockListActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import org.robolectric.Shadows.shadowOf

/** Cast votes and blocks and the hashtag and symbol pages, from their screens against the local backend. */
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

    /** Opens the screen and lets its refresh layout's auto-refresh animation run to the load. */
    private inline fun <reified T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The voting pool lists its casts; voting on a row and confirming the sheet sends an UP vote on that cast. */
    @Test
    fun votingPoolRowVotes() {
        backend.on("pulse-social/cast/vote/stats", "{}")
            .on("pulse-social/cast/vote/pool", """{"rows":[{"id":7,"groupId":3,"content":"gm","status":10,"userInfo":{"userId":2002}}],"nextToken":""}""")
            .on("pulse-social/cast/vote/submit", "true")
        val pool = open<CastVotingPoolActivity>(Intent(app, CastVotingPoolActivity::class.java))
        val rows = pool.findViewById<RecyclerView>(R.id.rv)
        waitFor("pool") { rows.childCount > 0 }
        val first = backend.last("pulse-social/cast/vote/pool").requestUrl!!
        assertEquals(listOf("", "20"), listOf(first.queryParameter("cursor"), first.queryParameter("size")))
        rows.getChildAt(0).findViewById<View>(R.id.voteLayout).performClick()
        waitFor("vote sheet") { pool.supportFragmentManager.findFragmentByTag("CastVoteThisDialog")?.view != null }
        pool.supportFragmentManager.findFragmentByTag("CastVoteThisDialog")!!.requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor("vote") { backend.calls("pulse-social/cast/vote/submit").isNotEmpty() }
        val vote = JSONObject(backend.last("pulse-social/cast/vote/submit").body.readUtf8())
        assertEquals(listOf("7", "UP"), listOf(vote.getString("postId"), vote.getString("voteType")))
    }

    /** The featured block list asks with GET for today's blocks (the day's UTC start). */
    @Test
    fun blockListAsksForTheDay() {
        backend.on("pulse-social/v1/block/list", "[]")
        open<CastBlockListActivity>(Intent(app, CastBlockListActivity::class.java))
        waitFor("blocks") { backend.calls("pulse-social/v1/block/list").isNotEmpty() }
        val call = backend.last("pulse-social/v1/block/list")
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        assertEquals(listOf("GET", "$day"), listOf(call.method, call.requestUrl!!.queryParameter("day")))
    }

    /** The hashtag page loads its casts by tag and lists them with the post count. */
    @Test
    fun hashtagPageLoadsItsCasts() {
        backend.on("pulse-social/im/post/query/by/tag", """{"rows":[{"id":9,"groupId":3,"content":"#gm hello"}],"total":1}""")
        val page = open<HashTagDetailActivity>(Intent(app, HashTagDetailActivity::class.java).putExtra("key_tag", "gm"))
        waitFor("casts") { page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        assertEquals("gm", backend.last("pulse-social/im/post/query/by/tag").requestUrl!!.queryParameter("tagName"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyView).visibility)
        assertTrue(page.findViewById<TextView>(R.id.postNumTv).text.contains("1"))
    }

    /** The symbol page asks by tag with the currency category and its symbol, and draws a row for each post. */
    @Test
    fun symbolPageQueriesItsSymbol() {
        backend.on("pulse-social/im/post/query/by/tag", """{"rows":[{"id":9,"groupId":3,"content":"BTC up"},{"id":10,"groupId":3,"content":"BTC flat"}],"total":2}""")
        val page = open<SymbolDetailActivity>(Intent(app, SymbolDetailActivity::class.java).putExtra("key_symbol", "BTC").putExtra("key_id", "1"))
        waitFor("posts") { backend.calls("pulse-social/im/post/query/by/tag").isNotEmpty() }
        val query = backend.last("pulse-social/im/post/query/by/tag").requestUrl!!
        assertEquals(listOf("CAST_CURRENCY", "BTC"), listOf("tagCategory", "tagName").map { query.queryParameter(it) })
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("rows") { rows.childCount == 2 }
        val drawn = (0 until 2).map { rows.getChildAt(it) }.filter { it.isAttachedToWindow && it.width > 0 && it.height > 0 }
        assertEquals(listOf("BTC up", "BTC flat"), drawn.map { it.findViewById<TextView>(R.id.contentTv).text.toString() })
    }

    /** Pulling the symbol page down loads its first page again, in place of the posts shown. */
    @Test
    fun symbolPageRefreshReloadsFirstPage() {
        val path = "pulse-social/im/post/query/by/tag"
        backend.on(path, """{"rows":[{"id":9,"groupId":3,"content":"BTC up"}],"total":1}""")
            .on(path, """{"rows":[{"id":10,"groupId":3,"content":"BTC flat"}],"total":1}""")
        val page = open<SymbolDetailActivity>(Intent(app, SymbolDetailActivity::class.java).putExtra("key_symbol", "BTC").putExtra("key_id", "1"))
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("posts") { rows.childCount == 1 }
        page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        waitFor("reload") { rows.getChildAt(0)?.findViewById<TextView>(R.id.contentTv)?.text.toString() == "BTC flat" }
        assertEquals("1", backend.last(path).requestUrl!!.queryParameter("pageNum"))
        assertEquals(1, rows.adapter!!.itemCount)
    }
}
