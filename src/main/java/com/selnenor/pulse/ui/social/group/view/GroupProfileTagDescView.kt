/*
 * Shows a group's memo text and, through visibleIf, ties both the text and this whole view to
 * whether the memo is non-empty; a null bean leaves the current state untouched.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.pulse.databinding.ItemGroupProfileTagBinding
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import visibility.visibleIf

class GroupProfileTagDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding by lazy { ItemGroupProfileTagBinding.inflate(LayoutInflater.from(context),this@GroupProfileTagDescView) }

    fun setGroupProfileTagDesc(
        groupItemBean:GroupItemBean?
    ) {
        if(groupItemBean!=null){
            binding.tvDesc.text = groupItemBean.memo
            binding.tvDesc.visibleIf(!groupItemBean.memo.isNullOrEmpty())
            // The same condition is applied to this view itself, so an empty memo hides the
            // container and not just the text.
            visibleIf(!groupItemBean.memo.isNullOrEmpty())
        }
    }
}
