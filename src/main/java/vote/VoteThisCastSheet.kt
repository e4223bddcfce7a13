/*
 * Shows a bottom sheet asking the user to confirm spending points on a vote. It displays the vote
 * deduction from the cast limit and the user's total points from the social panel data. The window
 * styling, full expansion in onStart and forwarding of button clicks to the ConfirmListener work
 * the same way as in VoteCastCancelSheet. When the user's points are below the deduction, the
 * confirm button is disabled and dimmed.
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
import app.ext.TextUtils2
import app.util2.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutVoteThisCastViewBinding
import com.selnenor.pulse.ui.social.bean.PanelInfoBean
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import listener.ConfirmListener
import numeric.NumberUtils
import numeric.onSingleClick

@NBSInstrumented
class VoteThisCastSheet : BottomSheetDialogFragment() {
    private var binding: LayoutVoteThisCastViewBinding? = null
    private var listener: ConfirmListener? = null

    companion object {
        fun create(): VoteThisCastSheet {
            // Unlike VoteCastCancelSheet.create, this sets no arguments Bundle.
            return VoteThisCastSheet()
        }
    }

    /**
     * Checked casts up to the BottomSheetBehavior; if any of them fails, the sheet keeps its
     * default height.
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
        binding = LayoutVoteThisCastViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Called from onStart because the sheet-container parent is only present once the view is
        // attached.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null deduction becomes 0, which is both displayed and used as the threshold in the
        // points check below.
        val voteNum = SocialCastManager.getInstance().castLimit.voteDeduction ?: 0
        binding?.voteThisCastValue?.setText("$voteNum")
        // A null panel value gives a null ap, so "--" is passed as the default text for the points
        // field.
        val ap = SocialManager.getInstance().panelLiveData.value as PanelInfoBean?
        binding?.youPulse?.setText(TextUtils2.orDefault(ap?.totalPoints, "--").toString())

        binding?.cancel?.onSingleClick {
            onCancelClick(it)
        }
        binding?.confirm?.onSingleClick {
            onConfirmClick(it)
        }

        //Judge voting points in a user's account
        val panelInfoBean = SocialManager.getInstance().panelLiveData.value as PanelInfoBean?
        if (NumberUtils.toNumber(panelInfoBean?.totalPoints) < voteNum) {
            // Example: a deduction of 5 and a totalPoints that NumberUtils.toNumber turns into 3
            // gives 3 < 5, so confirm is disabled. The check runs once per view creation, so the
            // button is not re-enabled here if the points change later.
            binding?.confirm?.isEnabled = false
            // Dims the button so the disabled state is visible.
            binding?.confirm?.alpha = 0.3f
        }
    }

    fun setListener(listener: ConfirmListener?) {
        // Must be set again after recreation, because the listener is not kept in the arguments.
        this.listener = listener
    }
}
