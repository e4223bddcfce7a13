/*
 * Shows a tappable pill announcing new casts, with up to three author avatars, that slides away
 * when tapped. setData decides whether the pill is visible and which avatar slots are filled.
 * setNewRemindViewClick stores the callback, and the debounced listener installed in setupViews
 * invokes that callback and then runs hideWithAnimation. showWithAnimation and hideWithAnimation
 * each build a fresh 300 ms AnimatorSet that moves the view 60dp vertically while fading it. The
 * latest set of each kind is kept in a field so that onDetachedFromWindow can cancel it.
 */
package com.selnenor.pulse.ui.social.square.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutNewCastRemindBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.user.SocialUserInfo
import helper.getViewLongTag
import helper.setViewLongTag
import image.loadResizedWithDefault

class CastNewRemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutNewCastRemindBinding =
        LayoutNewCastRemindBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Defaults to a no-op, so a tap before setNewRemindViewClick still plays the hide animation.
     */
    private var clickListener: () -> Unit = {}

    init {
        setupViews()
    }

    /**
     * Only the most recently started animator of each kind is referenced. These fields exist so
     * that detaching the view can cancel them.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null

    private fun setupViews() {
        // 设置根布局样式
        setBackgroundResource(R.drawable.bg_100_green1_solid_rectangle)
        // Padding is given in dp converted to pixels: 9 on the left, 7 on the top and bottom, and
        // 15 on the right.
        setPadding(9f.dpToPx(), 7f.dpToPx(), 15f.dpToPx(), 7f.dpToPx())

        // 设置点击事件
        setOnClickListener(DebouncedClickListener(this, 500, this))
    }

    /**
     * Moves the view from rest to 60dp above it and fades it from opaque to transparent, then sets
     * it GONE in onAnimationEnd. Cancelling a running AnimatorSet also calls onAnimationEnd after
     * onAnimationCancel, so a cancel on detach leaves the view GONE too.
     */
    fun hideWithAnimation() {
        // 创建向上位移动画
        val translationY = ObjectAnimator.ofFloat(this, "translationY", 0f, -(60f.dpToPx()).toFloat())
        // 创建透明度变化动画
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        // 将两个动画组合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationY, alpha)
        animatorSet.duration = 300
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Makes the view visible when the animation starts, so the slide and fade can be
                // seen even if the view was hidden before.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
        hideAnimator = animatorSet
    }

    /**
     * Mirrors the hide animation: it starts 60dp up and transparent and ends at rest and opaque.
     * Visibility is set only at start and is left as it is at the end.
     */
    fun showWithAnimation() {
        // 创建向下位移动画
        val translationY = ObjectAnimator.ofFloat(this, "translationY", -(60f.dpToPx()).toFloat(), 0f)
        // 创建透明度变化动画
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        // 将两个动画组合
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationY, alpha)
        animatorSet.duration = 300
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
        showAnimator = animatorSet
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animators from changing translation and alpha on a view that has left the
        // window.
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    /**
     * A null or empty list hides the whole pill. Otherwise the list size picks how many of the
     * three avatar slots show. Each image is loaded at 26dp square, with the default group profile
     * drawable as the fallback.
     */
    fun setData(list: List<SocialUserInfo>?) {
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    binding.avatar0.visibility = View.VISIBLE
                    binding.avatar1.visibility = View.GONE
                    binding.avatar2.visibility = View.GONE
                    binding.avatar0.loadResizedWithDefault(
                        list[0].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                }

                2 -> {
                    binding.avatar0.visibility = View.VISIBLE
                    binding.avatar1.visibility = View.VISIBLE
                    binding.avatar2.visibility = View.GONE
                    binding.avatar0.loadResizedWithDefault(
                        list[0].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    binding.avatar1.loadResizedWithDefault(
                        list[1].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                }

                3 -> {
                    binding.avatar0.visibility = View.VISIBLE
                    binding.avatar1.visibility = View.VISIBLE
                    binding.avatar2.visibility = View.VISIBLE
                    binding.avatar0.loadResizedWithDefault(
                        list[0].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    binding.avatar1.loadResizedWithDefault(
                        list[1].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    // The "more" icon from the over-three case is set as a background, so it is
                    // cleared here before a real avatar goes into the same slot.
                    binding.avatar2.setBackgroundResource(0)
                    binding.avatar2.loadResizedWithDefault(
                        list[2].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                }

                else -> {
                    binding.avatar0.visibility = View.VISIBLE
                    binding.avatar1.visibility = View.VISIBLE
                    binding.avatar2.visibility = View.VISIBLE
                    binding.avatar0.loadResizedWithDefault(
                        list[0].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    binding.avatar1.loadResizedWithDefault(
                        list[1].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    binding.avatar1.loadResizedWithDefault(
                        list[1].profileUrl,
                        26f.dpToPx(), 26f.dpToPx(),
                        R.drawable.svg_ic_group_profile_default
                    )
                    // 超过三人时第三个位置显示更多图标
                    binding.avatar2.setImageDrawable(null)
                    // For example, five users show the first two avatars and the "more" icon in
                    // the third slot. The image is cleared first so that an avatar from an earlier
                    // bind does not cover this background.
                    binding.avatar2.setBackgroundResource(R.drawable.icon_new_cast_remind_more)
                }
            }
        }


    }

    // 对外提供的点击事件回调接口
    fun setNewRemindViewClick(castNewRemindViewClick: () -> Unit) {
        // Replaces any earlier callback, because only one is held.
        clickListener = castNewRemindViewClick
    }

    // 防抖动点击监听器
    private class DebouncedClickListener(
        private val target: View, private val delayMillis: Long, private val owner: CastNewRemindView,
    ) : View.OnClickListener {
        /**
         * Accepts a click only when more than delayMillis has passed since the time stored on the
         * target by the last accepted click, or in any case when the target is Checkable. With 500
         * ms, a click at 1000 followed by one at 1300 is dropped because 300 is not above 500,
         * while a click at 1600 passes. The stored time is updated before the callback runs, and
         * the callback runs before the hide animation.
         */
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if ((currentTimeMillis - target.getViewLongTag()) > delayMillis || target is Checkable) {
                target.setViewLongTag(
                    currentTimeMillis
                )
                owner.clickListener.invoke()
                owner.hideWithAnimation()
            }
        }
    }
}
