/*
 * Passes a nullable integer groupId and a tab index through a Parcel; writeInt cannot carry null,
 * so writeToParcel puts a flag in front of groupId, and the creator reads that flag to decide
 * whether a value follows.
 */
package com.calnotro.lib.model.router

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RouterJumpPulseCastPageBean(
    val groupId: Int ?= null,
    val tab: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouterJumpPulseCastPageBean> = JumpPulseCastPageCreator()
    }

    class JumpPulseCastPageCreator : Parcelable.Creator<RouterJumpPulseCastPageBean> {
        override fun createFromParcel(source: Parcel): RouterJumpPulseCastPageBean {
            return RouterJumpPulseCastPageBean(
                // a zero flag marks a missing groupId
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<RouterJumpPulseCastPageBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag first, then the value if there is one
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }
        dest.writeInt(tab)
    }
}
