/*
 * Carries a post's text together with red-packet share data through an Android Parcel;
 * writeToParcel and CREATOR must read and write the same fields in the same order.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pulse.ui.social.transaction.share.bean.RedPacketSharePostBean

@Keep
open class RedPacketPostExtraInfo(
    var content: String = "",
    var redPacketShareInfo: RedPacketSharePostBean
) : PostExtraInfo, Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // The share bean writes its own fields right after content, so the reader must parse them
        // next.
        redPacketShareInfo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketPostExtraInfo> =
            object : Parcelable.Creator<RedPacketPostExtraInfo> {
                override fun createFromParcel(parcel: Parcel): RedPacketPostExtraInfo {
                    val content = parcel.readString()
                    val redPacketShareInfo =
                        RedPacketSharePostBean.CREATOR.createFromParcel(parcel)
                    // A null content string in the parcel throws here rather than yielding the
                    // empty default.
                    return RedPacketPostExtraInfo(content!!, redPacketShareInfo)
                }

                override fun newArray(size: Int): Array<out RedPacketPostExtraInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
