/*
 * Shows a one-button notice bottom sheet configured through a Builder, which create() hands to the
 * dialog. bindViews copies the builder's fields onto the inflated binding and hides the message
 * and the icon when they are absent. The button dismisses the dialog and then calls the builder's
 * listener.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.selnenor.pulse.databinding.PulseDialogBottomCommonNoticeBinding
import numeric.onClick

class NoticeBottomDialog(context: Context, private val builder: Builder) : BaseViewBindingDialog<PulseDialogBottomCommonNoticeBinding>(context) {

    override fun createBinding(): PulseDialogBottomCommonNoticeBinding {
        return PulseDialogBottomCommonNoticeBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(rootView: View) {
        val binding = this.binding as PulseDialogBottomCommonNoticeBinding
        binding.tvTitle.text = builder.title
        if (!builder.message.isNullOrEmpty()) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = builder.message
            // LinkMovementMethod makes ClickableSpans inside a CharSequence message respond to
            // taps, and the transparent highlight removes the pressed-link background.
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDesc.highlightColor = Color.TRANSPARENT
            // A gravity of 0 keeps the layout's own gravity; the builder's default is
            // Gravity.CENTER_HORIZONTAL.
            if (builder.gravity != 0) {
                binding.tvDesc.gravity = builder.gravity
            }
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        // messageColor is read as a color resource id and resolved through ContextCompat, so only
        // positive values apply and the default 0 keeps the layout's color.
        builder.messageColor.takeIf { it > 0 }?.let {
            binding.tvDesc.setTextColor(ContextCompat.getColor(context, it))
        }
        // A null or empty buttonText keeps the label from the layout.
        builder.buttonText?.takeIf { it.isNotEmpty() }?.let {
            binding.btnBottom.text = it
        }
        binding.btnBottom.onClick { onClick(it) }
        when {
            // A Drawable icon wins over iconResId; if neither is set, the icon view is hidden.
            builder.icon != null -> {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageDrawable(builder.icon)
            }

            builder.iconResId != 0 -> {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(builder.iconResId)
            }

            else -> binding.icon.visibility = View.GONE
        }
    }

    private fun onClick(v: View) {
        // The dialog is dismissed before the listener runs, and the listener always receives 0 as
        // the which argument.
        dismiss()
        builder.buttonListener?.onClick(this, 0)
    }

    /**
     * Only title, message, button text and listener have chained setters; messageColor, icon,
     * iconResId and gravity are set as properties.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var message: CharSequence? = null
        var messageColor: Int = 0
        var icon: Drawable? = null
        var iconResId: Int = 0
        var buttonText: String? = null
        var buttonListener: DialogInterface.OnClickListener? = null
        var gravity: Int = Gravity.CENTER_HORIZONTAL

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setButtonText(text: String?): Builder {
            this.buttonText = text
            return this
        }

        fun setButtonListener(listener: DialogInterface.OnClickListener?): Builder {
            this.buttonListener = listener
            return this
        }

        fun create(): NoticeBottomDialog {
            return NoticeBottomDialog(context, this)
        }
    }
}
