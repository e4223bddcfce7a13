/*
 * Holds one picked image or video for editing and upload: a local path, two server URLs, an upload
 * state taken from the companion constants, and the picker's PictureInfo. Only those five values
 * go into a parcel, so a copy rebuilt from one has type and removed back at 0 and false.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.pictureselector.PictureInfo

@Keep
data class EditImageBean(var localUrl: String = "",
                         var severUrl: String = "",
                         var microUrl: String = "",
                         var uploadState: Int = 0,
                         var info: PictureInfo? = null) : Parcelable {
    var type = 0
    var removed = false
    /**
     * False while info is null.
     */
    fun isVideo(): Boolean {
        return info?.isVideo ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localUrl)
        dest.writeString(severUrl)
        dest.writeString(microUrl)
        dest.writeInt(uploadState)
        dest.writeParcelable(info, flags)
    }

    companion object {
        /**
         * Values for uploadState; the constructor default of 0 is INIT.
         */
        const val INIT = 0   //初始化
        const val UPLOADING = 1   //上传中
        const val UPLOAD_SUCCESS = 2   //上传成功
        const val UPLOAD_FAIL = 3   //上传失败

        @JvmField
        val CREATOR: Parcelable.Creator<EditImageBean> = object : Parcelable.Creator<EditImageBean> {
            // Reads back in the order writeToParcel wrote; the three readString results are never
            // null because only non-null String fields were written.
            override fun createFromParcel(parcel: Parcel): EditImageBean {
                return EditImageBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readParcelable(EditImageBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EditImageBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
