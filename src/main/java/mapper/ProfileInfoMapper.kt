package mapper

import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.lib.model.user.TransferUserBean

/** The signed-in user's account info as the profile bean that profile pages take. */
object ProfileInfoMapper {
    fun map(info: PulseUserInfo): SocialUserInfo = SocialUserInfo(
        loginUserId = info.userId,
        userId = info.userId,
        imUserId = info.imUserId,
        nickName = info.nickName,
        profileUrl = info.avatar,
        status = info.status,
        effectiveTool = info.effectiveTool,
        effectiveToolExpireTime = info.effectiveToolExpireTime,
        pulseAddress = info.pulseAddress,
        totalCastCount = info.totalCastCount,
        totalAmount = info.totalAmount,
        official = info.official,
    )
}

fun PulseUserInfo.mapToProfileInfo(): SocialUserInfo = ProfileInfoMapper.map(this)

/** The recipient of a transfer, with the wallet addresses that can receive it. */
fun SocialUserInfo.toTransferUserBean(): TransferUserBean = TransferUserBean(
    userId = userId.toString(),
    nickname = nickName,
    avatarUrl = profileUrl,
    walletAddressList = walletAddressList,
)
