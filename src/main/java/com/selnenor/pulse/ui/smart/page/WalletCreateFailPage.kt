/*
 * A vertical, horizontally centred view shown when wallet creation fails, with a caller-set title,
 * error text and a retry button. Taps on the button call onRetryCb, which does nothing until the
 * host assigns it. The property is read at click time, so it can be assigned after construction.
 */
package com.selnenor.pulse.ui.smart.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.PageWalletMarchCreateFailBinding
import numeric.onSingleClick
import app.util2.DisplayUtils.dpToPx

class WalletCreateFailPage(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    val binding = PageWalletMarchCreateFailBinding.inflate(LayoutInflater.from(context), this)
    var onRetryCb: () -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(dpToPx(24f), 0, dpToPx(24f), dpToPx(32f))

        binding.tvRetry.onSingleClick { onRetryCb.invoke() }
    }

    fun setErrorMessage(errorMsg: String) {
        binding.tvErrorTips.text = errorMsg
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
