/*
 * Holds a user's profile fields, filled from JSON through Gson names (avatar and nickname also
 * accept the alternate keys profileUrl and nickName) and passed between Android components as a
 * Parcelable. writeToParcel and PulseUserInfoCreator.createFromParcel must handle the same fields
 * in the same order, or every later field is read from the wrong bytes. Nullable numbers and the
 * Boolean each carry a 0/1 presence flag before their value. update overwrites all sixteen fields
 * of this mutable instance from a UserBean.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class PulseUserInfo(
    /**
     * 用户id
     */
    var userId: Int = -1,

    /**
     * 用户email
     */
    var email: String = "",

    /**
     * 用户头像
     */
    @field:SerializedName("avatar", alternate = ["profileUrl"])
    var avatar: String? = "",

    /**
     * 用户昵称
     */
    @field:SerializedName("nickname", alternate = ["nickName"])
    var nickName: String? = "",

    /**
     * 是否设置了交易码
     */
    var pdSet: Int = -1,

    /**
     * referralType 推荐码来源
     */
    var referralType: Int = 1,

    /**
     * 用户的钱包地址
     */
    var address: String? = "",

    /**
     * 用户的钱包地址，pulse端获取的
     */
    var pulseAddress: String? = "",

    /**
     * IM
     */
    var imUserId: String? = null,

    var totalCastCount: Int? = 0,

    var totalAmount: String? = null,

    /**
     * 自己的推荐码
     */
    var referralCode: String? = null,

    /**
     * 用户状态
     */
    var status: String? = null,
    var effectiveTool: String? = null,
    var effectiveToolExpireTime: Long? = 0L,

    /**
     * 是否官方部员，团队账号
     */
    var official: Boolean? = null,
) : Parcelable {

    // 是否设置了交易码
    fun isPsdSet() = pdSet == 0

    class PulseUserInfoCreator : Parcelable.Creator<PulseUserInfo> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. email uses !! because
         * writeToParcel always gets a non-null String for it. For flagged fields, a 0 flag yields
         * null and no value is read; a flag of 1 followed by 5 gives totalCastCount 5.
         */
        override fun createFromParcel(source: Parcel) = PulseUserInfo(
            source.readInt(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PulseUserInfo?> = arrayOfNulls(size)
    }

    /**
     * Copies each field as is from the bean, so any previous values are replaced. A null bean
     * returns at once and leaves this object unchanged.
     */
    fun update(userBean: UserBean?) {
        if (userBean == null)
            return
        this.userId = userBean.userId
        this.email = userBean.email
        this.avatar = userBean.avatar
        this.nickName = userBean.nickName
        this.pdSet = userBean.pdSet
        this.referralType = userBean.referralType
        this.address = userBean.address
        this.pulseAddress = userBean.pulseAddress
        this.imUserId = userBean.imUserId
        this.totalCastCount = userBean.totalCastCount
        this.totalAmount = userBean.totalAmount
        this.referralCode = userBean.referralCode
        this.official = userBean.official
        this.status = userBean.status
        this.effectiveTool = userBean.effectiveTool
        this.effectiveToolExpireTime = userBean.effectiveToolExpireTime
    }

    /**
     * Nullable Int, Long and Boolean values cannot be written directly. Each gets an Int flag
     * first (0 means null, 1 means present), followed by the value only when present. Nullable
     * Strings go straight through writeString, which records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(email)
        dest.writeString(avatar)
        dest.writeString(nickName)
        dest.writeInt(pdSet)
        dest.writeInt(referralType)
        dest.writeString(address)
        dest.writeString(pulseAddress)
        dest.writeString(imUserId)
        if (totalCastCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCastCount!!)
        }
        dest.writeString(totalAmount)
        dest.writeString(referralCode)
        dest.writeString(status)
        dest.writeString(effectiveTool)
        if (effectiveToolExpireTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(effectiveToolExpireTime!!)
        }
        if (official == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as Int 1 or 0. The creator turns any nonzero value back into
            // true.
            dest.writeInt(if (official!!) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PulseUserInfo> = PulseUserInfoCreator()
    }

}
