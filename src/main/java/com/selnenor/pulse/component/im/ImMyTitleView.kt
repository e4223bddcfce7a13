/*
 * Fills the header row of a message the user sent: nickname, a 12-hour send time, an owner label
 * and an official tag. Callers inflate it once and then call bind for each message. Each call
 * resets the visibility of the role label and the tag, so a reused view shows nothing left over
 * from the last message.
 */
package com.selnenor.pulse.component.im

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.component.databinding.LayoutImMyTitleViewBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * IM消息标题 - 自己
 */
@SuppressLint("ViewConstructor")
class ImMyTitleView(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    val binding = LayoutImMyTitleViewBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        setShrinkAllColumns(false)
        // Only column 0 may shrink, so when the row is too wide that column gives up space while
        // the other columns keep their natural width.
        setColumnShrinkable(0, true)
    }

    fun formatTime(timeInMillis: Long): String {
        // A new formatter is built on every call; with pattern hh:mm a, 14:05 in the default time
        // zone becomes 02:05 PM in an English locale.
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return simpleDateFormat.format(timeInMillis)
    }

    fun bind(name: String, timeInMills: Long, isOwner: Boolean , isOfficial: Boolean) {
        binding.tvNickname.text = name
        binding.tvSentAt.text = formatTime(timeInMills)
        binding.tvRole.visibility = if (isOwner) View.VISIBLE else View.GONE

        // The label text is only set for owners; for anyone else the label is hidden above, so any
        // stale text is never seen.
        if ( isOwner) {
            binding.tvRole.setText(R.string.invite_owner)
        }
        binding.ivOfficialTag.visibility = if (isOfficial) View.VISIBLE else View.GONE
    }
}
