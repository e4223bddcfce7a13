/*
 * Fills a tips sheet with the place a passkey is restored from and closes it from either button.
 */
package binddialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogRecoverPasskeyTipsBinding

/**
 * Tells where a passkey can be restored from: the Google account when [isGoogle], else iCloud.
 */
class HelpDialog(context: Context, private val isGoogle: Boolean) :
    BaseViewBindingDialog<DialogRecoverPasskeyTipsBinding>(context) {

    override fun createBinding(): DialogRecoverPasskeyTipsBinding =
        DialogRecoverPasskeyTipsBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(root: View) {
        // Google fills the account label into the shared place string; iCloud has its own complete
        // string.
        binding.tvDescOne.text = if (isGoogle) {
            context.getString(R.string.pulse_passkey_restored_place, context.getString(R.string.pulse_passkey_google_account))
        } else {
            context.getString(R.string.pulse_passkey_restored_icloud)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // The tip button only closes the sheet, just as the close icon does.
        binding.tipBtn.setOnClickListener { dismiss() }
    }
}
