/*
 * Shows a bottom-sheet onboarding dialog for one of three reward features. showGuide maps a
 * feature key to a RewardGuideDialogBean of localized title, description, bubble text and
 * illustration, then passes it to showDialog. showDialog inflates the layout, fills it from the
 * bean, shows the sheet and then darkens its dim. A null or unknown key shows nothing.
 */
package rewarddialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutRewardGuideDialogBinding

object RewardGuideDialog {

    /**
     * Closes the sheet; this is wired to the confirm button.
     */
    private fun dismissDialog(dialog: BottomSheetDialog, view: View?) {
        dialog.dismiss()
    }

    fun showDialog(context: Context, rewardGuideDialogBean: RewardGuideDialogBean) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        val inflateBinding = LayoutRewardGuideDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(inflateBinding.root)
        // Taps outside the sheet do not close it, so the confirm button is the in-layout way to
        // dismiss.
        dialog.setCanceledOnTouchOutside(false)
        inflateBinding.confirmTv.setOnClickListener { view: View? -> dismissDialog(dialog, view) }
        // The bean's promotion text fills the prompt bubble, not the title or the description.
        inflateBinding.tvPrompt.setText(rewardGuideDialogBean.promotion)
        inflateBinding.tvDialogTitle.setText(rewardGuideDialogBean.title)
        inflateBinding.tvDialogDesc.setText(rewardGuideDialogBean.desc)
        inflateBinding.ivContent.setImageResource(rewardGuideDialogBean.contentRes)
        dialog.show()
        // The window is read after show. The dim amount is then raised to 0.8, on a scale where 0
        // means no dimming and 1 means fully opaque.
        val window = dialog.getWindow()
        if (window != null) {
            val attributes = window.getAttributes()
            attributes.dimAmount = 0.8f
            window.setAttributes(attributes)
        }
    }

    fun showGuide(context: Context, str: String?) {
        // The key must match one of the three strings exactly, case included. Otherwise this stays
        // null and no dialog appears.
        var rewardGuideDialogBean: RewardGuideDialogBean? = null
        str?.let {
            when (it) {
                "pulseSoulPass" -> {
                    rewardGuideDialogBean = RewardGuideDialogBean(
                        context.getString(R.string.pulse_onboarding_psp_title),
                        context.getString(R.string.pulse_onboarding_psp_desc),
                        context.getString(R.string.pulse_onboarding_psp_bubble),
                        R.drawable.reward_dialog_pulse_soul_pass
                    )
                }

                "pulseTask" -> {
                    rewardGuideDialogBean = RewardGuideDialogBean(
                        context.getString(R.string.pulse_onboarding_task_title),
                        context.getString(R.string.pulse_onboarding_task_desc),
                        context.getString(R.string.pulse_onboarding_task_bubble),
                        R.drawable.reward_dialog_pulse_task
                    )
                }

                "tipsAllowance" -> {
                    rewardGuideDialogBean = RewardGuideDialogBean(
                        context.getString(R.string.pulse_onboarding_allowance_title),
                        context.getString(R.string.pulse_onboarding_allowance_desc),
                        context.getString(R.string.pulse_onboarding_allowance_bubble),
                        R.drawable.reward_dialog_tips_allowance
                    )
                }
            }
        }
        // Only a matched key reaches showDialog.
        rewardGuideDialogBean?.let {
            showDialog(context, it)
        }
    }
}
