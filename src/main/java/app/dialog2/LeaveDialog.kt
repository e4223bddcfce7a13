/*
 * Asks before leaving for an external URL. Cancel only dismisses, while proceed dismisses and then
 * runs onLeaveClick. The link chooser for mUrl opens only when that callback returns false, which
 * is what the default callback returns.
 */
package app.dialog2

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.dialog.BaseDialog
import com.selnenor.pulse.R
import pulse.router.RouterHelper

class LeaveDialog(
    context: Context,
    private val mUrl: String,
    private var onLeaveClick: () -> Boolean = { false },
) : BaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_leave_pulse

    override fun bindViews(root: View) {
        val proceedTv = findViewById<TextView>(R.id.proceedTv)
        findViewById<TextView>(R.id.cancelTv)?.apply {
            // OR-ing keeps the existing paint flags and adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { dismiss() }
        }
        proceedTv?.setOnClickListener {
            dismiss()
            // A true result means the caller handled the leave itself, so the link chooser is
            // skipped.
            if (!onLeaveClick.invoke()) {
                RouterHelper.openLinkChooser(context, mUrl)
            }
        }
    }

}
