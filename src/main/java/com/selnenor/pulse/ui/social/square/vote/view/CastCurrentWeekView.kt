/*
 * Shows a row of seven day cells that ends on today and lets the user pick one of them. The init
 * block binds each cell to its date, starting six days back, and marks today as selected. Taps go
 * through onDayClick, while selectDate moves the selection from code. Both paths keep
 * selectedIndex on the one highlighted cell and rebind the old and new cells. onDateSel fires only
 * on taps.
 */
package com.selnenor.pulse.ui.social.square.vote.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.pulse.databinding.ViewCastWeekSelBinding
import numeric.clicks
import java.time.LocalDate

class CastCurrentWeekView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewCastWeekSelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set once in init, so the window does not move if the date changes while the view is alive.
     */
    val today: LocalDate
    var onDateSel: (day: LocalDate) -> Unit = ::ignoreDate

    companion object {
        private fun ignoreDate(it: LocalDate) {
        }

        /**
         * Ignores taps on future dates or on the cell already selected. Otherwise it rebinds the
         * previous cell as unselected, rebuilding its date as startDate plus its index, then
         * selects the tapped cell and reports it. For example, with startDate on the 4th and index
         * 2 selected, the old cell is rebound as the 6th.
         */
        fun onDayClick(
            date: LocalDate,
            view: CastCurrentWeekView,
            index: Int,
            startDate: LocalDate,
            it: View
        ) {
            if (date > view.today) {
                return
            }
            if (index == view.selectedIndex) {
                return
            }
            if (view.selectedIndex >= 0) {
                val selectLast = view.dayViews[view.selectedIndex]
                val selectLastDate = startDate.plusDays(view.selectedIndex.toLong())
                selectLast.bindDay(selectLastDate, view.today, false)
            }

            view.selectedIndex = index

            val dateButton = view.dayViews[index]
            dateButton.bindDay(date, view.today, true)

            view.onDateSel(date)
        }
    }

    private val dayViews = listOf(
        binding.layoutOne,
        binding.layoutTwo,
        binding.layoutThree,
        binding.layoutFour,
        binding.layoutFive,
        binding.layoutSix,
        binding.layoutSeven
    )

    /**
     * -1 means no cell is selected; selectDate leaves it at -1 when no cell holds the requested
     * date.
     */
    private var selectedIndex = -1

    init {
        today = LocalDate.now()

        val startDate = today.minusDays(6)
        for (i in 0 until 7) {
            val date = startDate.plusDays(i.toLong())
            if (date == today) {
                selectedIndex = i
            }

            val isSelect = today == date

            dayViews[i].bindDay(date, today, isSelect)
            dayViews[i].clicks {
                onDayClick(date, this, i, startDate, it)
            }
        }
    }

    fun selectDate(selectData: LocalDate) {
        // 清除已选中的
        dayViews.getOrNull(selectedIndex)?.let {
            // This return exits selectDate itself because let is inline, so asking for the already
            // selected date changes nothing.
            if (it.day.isEqual(selectData)) {
                return
            }
            dayViews[selectedIndex].bindDay(it.day, today, false)
            selectedIndex = -1
        }
        // 更新需要选择的
        dayViews.forEachIndexed { index, daySelView ->
            if (daySelView.day.isEqual(selectData)) {
                selectedIndex = index
                daySelView.bindDay(daySelView.day, today, true)
            }
        }
    }

}
