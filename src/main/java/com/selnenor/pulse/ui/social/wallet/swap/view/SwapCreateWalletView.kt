/*
 * Builds a banner that promotes creating a smart wallet, all in init. The tip text gets a colored
 * title, a clickable phrase that opens a benefits dialog, and a tinted arrow icon at its end. The
 * create button opens CreateSmartWalletTipsActivity, and the close icon hides the tip layout.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.dialog2.TipDialog
import app.span.SpanBuilder
import app.util2.DisplayUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutSwapCreateWalletBinding
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletTipsActivity
import androidx.core.content.ContextCompat
import numeric.setOnIntervalClickListener

class SwapCreateWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding= LayoutSwapCreateWalletBinding.inflate(LayoutInflater.from(context), this)
    init {
        val mainColor = context.getColor(R.color.pulse_text1)
        val supportColor = context.getColor(R.color.pulse_green1)

        val bannerTitle = StringUtil.getFormattedString(R.string.pulse_swap_erc4337)
        val title = StringUtil.getFormattedString(R.string.pulse_swap_create_wallet_tips1,bannerTitle)
        val title2 = StringUtil.getFormattedString(R.string.pulse_swap_pros)
        // The trailing space is a slot for the arrow: the ImageSpan below replaces exactly this
        // last character.
        val bannerText = "$title $title2 "
        val banner = SpanBuilder(bannerText)
        banner.addColor(bannerTitle,mainColor)
        // Only the title2 portion is clickable, and tapping it opens the dialog built by
        // showWalletTips.
        banner.addClickable(title2,supportColor, false) {
            showWalletTips(title,bannerTitle,mainColor,context)
        }

        val spanString = banner.build()

        val drawable = ContextCompat.getDrawable(context, R.drawable.svg_pulse_arrow_down)
        // If the drawable cannot be loaded, the styled text, arrow and link are never applied to
        // the title view.
        if (drawable != null) {
            drawable.setTintList(ColorStateList.valueOf(supportColor))
            drawable.setBounds(0, 0, DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f))

            // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29 (Q), so older versions fall
            // back to bottom alignment.
            val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            }

            spanString.setSpan(imageSpan, spanString.length - 1, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.createWalletTipsTitleTv.text = spanString
            binding.createWalletTipsTitleTv.isLongClickable = false //解决文字长按有选择框的问题
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.createWalletTipsTitleTv.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.createWalletBtn.setOnIntervalClickListener {
            CreateSmartWalletTipsActivity.start(context)
        }

        binding.closeWalletTipsIv.setOnIntervalClickListener {
            binding.createWalletTipsLayout.visibility = View.GONE
        }
    }

    companion object{
        /**
         * The dialog text is the banner sentence followed by two bulleted lines built from the
         * same template with different titles, and all three titles are highlighted in the given
         * color.
         */
        private fun showWalletTips(mainText:String,title:String,color:Int,context:Context){
            val title2 = StringUtil.getFormattedString(R.string.pulse_swap_one_auth)
            val text2 = StringUtil.getFormattedString(R.string.pulse_swap_create_wallet_tips2,title2)
            val title3 = StringUtil.getFormattedString(R.string.pulse_swap_afford_trans)
            val text3 = StringUtil.getFormattedString(R.string.pulse_swap_create_wallet_tips2,title3)
            // For example, "Main\n\n· A\n\n· B", where a blank line separates each part.
            val text = "${mainText}\n\n· $text2\n\n· $text3"
            val content = SpanBuilder(text)
            content.addColor(title,color)
            content.addColor(title2,color)
            content.addColor(title3,color)
            TipDialog(context, StringUtil.getFormattedString(R.string.pulse_swap_benefit_wallet),content.build()).show()
        }
    }
}
