/*
 * Renders the action bar under a cast card (comment, share, like, challenge, vote and an emoji
 * reaction row) and runs each action against the server. setFunc stores the PostCastInfo and
 * rebinds; setVoteState then picks setOwnCastUi or setOtherCastUi, which switch on cast.status to
 * decide which buttons show and how their counters look. Click handlers read the stored castInfo,
 * send requests through SocialCastManager or MarketApiProvider, change the same PostCastInfo
 * object in place on success, redraw, and broadcast the change on EventBus or LiveEventBus. Hosts
 * should call setPageFrom and, if needed, enableTimelineBottomRowOnly before setFunc, because both
 * change what setFunc shows.
 */
package com.selnenor.pulse.ui.social.square.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.PulseActions
import app.user.UserManager
import analytics.Tracker
import app.net.callback.SelnenorCallback
import cast.CastEvent
import cast2.MarketApiProvider
import vo.CastChallengeDialog
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.R.id as ViewIds
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutCastBottonViewBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.square.vote.bean.ChallengeResultBean
import com.selnenor.pulse.ui.social.tag.bean.EmojiItem
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import com.calnotro.common.util.ktx.setMarginLeft
import com.calnotro.common.util.ktx.setStartDrawable
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.ColorUtils
import listener.ConfirmListener
import app.dialog.ConfirmDialog
import app.social.emoji.EmojiPickerDialog
import org.greenrobot.eventbus.EventBus
import app.perf.PerfTrace
import app.ui.SnackbarHelper
import social.ShareDialog
import app.ext.ViewUtils2
import views.bindClick
import views.hide
import views.show
import vote.VoteCastCancelSheet
import vote.VoteThisCastSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Compound view that holds its own action bar. It does nothing visible until setFunc supplies a
 * non-null cast, and every handler treats a missing cast as a reason to do nothing.
 */
class CastBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init, before any click handler can fire.
     */
    private val binding: LayoutCastBottonViewBinding
    /**
     * The cast currently bound. Handlers change fields on this same object (likeCount, hasLiked,
     * emotions, hasVoted, hasChallenge), so the host's copy sees the change as well.
     */
    private var castInfo: PostCastInfo? = null
    /**
     * Starts at 0 and gets its real color in initClickListeners, which init calls before any emoji
     * cell can be bound.
     */
    private var emojiTextColor = 0
    private val greenColor = ColorUtils.getColor(R.color.pulse_green1)
    private val redColor = ColorUtils.getColor(R.color.pulse_red)
    private var deleteListener: (() -> Unit)? = null
    /**
     * Hook the host can replace. When it returns true, comment, share, like, emoji voting and the
     * emoji picker stop before doing anything. Challenge and vote clicks do not check it.
     */
    var videoError: () -> Boolean = {
        false
    }
    /**
     * Only sent as the "source" value of the challenge-entrance tracking event.
     */
    var source = ""
    /**
     * Page key compared against fixed strings in the vote and challenge logic. The default "no"
     * matches none of them, so vote clicks do nothing until setPageFrom sets a vote page.
     */
    private var pageFrom = "no"

    /** Timeline style: only the bottom row of actions shows, the emoji row stays hidden. */
    private var bottomRowOnly = false

    init {
        // Inflates the generated binding with this view as the parent, so the layout's views end
        // up inside this ConstraintLayout.
        binding = LayoutCastBottonViewBinding.inflate(LayoutInflater.from(context), this)
        initClickListeners()
    }

    private fun initClickListeners() {
        // Loaded here because the emoji cell binder reads it for every non-tag cell.
        emojiTextColor = ColorUtils.getColor(R.color.pulse_text2)
        bindClick(binding.commentLayout, 1000) {
            castInfo?.let { cast ->
                if (videoError.invoke()) {
                    return@let
                }

                // check group access
                if (PulseActions.openGroupIfAllowed(context, cast.groupId)) {
                    return@let
                }
                Tracker.trackClick("square_main", "comment")
                // Opens the reply screen with the full cast object, so the reply can refer back to
                // it.
                SocialCastPostActivity.launchReply(context, cast.groupId, cast.groupName, null, cast)
            }
        }
        bindClick(binding.shareLayout, 1000) {
            castInfo?.let { cast ->
                if (videoError.invoke()) {
                    return@let
                }

                // check group access
                if (PulseActions.openGroupIfAllowed(context, cast.groupId)) {
                    return@let
                }
                Tracker.trackClick("square_main", "share")
                // The share dialog gets two callbacks: an emoji entry that opens the picker, and a
                // delete entry that asks for confirmation. Whether delete is offered depends on
                // cast.canDelete and status.
                ShareDialog(
                    context,
                    cast,
                    cast.canDelete,
                    cast.status,
                    {
                        Tracker.trackClick("square_main", "emoji")
                        showEmojiPicker()
                    }
                ) { this.showDeleteDialog() }.show()
            }
        }
        bindClick(binding.likeLayout, 1000) {
            castInfo?.let { cast ->
                if (PulseActions.openGroupIfAllowed(context, cast.groupId)) {
                    return@let
                }
                Tracker.trackClick("square_main", "like")
                toggleLike()
            }
        }
        bindClick(binding.challengeLayout) {
            // ignore clicks on the current user's own cast
            val cast = castInfo
            // Challenging your own cast is ignored by comparing the author's id with the signed-in
            // user. A cast with no userInfo passes this check.
            if (cast != null) {
                val userInfo = cast.userInfo
                if (userInfo != null && userInfo.userId == UserManager.getUserId()) {
                    return@bindClick
                }
            }
            // A cast that has already been challenged cannot be challenged again from this button.
            if (castInfo?.hasChallenge == true) {
                return@bindClick
            }
            openChallenge()
        }
        bindClick(binding.voteLayout) {
            // ignore clicks on the current user's own cast
            val cast = castInfo
            if (cast != null) {
                val userInfo = cast.userInfo
                if (userInfo != null && userInfo.userId == UserManager.getUserId()) {
                    return@bindClick
                }
            }
            // On the following and other-user pages, a cast the user has not voted on ignores the
            // click, so those pages cannot start a new vote.
            val current = castInfo
            if (current != null && !current.hasVoted
                && (pageFrom == "cast_page_from_following" || pageFrom == "cast_page_from_other")
            ) {
                return@bindClick
            }
            // handleVoteClick narrows this further by status and pageFrom.
            handleVoteClick()
        }
    }

    /**
     * Like toggle. The server reply is the new like count. hasLiked is flipped on the client
     * rather than read from the reply, so it relies on castInfo.hasLiked matching the server
     * before the request.
     */
    private fun toggleLike() {
        val aboutThisPost = castInfo ?: return

        if (videoError.invoke()) {
            return
        }

        // The cast is captured as aboutThisPost, so the callback updates the post that was tapped
        // even if setFunc binds another cast before the reply arrives.
        SocialCastManager.getInstance()
            .postOpinion("LIKE", aboutThisPost.groupId, aboutThisPost.id, object : SelnenorCallback<String> {
                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                }

                override fun onSuccess(response: String) {
                    // The reply is parsed as a decimal and rounded. For example, "12.0" becomes 12
                    // and "12.6" becomes 13.
                    aboutThisPost.likeCount = response.toDouble().roundToInt()
                    aboutThisPost.hasLiked = !aboutThisPost.hasLiked
                    binding.likeIv.isSelected = aboutThisPost.hasLiked

                    // After an unlike, the count updates and the change is broadcast at once.
                    // After a like, both wait until the Lottie animation ends or is cancelled, so
                    // the count changes when the animation finishes.
                    if (!aboutThisPost.hasLiked) {
                        binding.likeAnimView.visibility = INVISIBLE
                        binding.likeIv.visibility = VISIBLE
                        binding.likeNumTv.text = aboutThisPost.likeCount.toString()
                        notifyCastChange()
                    } else {
                        binding.likeAnimView.setAnimation(R.raw.like)
                        binding.likeAnimView.visibility = VISIBLE
                        binding.likeIv.visibility = INVISIBLE
                        // Listeners from an earlier like are removed first, so one animation end
                        // does not fire several stale callbacks.
                        binding.likeAnimView.removeAllAnimatorListeners()
                        binding.likeAnimView.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.likeAnimView.visibility = INVISIBLE
                                binding.likeIv.visibility = VISIBLE
                                binding.likeNumTv.text = aboutThisPost.likeCount.toString()
                                notifyCastChange()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.likeAnimView.visibility = INVISIBLE
                                binding.likeIv.visibility = VISIBLE
                                binding.likeNumTv.text = aboutThisPost.likeCount.toString()
                                notifyCastChange()
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        binding.likeAnimView.playAnimation()
                    }
                }
            })
    }

    /**
     * Layout for the signed-in user's own cast, keyed by status. Vote and challenge counts are
     * shown only as dimmed read-only numbers (alpha 0.4, unselected icon), because clicks on an
     * own cast are ignored anyway.
     */
    private fun setOwnCastUi(cast: PostCastInfo) {
        when (cast.status) {
            // Status 7 hides the whole bar and the emoji row.
            7 -> {
                hideFuncLayout()
            }

            // Status 8 shows share alone. Its left margin is set to 0 because it is the only
            // button, while the other branches give it 20dp.
            8 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.hide()
                binding.commentLayout.hide()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(0)
            }

            9 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }

            10 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }

            // Statuses 11 and 13 add a dimmed vote count. Status 14 also adds a dimmed challenge
            // count.
            11 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.voteNumTv.text = cast.votedCounts.toString()
                setVoteIcon(false)
                binding.voteNumTv.alpha = 0.4f
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }

            12 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(20f.dpToPx())

            }

            13 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.voteNumTv.text = cast.votedCounts.toString()
                setVoteIcon(false)
                binding.voteNumTv.alpha = 0.4f
                binding.shareLayout.setMarginLeft(20f.dpToPx())

            }

            14 -> {
                showFuncLayout()
                binding.challengeLayout.show()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.voteNumTv.text = cast.votedCounts.toString()
                setVoteIcon(false)
                binding.voteNumTv.alpha = 0.4f
                setChallengeState(false)
                binding.challengeNumTv.text = cast.challengeCount.toString()
                binding.challengeNumTv.alpha = 0.4f
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }

            15 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }

            else -> {
                // Any status not listed gets the basic like, comment and share row, the same as 9,
                // 10, 12 and 15.
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                binding.shareLayout.setMarginLeft(20f.dpToPx())
            }
        }
    }

    /**
     * Layout for someone else's cast, keyed by status. Unlike the own-cast branches, the vote and
     * challenge icons show whether this user has voted or challenged. Each branch resets the
     * counter text it uses, because recycled views keep old values.
     */
    private fun setOtherCastUi(cast: PostCastInfo) {
        when (cast.status) {
            // Statuses 7 and 8 hide the bar and all five buttons.
            7 -> {
                hideFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.hide()
                binding.commentLayout.hide()
                binding.shareLayout.hide()
            }

            8 -> {
                hideFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.hide()
                binding.commentLayout.hide()
                binding.shareLayout.hide()

            }

            9 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
            }

            // Status 10 shows the vote button with an empty count at full opacity. This is also
            // the only status where handleVoteClick opens a vote or cancel sheet.
            10 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.alpha = 1.0f
                binding.voteNumTv.text = ""
            }

            // Statuses 11, 13 and 14 show layoutFuncs as well, so nothing carries over from the
            // previous bind.
            11 -> {
                showFuncLayout()
                binding.challengeLayout.show()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.alpha = 0.4f
                binding.voteNumTv.text = cast.votedCounts.toString()
                setChallengeState(cast.hasChallenge)
                if (cast.hasChallenge.not()) {
                    binding.challengeNumTv.text = ""
                } else {
                    binding.challengeNumTv.text = cast.challengeCount.toString()
                }
                binding.challengeNumTv.alpha = 1.0f
            }

            // Status 12 hides the vote button but still sets its icon and clears its text, so it
            // is ready if a later status shows it.
            12 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.text = ""
            }

            13 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.alpha = 0.4f
                binding.voteNumTv.text = cast.votedCounts.toString()
            }

            // Status 14 hides the challenge button on the for-you page and shows it elsewhere.
            // openChallenge only acts when status is 11, so a tap here does not open the dialog.
            14 -> {
                showFuncLayout()
                if (pageFrom == "cast_page_from_for_you") {
                    binding.challengeLayout.hide()
                } else {
                    binding.challengeLayout.show()
                }
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.alpha = 0.4f
                binding.voteNumTv.text = cast.votedCounts.toString()
                setChallengeState(cast.hasChallenge)
                // The counter is at full opacity with no text before a challenge, and dimmed with
                // the count after one. Status 11 keeps it at full opacity in both cases.
                binding.challengeNumTv.alpha = if (cast.hasChallenge.not()) {
                    1.0f
                } else {
                    0.4f
                }
                if (cast.hasChallenge.not()) {
                    binding.challengeNumTv.text = ""
                } else {
                    binding.challengeNumTv.text = cast.challengeCount.toString()
                }
            }

            15 -> {
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.show()
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
                setVoteIcon(cast.hasVoted)
                binding.voteNumTv.alpha = 0.4f
                binding.voteNumTv.text = cast.votedCounts.toString()

            }

            else -> {
                // Restores both counter alphas, since other branches may have dimmed them on a
                // recycled view.
                showFuncLayout()
                binding.challengeLayout.hide()
                binding.voteLayout.hide()
                binding.voteNumTv.alpha = 1.0f
                binding.challengeNumTv.alpha = 1.0f
                binding.likeLayout.show()
                binding.commentLayout.show()
                binding.shareLayout.show()
            }
        }

    }

    private fun openChallenge() {
        // Only status 11 opens the challenge dialog. The click handler has already filtered out
        // own casts and casts that were already challenged.
        if (castInfo != null && castInfo!!.status == 11) {
            Tracker.trackElementClick(
                "app_click",
                "challenge",
                "challenge_entrance",
                mapOf(
                    "source" to source
                )
            )

            showChallengeDialog()
        }
    }

    private fun showChallengeDialog() {
        // The dialog needs an Activity. With a non-Activity context (for example a wrapped one)
        // nothing happens. A missing cast sends id 0.
        if (context is Activity) {
            val dialog = CastChallengeDialog(
                context as Activity,
                if (castInfo != null) castInfo!!.id.toLong() else 0,
            ) {
                onChallengeResult(it)
            }
            dialog.show()
        }
    }

    /**
     * Green selected icon once challenged, grey outline otherwise. It changes only the icon and
     * color; the caller sets text and alpha.
     */
    fun setChallengeState(hasChallenged: Boolean) {
        if (hasChallenged) {
            binding.challengeNumTv.setStartDrawable(R.drawable.icon_cast_challenge_select)
            binding.challengeNumTv.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        } else {
            binding.challengeNumTv.setStartDrawable(R.drawable.icon_cast_challenge)
            binding.challengeNumTv.setTextColor(ColorUtils.getColor(R.color.pulse_text3))
        }
    }

    /**
     * Same pattern as setChallengeState, for the vote counter.
     */
    fun setVoteIcon(hasVoted: Boolean) {
        if (hasVoted) {
            binding.voteNumTv.setStartDrawable(R.drawable.icon_cast_vote_select)
            binding.voteNumTv.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
        } else {
            binding.voteNumTv.setStartDrawable(R.drawable.icon_cast_vote_nomore)
            binding.voteNumTv.setTextColor(ColorUtils.getColor(R.color.pulse_text3))
        }
    }

    /**
     * Hides the emoji row together with the action row, so a hidden bar leaves no stray reactions.
     */
    private fun hideFuncLayout() {
        binding.layoutFuncs.hide()
        binding.emojiRecyclerView.hide()
    }

    /**
     * Outside timeline mode, shows the emoji list even when it has no items; refreshEmojiList
     * hides it separately in that case.
     */
    private fun showFuncLayout() {
        binding.layoutFuncs.show()
        if (!bottomRowOnly) {
            binding.emojiRecyclerView.show()
        }
    }

    /**
     * Rebuilds the reaction row from the bound cast. emotionId names the reaction that should play
     * its one-shot animation; any other value plays nothing. Returns early in timeline mode and
     * hides the row when the cast has neither a post tag nor emotions.
     */
    fun refreshEmojiList(emotionId: String) {
        val cast = castInfo ?: return
        if (bottomRowOnly) return

        if ((cast.postTag == null || cast.postTag!!.isEmpty()) && (cast.emotions == null || cast.emotions!!.isEmpty())) {
            binding.emojiRecyclerView.visibility = GONE
            return
        }

        PerfTrace.startTiming("initEmoji")
        binding.emojiRecyclerView.visibility = VISIBLE
        // A new layout manager and adapter are created on every call, so each refresh rebinds
        // every cell from the current list.
        binding.emojiRecyclerView.setLayoutManager(
            SelnenorLinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
        )

        val cells = ArrayList<EmojiItem>(2)
        if (cast.postTag != null && cast.postTag!!.isNotEmpty()) {
            // The post tag becomes a leading cell of type "-1". The binder draws it as a disabled
            // bullish label when its id is BULL and a bearish label for any other tag.
            cells.add(0, EmojiItem(cast.postTag!!, "-1", "", 0, 0))
        }
        // Emotion cells follow the tag in server order. The list changes only in voteEmoji.
        cells.addAll(cast.emotions)
        val emojiAdapter: BaseRecyclerAdapter<EmojiItem> = object : BaseRecyclerAdapter<EmojiItem>(
            context,
            R.layout.adapter_cast_emoji
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, item: EmojiItem) {
                val view: View = holder.getView(ViewIds.emojiItemView)
                val iv = holder.getView(ViewIds.emojiIv) as ImageView
                val tvNum = holder.getView(ViewIds.numTv) as TextView
                val animView = holder.getView(ViewIds.animView) as LottieAnimationView

                // Tag cells are drawn with a transparent background and disabled. They also get no
                // click handler, so tapping them sends nothing.
                if ("-1" == item.type) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    view.setEnabled(false)
                    if ("BULL" == item.id) {
                        iv.setImageResource(R.drawable.icon_line_bullish)
                        tvNum.text = this@CastBottomView.context.getString(R.string.pulse_bullish)
                        tvNum.setTextColor(greenColor)
                    } else {
                        iv.setImageResource(R.drawable.icon_line_bearish)
                        tvNum.text = this@CastBottomView.context.getString(R.string.pulse_bearish)
                        tvNum.setTextColor(redColor)
                    }
                } else {
                    // Status 1 marks a reaction the user has chosen and uses the selected
                    // background.
                    if (item.status == 1) {
                        view.setBackgroundResource(R.drawable.bg_cast_emoji_select)
                    } else {
                        view.setBackgroundResource(R.drawable.bg_cast_emoji_normal)
                    }
                    tvNum.setTextColor(emojiTextColor)
                    view.setEnabled(true)
                    Glide.with(this@CastBottomView.context).load(item.url).into(iv)
                    tvNum.text = item.cnt.toString()

                    // anim view
                    animView.visibility = GONE
                    // Only the cell whose id equals emotionId animates, and only PULSE_HOLD, BULL
                    // and BEAR have animation files. For example, refreshEmojiList("BULL") plays
                    // the bull animation on the BULL cell; any other id leaves rawRes at 0 and
                    // nothing plays.
                    if (emotionId == item.id) {
                        var rawRes = 0
                        when (emotionId) {
                            "PULSE_HOLD" -> rawRes = R.raw.hold
                            "BULL" -> rawRes = R.raw.bull
                            "BEAR" -> rawRes = R.raw.bear
                        }

                        if (rawRes > 0) {
                            animView.visibility = VISIBLE
                            iv.visibility = INVISIBLE
                            animView.setAnimation(rawRes)
                            // While the animation plays, the static icon is hidden. When it ends
                            // or is cancelled, the icon is shown again.
                            animView.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    animView.visibility = INVISIBLE
                                    iv.visibility = VISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    animView.visibility = INVISIBLE
                                    iv.visibility = VISIBLE
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            animView.playAnimation()
                        }
                    }

                    // Tapping a reaction cell votes for it, after the same group-access check used
                    // by the other actions.
                    bindClick(view) {

                        // check group access
                        if (PulseActions.openGroupIfAllowed(this@CastBottomView.context, cast.groupId)) {
                            return@bindClick
                        }

                        voteEmoji(item)
                    }
                }
            }
        }
        binding.emojiRecyclerView.setAdapter(emojiAdapter)
        emojiAdapter.setData(cells)
        PerfTrace.endTiming("initEmoji")
    }

    /**
     * Sends a reaction and then updates cast.emotions locally instead of reloading. The server
     * reply text is not used.
     */
    private fun voteEmoji(emojiItem: EmojiItem) {
        val cast = castInfo ?: return

        if (videoError.invoke()) {
            return
        }

        SocialCastManager.getInstance().postOpinion(
            emojiItem.id,
            cast.groupId,
            cast.id,
            object :
                SelnenorCallback<String> {
                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                }

                override fun onSuccess(response: String) {
                    val emotionController = cast.emotions

                    // With no reactions yet, adds the chosen one with count 1 and status 1. Here
                    // the change is broadcast before the row is redrawn, and the method returns
                    // early.
                    if (emotionController.isEmpty()) {
                        val newItem =
                            EmojiItem(emojiItem.id, "--", emojiItem.url, 1, 1)
                        cast.emotions.add(newItem)
                        notifyCastChange()
                        refreshEmojiList(emojiItem.id)
                        return
                    }

                    // Reactions are matched by id, so choosing one from the picker that already
                    // exists in the row toggles that cell.
                    val emotion = emotionController.firstOrNull { it.id == emojiItem.id }
                    if (emotion == null) {
                        val newItem =
                            EmojiItem(emojiItem.id, "--", emojiItem.url, 1, 1)
                        cast.emotions.add(newItem)
                        refreshEmojiList(emojiItem.id)
                    } else {
                        val index = cast.emotions.indexOf(emotion)
                        // Tapping an already-selected reaction removes the user's vote. Count 3
                        // becomes 2 with status 0. Count 1 becomes 0, and the reaction is removed
                        // from the list.
                        if (emotion.status == 1) {
                            val newCount = emotion.cnt - 1
                            if (newCount <= 0) {
                                cast.emotions.removeIf { it.id == emotion.id }
                            } else {
                                cast.emotions[index] =
                                    EmojiItem(emotion.id, "--", emotion.url, newCount, 0)
                            }
                            // "--" matches no animation file, so nothing animates after an
                            // unselect.
                            refreshEmojiList("--")  // 刷新空
                        } else {
                            // Tapping an unselected reaction adds a vote. Count 5 becomes 6 with
                            // status 1, and that reaction animates.
                            val cnt = emotion.cnt + 1
                            cast.emotions[index] =
                                EmojiItem(emotion.id, "--", emotion.url, cnt, 1)
                            refreshEmojiList(emotion.id)  // 刷新自己
                        }
                    }
                    // The not-found, unselect and select paths all broadcast after redrawing.
                    notifyCastChange()
                }
            })
    }

    /**
     * Posts the changed cast with this view as the sender on the global EventBus. Subscribers
     * decide what to refresh.
     */
    private fun notifyCastChange() {
        val cast = castInfo ?: return
        EventBus.getDefault().post(CastEvent(cast, this))
    }

    /**
     * Emoji picker reached from the share dialog. It checks group access before the video hook,
     * the reverse of the comment and share order.
     */
    private fun showEmojiPicker() {
        val cast = castInfo ?: return

        // check group access
        if (PulseActions.openGroupIfAllowed(context, cast.groupId)) {
            return
        }

        if (videoError.invoke()) {
            return
        }

        val dialog = EmojiPickerDialog(context) {
            onEmojiSelected(it)
        }
        dialog.show()
    }

    /**
     * A picked emoji goes through voteEmoji, so the toggle rules apply: picking one you already
     * chose removes your vote.
     */
    private fun onEmojiSelected(item: EmojiItem) {
        // Track emoji selection with emoji id
        Tracker.trackClickDetail("square_main", "emoji_icon", mapOf("emoji_select" to item.id))

        voteEmoji(item)
    }

    /**
     * Records the challenge on the shared cast and rebinds through setFunc, so the counter and
     * icon update right away.
     */
    private fun onChallengeResult(bean: ChallengeResultBean) {
        if (castInfo != null) {
            castInfo!!.hasChallenge = true
            castInfo!!.challengeCount = bean.challengeCount
        }
        setFunc(castInfo)
    }

    private fun showDeleteDialog() {
        val cast = castInfo ?: return
        // Deletion runs from the dialog's negative listener, so the negative button is the one
        // that confirms the delete.
        val dialog = ConfirmDialog.Builder(context)
            .setTitle(StringUtil.getFormattedString(R.string.pulse_delete_tips))
            .setMessage(StringUtil.getFormattedString(R.string.pulse_confirm_tips))
            .setCancelable2(true)
            .setNegativeListener { dialog: ConfirmDialog ->
                onDeleteConfirmed(cast, this, dialog)
            }
            .build()
        dialog.show()
    }

    private fun onDeleteConfirmed(
        cast: PostCastInfo,
        view: CastBottomView,
        dialog: ConfirmDialog
    ) {
        // The cast captured when the dialog opened is the one deleted. The host is told through
        // deleteListener, and its id is broadcast on "event_path_casts_delete".
        SocialCastManager.getInstance()
            .deletePost(cast.groupId, cast.id, object : SelnenorCallback<String> {
                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                }

                override fun onSuccess(data: String) {
                    SnackbarHelper.showInfoRes(R.string.c2c_successful)
                    // The host is told first, then the id is broadcast. The id is taken from
                    // the captured cast that was deleted.
                    view.deleteListener?.invoke()
                    LiveEventBus.get("event_path_casts_delete", Long::class.javaObjectType)
                        .post(cast.id)
                }
            })
    }

    /**
     * Own or other layout is chosen from the author of the stored castInfo, but the buttons are
     * drawn from the data argument. setFunc passes the same object for both.
     */
    fun setVoteState(data: PostCastInfo) {
        val cast = castInfo
        if (cast != null) {
            val userInfo = cast.userInfo
            if (userInfo != null && userInfo.userId == UserManager.getUserId()) {
                setOwnCastUi(data)
                return
            }
        }
        // A cast with no userInfo, or no stored cast at all, is drawn as someone else's.
        setOtherCastUi(data)
    }

    /**
     * Main entry point. A null cast is ignored, so the view keeps showing the last cast it was
     * given. Like and comment counts are written here; setVoteState then handles visibility by
     * status.
     */
    fun setFunc(castInfo: PostCastInfo?) {
        if (castInfo == null) {
            return
        }
        // Stored before anything is drawn, because every handler and setVoteState read the field,
        // not the argument.
        this.castInfo = castInfo

        PerfTrace.startTiming("updateUI")
        binding.likeIv.isSelected = castInfo.hasLiked
        binding.likeNumTv.text = castInfo.likeCount.toString()
        binding.commentNumTv.text = castInfo.commentCount.toString()

        this.castInfo?.let { setVoteState(it) }
        PerfTrace.endTiming("updateUI")
    }

    /**
     * Called after a successful delete. Passing null removes the callback.
     */
    fun setOnDeleteListener(listener: (() -> Unit)?) {
        deleteListener = listener
    }

    /**
     * Checked on every click and in status 14 layout, so it should be set before setFunc.
     */
    fun setPageFrom(page: String) {
        pageFrom = page
    }

    /**
     * One-way switch. It hides the emoji row now, and from then on showFuncLayout and
     * refreshEmojiList leave the row hidden.
     */
    fun enableTimelineBottomRowOnly() {
        bottomRowOnly = true
        binding.emojiRecyclerView.visibility = GONE
    }

    /**
     * Only status 10 does anything. On the vote pool page, a voted cast offers cancel and an
     * unvoted one offers vote. On the your-vote-casts page, only cancel is offered, and only for a
     * cast that has been voted on.
     */
    private fun handleVoteClick() {
        if (castInfo != null && castInfo!!.status == 10) {
            if (pageFrom == "cast_page_from_vote_pool") {
                if (castInfo != null && castInfo!!.hasVoted) {
                    showCancelVoteDialog()
                } else {
                    showVoteDialog()
                }
            }

            if (pageFrom == "cast_page_from_your_vote_casts") {
                if (castInfo != null && castInfo!!.hasVoted) {
                    showCancelVoteDialog()
                }
            }
        }
    }

    private fun showCancelVoteDialog() {
        Tracker.trackElementClick(
            "app_click", "voting_pool", "voting_cast", mapOf(
                "behavior" to "cancel"
            )
        )

        (ActivityUtils.getTopActivity() as? BaseActivity)?.let {
            // The sheet is shown on the top Activity's fragment manager, and only when that
            // Activity is a BaseActivity. Otherwise nothing appears.
            val confirmDialog = VoteCastCancelSheet.create()
            confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
            confirmDialog.show(it.supportFragmentManager, "CastVoteCancelDialog")
            confirmDialog.setListener(object : ConfirmListener {
                // In this sheet, onCancel is the path that sends the cancel request. onConfirm
                // only dismisses the sheet.
                override fun onCancel() {
                    confirmDialog.dismiss()

                    cancelVoteRequest()

                    Tracker.trackElementClick(
                        "app_click",
                        "cancel_your_vote",
                        "cancel_vote",
                        null
                    )
                }

                override fun onConfirm() {
                    confirmDialog.dismiss()
                }
            })
        }
    }

    private fun showVoteDialog() {
        Tracker.trackElementClick(
            "app_click", "voting_pool", "voting_cast", mapOf(
                "behavior" to "vote"
            )
        )

        (ActivityUtils.getTopActivity() as? BaseActivity)?.let {
            // Here onConfirm sends the vote and onCancel only dismisses, the opposite wiring from
            // the cancel sheet.
            val confirmDialog = VoteThisCastSheet.create()
            confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
            confirmDialog.show(it.supportFragmentManager, "CastVoteThisDialog")
            confirmDialog.setListener(object : ConfirmListener {
                override fun onCancel() {
                    confirmDialog.dismiss()
                }

                override fun onConfirm() {
                    confirmDialog.dismiss()
                    voteRequest()

                    Tracker.trackElementClick(
                        "app_click",
                        "Vote_cast_popup",
                        "voting_cast_confirm",
                        null
                    )
                }
            })
        }
    }

    private fun voteRequest() {
        ViewUtils2.resetKeyboard(this@CastBottomView)
        // The request runs on the IO dispatcher and the result is handled on Main. The try wraps
        // both, so an exception from either is logged and only hides the keyboard.
        launchInView(Dispatchers.IO) {
            try {
                // A missing cast sends id 0. Only the "UP" direction is ever sent.
                val response = MarketApiProvider.castApi
                    .submitVote(
                        if (castInfo != null) {
                            castInfo!!.id.toLong()
                        } else {
                            0
                        }, "UP"
                    )
                withContext(Dispatchers.Main) {
                    ViewUtils2.hideKeyboardFrom(this@CastBottomView)
                    if (response.isSuccess) {
                        // hasVoted changes and the change is broadcast only when the response has
                        // data. A success without data skips to the delayed steps.
                        if (response.getResponseData() != null) {
                            if (castInfo != null) {
                                castInfo!!.hasVoted = true
                            }
                            setFunc(castInfo)

                            LiveEventBus.get("event_path_vote_cast_change", Boolean::class.javaObjectType)
                                .post(true)
                        }
                        // After one second on the main thread, the voted id is broadcast, panel
                        // info is reloaded and a success message appears. castInfo is read again
                        // at this point, so it reflects whatever setFunc bound in the meantime.
                        delay(1000)
                        LiveEventBus.get("event_path_vote_casts", Long::class.javaObjectType)
                            .post(if (castInfo != null) castInfo!!.id else 0)
                        SocialManager.getInstance().loadPanelInfo(null)
                        SnackbarHelper.showInfoRes(R.string.pulse_swap_successful)

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils2.hideKeyboardFrom(this@CastBottomView)
            }
        }
    }

    private fun cancelVoteRequest() {
        ViewUtils2.resetKeyboard(this@CastBottomView)
        launchInView(Dispatchers.IO) {
            try {
                // Mirrors voteRequest, except that the cancel event is posted before the
                // one-second delay rather than after, and no success message is shown.
                val response = MarketApiProvider.castApi
                    .cancelVote(if (castInfo != null) castInfo!!.id.toLong() else 0)
                withContext(Dispatchers.Main) {
                    ViewUtils2.hideKeyboardFrom(this@CastBottomView)
                    if (response.isSuccess) {
                        if (response.getResponseData() != null) {
                            if (castInfo != null) {
                                castInfo!!.hasVoted = false
                            }
                            setFunc(castInfo)
                            LiveEventBus.get(
                                "event_path_vote_cast_change", Boolean::class.javaObjectType
                            ).post(false)
                        }
                        // Posted on every successful response, even when it has no data. A missing
                        // cast sends 0.
                        LiveEventBus.get("event_path_cancel_vote_casts", Long::class.javaObjectType)
                            .post(if (castInfo != null) castInfo!!.id else 0)
                        delay(1000)
                        SocialManager.getInstance().loadPanelInfo(null)

                    }
                }
            } catch (e: Exception) {
                // Failures show no message. The stored cast and the buttons stay as they were.
                e.printStackTrace()
                ViewUtils2.hideKeyboardFrom(this@CastBottomView)
            }
        }
    }
}
