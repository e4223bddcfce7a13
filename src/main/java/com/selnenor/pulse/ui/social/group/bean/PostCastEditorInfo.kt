/*
 * Flattens editor content into a Parcel and rebuilds it: first the text, then a counted list of
 * EditImageBean entries, then two counted String-to-String maps. Each collection is written as its
 * size followed by its items. CREATOR reads each size first and loops that many times, so writer
 * and reader must keep the same section order.
 */
package com.selnenor.pulse.ui.social.group.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PostCastEditorInfo(
    val content: String = "",
    val imgList: MutableList<EditImageBean> = mutableListOf(),
    val symbolIdMap: HashMap<String, String> = HashMap(),
    val hashIdMap: HashMap<String, String> = HashMap(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(imgList.size)
        imgList.forEach {
            // Each image writes itself inline through its own writeToParcel with no type tag in
            // between. The reader therefore rebuilds each one by calling EditImageBean.CREATOR
            // directly.
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(symbolIdMap.size)
        // Each entry is written as a key then its value, so two entries give 2, k1, v1, k2, v2.
        // HashMap iteration order is unspecified, but the reader puts the pairs back into a
        // HashMap, so the order does not matter.
        symbolIdMap.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeInt(hashIdMap.size)
        hashIdMap.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun toString(): String {
        return "PostCastEditorInfo(content=$content, imgList=$imgList, symbolIdMap=$symbolIdMap, hashIdMap=${hashIdMap})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostCastEditorInfo> {
            override fun createFromParcel(parcel: Parcel): PostCastEditorInfo {
                val content = parcel.readString()!!
                val imgListSize = parcel.readInt()
                val imgList = mutableListOf<EditImageBean>().apply {
                    repeat(imgListSize) {
                        add(EditImageBean.CREATOR.createFromParcel(parcel))
                    }
                }
                val symbolIdMapSize = parcel.readInt()
                // The saved count also serves as the initial capacity for the rebuilt map.
                val symbolIdMap = HashMap<String, String>(symbolIdMapSize).apply {
                    repeat(symbolIdMapSize) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        // null keys and values from the parcel are kept as they are
                        @Suppress("UNCHECKED_CAST")
                        (this as HashMap<String?, String?>)[key] = value
                    }
                }
                val hashIdMapSize = parcel.readInt()
                val hashIdMap = HashMap<String, String>(hashIdMapSize).apply {
                    repeat(hashIdMapSize) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        @Suppress("UNCHECKED_CAST")
                        (this as HashMap<String?, String?>)[key] = value
                    }
                }
                return PostCastEditorInfo(
                    content = content,
                    imgList = imgList,
                    symbolIdMap = symbolIdMap,
                    hashIdMap = hashIdMap
                )
            }

            override fun newArray(size: Int): Array<PostCastEditorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
