/*
 * Holds the result of a check on whether a message may be sent, with the reason, amounts, balance,
 * status code, send flags and relationship status, and flattens it into an Android Parcel so it
 * can be passed between components. writeToParcel and CREATOR.createFromParcel must handle fields
 * in exactly the same order. Each nullable Int or Boolean is written as a presence flag (0 for
 * null, 1 for present) followed by its value, while strings are written directly. Adding or
 * reordering a field means editing both methods together.
 */
package com.selnenor.pulse.ui.social.c2c.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckSendPermissionBean(
    val canSend: Boolean? = null,
    val reason: String? = null,
    val requiredPulseAmount: String? = null,
    val pulseBalance: String? = null,
    val code: Int? = null,
    val failReason: String? = null,
    var hasSend: Boolean? = false,
    var targetUserHasSend: Boolean? = false,
    var relationshipStatus: Int? = null,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // For example, canSend true writes the ints 1 then 1, false writes 1 then 0, and null
            // writes a single 0.
            if (canSend == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (canSend) 1 else 0)
            }
            writeString(reason)
            writeString(requiredPulseAmount)
            writeString(pulseBalance)
            if (code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(code)
            }
            writeString(failReason)
            // Because hasSend defaults to false rather than null, a bean built without arguments
            // writes 1 then 0 here.
            if (hasSend == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasSend!!) 1 else 0)
            }
            if (targetUserHasSend == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (targetUserHasSend!!) 1 else 0)
            }
            if (relationshipStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(relationshipStatus!!)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckSendPermissionBean> {
        override fun createFromParcel(parcel: Parcel): CheckSendPermissionBean {
            return parcel.run {
                // The first readInt consumes the presence flag, and the value is read only when
                // that flag is non-zero, matching the single or double int written for each field.
                val canSend = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val reason = readString()
                val requiredPulseAmount = readString()
                val pulseBalance = readString()
                val code = if (readInt() == 0) null else {
                    readInt()
                }
                val failReason = readString()
                val hasSend = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val targetUserHasSend = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val relationshipStatus = if (readInt() == 0) null else {
                    readInt()
                }
                // These arguments are positional, so they must stay in the constructor's
                // declaration order.
                CheckSendPermissionBean(
                    canSend,
                    reason,
                    requiredPulseAmount,
                    pulseBalance,
                    code,
                    failReason,
                    hasSend,
                    targetUserHasSend,
                    relationshipStatus
                )
            }
        }

        /**
         * Returns an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<CheckSendPermissionBean?> {
            return arrayOfNulls(size)
        }
    }
}
