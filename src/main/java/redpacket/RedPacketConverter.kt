/*
 * Converts a RedPacketInfoBean into a RedPacketBean, copying redPacketId as it is and replacing
 * each null text field with an empty string.
 */
package redpacket

import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.calnotro.im.bean.RedPacketBean

fun RedPacketInfoBean.toRedPacketBean(): RedPacketBean {
    return RedPacketBean(
        redPacketId = redPacketId,
        tokenSymbol = tokenSymbol ?: "",
        tokenIcon = tokenIcon ?: "",
        greeting = greeting ?: "",
        chain = chain ?: ""
    )
}
