/*
 * Shows a bottom sheet that previews a generated gallery image as a square avatar and passes
 * confirm and cancel taps to callback through AvatarConfirmClickListener and
 * AvatarCancelClickListener. newInstance packs the TagAiGenerateGalleryBean into arguments, and
 * onViewCreated reads it back before loading its imageUrl. The window setup in onCreateView and
 * the sheet expansion in onStart follow the same steps as MintTagOnchainDialog.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutSetPulseAvatarDialogViewBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import app.image.loadResized
import app.util2.DisplayUtils
import listener.ConfirmListener

class SetPulseAvatarDialog : BottomSheetDialogFragment() {
    /**
     * The avatar listeners look this up on each tap; if it is null, confirm and cancel do nothing.
     */
    var callback: ConfirmListener? = null
    private var binding: LayoutSetPulseAvatarDialogViewBinding? = null

    private var galleryBean: TagAiGenerateGalleryBean? = null

    companion object {
        fun newInstance(
            bean: TagAiGenerateGalleryBean
        ): SetPulseAvatarDialog {
            val f = SetPulseAvatarDialog()
            val args = Bundle()
            // This key must equal the one read in onViewCreated, or galleryBean stays null.
            args.putParcelable("router_param_tag_ai_generate_gallery_bean", bean)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?
    ): View {
        val window = dialog!!.window
        dialog!!.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.decorView.setPadding(
                0, 0, 0, 0
            )
            window.attributes =
                window.attributes.apply {
                    // -1 is MATCH_PARENT: the window spans the full width, and BOTTOM gravity
                    // anchors it to the bottom edge.
                    width = -1
                    height = -2 // WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.BottomDialogAnimation
                }
            window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        }
        binding = LayoutSetPulseAvatarDialogViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, when the view already has its sheet
        // parent.
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        val bottomSheet = (view?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = bottomSheet?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // A peek height equal to the full screen height, together with STATE_EXPANDED, keeps
            // the sheet from opening only part way.
            behavior.peekHeight = DisplayUtils.getScreenHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bean gives null here, and orEmpty below then passes an empty URL to the
        // loader.
        galleryBean = arguments?.getParcelable("router_param_tag_ai_generate_gallery_bean")

        // Both buttons get a 500 ms interval, so the listener drops a second tap that comes within
        // that span.
        binding?.run {
            avatar.loadResized(galleryBean?.imageUrl.orEmpty(), 200f.dpToPx(), 200f.dpToPx())
            // 注册确认按钮点击事件
            confirm.setOnClickListener(
                AvatarConfirmClickListener(
                    confirm,
                    500L,
                    this@SetPulseAvatarDialog
                )
            )
            // 注册取消按钮点击事件
            cancel.setOnClickListener(
                AvatarCancelClickListener(
                    cancel,
                    500L,
                    this@SetPulseAvatarDialog
                )
            )
        }
    }
}
