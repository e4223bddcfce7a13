/*
 * Shows a group avatar: a circular frame that holds avatar images, plus an optional centre image
 * for a source avatar. setAvatars is the entry point. It does nothing for a finishing or destroyed
 * Activity. When the list is empty it shows only the right avatar or a placeholder in the first
 * image. Otherwise it loads the source image into the centre view and shows only the first list
 * entry through showSingleAvatar. That method hides the second and third images and rewrites
 * constraints on both the inner circle and this layout.
 */
package com.selnenor.pulse.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.network3.AppUtils
import app.resources.ColorIds
import app.resources.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.selnenor.pulse.base.databinding.GroupAvatarViewBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setVisible

class GroupAvatarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    lateinit var binding: GroupAvatarViewBinding

    init {
        // Passing this layout as parent makes the inflated views its children, which the
        // ConstraintSet cloned from this layout in showSingleAvatar relies on.
        binding = GroupAvatarViewBinding.inflate(LayoutInflater.from(context), this)
        binding.layoutCircle.setBackgroundColor(context.getColor(ColorIds.colorResourceId))
    }

    fun showSingleAvatar(avatar: String) {
        setExtraAvatarsVisible(avatarTwo = false, avatarThree = false)
        loadAvatar(avatar, binding.ivAvatarOne)
        // 设置第一个头像的偏移为右下角
        val layoutCircleConstraintSet = ConstraintSet()
        layoutCircleConstraintSet.clone(binding.layoutCircle)
        layoutCircleConstraintSet.setHorizontalBias(binding.ivAvatarOne.id, 1.0f)
        layoutCircleConstraintSet.setVerticalBias(binding.ivAvatarOne.id, 1.0f)
        layoutCircleConstraintSet.applyTo(binding.layoutCircle)

        // Clears only the top and start constraints of the centre image, leaving whatever other
        // constraints it has to place it.
        val layoutSourceAvatarConstraintSet = ConstraintSet()
        layoutSourceAvatarConstraintSet.clone(this)
        layoutSourceAvatarConstraintSet.clear(binding.ivAvatarCenter.id, ConstraintSet.TOP)
        layoutSourceAvatarConstraintSet.clear(binding.ivAvatarCenter.id, ConstraintSet.START)
        layoutSourceAvatarConstraintSet.applyTo(this)
    }

    fun loadAvatar(avatar: String, iv: ImageView) {
        // Uses the application context rather than the view, so the request is not tied to this
        // view's lifecycle; it decodes at 48dp square in RGB_565 to save memory.
        Glide.with(AppUtils.getApplication())
            .load(avatar)
            .placeholder(DrawableIds.secondaryDrawableId)
            .override(48f.dpToPx(), 48f.dpToPx())
            .format(DecodeFormat.PREFER_RGB_565)
            .into(iv)
    }

    fun setAvatars(avatarRight: String?, avatar: List<String>) {
        // Skips all loading for a finishing or destroyed Activity, since the Glide.with(this) call
        // below is bound to it.
        if (context is Activity) {
            val activity = (context as Activity)
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // With an empty list, only the first image is used and no constraints are changed.
        if (avatar.isEmpty()) {
            setExtraAvatarsVisible(avatarTwo = false, avatarThree = false)
            binding.ivAvatarCenter.visibility = View.GONE
            if (avatarRight.isNullOrEmpty()) {
                binding.ivAvatarOne.setImageResource(DrawableIds.secondaryDrawableId)
            } else {
                loadAvatar(avatarRight, binding.ivAvatarOne)
            }
            return
        }

        // 如果源头像存在，则显示
        if(!avatarRight.isNullOrEmpty()) {
            binding.ivAvatarCenter.visibility = View.VISIBLE
            // Unlike loadAvatar, this request is bound to the view's lifecycle and has no size
            // override.
            Glide.with(this)
                .load(avatarRight)
                .placeholder(DrawableIds.secondaryDrawableId)
                .into(binding.ivAvatarCenter)
        } else {
            binding.ivAvatarCenter.visibility = View.GONE
        }
        // Only the first entry is shown; any further entries are ignored.
        showSingleAvatar(avatar.first())
    }


    fun setExtraAvatarsVisible(avatarTwo: Boolean, avatarThree: Boolean) {
        binding.ivAvatarTwo.setVisible(avatarTwo)
        binding.ivAvatarThree.setVisible(avatarThree)
    }
}
