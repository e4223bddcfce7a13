/*
 * Shows a bottom sheet that asks the user to confirm cancelling a vote, with text built from the
 * cast limit's vote deduction. onCreateView styles the dialog window as a full-width panel at the
 * bottom and inflates the layout. onViewCreated fills in the text and wires both buttons, and
 * onStart expands the sheet once the view sits inside its container. Clicks only forward to the
 * ConfirmListener given to setListener; nothing here dismisses the sheet.
 */
package vote

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util2.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutVoteCastCancelBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import listener.ConfirmListener
import numeric.onSingleClick

@NBSInstrumented
class VoteCastCancelSheet : BottomSheetDialogFragment() {
    private var binding: LayoutVoteCastCancelBinding? = null
    /**
     * Held only in this field and not in the arguments, so it is null after the fragment is
     * recreated, and clicks then do nothing until setListener is called again.
     */
    private var listener: ConfirmListener? = null

    companion object {
        fun create(): VoteCastCancelSheet {
            return VoteCastCancelSheet().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The view's parent is the sheet container, whose CoordinatorLayout params hold the
     * BottomSheetBehavior. A peek height of the full screen height plus STATE_EXPANDED opens the
     * sheet fully instead of partly. Each step is a checked cast, so a missing link skips
     * silently.
     */
    private fun expandSheet() {
        (view?.parent as? View)?.also {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.also {
                (it.behavior as? BottomSheetBehavior<*>)?.apply {
                    setPeekHeight(DisplayUtils.getScreenHeight())
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists when onCreateView runs, and the window feature has to be
        // requested before the dialog's content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.also {
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
            }
            it.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        }
        binding = LayoutVoteCastCancelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs here rather than in onCreateView because the view only gets its sheet-container
        // parent after being attached to the dialog.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // voteDeduction is passed as the format argument of pulse_cancel_vote_desc.
        binding?.voteThisCastValue?.setText(
            StringUtil.getFormattedString(
                R.string.pulse_cancel_vote_desc,
                SocialCastManager.getInstance().castLimit.voteDeduction
            )
        )

        binding?.cancel?.onSingleClick {
            onCancelClick(it)
        }
        binding?.confirm?.onSingleClick {
            onConfirmClick(it)
        }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
