package listener

import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean

/** Taps on a row of the red packet rush list: the row itself, or its join-the-group button. */
interface RedPacketItemListener {
    fun onJoinClick(position: Int, redPacketInfoBean: RedPacketInfoBean)
    fun onItemClick(position: Int, redPacketInfoBean: RedPacketInfoBean)
}
