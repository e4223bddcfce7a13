package binddialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogPasskeyBindGoogleAccountBinding

/**
 * Asks before binding the passkey to the Google account; the confirm button runs [onConfirm] and
 * closes the sheet.
 */
class ConfirmDialog(context: Context, private val onConfirm: () -> Unit) :
    BaseViewBindingDialog<DialogPasskeyBindGoogleAccountBinding>(context) {

    override fun createBinding(): DialogPasskeyBindGoogleAccountBinding =
        DialogPasskeyBindGoogleAccountBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(root: View) {
        binding.confirmBtn.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
