/*
 * Renders the author header of a cast item: nickname, avatar, follow button, relative time, an
 * optional group role badge and a status pill. Callers configure the view through showGroupRole,
 * source, screenName, disableFollow, enableRefreshFollow and enableCommentUI, then call
 * setHeaderInfo for each item. Those settings are read only during that call, so changing one
 * takes effect on the next bind. setHeaderInfo fills each child from PostCastInfo and ends with
 * setVoteState, which can also be called alone to update just the status pill.
 */
package com.selnenor.pulse.ui.social.square.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import brarovo.EggBraroVo
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutCastHeaderViewBinding
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastTextPatterns
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import numeric.hide
import numeric.onDebouncedClick
import numeric.show
import app.perf.PerfTrace
import app.user.OfficialInfoHolder

class CastHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCastHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These are the comment-mode sizes: a 32dp avatar inside a 44dp frame, converted to pixels
     * once at construction. Only adjustToCommentUI applies them.
     */
    private var avatarSize = 32f.dpToPx()
    private var avatarFrameSize = 44f.dpToPx()
    /**
     * Set by enableCommentUI and never cleared here, so once it is set every later setHeaderInfo
     * call shrinks the header.
     */
    private var commentMode = false

    /**
     * Read on each bind. When it is false, the role badge is hidden whatever the author's role is.
     */
    var showGroupRole = false

    /**
     * When this is false, setHeaderInfo leaves the follow button untouched: its source, screen
     * name and status are not bound.
     */
    private var followEnabled = true

    /**
     * Copied into the follow button during setHeaderInfo only while follow is enabled, so these
     * must be assigned before binding.
     */
    var source = ""
    var screenName = ""

    /**
     * Switches the header to the smaller comment sizes: avatar, frame, lottie and authed size are
     * set in pixels, and the two texts are set to 16 and 12. It is reached from setHeaderInfo
     * after the texts are filled.
     */
    fun adjustToCommentUI() {
        binding.avatarLayout.setAvatarSize(avatarSize)
        binding.avatarLayout.setViewSize(avatarFrameSize)
        binding.avatarLayout.setAvatarLottieSize(avatarFrameSize)
        binding.avatarLayout.setAuthedSize(12f.dpToPx())
        binding.nickNameTv.setTextSize(16f)
        binding.timeTv.setTextSize(12f)
        PerfTrace.endTiming("CastItemView adjustToCommentUI")
    }

    fun enableCommentUI() {
        commentMode = true
    }

    /**
     * 关闭关注按钮的状态绑定
     */
    fun disableFollow() {
        followEnabled = false
    }

    /**
     * 每次设置数据时刷新关注按钮
     */
    var refreshFollow = false
    fun enableRefreshFollow() {
        refreshFollow = true
    }

    fun setHeaderInfo(mData: PostCastInfo?) {
        // A null item returns at once, so the header keeps whatever it showed before.
        if (mData == null) return
        PerfTrace.startTiming("updateUI")
        OfficialInfoHolder.instance.isOfficialUser(mData.userId)
        mData.userInfo?.let {
            binding.nickNameTv.text = it.nickName
            EggBraroVo.applyNameColor(binding.nickNameTv,it.effectiveTool,it.effectiveToolExpireTime ?: 0L, ColorUtils.getColor(R.color.pulse_text1))
            // Both the avatar and the nickname open the author's home page. The listeners are set
            // again on every bind that has user info, so they capture the current item's userId.
            binding.avatarLayout.onDebouncedClick {
                PersonalHomePageActivity.start(context, mData.userId)
            }
            binding.nickNameTv.onDebouncedClick {
                PersonalHomePageActivity.start(context, mData.userId)
            }

            // A deleted author's name and avatar stay on screen, but both views are disabled so
            // their click listeners do not fire. Any other status enables them again.
            val isDeleted = "DELETED" == it.status
            binding.avatarLayout.isEnabled = !isDeleted
            binding.nickNameTv.isEnabled = !isDeleted

            binding.avatarLayout.setUserAvatar(it)
        } ?: run {
            // Without user info the header is not clickable, and the nickname color is reset to
            // the default text color in place of any name color set for an earlier user.
            binding.avatarLayout.isEnabled = false
            binding.nickNameTv.isEnabled = false
            binding.nickNameTv.setTextColor(ContextCompat.getColor(context, R.color.pulse_text1))
        }

        if (followEnabled) {
            binding.follow.source = source
            binding.follow.screenName = screenName
            binding.follow.setFollowStatus(mData.userInfo)

        }
        // This is independent of followEnabled, so the refresh also runs after disableFollow if
        // enableRefreshFollow was called.
        if(refreshFollow){
            binding.follow.refreshFollowState()
        }
        binding.timeTv.text = CastTextPatterns.formatRelativeTime(mData.createTime)
        PerfTrace.stepTiming("updateUI multi-media content")

        // Manager is checked before moderator, so an author who is both gets the pulse_lord label.
        // A plain member, or showGroupRole set to false, hides the badge.
        binding.groupRole.run {
            if (!showGroupRole) {
                visibility = View.GONE
            } else {
                if (mData.isManager()) {
                    visibility = View.VISIBLE
                    setText(R.string.pulse_lord)
                } else if (mData.isModerator()) {
                    visibility = View.VISIBLE
                    setText(R.string.pulse_moderator)
                } else {
                    visibility = View.GONE
                }
            }
        }
        // Applied after the texts are set, on every bind while comment mode is on.
        if (commentMode) {
            adjustToCommentUI()
        }
        setVoteState(mData)
        PerfTrace.endTiming("updateUI")
    }

    @SuppressLint("SetTextI18n")
    fun setVoteState(data: PostCastInfo) {
        when (data.status) {
            7 -> {
                binding.voteStatus.setBackgroundResource(R.drawable.bg_shape_solid_a30_text3_corner_99dp)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_under_review)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_text3))
                binding.voteStatus.show()
                binding.voteStatus.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
            }

            9 -> {
                binding.voteStatus.hide()
            }

            10 -> {
                binding.voteStatus.setBackgroundResource(R.drawable.bg_99_4d32f469_ractangle)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_candidate)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                binding.voteStatus.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
                binding.voteStatus.show()
            }

            11 -> {
                binding.voteStatus.setBackgroundResource(R.drawable.bg_99_4dcb6cfa_ractangle)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_finalizing)
                binding.voteStatus.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_text_purple))
                binding.voteStatus.show()
            }

            12 -> {
                binding.voteStatus.hide()
            }

            13 -> {
                binding.voteStatus.setBackgroundResource(0)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_block) + " #" + data.blockId
                binding.voteStatus.setPadding(0, 0, 0, 0)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                binding.voteStatus.show()
            }

            14 -> {
                binding.voteStatus.setBackgroundResource(R.drawable.bg_99_4dfebc2f_ractangle)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_challenged)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_yellow_3))
                binding.voteStatus.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
                binding.voteStatus.show()
            }

            15 -> {
                binding.voteStatus.hide()
            }

            8 -> {
                binding.voteStatus.setBackgroundResource(R.drawable.bg_99_4dff5f57_ractangle)
                binding.voteStatus.text = StringUtil.getFormattedString(R.string.pulse_cast_unapproved)
                binding.voteStatus.setTextColor(ColorUtils.getColor(R.color.pulse_red1))
                binding.voteStatus.show()
                binding.voteStatus.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
            }

            else -> {
                binding.voteStatus.hide()
            }
        }
    }

}
