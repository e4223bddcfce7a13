/*
 * Shows a fixed smart privacy dialog whose layout is only inflated; bindViews attaches no
 * listeners or data, so the dialog holds no state.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogShowSmartPrivacyBinding

class SmartPrivacyDialog(context: Context) : BaseViewBindingDialog<DialogShowSmartPrivacyBinding>(context) {
    override fun createBinding(): DialogShowSmartPrivacyBinding {
        return DialogShowSmartPrivacyBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) = Unit
}
