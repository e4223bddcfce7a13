/*
 * Shows a user's avatar with an effect overlay and an official badge, taking either of two user
 * models. The constructor inflates the layout and reads the size attribute into avatarSize. That
 * value sizes the background square and is the target size for loadResized in both setUserAvatar
 * overloads. The size setters change child layout params later. setAvatarSize resizes only the
 * background and leaves the field avatarSize unchanged, so later image loads still use the
 * attribute value.
 */
package com.selnenor.pulse.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.image.loadResized
import brarovo.EggBraroVo
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutUserAvatarViewBinding
import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.SocialUserInfo
import numeric.setVisible

class UserAvatarView : FrameLayout {
    lateinit var binding : LayoutUserAvatarViewBinding
    /**
     * Read once from the styled attribute in the constructor and never reassigned afterwards; used
     * as both width and height of the loaded image.
     */
    private var avatarSize: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as the parent attaches the inflated children directly to this FrameLayout.
        binding = LayoutUserAvatarViewBinding.inflate(LayoutInflater.from(context), this)

        // Index 0 is the first attribute in R.styleable.UserAvatarView. When it is unset,
        // avatarSize stays 0.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.UserAvatarView, 0, 0)
        try {
            avatarSize = a.getDimension(0, 0f).toInt()
        } finally {
            a.recycle()
        }
        // The inflated layout params are changed in place, so an unset attribute leaves the
        // background at 0 by 0.
        binding.avatarBg.layoutParams.height = avatarSize
        binding.avatarBg.layoutParams.width = avatarSize
    }


    fun setAuthedSize(size: Int) {
        var params = binding.authedIv.layoutParams
        params.width = size
        params.height = size
        binding.authedIv.layoutParams = params
    }

    fun setAvatarLottieSize(avatarLottieSize: Int) {
        var params = binding.avatarLottieView.layoutParams
        params.width = avatarLottieSize
        params.height = avatarLottieSize
        binding.avatarLottieView.layoutParams = params
    }

    fun setAvatarSize(avatarSize: Int) {
        var params = binding.avatarBg.layoutParams
        params.width = avatarSize
        params.height = avatarSize
        binding.avatarBg.layoutParams = params
    }

    /**
     * whole view size
     */
    fun setViewSize(size: Int) {
        layoutParams.height = size
        layoutParams.width = size
    }


    fun setUserAvatar(userInfo: SocialUserInfo?) {
        var status = userInfo?.status ?: ""
        // A deleted user only gets the default drawable; the effect and the image load are
        // skipped, but the badge below is still set from official.
        if ("DELETED" == status) {
            binding.avatarIv.setImageResource(R.drawable.svg_ic_group_profile_default)
        } else {
            // A null user passes an empty tool name and an expiry of 0L.
            EggBraroVo.applyEffect(binding.avatarLottieView, userInfo?.effectiveTool ?: "", userInfo?.effectiveToolExpireTime ?: 0L)
            // A missing URL is sent as an empty string, with the default drawable passed as the
            // fallback image.
            binding.avatarIv.loadResized(userInfo?.profileUrl ?: "", avatarSize, avatarSize, R.drawable.svg_ic_group_profile_default)
        }
        // The badge is hidden when the user is null or not official.
        binding.authedIv.setVisible(userInfo?.official ?: false)
    }

    fun setUserAvatar(userInfo: PulseUserInfo?) {
        var status = userInfo?.status ?: ""
        if ("DELETED" == status) {
            binding.avatarIv.setImageResource(R.drawable.svg_ic_group_profile_default)
        } else {
            EggBraroVo.applyEffect(binding.avatarLottieView, userInfo?.effectiveTool ?: "", userInfo?.effectiveToolExpireTime ?: 0L)
            binding.avatarIv.loadResized(userInfo?.avatar ?: "", avatarSize, avatarSize, R.drawable.svg_ic_group_profile_default)
        }
        binding.authedIv.setVisible(userInfo?.official ?: false)
    }
}
