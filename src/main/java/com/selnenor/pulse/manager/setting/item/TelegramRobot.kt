/*
 * Holds a robot id and name and packs them into a Parcel by hand.
 */
package com.selnenor.pulse.manager.setting.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TelegramRobot(val id: String = "", val name: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * id goes in before name, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TelegramRobot> {
        /**
         * Either !! throws a NullPointerException if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): TelegramRobot {
            return TelegramRobot(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TelegramRobot?> {
            return arrayOfNulls(size)
        }
    }
}
