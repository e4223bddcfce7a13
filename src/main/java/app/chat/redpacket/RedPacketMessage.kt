/*
 * Extension functions on Sendbird messages sort chat messages into red packets, claim notices,
 * transfers and shares, and rebuild beans from them. Type checks compare customType, or with
 * inspectData the type field of JSON decoded as DMSendData. The parsers read either the metadata
 * arrays, keeping the first value of each key's first entry, or the JSON data; a
 * DmCustomizableMessage is read through its content or its wrapped baseMessage. The status
 * predicates call the parsers, so each check decodes the message again. A final helper turns a
 * type string into a bracketed localized preview label.
 */
package app.chat.redpacket

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.common.provide.UserService
import com.calnotro.dm.message.DMSendData
import com.calnotro.im.bean.GroupShareBean
import com.calnotro.im.bean.ReceivedRedPacketBean
import com.calnotro.im.bean.RedPacketBean
import com.calnotro.im.bean.RedPacketShareBean
import com.calnotro.im.bean.TransferBean
import com.calnotro.im.bean.UserBean
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.utils.MessageUtils
import app.dm.message.DmCustomizableMessage
import numeric.NumberUtils
import orderstatus.isCanceledOrFailed
import app.orderstatus.isCreatedOrDeposited
import orderstatus.isSucceeded
import app.util2.JsonUtils

fun BaseMessage.isRedPacket(): Boolean {
    return customType == "RED_PACKET"
}

fun BaseMessage.isRedPacketClaimSuccess(): Boolean {
    return customType == "RED_PACKET_CLAIM_SUCCESS"
}

/**
 * Only claim-success messages can match; the receiver IM id from metadata is compared with the
 * logged-in Sendbird user's id.
 */
fun BaseMessage.isClaimedByCurrentUser(): Boolean {
    return if (isRedPacketClaimSuccess()) {
        (parseReceivedRedPacket().receiver?.imUerId == SendbirdChat.currentUser?.userId)
    } else {
        false
    }
}

/**
 * An own red packet counts as active when its metadata status is neither created/deposited nor
 * canceled/failed.
 */
fun BaseMessage.isActiveOwnRedPacket(): Boolean {
    return if (MessageUtils.isMine(this) && isRedPacket()) {
        val redPacket = parseRedPacket()
        !isCreatedOrDeposited(redPacket.status) && !redPacket.status.isCanceledOrFailed()
    } else {
        false
    }
}

/**
 * Pending here means any status that is not succeeded, so a canceled or failed transfer also
 * returns true.
 */
fun BaseMessage.isOwnTransferPending(): Boolean {
    return if (MessageUtils.isMine(this) && isTransfer()) {
        val transfer = parseTransfer()
        !transfer.status.isSucceeded()
    } else {
        false
    }
}

/**
 * Same status test as isActiveOwnRedPacket but without the ownership or type check; a message
 * without a status key is tested with an empty string.
 */
fun BaseMessage.isRedPacketActive(): Boolean {
    val redPacket = parseRedPacket();
    return !isCreatedOrDeposited(redPacket.status) && !redPacket.status.isCanceledOrFailed();
}

/**
 * With inspectData, only customType "ALL" messages are decoded, and "transfer" matches in any
 * case; customType "ALL" with data {"type":"transfer"} returns true. Without it, customType must
 * equal "TRANSFER" exactly.
 */
fun BaseMessage.isTransfer(inspectData: Boolean = false): Boolean {
    return if (inspectData) {
        if (customType == "ALL") {
            // A wrapper's own data is not used; the wrapped message's data holds the JSON.
            var data = if (this is DmCustomizableMessage) {
                baseMessage.data
            } else {
                data
            }
            JsonUtils.fromJson(data, DMSendData::class.java).type?.let { "TRANSFER".equals(it, true) } == true
        } else {
            false
        }
    } else customType == "TRANSFER"
}

/**
 * Unlike isTransfer, inspection neither requires customType "ALL" nor unwraps a
 * DmCustomizableMessage.
 */
fun BaseMessage.isRedPacketShare(inspectData: Boolean): Boolean {
    return if (inspectData) JsonUtils.fromJson(
            this.data,
            DMSendData::class.java
        ).type?.let { "REDPACKET_SHARE".equals(it, true) } == true
    else customType == "REDPACKET_SHARE"
}

/**
 * Wrapped messages are read from content rather than data.
 */
fun BaseMessage.parseRedPacketShare(): RedPacketShareBean {
    val data = if (this is DmCustomizableMessage) {
        content
    } else {
        data
    }
    return JsonUtils.fromJson(data, RedPacketShareBean::class.java)
}

fun BaseMessage.parseRedPacket(): RedPacketBean {
    // The first entry wins when a key occurs more than once
    val map = allMetaArrays.distinctBy { it.key }.associate { it.key to it.value?.firstOrNull() }
    val tokenSymbol = map["tokenSymbol"] ?: ""
    val tokenIcon = map["tokenIcon"] ?: ""
    val greeting = map["greeting"] ?: ""
    val redPacketId = map["redPacketId"] ?: ""
    val status = map["status"] ?: ""
    val chain = map["chain"] ?: ""
    // If the user service cannot be resolved, userId is null and its toString() is "null", so the
    // lookups below only match a literal "null" key.
    val userId = (ARouter.getInstance().build("/pulse/service/user").navigation() as? UserService)?.userId
    val jsonData = JsonUtils.fromJson(data, JsonObject::class.java)
    // Any decode error, such as a non-array "click" or a non-string element, yields false instead
    // of failing the parse.
    val click = try {
        jsonData.getAsJsonArray("click")?.find { it.asString == userId.toString() } != null
    } catch (t: Throwable) {
        false
    }
    // Reads claimStatus[userId]; a missing entry gives 0, and only 1 becomes "SUCCESS" below, so 2
    // or 0 both give "INIT".
    val claimStatus = try {
        jsonData.getAsJsonObject("claimStatus")?.getAsJsonPrimitive(userId.toString())?.asInt ?: 0
    } catch (t: Throwable) {
        0
    }
    return RedPacketBean(
        NumberUtils.parseLong(redPacketId),
        tokenSymbol,
        tokenIcon,
        greeting,
        status,
        click,
        if (claimStatus == 1) "SUCCESS" else "INIT", chain
    )
}

fun BaseMessage.parseGroupShare(): GroupShareBean {
    val data = if (this is DmCustomizableMessage) {
        content
    } else {
        data
    }
    return JsonUtils.fromJson(data, GroupShareBean::class.java)
}

fun BaseMessage.parseReceivedRedPacket(): ReceivedRedPacketBean {
    // The first entry wins when a key occurs more than once
    val map = allMetaArrays.distinctBy { it.key }.associate { it.key to it.value?.firstOrNull() }
    // Left nullable and handed to NumberUtils.parseLong as is.
    val redPacketId = map["redPacketId"]
    val senderUserId = map["senderUserId"] ?: ""
    val senderNickname = map["senderNickname"] ?: ""
    val senderImUserId = map["senderImUserId"] ?: ""

    val receiverUserId = map["receiverUserId"] ?: ""
    val receiverNickname = map["receiverNickname"] ?: ""
    val receiverImUserId = map["receiverImUserId"] ?: ""

    val tokenSymbol = map["tokenSymbol"] ?: ""
    val claimedAmount = map["claimedAmount"] ?: ""


    // For sender and receiver, a mentioned user with the matching IM id supplies the nickname;
    // otherwise the metadata nickname is used.
    return ReceivedRedPacketBean(
        NumberUtils.parseLong(redPacketId),
        this.mentionedUsers.find { it.userId == senderImUserId }?.let {
            UserBean(senderUserId, it.nickname, it.userId)
        } ?: UserBean(senderUserId, senderNickname, senderImUserId),
        this.mentionedUsers.find { it.userId == receiverImUserId }?.let {
            UserBean(receiverUserId, it.nickname, it.userId)
        } ?: UserBean(receiverUserId, receiverNickname, receiverImUserId),
        tokenSymbol, claimedAmount
    )
}

fun BaseMessage.parseTransfer(): TransferBean {
    var transferBean: TransferBean? = if (data.isNotEmpty()) {
        JsonUtils.fromJson(data, TransferBean::class.java)
    } else {
        null
    }
    // JSON data is used only when it decodes to a bean with a positive transferId; empty data or
    // an id of 0 falls back to metadata.
    if (transferBean != null && transferBean.transferId > 0) {
        return transferBean
    }
    // The first entry wins when a key occurs more than once
    val map = allMetaArrays.distinctBy { it.key }.associate { it.key to it.value?.firstOrNull() }
    val tokenSymbol = map["tokenSymbol"] ?: ""
    val tokenIcon = map["tokenIcon"] ?: ""
    val memo = map["memo"] ?: ""
    val transferId = map["transferId"] ?: ""
    val status = map["status"] ?: ""
    val amount = map["amount"] ?: ""
    val receiverNickName = map["receiverNickName"] ?: ""
    val txHash = map["txHash"] ?: ""
    // Sender and receiver are numeric ids, unlike the string fields around them.
    val sender = NumberUtils.parseLong(map["sender"])
    val receiver = NumberUtils.parseLong(map["receiver"])
    val chain = map["chain"] ?: ""
    return TransferBean(
        NumberUtils.parseLong(transferId),
        sender,
        receiver,
        tokenSymbol,
        tokenIcon,
        chain,
        amount,
        txHash,
        receiverNickName,
        memo,
        status
    )
}

/**
 * Known types get a bracketed label, so "TRANSFER" shows as "[" plus the transfer string plus "]".
 */
fun getMessageDisplayText(type: String?, defaultStr: String?): String {
    return when (type) {
        "REDPACKET_SHARE" -> {
            "[${StringUtil.getFormattedString(R.string.pulse_shareARedpacket)}]"
        }

        "GROUP_SHARE" -> {
            "[${StringUtil.getFormattedString(R.string.pulse_sharedAGroup)}]"
        }

        "RED_PACKET" -> {
            "[${StringUtil.getFormattedString(R.string.red_packet_info_title)}]"
        }

        "COMMAND_MENU" -> {
            "[${StringUtil.getFormattedString(R.string.pulse_group_menu)}]"
        }

        "SWAP_AUTO" -> {
            "[${StringUtil.getFormattedString(R.string.pulse_group_swap_record)}]"
        }

        "TRANSFER" -> {
            "[${StringUtil.getFormattedString(R.string.pulse_transfer)}]"
        }

        else -> {
            // Unknown types show defaultStr, and a null default becomes an empty string.
            defaultStr ?: ""
        }
    }
}
