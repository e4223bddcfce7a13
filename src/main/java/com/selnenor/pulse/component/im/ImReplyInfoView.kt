/*
 * Shows a reply summary for a message: a row of up to three round avatars followed by a localized
 * reply-count text, or hides itself entirely when there are no replies. The three avatar views are
 * created once in init, kept in avatarViews and added to profileViewPanel. updateReplyInfo only
 * toggles and reloads them, so it can be called repeatedly on a reused view.
 */
package com.selnenor.pulse.component.im

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.selnenor.pulse.component.databinding.LayoutImReplyInfoBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.util2.DisplayUtils
import si.ImageDefaults
import com.selnenor.pulse.R
import app.image.loadWithPlaceholder

/**
 * 回复信息视图组件
 * 显示回复数量和参与回复的用户头像
 */
class ImReplyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutImReplyInfoBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Holds the avatar views in slot order. updateReplyInfo indexes it directly from 0 to
     * MAX_AVATARS − 1, so it must keep exactly that many entries.
     */
    val avatarViews = mutableListOf<ImageView>()

    companion object {
        private const val AVATAR_SIZE_DP = 20
        private const val AVATAR_MARGIN_DP = 15
        private const val MAX_AVATARS = 3
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 初始化头像视图
        for (i in 0 until MAX_AVATARS) {
            val avatarView = createAvatarView(i)
            avatarView.visibility = GONE
            avatarViews.add(avatarView)
            binding.profileViewPanel.addView(avatarView)
        }
    }

    fun createAvatarView(index: Int): ImageView {
        val avatarView = CircleImageView(context)
        val swipeLayoutParams = MarginLayoutParams(
            DisplayUtils.dpToPxDefault(AVATAR_SIZE_DP.toFloat()),
            DisplayUtils.dpToPxDefault(AVATAR_SIZE_DP.toFloat())
        )
        // Each avatar's start margin grows with its slot: index 0 gets no margin, and index 2 gets
        // 2 × 15 = 30 dp.
        swipeLayoutParams.marginStart = index * DisplayUtils.dpToPxDefault(AVATAR_MARGIN_DP.toFloat())
        avatarView.layoutParams = swipeLayoutParams
        return avatarView
    }

    fun updateReplyInfo(replyCount: Int, userAvatars: List<String>) {
        // A count of zero or below collapses the whole view, and the avatars and text keep their
        // previous values.
        if (replyCount <= 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Caps the avatars shown at three: five URLs show only the first three, while one URL
        // shows slot 0 and hides slots 1 and 2.
        val avatarsToShow = minOf(MAX_AVATARS, userAvatars.size)
        for (i in 0 until MAX_AVATARS) {
            avatarViews[i].visibility = GONE
            if (i < avatarsToShow) {
                avatarViews[i].visibility = VISIBLE
                avatarViews[i].loadWithPlaceholder(userAvatars[i], placeholderRes = ImageDefaults.placeholder)
            }
        }

        // 更新回复数量文本
        binding.tvReplyCount.text = if (replyCount < 100) {
            // Counts of 100 or more show a fixed label instead of a number. A count of 1 takes the
            // singular string, and counts from 2 to 99 take the plural one; e.g. 42 fills the
            // count format with 42.
            if (replyCount == 1) {
                String.format(context.getString(R.string.comment_message_single_count), replyCount)
            } else {
                String.format(context.getString(R.string.comment_message_count), replyCount)
            }
        } else {
            context.getString(R.string.rank_item_reply_100_plus)
        }
    }
}
