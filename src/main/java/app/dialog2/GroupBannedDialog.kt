/*
 * Shows a notice that the user or group is banned. Its description carries a tappable contact link
 * that closes the dialog and sends a support email. bindViews decides once whether the confirm
 * button reads "leave group" or "got it". The leave path runs in order: the confirm button
 * dismisses this dialog, showLeaveConfirm opens an ImageDialog, and that dialog's negative action
 * calls leaveGroup. leaveGroup shows a loading dialog around the SocialManager request and removes
 * it in both callbacks.
 */
package app.dialog2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.dialog.BaseDialog
import app.dialog.ImageDialog
import app.net.callback.SelnenorCallback
import app.span.SpanBuilder
import app.ui.SnackbarHelper
import app.util.PulseActions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.LoadingDialog
import com.selnenor.pulse.databinding.DialogPulseGroupBannedNewBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.manager.SocialManager

class GroupBannedDialog(
    context: Context,
    private val mode: Int,
    private val groupId: Int,
    private val isOwner: Boolean
) : BaseDialog(context) {

    private val binding = DialogPulseGroupBannedNewBinding.inflate(LayoutInflater.from(context))

    /**
     * No layout id is used here, because the view comes from the inflated binding that
     * createContentView returns.
     */
    override fun getLayoutId(): Int = -1

    override fun createContentView(): FrameLayout {
        return binding.root
    }

    override fun bindViews(root: View) {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The leave option is hidden for owners, and also when mode is 1 and the positive groupId
        // is still found in the user's groups. For example, a non-owner with mode 1, groupId 5 and
        // a found group gets "got it", while a non-owner with mode 2 gets "leave group".
        val showLeaveButton = !isOwner &&
            !(mode == 1 &&
                groupId > 0 &&
                SocialManager.getInstance().getUserGroup(groupId) != null)
        binding.btnConfirm.setText(
            if (showLeaveButton) R.string.social_leave_group else R.string.trade_got_it
        )
        binding.btnConfirm.setOnClickListener {
            if (showLeaveButton) {
                // This dialog is dismissed before the confirmation opens, so only the confirmation
                // stays on screen.
                dismiss()
                showLeaveConfirm()
            } else {
                dismiss()
            }
        }

        val contactText = context.getString(R.string.pulse_ban_contact_us)
        // Mode 3 selects the group-specific wording, and either template gets contactText as its
        // format argument.
        val descText = context.getString(
            if (mode == 3) {
                R.string.pulse_group_banned_group
            } else {
                R.string.pulse_group_banned
            },
            contactText
        )
        // The same contactText that was formatted into the sentence is passed as the clickable
        // part, in purple.
        val desc = SpanBuilder.create(descText)
            .addClickable(
                contactText,
                ContextCompat.getColor(context, R.color.pulse_purple1),
                false
            ) {
                dismiss()
                PulseActions.sendSupportEmail(context)
            }
            .build()
        root.findViewById<TextView>(R.id.tv_desc).apply {
            text = desc
            // Without LinkMovementMethod, taps on the clickable span would not reach its handler.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun leaveGroup() {
        // The loading dialog must be closed in both callbacks, or it would stay on screen after
        // the request ends.
        LoadingDialog.show(context)
        SocialManager.getInstance().leaveGroup(groupId, object : SelnenorCallback<Boolean> {
            override fun onFailure(e: SelnenorException) {
                LoadingDialog.dismiss(context)
                SnackbarHelper.showWarning(e.errorMsg)
            }

            override fun onSuccess(result: Boolean) {
                LoadingDialog.dismiss(context)
                // On success the user is taken to the social main screen on tab 1.
                SocialTradeMainActivity.startWithTab(context, 1)
            }
        })
    }

    private fun showLeaveConfirm() {
        ImageDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(context, R.drawable.pulse_common_face_thinking))
            .setTitle(context.getString(R.string.social_leave_group))
            .setMessage(context.getString(R.string.pulse_group_leave))
            .setNegativeText(context.getString(R.string.social_leave_group))
            .setNegativeListener { _, _ -> leaveGroup() }
            .build()
            .show()
    }
}
