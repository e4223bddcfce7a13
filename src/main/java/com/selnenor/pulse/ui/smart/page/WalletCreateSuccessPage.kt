/*
 * A vertical, horizontally centred view shown after a wallet is created, with a caller-set title
 * and an explore button. Taps on the button call onExploreCb, which is read at click time and does
 * nothing until the host assigns it.
 */
package com.selnenor.pulse.ui.smart.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.PageWalletMarchCreateSuccessBinding
import numeric.onSingleClick
import app.util2.DisplayUtils.dpToPx

class WalletCreateSuccessPage(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding = PageWalletMarchCreateSuccessBinding.inflate(LayoutInflater.from(context), this)
    var onExploreCb: () -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(dpToPx(24f), 0, dpToPx(24f), dpToPx(32f))

        binding.tvExplore.onSingleClick { onExploreCb.invoke() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
