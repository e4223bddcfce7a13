/*
 * Lets the user pick a day no later than today, starting from defaultTs, and passes the chosen
 * time in milliseconds to callBack when confirm is tapped.
 */
package vo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogCastDaySelectBinding
import java.util.Calendar
import numeric.ViewClickBinder

class CastDaySelectDialog(
    context: Context,
    private var defaultTs: Long,
    private val callBack: (Long) -> Unit
) : BaseViewBindingDialog<DialogCastDaySelectBinding>(context) {

    override fun createBinding(): DialogCastDaySelectBinding {
        return DialogCastDaySelectBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * One Calendar is shared: the picker listener writes into it and the confirm click reads it,
     * so confirming without touching the picker returns defaultTs unchanged, time of day included.
     */
    override fun bindViews(root: View) {
        val calendar = Calendar.getInstance()

        ViewClickBinder.setClickListener(binding.confirmTv) {
            confirmTime(calendar)
        }

        calendar.timeInMillis = defaultTs

        binding.dataPicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            updateCalendarDate(calendar, year, monthOfYear, dayOfMonth)
        }

        // Caps the picker at the current moment so that future days cannot be selected.
        binding.dataPicker.maxDate = System.currentTimeMillis()

    }

    private fun updateCalendarDate(
        calendar: Calendar,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Picking 5 March sets the calendar to that day at 00:00:00, replacing the hour, minute
        // and second carried over from defaultTs.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
    }

    private fun confirmTime(calendar: Calendar) {
        dismiss()
        callBack.invoke(calendar.timeInMillis)
    }
}
