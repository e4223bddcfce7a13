/*
 * Draws one day cell, with a weekday label above the day of the month. Its colours depend on
 * whether the day is before, equal to or after a given current day, and on whether it is selected.
 * bindDay is the only place that sets the cell. CastCurrentWeekView calls it on every change of
 * selection and reads day back to find cells.
 */
package com.selnenor.pulse.ui.social.square.vote.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewCastDaySelBinding
import java.time.DayOfWeek
import java.time.LocalDate

class CastDaySelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = ViewCastDaySelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Set only by bindDay; reading it before the first bind throws.
     */
    lateinit var day: LocalDate

    private fun weekName(dayOfWeek: DayOfWeek): String {
        return when (dayOfWeek) {
            DayOfWeek.SUNDAY -> context.getString(R.string.pulse_sunday)
            DayOfWeek.MONDAY -> context.getString(R.string.pulse_monday)
            DayOfWeek.TUESDAY -> context.getString(R.string.pulse_tuesday)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.pulse_wednesday)
            DayOfWeek.THURSDAY -> context.getString(R.string.pulse_thursday)
            DayOfWeek.FRIDAY -> context.getString(R.string.pulse_friday)
            DayOfWeek.SATURDAY -> context.getString(R.string.pulse_saturday)
        }
    }

    /**
     * Today uses pulse_green1, later days use pulse_text3 and earlier days use pulse_text1. A
     * selected number turns black for today and for earlier days. A later day keeps pulse_text3
     * even when selected, though it still gets the white background.
     */
    fun bindDay(day: LocalDate, currentDay: LocalDate, isSelect: Boolean) {
        this.day = day

        binding.tvWeek.text = weekName(day.dayOfWeek)
        binding.tvDay.text = day.dayOfMonth.toString()

        if (day == currentDay) {
            binding.tvWeek.setTextColor(context.getColor(R.color.pulse_green1))
            binding.tvDay.setTextColor(
                if (isSelect) context.getColor(R.color.black)
                else context.getColor(R.color.pulse_green1)
            )
        } else if (day.isAfter(currentDay)) {
            binding.tvWeek.setTextColor(context.getColor(R.color.pulse_text3))
            binding.tvDay.setTextColor(context.getColor(R.color.pulse_text3))
        } else {
            binding.tvWeek.setTextColor(context.getColor(R.color.pulse_text1))
            binding.tvDay.setTextColor(
                if (isSelect) context.getColor(R.color.black)
                else context.getColor(R.color.pulse_text1)
            )
        }

        // The 0 case clears a background left by an earlier bind, which matters because cells are
        // rebound whenever the selection moves.
        binding.tvDay.setBackgroundResource(
            if (!isSelect) 0
            else if (day.isEqual(currentDay)) R.drawable.bg_shape_solid_green_corner_26dp
            else R.drawable.bg_shape_solid_white_corner_16dp
        )
    }
}
