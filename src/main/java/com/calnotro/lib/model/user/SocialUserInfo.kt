/*
 * Holds a user's profile, which Gson fills from JSON, and flattens it to an Android Parcel and
 * back. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position in the same order, so any added, removed or reordered field must change
 * both methods together. Nullable numbers, booleans, the nested SoulPassBean and the wallet list
 * are written as an int flag (0 for null, 1 for present) and then the value. Strings go straight
 * through writeString and readString, which carry null themselves.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The value of each SerializedName is the JSON key Gson writes, and any alternate key also fills
 * the field on read, so "userID" or "userId" both set userId.
 */
@Keep
data class SocialUserInfo(
    var loginUserId: Int = 0,
    @SerializedName(alternate = ["userID"], value = "userId") var userId: Int = 0,
    var imUserId: String? = "",
    @SerializedName(alternate = ["nickName", "userNickname"], value = "nickname") var nickName: String? = "",
    @SerializedName(alternate = ["profileUrl", "faceURL"], value = "avatar") var profileUrl: String? = "",
    var socialAccName: String? = "",
    var bio: String? = "",
    var website: String? = "",
    var soulPass: SoulPassBean? = null,
    var status: String? = null,
    @JvmField var baned: Boolean? = false,
    var backdropUrl: String? = "",
    var managerGroupId: Int? = null,
    var privateManagerGroupId: Int? = null,
    var ownedGroupCount: Int? = null,
    var managerGroupName: String? = null,
    var effectiveTool: String? = null,
    var effectiveToolExpireTime: Long? = 0,
    var createAt: Long? = 0,
    var pulseAddress: String? = "",
    var totalCastCount: Int? = 0,
    var totalAmount: String? = "",
    var relationshipStatus: Int? = null,
    var followerCount: Int? = 0,
    var followeeCount: Int? = 0,
    var walletAddressList: List<WalletAddress>?= null,
    var official: Boolean? = null
) : Parcelable {

    /**
     * A null managerGroupId counts as 0, so null, 0 or a negative id give false; for example, an
     * id of 12 gives true.
     */
    fun hasManagePublicGroup(): Boolean {
        return (managerGroupId ?: 0) > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(loginUserId)
        parcel.writeInt(userId)
        parcel.writeString(imUserId)
        parcel.writeString(nickName)
        parcel.writeString(profileUrl)
        parcel.writeString(socialAccName)
        parcel.writeString(bio)
        parcel.writeString(website)
        // The bean is written inline after a flag of 1, and the reader calls SoulPassBean.CREATOR
        // directly, so that bean's write and read must use the same bytes.
        if (soulPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            soulPass?.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        // A Boolean takes two ints when present: false is written as 1 then 0. A null is written
        // as a single 0, and the reader then skips the value read.
        if (baned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (baned!!) 1 else 0)
        }

        parcel.writeString(backdropUrl)

        if (managerGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(managerGroupId!!)
        }
        if (privateManagerGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(privateManagerGroupId!!)
        }
        if (ownedGroupCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ownedGroupCount!!)
        }

        parcel.writeString(managerGroupName)
        parcel.writeString(effectiveTool)

        // Long fields use the same flag but writeLong for the value, and the reader matches this
        // with readLong.
        if (effectiveToolExpireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(effectiveToolExpireTime!!)
        }

        if (createAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createAt!!)
        }
        parcel.writeString(pulseAddress)
        if (totalCastCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCastCount!!)
        }
        parcel.writeString(totalAmount)
        if (relationshipStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relationshipStatus!!)
        }
        if (followerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(followerCount!!)
        }
        if (followeeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(followeeCount!!)
        }
        if (walletAddressList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as the flag, then the count, then each element. An empty list is
            // written as 1, 0 and reads back as an empty ArrayList, not null.
            val size = walletAddressList!!.size
            parcel.writeInt(size)
            walletAddressList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This is the last value written, so it must match the final argument in createFromParcel.
        if (official  == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (official!!) 1 else 0)
        }
    }

    /**
     * Returns 0, which declares no special objects such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * to rebuild this type from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialUserInfo> {
            // Kotlin evaluates the arguments left to right, so each read takes the next value in
            // the order writeToParcel wrote them. Each "readInt() == 0" consumes the presence flag
            // before the value read that follows it.
            override fun createFromParcel(parcel: Parcel): SocialUserInfo {
                // Nullable values are preceded by a presence flag (0 = null)
                return SocialUserInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SoulPassBean.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<WalletAddress>(size).apply {
                            // The ArrayList is sized from the count written earlier, and exactly
                            // that many WalletAddress records are read, leaving the stream at the
                            // official flag.
                            repeat(size) {
                                add(WalletAddress.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size in which every slot is null.
            override fun newArray(size: Int): Array<SocialUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
