/*
 * Shows a chat partner's profile header with avatar, name and follower, cast and net-worth lines,
 * each filled by its own setter. Taps on the user-info area surface as clicks on the whole view.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.image.loadWithPlaceholder
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.core.utils.util.ColorUtils
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.SbViewC2cChatInitBinding
import numeric.setOnClick

class C2CCChatInitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view, and because it is lazy it runs on first access,
     * which is the init block.
     */
    private val binding by lazy { SbViewC2cChatInitBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        // performClick hands the tap to whatever click listener the owner set on this view itself.
        binding.userInfo.setOnClick {
            performClick()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setAvatar(avatar: String) {
        binding.avatar.loadWithPlaceholder(avatar, R.drawable.svg_ic_group_profile_default)
    }

    fun setName(name: String) {
        binding.name.text = name
    }

    fun setTipsGone() {

    }

    fun setFollowerValue(followersCount: String) {
        // The same count is also given to colorPart, so the inserted value is picked out in white
        // within the formatted line.
        binding.followers.text = StringUtil.getFormattedString(R.string.followers, followersCount)
        binding.followers.colorPart(ColorUtils.getColor(R.color.white), followersCount)

    }

    fun setCastValue(totalCastCount: Int) {
        // One string feeds both the format call and colorPart, so the highlighted text matches
        // exactly.
        val cnt = totalCastCount.toString()
        binding.cast.text = StringUtil.getFormattedString(R.string.casts, cnt)
        binding.cast.colorPart(ColorUtils.getColor(R.color.white), cnt)
    }

    fun setNetWorthValue(netWorthValue: String) {
        binding.netWorth.text = StringUtil.getFormattedString(R.string.netWorth, netWorthValue)
        binding.netWorth.colorPart(ColorUtils.getColor(R.color.white), netWorthValue)
    }
}
