/*
 * Builds a single-button tip dialog whose title and message come from the constructor. bindViews
 * copies them into the binding, and the confirm button only dismisses the dialog. show2 creates
 * and shows the dialog in one call.
 */
package app.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogPulseTipBinding

class TipDialog(
    context: Context,
    private val mTitle: String,
    private val mMsg: CharSequence,
) : BaseViewBindingDialog<DialogPulseTipBinding>(context) {

    override fun createBinding(): DialogPulseTipBinding {
        return DialogPulseTipBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View?) {
        binding.titleTv.text = mTitle
        binding.msgTv.text = mMsg
        binding.confirmTv.setOnClickListener { dismiss() }
    }

    companion object {
        fun show2(context: Context, mTitle: String, mMsg: CharSequence) {
            TipDialog(context, mTitle, mMsg).show()
        }
    }
}
