/*
 * Wraps a total count and a list of token results for parcelling, writing each nullable value
 * behind a presence flag. The creator mirrors writeToParcel step for step and reuses
 * SearchTokensBean's creator for each row, so the row format is defined there.
 */
package com.selnenor.pulse.ui.social.explore.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SearchTokensResultBean(
    var total: Int? = 0,
    val rows: List<SearchTokensBean>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTokensResultBean> = SearchTokensResultBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val total = this.total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        val rows = this.rows
        if (rows == null) {
            dest.writeInt(0)
            // The early return works because rows is the last field; the reader likewise reads
            // nothing more after a 0 flag.
            return
        }
        dest.writeInt(1)
        // Size comes first so the reader can allocate and loop; two rows parcel as 1, 2, then each
        // row's eight strings.
        dest.writeInt(rows.size)
        for (bean in rows) {
            bean.writeToParcel(dest, flags)
        }
    }

    class SearchTokensResultBeanCreator : Parcelable.Creator<SearchTokensResultBean> {
        override fun createFromParcel(parcel: Parcel): SearchTokensResultBean {
            // A total of 0 writes flag 1 then 0, so it comes back as 0, not null.
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            var rows: ArrayList<SearchTokensBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                rows = ArrayList(size)
                for (i in 0 until size) {
                    rows.add(SearchTokensBean.CREATOR.createFromParcel(parcel))
                }
            }
            return SearchTokensResultBean(total, rows)
        }

        override fun newArray(size: Int): Array<SearchTokensResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
