/*
 * Lets the user pick a start day and an end day for a filter using one shared DatePicker. Two tabs
 * choose which bound the picker edits, and selectTab sets the picker's allowed range and shown
 * date for that bound. The date listener writes the picked day back into startTime or endTime and
 * refreshes both labels. Confirm closes the dialog and hands both values to the callback.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import app.util2.TimeUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogTimeFilterBinding
import java.util.Calendar

class TimeFilterDialog(context: Context, private var startTime: Long, private var endTime: Long, private val onTimeSelected: (startTime: Long, endTime: Long) -> Unit) :
    BaseViewBindingDialog<DialogTimeFilterBinding>(context) {
    companion object {}

    override fun createBinding(): DialogTimeFilterBinding = DialogTimeFilterBinding.inflate(LayoutInflater.from(context))

    //startTime or endTime
    private var selectedIndex: Int = 0

    private fun selectTab(index: Int) {
        selectedIndex = index
        binding.tvSelStartTime.setBackgroundResource(if (selectedIndex == 0) R.drawable.bg_shape_stroke_green_corner_26dp else R.drawable.bg_shape_stroke_line2_corner_26dp)
        binding.tvSelEndTime.setBackgroundResource(if (selectedIndex == 1) R.drawable.bg_shape_stroke_green_corner_26dp else R.drawable.bg_shape_stroke_line2_corner_26dp)
        val calendar = Calendar.getInstance()
        // On the start tab, the earliest allowed day is midnight today minus three months and the
        // latest is the current endTime; for example, at 14:30 today, minDate is 00:00:00 on the
        // same day of the month three months back.
        if (selectedIndex == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.add(Calendar.MONTH, -3)
            binding.dataPicker.minDate = calendar.timeInMillis
            binding.dataPicker.maxDate = this@TimeFilterDialog.endTime
            calendar.timeInMillis = this@TimeFilterDialog.startTime
            binding.dataPicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            // On the end tab, the earliest allowed moment is the current startTime and the latest
            // is today at 23:59:59, so an end before the start lies outside the picker's range.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            binding.dataPicker.minDate = this@TimeFilterDialog.startTime
            binding.dataPicker.maxDate = calendar.timeInMillis
            calendar.timeInMillis = this@TimeFilterDialog.endTime
            binding.dataPicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private fun updateTimeLabels() {
        binding.tvSelStartTime.text = TimeUtils.formatDate(startTime, "dd/MM/yyyy")
        binding.tvSelEndTime.text = TimeUtils.formatDate(endTime, "dd/MM/yyyy")
    }

    override fun bindViews(root: View) {
        binding.confirmTv.setOnClickListener {
            dismiss()
            onTimeSelected.invoke(startTime, endTime)
        }
        updateTimeLabels()

        binding.tvSelStartTime.setOnClickListener { selectTab(0) }
        binding.tvSelEndTime.setOnClickListener { selectTab(1) }

        // One calendar is shared by every date callback; each callback overwrites the date, hour,
        // minute and second, while milliseconds stay as captured when the views were bound.
        val calendar = Calendar.getInstance()
        binding.dataPicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // Start picks are stored as the day's first second (00:00:00) and end picks as its
            // last (23:59:59), so a one-day range covers the whole day.
            if (selectedIndex == 0) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                startTime = calendar.timeInMillis
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                endTime = calendar.timeInMillis
            }
            updateTimeLabels()
        }
        // Runs after the picker is initialised, so the starting tab's range and date apply to the
        // initialised picker.
        selectTab(selectedIndex)
    }
}
