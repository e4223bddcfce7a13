/*
 * Fills the header row of a message from another user, with the same layout rules as the sender's
 * own header: nickname, 12-hour send time, owner label and official tag. Each bind call reapplies
 * every field and visibility, so rows can be recycled between messages.
 */
package com.selnenor.pulse.component.im

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableLayout
import com.selnenor.pulse.component.databinding.LayoutImOtherTitleViewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import com.selnenor.pulse.R

/**
 * IM消息标题 - 他人
 */
@SuppressLint("ViewConstructor")
class ImOtherTitleView(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    val binding = LayoutImOtherTitleViewBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        setShrinkAllColumns(false)
        // Only column 0 shrinks when space runs out; the columns after it keep their full width.
        setColumnShrinkable(0, true)
    }

    fun formatTime(timeInMillis: Long): String {
        // The time zone and the AM/PM marker come from the device defaults at call time; e.g.
        // 09:30 renders as 09:30 AM.
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return simpleDateFormat.format(timeInMillis)
    }

    fun bind(name: String, timeInMills: Long, isOwner: Boolean, isOfficial: Boolean) {
        binding.tvNickname.text = name
        binding.tvSentAt.text = formatTime(timeInMills)
        binding.tvRole.visibility = if (isOwner) View.VISIBLE else View.GONE

        // This runs only when the label is visible; a hidden label keeps whatever text it had.
        if ( isOwner) {
            binding.tvRole.setText(R.string.invite_owner)
        }
        binding.ivOfficialTag.visibility = if (isOfficial) View.VISIBLE else View.GONE
    }
}
