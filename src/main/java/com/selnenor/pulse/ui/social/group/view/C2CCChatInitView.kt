/*
 * Shows a user's intro card with avatar, name, casts, followers and net worth inside a scroll
 * view. Each setter writes one field, and the numeric ones pass the inserted value to colorPart
 * with white. A global layout listener scrolls to the bottom after every layout pass and is
 * removed on detach. Taps on the user info area are forwarded to this view's performClick, so a
 * click listener set on this view handles them.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.image.loadWithPlaceholder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.core.utils.util.ColorUtils
import com.tencent.qcloud.tuikit.tuichat.databinding.SbViewC2cChatInitBinding
import numeric.bindClick

class C2CCChatInitView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
	/**
	 * Although it is lazy, the binding is first used in init, so the layout is inflated during
	 * construction.
	 */
	private val binding by lazy {
		SbViewC2cChatInitBinding.inflate(LayoutInflater.from(context), this, true)
	}
	private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

	init {
		// The listener is stored so that the same instance can be removed in onDetachedFromWindow.
		binding.root.viewTreeObserver.addOnGlobalLayoutListener(
			ViewTreeObserver.OnGlobalLayoutListener {
				binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
			}.also { layoutListener = it })

		binding.userInfo.bindClick {
			performClick()
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
	}

	fun setAvatar(avatar: String) = binding.avatar.loadWithPlaceholder(avatar, R.drawable.svg_ic_group_profile_default)

	fun setCastValue(totalCastCount: Int) {
		// The count is a plain toString, so 1200 shows as "1200". The same string is passed to
		// colorPart, so it matches the text inserted by the format string.
		val formattedNumber: String = totalCastCount.toString()
		binding.cast.text = StringUtil.getFormattedString(R.string.casts, formattedNumber)
		binding.cast.colorPart(ColorUtils.getColor(R.color.white), formattedNumber)
	}

	fun setFollowerValue(followersCount: String) {
		binding.followers.text = StringUtil.getFormattedString(R.string.followers, followersCount)
		binding.followers.colorPart(ColorUtils.getColor(R.color.white), followersCount)
	}

	fun setName(name: String) {
		binding.name.text = name
	}

	fun setNetWorthValue(netWorthValue: String) {
		binding.netWorth.text = StringUtil.getFormattedString(R.string.netWorth, netWorthValue)
		binding.netWorth.colorPart(ColorUtils.getColor(R.color.white), netWorthValue)
	}
}
