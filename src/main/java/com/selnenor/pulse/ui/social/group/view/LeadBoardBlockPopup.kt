/*
 * A popup whose whole content acts as one button: a tap runs onActionClick, then dismisses. The
 * content is measured once at construction so that showAtAnchor can place the popup using its
 * natural size before it has been shown.
 */
package com.selnenor.pulse.ui.social.group.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selnenor.pulse.databinding.PopLeadBoardBlockViewBinding

class LeadBoardBlockPopup constructor(
    private val activity:Activity
) : PopupWindow(activity){

    private val binding by lazy { PopLeadBoardBlockViewBinding.inflate(LayoutInflater.from(activity)) }
    private var contentWidth:Int = 0
    private var contentHeight:Int = 0
    /**
     * Invoked before dismiss, while the popup is still showing.
     */
    var onActionClick: (() -> Unit)? = null

    init {
        contentView = binding.root
        // UNSPECIFIED measure specs give the content's natural size; the popup is WRAP_CONTENT,
        // and its size is needed for positioning before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight
        bindClickListener()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // Alongside the outside-touchable and focusable flags, a background drawable lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(ColorDrawable())
    }

    private fun bindClickListener() {
        contentView.setOnClickListener {
            onActionClick?.invoke()
            dismiss()
        }
    }

    fun showAtAnchor(anchor: View){
        try {
            val array = IntArray(2)
            anchor.getLocationOnScreen(array)
            // Example: an anchor at screen (100, 500) sized 40x30 with 80x50 content gives x =
            // 100+40-104 = 36 and y = 500-50+30 = 480, so the popup's bottom lines up with the
            // anchor's bottom and its right edge sits 24 (0.3 of its width) left of the anchor's
            // right edge.
            showAtLocation(anchor,Gravity.NO_GRAVITY, array[0] + anchor.width - (contentWidth * 1.3).toInt(), array[1] - contentHeight + (anchor.height))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
