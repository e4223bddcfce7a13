package com.selnenor.pulse.ui.social.group.tab.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calnotro.lib.model.user.PulseUserInfo
import com.google.gson.Gson
import com.selnenor.pulse.ui.social.bean.Member

/**
 * A group (or a DM channel, then counterpartUser is the other user) as the group lists and the
 * share targets show it. groupCategory is "TOKEN", "NFT", "DM" or another kind.
 */
@Keep
data class GroupInfo(
    var id: Int = 0,
    var tencentGroupId: String? = null,
    var groupName: String = "",
    var counterpartUser: PulseUserInfo? = null,
    var requestKey: String = "",
    var profileUrl: String? = "",
    var backdropUrl: String? = "",
    var managerUserId: Int = 0,
    var memberCount: Int = 0,
    var dayScore: Int = 0,
    var status: String = "",
    var assetAmount: Double = 0.0,
    var memo: String = "",
    var groupCategory: String = "",
    var chainName: String = "",
    var tokenAddress: String = "",
    // the $PULSE a user must hold to join, as a decimal string
    var joinConditions: String = "",
    var socialAcctName: String = "",
    var isJoined: Boolean? = null,
    var isPinned: Boolean? = null,
    var memberList: List<Member>? = null,
    var privateFlag: Boolean? = null,
    var canManager: Boolean = false,
    // "Community" groups are addressed by tencentGroupId, others by id
    var tencentGroupType: String? = null,
) : Parcelable {

    fun groupCategoryIsDM() = groupCategory == "DM"

    fun groupCategoryIsNFT() = groupCategory == "NFT"

    fun groupCategoryIsToken() = groupCategory == "TOKEN"

    override fun describeContents() = 0

    // The whole bean travels as its JSON, the form the server sends it in.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupInfo> {
            override fun createFromParcel(source: Parcel): GroupInfo =
                Gson().fromJson(source.readString(), GroupInfo::class.java)

            override fun newArray(size: Int): Array<GroupInfo?> = arrayOfNulls(size)
        }
    }
}
