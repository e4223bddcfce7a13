/*
 * Holds the limits, thresholds and reward settings for group posts, moderator applications, red
 * packets and voting, with defaults for any value that is not supplied. Two helpers turn the
 * string amounts for red packets into BigDecimal values, using zero when an amount is missing. The
 * object can travel inside a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The moderator list is written with its length first, and each nullable
 * Int is written with a presence flag first.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import numeric.NumberUtils
import java.math.BigDecimal

@Keep
data class CastLimitBean(
    val minLength: Int = 1,
    val maxLength: Int = 5000,                        // max content length
    val maxImageCount: Int = 4,            // max picture count
    val maxGroupTags: Int = 3,             // max group tags count
    val openApplyModerator: Boolean = false,          // group moderator
    val moderatorApplyConfigs: List<ModeratorItem> = emptyList(), // moderator application configs
    val minimumFollowerCount: Int = 500,              // follower
    val minimumPointCount: Int = 100,                 // point
    val joinGroupMinHoldTokenAmount: Int = 10,        // hold threshold
    val commentFoldWeight: Int = -850, // comment fold score
    val dmChatFee: Int = 50, // dm chat fee
    val redPacketMinAmount: String? = null, // rp min amount.
    val redPacketMinAccountAmount: String? = null, // min account to participate in rp.
    val redPacketMaxCount: Int = 2000, // rp max single count.
    val mintReward: Int? = null, // mint reward
    val challengeDeduction: Int? = null, // challenge deduction
    val voteDeduction: Int? = null, // vote deduction
    val periodRewardRv: Int? = null, // period reward
) : Parcelable {

    // Smallest group member count among the configs, 50 when there are none
    fun getApplyMinMemberCount(): Int {
        return moderatorApplyConfigs.minOfOrNull { it.groupMember } ?: 50
    }

    /**
     * A null redPacketMinAccountAmount gives BigDecimal.ZERO. Any other string is handed to
     * NumberUtils.parseBigDecimal, and the result is returned unchanged.
     */
    fun getRpAccountMinAmount(): BigDecimal {
        return redPacketMinAccountAmount?.let { NumberUtils.parseBigDecimal(it) } ?: BigDecimal.ZERO
    }

    /**
     * Same fallback as above, for redPacketMinAmount: null gives BigDecimal.ZERO.
     */
    fun getRpMinAmount(): BigDecimal {
        return redPacketMinAmount?.let { NumberUtils.parseBigDecimal(it) } ?: BigDecimal.ZERO
    }

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order. Adding, removing or moving a field here without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minLength)
        dest.writeInt(maxLength)
        dest.writeInt(maxImageCount)
        dest.writeInt(maxGroupTags)
        // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if (openApplyModerator) 1 else 0)
        // The count is written first so the reader knows how many items follow. For example, two
        // configs are written as the int 2 followed by two item records.
        dest.writeInt(moderatorApplyConfigs.size)
        moderatorApplyConfigs.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(minimumFollowerCount)
        dest.writeInt(minimumPointCount)
        dest.writeInt(joinGroupMinHoldTokenAmount)
        dest.writeInt(commentFoldWeight)
        dest.writeInt(dmChatFee)
        // writeString accepts null, so a missing amount goes in as null and readString gives null
        // back.
        dest.writeString(redPacketMinAmount)
        dest.writeString(redPacketMinAccountAmount)
        dest.writeInt(redPacketMaxCount)
        // A nullable Int is written as a flag and then the value: null becomes a single 0, and 7
        // becomes 1 then 7. This keeps a missing value apart from a real 0.
        if (mintReward == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mintReward)
        }
        if (challengeDeduction == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(challengeDeduction)
        }
        if (voteDeduction == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(voteDeduction)
        }
        if (periodRewardRv == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(periodRewardRv)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CastLimitBean> = object : Parcelable.Creator<CastLimitBean> {
            override fun createFromParcel(source: Parcel): CastLimitBean {
                val minLength = source.readInt()
                val maxLength = source.readInt()
                val maxImageCount = source.readInt()
                val maxGroupTags = source.readInt()
                val openApplyModerator = source.readInt() != 0
                // A size of 0 leaves moderatorList empty, matching an empty list on the writer
                // side.
                val size = source.readInt()
                val moderatorList = mutableListOf<ModeratorItem>()
                repeat(size) {
                    moderatorList.add(ModeratorItem.CREATOR.createFromParcel(source))
                }

                val minimumFollowerCount = source.readInt()
                val minimumPointCount = source.readInt()
                val joinGroupMinHoldTokenAmount = source.readInt()
                val commentFoldWeight = source.readInt()
                val dmChatFee = source.readInt()
                val redPacketMinAmount = source.readString()
                val redPacketMinAccountAmount = source.readString()
                val redPacketMaxCount = source.readInt()
                // The flag is read first, and the value is read only when the flag is non-zero,
                // mirroring the writer. For example, the ints 1, 7 give 7, and a single 0 gives
                // null.
                val mintReward = if (source.readInt() == 0) null else source.readInt()
                val challengeDeduction = if (source.readInt() == 0) null else source.readInt()
                val voteDeduction = if (source.readInt() == 0) null else source.readInt()
                val periodRv = if (source.readInt() == 0) null else source.readInt()
                // Arguments are positional, so they must follow the constructor's parameter order.
                return CastLimitBean(
                    minLength,
                    maxLength,
                    maxImageCount,
                    maxGroupTags,
                    openApplyModerator,
                    moderatorList,
                    minimumFollowerCount,
                    minimumPointCount,
                    joinGroupMinHoldTokenAmount,
                    commentFoldWeight,
                    dmChatFee,
                    redPacketMinAmount,
                    redPacketMinAccountAmount,
                    redPacketMaxCount,
                    mintReward,
                    challengeDeduction,
                    voteDeduction,
                    periodRv,
                )
            }

            override fun newArray(size: Int): Array<CastLimitBean?> = arrayOfNulls(size)
        }
    }
}
