/*
 * Holds a user's profile, referral, wallet address and tool state so Android can pass it between
 * components by flattening it into a Parcel. writeToParcel writes the fields in constructor order,
 * and CREATOR.createFromParcel reads them back by position in that same order, so the two methods
 * must always change together. Nullable numbers and the nullable boolean are written with a
 * leading 0/1 presence flag, which lets null come back as null instead of a default.
 */
package com.calnotro.lib.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class UserBean(
    val userId: Int = -1,
    val email: String = "",
    val avatar: String = "",
    val nickName: String = "",
    val pdSet: Int = -1,
    var referralType: Int = 1,
    var referralCode: String? = null,
    val address: String = "",
    val registerUser : Boolean = false,
    val pulseAddress: String? = "",
    val imUserId: String? = null,
    val profileUrl: String? = null,
    var totalCastCount: Int? = 0,
    val totalAmount: String? = null,
    var status: String? = null,
    var effectiveTool: String? = null,
    var effectiveToolExpireTime : Long? = 0L,
    var official : Boolean? = null,
) : Parcelable {

    /**
     * The order of these writes is the wire format, because createFromParcel reads by position;
     * adding, removing or reordering a field here without the same change there shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(email)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeInt(pdSet)
        parcel.writeInt(referralType)
        parcel.writeString(referralCode)
        parcel.writeString(address)
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (registerUser) 1 else 0)
        parcel.writeString(pulseAddress)
        parcel.writeString(imUserId)
        parcel.writeString(profileUrl)
        // A null value writes a single 0, while 5 writes 1 and then 5; the reader checks the flag
        // before deciding whether to read a second int.
        totalCastCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(totalAmount)
        parcel.writeString(status)
        parcel.writeString(effectiveTool)
        effectiveToolExpireTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        official.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // When official is set, two ints are written, so false becomes 1 then 0; a null
                // writes only the single 0.
                parcel.writeInt((if (it) 1 else 0))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(parcel: Parcel): UserBean {
                return UserBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            parcel.readLong()
                        }
                    },
                    parcel.readInt().let { flag ->
                        if (flag == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<UserBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
