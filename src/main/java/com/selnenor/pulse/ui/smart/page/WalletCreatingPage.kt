/*
 * Shows wallet-creation progress. The view holds a title in which the pulse word is coloured, and
 * a progress view that callers either reset to zero or animate toward a given value.
 */
package com.selnenor.pulse.ui.smart.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.PageWalletMarchCreatingBinding
import app.ext.TextUtils2
import app.util2.DisplayUtils.dpToPx

class WalletCreatingPage(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding = PageWalletMarchCreatingBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(dpToPx(24f), 0, dpToPx(24f), dpToPx(32f))
        orientation = VERTICAL
        val pulse = context.getString(R.string.pulse_wallet_pulses)
        val txt = StringUtil.getFormattedString(R.string.pulse_login_creating_wallet, pulse)
        // The colour runs from the first occurrence of the pulse string to the end of the text;
        // txt!! throws if the formatter returns null.
        binding.tvTitle.text = TextUtils2.setForegroundColor(TextUtils2.toSpannable(txt!!), txt.indexOf(pulse), txt.length, context.getColor(R.color.pulse_green1))
    }

    fun resetProgress() {
        binding.viewProgress.setProgress(0f)
    }

    fun animateProgress(progress: Int) {
        // Each call animates from the current state to the given value, passing 500 as the view's
        // duration argument.
        binding.viewProgress.setProgressAnimated(progress, 500)
    }

}
