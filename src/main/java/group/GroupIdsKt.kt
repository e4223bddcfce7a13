/*
 * Derives the group id string for three bean types, and binds a group's chain addresses into an
 * address picker.
 */
@file:JvmName("GroupIdsKt")

package group

import chain.GroupInfo2
import com.selnenor.pulse.ui.social.bean.ChainAddress
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.view.AddressSelectView
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.lib.model.redpacket.RedPacketGroupBean
import com.calnotro.lib.model.redpacket.RedPacketMarqueeBean
import groupchat.AssetTypes

/**
 * For community groups the id is tencentGroupId, or empty when that is null; otherwise the numeric
 * id goes through intToString. The red packet and marquee getters below follow the same pattern.
 */
val GroupItemBean?.communityOrGroupId: String
    get() {
        return if (this?.tencentGroupType == "Community") {
            this?.tencentGroupId ?: ""
        } else {
            this?.id.intToString()
        }
    }

val RedPacketGroupBean?.redPacketGroupId: String
    get() {
        return if (this?.tencentGroupType == "Community") {
            this?.tencentGroupId ?: ""
        } else {
            this?.groupId.nullToEmpty()
        }
    }

val RedPacketMarqueeBean?.marqueeGroupId: String
    get() {
        return if (this?.tencentGroupType == "Community") {
            this?.tencentGroupId ?: ""
        } else {
            this?.groupId.intToString()
        }
    }

/**
 * Only token or NFT categories get a ChainAddress built from chainName and tokenAddress; every
 * other category binds an empty address list.
 */
fun GroupInfo2.bindAddressSelect(addressSelectView: AddressSelectView) {
    if (AssetTypes.isTokenOrNft(groupCategory)) {
        addressSelectView.bindAddresses(
            ChainAddress(chainName, tokenAddress), addressList
        )
    } else {
        addressSelectView.bindAddresses(addressList = listOf())
    }
}
