/*
 * Renders the error-tips row of the swap detail list as view type 6, and fills it only when the
 * transfer result reports a failed swap. bindData casts its arguments and passes them to
 * bindErrorTips. That method builds a localized message around two phrases and makes each phrase
 * tappable: one sends a support email, the other opens a web page for the transaction hash. Rows
 * without a transfer result, or whose swap did not fail, leave the view as it is.
 */
package app.nortevex

import delegate.BaseBindingDelegate
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.setClickableSpan
import app.ext.toSpannable
import app.util.PulseActions
import app.wallet.model.SwapWrapUIData
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterNorteVexDetailErrorTipsBinding
import com.selnenor.pulse.ui.social.h5.SocialWebActivity

class NorteVexErrorTipsDelegate: BaseBindingDelegate() {
    override fun createViewBinding(
        parent: ViewGroup,
    ): AdapterNorteVexDetailErrorTipsBinding = AdapterNorteVexDetailErrorTipsBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )


    override fun getItemViewType(): Int = 6

    override fun bindData(binding: ViewBinding, item: Any?) {
        // Both casts are unchecked, so a binding or item of any other type throws
        // ClassCastException here.
        bindErrorTips(binding as AdapterNorteVexDetailErrorTipsBinding, item as SwapWrapUIData)
    }

    fun bindErrorTips(binding: AdapterNorteVexDetailErrorTipsBinding, data: SwapWrapUIData) {
        val transferBean = data.transferResultBean ?: return
        if (transferBean.isSwapFailed) {
            val customerServiceText = context.getString(R.string.pulse_swap_customer_service)
            val detailsText = context.getString(R.string.pulse_swap_transaction_details_right)

            val tips = StringUtil.getFormattedString(
                R.string.pulse_swap_partial_failed_tips,
                customerServiceText,
                detailsText
            )
            // LinkMovementMethod is what lets the ClickableSpan regions react to taps, and the
            // transparent highlight hides the tint on the pressed phrase.
            binding.tvWarnTips.movementMethod = LinkMovementMethod.getInstance()
            binding.tvWarnTips.highlightColor = Color.TRANSPARENT
            // Each span is found by the same string that was passed into the format, so the tap
            // targets line up with the phrases inserted into the message.
            binding.tvWarnTips.text = tips.toSpannable()
                .setClickableSpan(
                    target = customerServiceText,
                    color = context.getColor(R.color.pulse_green1)
                ) {
                    PulseActions.sendSupportEmail(context)
                }.setClickableSpan(
                    target = detailsText,
                    color = context.getColor(R.color.pulse_green1)
                ) {
                    // A partially successful related record supplies its own hash; otherwise,
                    // including when there is no related record, the transfer's own hash is used.
                    val transferInfo = transferBean.relationRecord
                    if (transferInfo?.isPartialSuccess == true) {
                        SocialWebActivity.open(
                            context,
                            "https://scan.li.fi/tx/" + transferInfo.txHashId,
                            ""
                        )
                    } else {
                        SocialWebActivity.open(context, "https://scan.li.fi/tx/" + transferBean.txHashId, "")
                    }
                }

        }
    }
}
