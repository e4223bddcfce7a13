/*
 * Shows a paged feed of cast posts in a voting pool together with the current period's vote stats:
 * a countdown with a progress bar, the total voter count and up to three voter avatars.
 * startPolling drives the refresh. Every three minutes it asks the view model for stats and
 * reloads the first page, unless a load-more request is still running. Results come back through
 * the LiveData observers in observeViewModel: pages go to applyCastPage and stats go to
 * updateVoteStats, which restarts the countdown. Event-bus observers then patch vote flags, follow
 * status and the voter list in place, and they rely on mAdapter having been set in onInitData.
 */
package com.selnenor.pulse.ui.social.square

import android.os.Bundle
import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import app.network3.AppContextProvider
import app.network3.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCastVotingPoolBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.square.bean.CastVoteStatsBean
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.calnotro.lib.model.user.SocialUserInfo
import extensions.hide
import extensions.orDefault
import extensions.show
import app.feed.adapter.SquareFeedAdapter
import app.image.ImageLoader
import app.image.loadResizedCentered
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.config.SocialLinks
import app.config.ApiConfig
import mapper.mapToProfileInfo
import app.util.NumberFormatter
import toast.Toaster
import analytics.Tracker
import upload.CastVideoUploader
import app.user.UserManager
import java.util.concurrent.TimeUnit

@Route(path = "/cast/CastVotingPoolActivity")
class CastVotingPoolActivity : BaseNewActivity<CastSquareViewModel, ActivityCastVotingPoolBinding>() {

    /**
     * Created in onInitData; the page observer and every event handler read and mutate its data
     * list directly.
     */
    private lateinit var mAdapter: SquareFeedAdapter
    /**
     * The single running polling loop; startPolling cancels it before launching a replacement, so
     * loops never stack.
     */
    private var pollingJob: Job? = null
    /**
     * Paging token sent with each page request. While it is empty, the next response is treated as
     * a first page and replaces the list. Once a response has been applied, an empty value means
     * there are no further pages.
     */
    private var nextToken: String = ""
    /**
     * True from a load-more request until its page response arrives, whether that response
     * succeeds or fails. While it is true, the polling loop does not reset nextToken under the
     * pending request.
     */
    private var loadMoreInFlight = false
    /**
     * Set when a poll skipped its reload because a load-more was in flight; the page observer then
     * restarts polling exactly once.
     */
    private var reloadPending = false
    private var pulsersVotedCount = 0
    /**
     * May collect repeated entries from vote events; updateAvatars deduplicates by userId before
     * drawing.
     */
    private var earliestVotedUsers: java.util.ArrayList<SocialUserInfo> = ArrayList()

    /**
     * Epoch seconds at the last onResume, truncated to Int; onPause subtracts it to get the time
     * spent on screen.
     */
    private var resumeTimeSeconds = 0
    /**
     * Countdown for the current period; it is replaced whenever new stats arrive and cancelled in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_cast_voting_pool

    override fun onInitData(savedInstanceState: Bundle?) {

        ARouter.getInstance().inject(this)

        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // The flag is raised before the request so that a poll firing meanwhile defers its
            // reload instead of clearing the token.
            setOnLoadMoreListener {
                loadMoreInFlight = true
                loadCastPool()
            }
            // Pull-to-refresh restarts the polling loop, which fetches stats and the first page at
            // once and restarts the three-minute wait.
            setOnRefreshListener { startPolling() }
        }

        //  recycler view
        binding.rv.layoutManager = SelnenorLinearLayoutManager(this)
        mAdapter = SquareFeedAdapter(
            this,
            "cast_page_from_vote_pool", "cast_page_from_vote_pool",
            deleteCallback = { },
            onErrorTips = { message -> Toaster.with(this).show(message) }
        )
        binding.rv.adapter = mAdapter

        // Starting from an empty list keeps itemCount at 0 until the first page arrives.
        mAdapter.setData(arrayListOf())
        binding.progressBar.setGradientColors(
            ColorUtils.getColor(R.color.pulse_text1),
            ColorUtils.getColor(R.color.pulse_green1)
        )
        binding.progressBar.progress = 0f
        setupToolbar()

        // Read once at setup from SocialCastManager's cast limit; later stats updates do not
        // change this text.
        binding.iconVotePoolPulseValue.text =
            SocialCastManager.getInstance().castLimit.periodRewardRv.orDefault("--")
    }

    override fun initListeners() {
        observeViewModel()
        // The first loop iteration runs before any delay, so stats and the first page are
        // requested immediately.
        startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further onTick callbacks from writing to views after the screen is gone.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Duration is current epoch seconds minus resumeTimeSeconds, for example a resume at 1000
        // and a pause at 1090 report "90".
        Tracker.trackElementClick(
            "page_duration",
            "voting_pool",
            "voting_pool_duration",
            mapOf("duration" to ((System.currentTimeMillis() / 1000).toInt() - resumeTimeSeconds).toString())
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeSeconds = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    // ===== Setup =====

    private fun setupToolbar() {
        binding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_voting_pool))
        binding.toolbar.setUpLeftImage {
            finish()
            false
        }
        binding.toolbar.setRightImage(
            androidx.core.content.ContextCompat.getDrawable(AppContextProvider.getAppInstance().context, R.drawable.icon_voting_pool_history)
        ) {
            ARouter.getInstance().build("/cast/CastYourVotingActivity").navigation()
        }
        binding.toolbar.setSecondRightImage(
            androidx.core.content.ContextCompat.getDrawable(AppContextProvider.getAppInstance().context, R.drawable.icon_voting_pool_question)
        ) {
            SocialWebActivity.open(
                binding.toolbar.context,
                ApiConfig.getLocalizedWebUrl(SocialLinks.rulesUrl()),
                StringUtil.getFormattedString(R.string.pulse_rules)
            )
        }

        // Because the id is compared with a non-null castId, a match implies postCastInfo is
        // non-null, so the assignment below needs no null check; every row with that id is
        // updated.
        observeEventTyped("event_path_cancel_vote_casts", Long::class.java) { castId ->
            mAdapter.data.forEachIndexed { index, item ->
                if (item is PostCastEntity && item.postCastInfo?.id == castId) {
                    item.postCastInfo.hasVoted = false
                    mAdapter.notifyItemChanged(index)
                }
            }
        }

        observeEventTyped("event_path_vote_casts", Long::class.java) { castId ->
            mAdapter.data.forEachIndexed { index, item ->
                if (item is PostCastEntity && item.postCastInfo?.id == castId) {
                    item.postCastInfo.hasVoted = true
                    mAdapter.notifyItemChanged(index)
                }
            }
        }

        // Pause image requests while settling, resume them when idle or dragging
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Image loading resumes once the finger is down or the list has stopped, and
                    // pauses only during a fling; any exception from the request manager is
                    // swallowed.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE -> {
                        try { ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests() } catch (e: Exception) {}
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        try { ImageLoader.getRequestManager(AppUtils.getApplication()).pauseRequests() } catch (e: Exception) {}
                    }
                }
            }
        })
    }

    // ===== Observers =====

    private fun observeViewModel() {
        // Any response clears loadMoreInFlight, so a failed load-more cannot block later polls.
        viewModel.castVotePoolListBean.observe(this) { apiResponse ->
            loadMoreInFlight = false
            if (apiResponse?.isSuccess == true) {
                val bean = apiResponse.getResponseData()
                if (bean != null) applyCastPage(bean)
            } else {
                finishRefresh(false)
            }
            // A poll that was skipped during load-more is replayed here by restarting the loop,
            // which reloads the first page right away.
            if (reloadPending) {
                reloadPending = false
                startPolling()
            }
        }

        // Failed stats responses are ignored, so the previous countdown and avatars stay as they
        // were.
        viewModel.castVoteStatsBean.observe(this) { apiResponse ->
            if (apiResponse?.isSuccess == true) {
                val bean = apiResponse.getResponseData()
                updateVoteStats(bean)
            }
        }

        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java) { event ->
            reflectFollowStatusChanges(event)
        }

        // Only the avatar list changes here; pulsersVotedCount keeps its last value from the stats
        // response.
        observeEventTyped("event_path_vote_cast_change", Boolean::class.java) { hasVote ->
            if (hasVote) {
                // The current user is appended at the end, so they appear only if fewer than three
                // distinct voters precede them.
                earliestVotedUsers.add(UserManager.currentUserInfo.mapToProfileInfo())
                updateAvatars()
            } else {
                removeVotedUser(UserManager.userId)
                updateAvatars()
            }
        }
    }

    private fun applyCastPage(data: PostCastListBean) {
        val rows = data.rows.orEmpty()
        // Captured before appending so the insert range starts at the old end, for example 20
        // items plus 10 rows gives notifyItemRangeInserted(20, 10).
        val startPos = mAdapter.itemCount
        // An empty token marks a first page, either at startup or after startPolling reset it.
        if (nextToken.isEmpty()) {
            val listEntities = buildListEntities(rows)
            mAdapter.setData(listEntities)
            if (listEntities.isEmpty()) {
                binding.rv.hide()
                binding.emptyView.show()
            } else {
                binding.rv.show()
                binding.rv.release()
                binding.emptyView.hide()
            }
        } else if (rows.isNotEmpty()) {
            // Appended pages hold posts only; upload tasks are merged in on the first page alone.
            mAdapter.data.addAll(rows.map { PostCastEntity(it) })
            mAdapter.notifyItemRangeInserted(startPos, rows.size)
        }

        // The response's token replaces the old one; a missing token becomes empty, which puts the
        // footer into its no-more-data state.
        nextToken = data.nextToken.orEmpty()
        val hasNoMore = nextToken.isEmpty()
        finishRefresh(hasNoMore)
        binding.refreshLayout.setNoMoreData(hasNoMore)
    }

    // Merge uploading videos + posts
    private fun buildListEntities(castList: List<PostCastInfo>): List<ListItem> {
        val listEntities = mutableListOf<ListItem>()
        // In-progress video uploads are listed ahead of the posts.
        val videoList = CastVideoUploader.publishTasks()
        listEntities.addAll(videoList.map { VideoPublishEntity(it) })
        listEntities.addAll(castList.map { PostCastEntity(it) })
        return listEntities
    }

    private fun finishRefresh(isHasNoMoreData: Boolean) {
        // Both branches close the refresh and load-more indicators; only the no-more-data branch
        // switches the footer to its end state.
        when {
            isHasNoMoreData -> {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.finishRefresh(500)
            }
            else -> {
                binding.refreshLayout.finishLoadMore(500, false, false)
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    fun updateVoteStats(bean: CastVoteStatsBean?) {
        if (bean == null) return

        // Missing times become 0, which startCountdown rejects and answers with null, so no timer
        // runs until valid stats arrive.
        val endTime = bean.periodEndTime ?: 0L
        val startTime = bean.periodStartTime ?: 0L

        // Cancel previous timer before starting a new one
        countDownTimer?.cancel()
        countDownTimer = startCountdown(
            periodStartTime = startTime,
            periodEndTime = endTime,
            onUpdate = { timeLeft, progress ->
                if (progress == 100) startPolling()
                binding.time.text = timeLeft
                if (progress <= 3) binding.progressBar.setCornerRadiusPx(4f)
                else binding.progressBar.setCornerRadiusPx(6f.dpToPx().toFloat())
                binding.progressBar.progress = progress.toFloat()
            },
            onFinish = {},
            onError = { _ -> }
        )

        // The stats response replaces the voter list wholesale, dropping any entries added by vote
        // events since the last poll.
        pulsersVotedCount = bean.totalVotes ?: 0
        earliestVotedUsers.clear()
        earliestVotedUsers.addAll(bean.earliestVotedUsers.orEmpty())
        updateAvatars()
    }

    fun updateAvatars() {
        val decimalFormat = NumberFormatter.formatCompact(pulsersVotedCount)
        binding.pulsersVoted.text = StringUtil.getFormattedString(R.string.pulse_pulsers_voted, decimalFormat)
        // Deduplicate users
        val distinctUsers = earliestVotedUsers.distinctBy { it.userId }
        val size = distinctUsers.size
        // Up to three slots are filled in order; with no voters, slot one shows a placeholder
        // avatar and the other two are hidden.
        if (size >= 3) {
            binding.imageOne.loadResizedCentered(
                distinctUsers[0].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageTwo.loadResizedCentered(
                distinctUsers[1].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageThree.loadResizedCentered(
                distinctUsers[2].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageOne.show()
            binding.imageTwo.show()
            binding.imageThree.show()
        } else if (size == 2) {
            binding.imageOne.loadResizedCentered(
                distinctUsers[0].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageTwo.loadResizedCentered(
                distinctUsers[1].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageOne.show()
            binding.imageTwo.show()
            binding.imageThree.hide()
        } else if (size == 1) {
            binding.imageOne.loadResizedCentered(
                distinctUsers[0].profileUrl.orEmpty(),
                20f.dpToPx(), 20f.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
            binding.imageOne.show()
            binding.imageTwo.hide()
            binding.imageThree.hide()
        } else {
            binding.imageOne.setImageResource(R.drawable.icon_vote_pool_default_avatar)
            binding.imageOne.show()
            binding.imageTwo.hide()
            binding.imageThree.hide()
        }
    }

    fun startCountdown(
        periodStartTime: Long?,
        periodEndTime: Long?,
        onUpdate: (String, Int) -> Unit,
        onFinish: () -> Unit,
        onError: (String) -> Unit
    ): CountDownTimer? {
        // Missing, non-positive or inverted periods yield null, meaning no timer; callers store
        // that null and the later ?.cancel tolerates it.
        if (periodStartTime == null || periodEndTime == null) return null
        if (periodStartTime <= 0 || periodEndTime <= 0 || periodEndTime <= periodStartTime) return null

        // Progress is measured against the whole period, while the timer itself runs only for the
        // time remaining from now.
        val totalMillis = periodEndTime - periodStartTime
        val diff = periodEndTime - System.currentTimeMillis()
        // If the period has already ended, onFinish runs immediately (a no-op for updateVoteStats)
        // and no timer is created.
        if (diff <= 0) {
            onFinish()
            return null
        }

        return object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24, so 27 hours left prints as "27:00:00".
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                val timeLeft = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // Elapsed share of the period, for example a 10-hour period with 2.5 hours left
                // gives 100 - (0.25 × 100) = 75.
                val progress = 100 - (millisUntilFinished.toFloat() / totalMillis * 100).toInt()
                onUpdate(timeLeft, progress)
            }

            override fun onFinish() = onFinish.invoke()
        }.also { it.start() }
    }

    // ===== Pagination helpers =====

    fun loadCastPool() {
        // Uses the current token, so after startPolling clears it this requests the first page.
        viewModel.getCastVotePool(nextToken)
    }

    private fun startPolling() {
        pollingJob?.cancel()
        pollingJob = launchInActivity {
            // Runs until pollingJob is cancelled; each pass fetches stats first and then the list.
            while (true) {
                viewModel.getCastVoteStats()
                // Resetting the token while a load-more is pending would let that late page be
                // treated as appended data against a fresh list, so the reload is deferred to the
                // page observer.
                if (loadMoreInFlight) {
                    reloadPending = true
                } else {
                    binding.refreshLayout.resetNoMoreData()
                    nextToken = ""
                    loadCastPool()
                }
                // 3 × 60 × 1000 = 180,000 ms, meaning one poll every three minutes.
                delay(3 * 60 * 1000)
            }
        }
    }

    fun removeVotedUser(userId: Int) {
        // Only the first entry with this userId is removed.
        val idx = earliestVotedUsers.indexOfFirst { user -> user.userId == userId }
        if (idx != -1) {
            earliestVotedUsers.removeAt(idx)
        }
    }

    private fun reflectFollowStatusChanges(event: FollowStatusChangeEvent) {
        mAdapter.data.forEachIndexed { index, item ->
            if (item is PostCastEntity && item.postCastInfo?.userInfo?.userId == event.userId) {
                item.postCastInfo.userInfo?.relationshipStatus = event.relationshipStatus
                mAdapter.notifyItemChanged(index)
            }
        }
    }
}
