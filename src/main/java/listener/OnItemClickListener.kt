package listener

import com.calnotro.lib.model.redpacket.RedPacketMarqueeBean

/** A tap on one red packet of the marquee. */
interface OnItemClickListener {
    fun onItemClick(position: Int, redPacketMarqueeBean: RedPacketMarqueeBean)
}
