/*
 * Holds one content block of a cast feed and flattens it to and from an Android Parcel by hand.
 * Each nullable number is written as an int flag, 1 when present and 0 when null, followed by the
 * long only when present. Strings are written directly, and topUsers is written as a flag, a
 * count, then each user as a Parcelable. createFromParcel must read fields in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package com.selnenor.pulse.ui.social.square.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.SocialUserInfo

@Keep
data class CastContentBlockBean(
    val id: Long? = null,
    val blockId: Long? = null,
    val periodHour: String? = null,
    val periodDay: String? = null,
    val postCount: Long? = null,
    val txHash: String? = null,
    val createAt: Long? = null,
    val topUsers: List<SocialUserInfo>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            // For id = 5 this writes 1 then 5; for a null id only 0 is written and no long
            // follows.
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }

        if (blockId != null) {
            dest.writeInt(1)
            dest.writeLong(blockId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(periodHour)
        dest.writeString(periodDay)

        if (postCount != null) {
            dest.writeInt(1)
            dest.writeLong(postCount)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(txHash)

        if (createAt != null) {
            dest.writeInt(1)
            dest.writeLong(createAt)
        } else {
            dest.writeInt(0)
        }

        if (topUsers != null) {
            dest.writeInt(1)
            // The size is written before the users so the reader knows how many readParcelable
            // calls to make; an empty list writes 1 then 0.
            dest.writeInt(topUsers.size)
            topUsers.forEach { user ->
                dest.writeParcelable(user, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CastContentBlockBean> {
        override fun createFromParcel(parcel: Parcel): CastContentBlockBean {
            val id = if (parcel.readInt() != 0) parcel.readLong() else null
            val blockId = if (parcel.readInt() != 0) parcel.readLong() else null
            val periodHour = parcel.readString()
            val periodDay = parcel.readString()
            val postCount = if (parcel.readInt() != 0) parcel.readLong() else null
            val txHash = parcel.readString()
            val createAt = if (parcel.readInt() != 0) parcel.readLong() else null
            
            val topUsers = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<SocialUserInfo?>().apply {
                    repeat(size) {
                        // Reads each user with SocialUserInfo's class loader, matching the
                        // writeParcelable calls in writeToParcel.
                        add(parcel.readParcelable<SocialUserInfo>(SocialUserInfo::class.java.classLoader))
                    }
                }
            } else {
                null
            }
            
            @Suppress("UNCHECKED_CAST")
            return CastContentBlockBean(
                id, blockId, periodHour, periodDay, postCount, txHash, createAt, topUsers as List<SocialUserInfo>?
            )
        }

        override fun newArray(size: Int): Array<CastContentBlockBean?> = arrayOfNulls(size)
    }
}
