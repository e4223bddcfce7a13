/*
 * Binds a transfer message by giving the base class its layout id and the card under the
 * "transfer_detail" key. On each bind it shows TransferInfoView filled from the bean and the whole
 * message, or hides it when the bean is null. It then clears the frame's side padding and the
 * bubble background.
 */
package com.tencent.im.vh

import android.view.View
import androidx.core.view.isVisible
import com.sendbird.uikit.R
import com.tencent.im.message.TransferMessageBean
import com.tencent.im.view.TransferInfoView

class TransferViewHolder constructor(
    itemView: View
) : BaseCustomMessageHolder<TransferMessageBean>(itemView) {
    private val transferView = itemView.findViewById<TransferInfoView>(R.id.transferView)

    override fun getVariableLayout(): Int = R.layout.layout_tim_transfer_message

    override fun getClickableViewMap(): Map<String, TransferInfoView> {
        return mapOf("transfer_detail" to transferView)
    }

    override fun layoutVariableViews(msg: TransferMessageBean, position: Int) {
        super.layoutVariableViews(msg, position)
        val transferBean = msg.transferBean
        if (transferBean == null) {
            transferView.isVisible = false
        } else {
            transferView.isVisible = true
            // The whole message is passed because the card reads isSelf and userDisplayName from
            // it to build the subtitle.
            transferView.updateData(transferBean, msg)
        }
        msgContentFrame?.let { frame ->
            frame.setPadding(
                0,
                frame.paddingTop,
                0,
                frame.paddingBottom
            )
        }
    }

    override fun layoutViews(msg: TransferMessageBean, position: Int) {
        super.layoutViews(msg, position)
        setMessageBubbleBackground(null)
    }
}
