/*
 * Holds one group's data as a mutable data class and exposes it through the GroupInfo2 interface,
 * with null strings and lists turned into empty values. It can also convert itself to a GroupInfo
 * or make a partial copy. Parceling is written by hand: writeToParcel and CREATOR.createFromParcel
 * handle the fields in one fixed order, using marker ints for nullable lists and Booleans, so
 * adding or moving a field means changing both sides in step. Both simpleCopy and the parcel
 * reader start from the no-argument instance that the constructor defaults make possible.
 */
package com.selnenor.pulse.ui.social.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo

import chain.GroupInfo2

import numeric.NumberUtils

/**
 * Every constructor parameter has a default, so GroupItemBean() is valid; simpleCopy and
 * createFromParcel rely on this and then assign fields one by one.
 */
@Keep
data class GroupItemBean(
    @JvmField var id: Int = 0,
    var tencentGroupId: String? = null,
    @JvmField var groupName: String? = "",
    @JvmField var profileUrl: String? = "",
    @JvmField var backdropUrl: String? = "",
    var managerUserId: Int = 0,
    @JvmField var memo: String? = "",
    @JvmField var memberCount: Int = 0,
    @JvmField var assetAmount: String? = null,
    @JvmField var dayScore: Long = 0L,
    @JvmField var socialAcctName: String? = "",
    var channelUrl: String? = "",
    var rank: Int = 0,
    var ownerType: String? = "",
    @JvmField var joinConditions: String? = null,
    var memberList: List<Member>? = null,
    var boxId: Int = 0,
    @JvmField var tokenAddress: String = "",
    @JvmField var chains: List<ChainAddress>? = emptyList(),
    @JvmField var groupCategory: String = "",
    @JvmField var chainName: String = "",
    @JvmField var status: String? = "",
    @JvmField var isJoined: Boolean = false,
    @JvmField var bannedUserCount: Int = 0,
    @JvmField var groupNameChangeFlag: Int = 0,
    var isPinned: Boolean? = false,
    var requestKey: String? = null,
    var privateFlag: Boolean? = false,
    var canManager: Boolean = false,
    var tencentGroupType: String? = null
) : Parcelable, GroupInfo2 {

    /**
     * A non-null chains list is returned unchanged, even when it is empty. Only a null chains list
     * falls back to a one-element list built from tokenAddress and chainName. Because chains
     * defaults to emptyList(), the fallback happens only after chains has been set to null, for
     * example by a parcel that wrote the null marker.
     */
    override fun getAddressList(): List<ChainAddress> {
        return chains ?: ArrayList<ChainAddress>().apply {
            add(ChainAddress(tokenAddress, chainName))
        }
    }

    fun groupCategoryIsNFT(): Boolean {
        // The comparison is exact and case-sensitive, so "nft" does not count.
        return groupCategory == "NFT"
    }

    fun isPrivateGroup(): Boolean {
        // A null privateFlag is treated as not private.
        return privateFlag == true
    }

    /**
     * The GroupInfo2 overrides below hand out nullable fields as empty strings or empty lists, so
     * callers never receive null from them, except from getGroupChannelUrl.
     */
    override fun getGroupId(): Int = id

    override fun getMember(): List<Member> = memberList ?: emptyList()

    override fun getAvatar(): String = profileUrl ?: ""

    override fun getGroupName(): String = groupName ?: ""

    override fun getMemberCount(): Int = memberCount

    override fun getTokenAddress(): String = tokenAddress

    override fun getGroupCategory(): String = groupCategory

    override fun getChainName(): String = chainName

    // Copies every field except memberList, chains and isPinned
    fun simpleCopy(): GroupItemBean {
        // The copy also leaves managerUserId at 0. The fields it skips keep their constructor
        // defaults in the copy: memberList null, chains emptyList() and isPinned false.
        return GroupItemBean().also {
            it.isJoined = isJoined
            it.id = id
            it.groupName = groupName
            it.profileUrl = profileUrl
            it.backdropUrl = backdropUrl
            it.memo = memo
            it.memberCount = memberCount
            it.dayScore = dayScore
            it.assetAmount = assetAmount
            it.socialAcctName = socialAcctName
            it.channelUrl = channelUrl
            it.rank = rank
            it.ownerType = ownerType
            it.joinConditions = joinConditions
            it.boxId = boxId
            it.tokenAddress = tokenAddress
            it.groupCategory = groupCategory
            it.chainName = chainName
            it.status = status
            it.bannedUserCount = bannedUserCount
            it.groupNameChangeFlag = groupNameChangeFlag
            it.requestKey = requestKey
            it.privateFlag = privateFlag
            it.tencentGroupId = tencentGroupId
            it.tencentGroupType = tencentGroupType
            it.canManager = canManager
        }
    }

    /**
     * This is an exact match on groupCategory, just like groupCategoryIsNFT.
     */
    override fun isDM(): Boolean = groupCategory == "DM"

    override fun getGroupChannelUrl(): String? = channelUrl

    // "Community" groups are known to the chat by tencentGroupId, the others by id.
    fun communityOrGroupId(): String = if (tencentGroupType == "Community") tencentGroupId ?: "" else id.toString()

    /**
     * Null strings become "" for GroupInfo, except tencentGroupId and tencentGroupType, which pass
     * through as they are. dayScore is narrowed from Long to Int with toInt(), so a value above
     * Int.MAX_VALUE wraps instead of being clamped. assetAmount is handed to
     * NumberUtils.parseDouble.
     */
    fun toGroupInfo(): GroupInfo = GroupInfo(
        id = id, tencentGroupId = tencentGroupId,
        groupName = groupName ?: "", requestKey = requestKey ?: "", profileUrl = profileUrl ?: "", backdropUrl = backdropUrl ?: "",
        managerUserId = managerUserId, memberCount = memberCount, dayScore = dayScore.toInt(), status = status ?: "",
        assetAmount = NumberUtils.parseDouble(assetAmount), memo = memo ?: "", groupCategory = groupCategory, chainName = chainName, tokenAddress = tokenAddress,
        joinConditions = joinConditions ?: "", socialAcctName = socialAcctName ?: "", isJoined = isJoined,
        isPinned = isPinned, memberList = memberList, privateFlag = privateFlag, canManager = canManager, tencentGroupType = tencentGroupType
    )

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract with createFromParcel, which reads the same fields in
     * the same sequence. Swapping two lines on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(tencentGroupId)
            writeString(groupName)
            writeString(profileUrl)
            writeString(backdropUrl)
            writeInt(managerUserId)
            writeString(memo)
            writeInt(memberCount)
            writeString(assetAmount)
            writeLong(dayScore)
            writeString(socialAcctName)
            writeString(channelUrl)
            writeInt(rank)
            writeString(ownerType)
            writeString(joinConditions)
            // Each nullable list is written as a marker int (0 for null), then the size, then each
            // element's own parcel form. Example: two members produce 1, 2, member1, member2.
            if (memberList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                memberList?.size?.let { writeInt(it) }
                memberList?.forEach {
                    // Members are written with their own writeToParcel, so the reader must use
                    // Member.CREATOR to consume exactly those bytes.
                    it?.writeToParcel(dest, flags)
                }
            }
            writeInt(boxId)
            writeString(tokenAddress)
            if (chains == null) {
                writeInt(0)
            } else {
                writeInt(1)
                chains?.size?.let { writeInt(it) }
                chains?.forEach {
                    it?.writeToParcel(dest, flags)
                }
            }
            writeString(groupCategory)
            writeString(chainName)
            writeString(status)
            writeInt(if (isJoined) 1 else 0)
            writeInt(bannedUserCount)
            writeInt(groupNameChangeFlag)
            // Nullable Booleans use two ints: 0 alone for null, or 1 followed by 1 or 0. So
            // isPinned = true writes 1, 1, and null writes just 0.
            if (isPinned == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPinned == true) 1 else 0)
            }
            writeString(requestKey)
            if (privateFlag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (privateFlag == true) 1 else 0)
            }
            writeInt(if (canManager) 1 else 0)
            writeString(tencentGroupType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupItemBean> = object : Parcelable.Creator<GroupItemBean> {
            override fun createFromParcel(source: Parcel): GroupItemBean {
                return GroupItemBean().apply {
                    id = source.readInt()
                    tencentGroupId = source.readString()
                    groupName = source.readString()
                    profileUrl = source.readString()
                    backdropUrl = source.readString()
                    managerUserId = source.readInt()
                    memo = source.readString()
                    memberCount = source.readInt()
                    assetAmount = source.readString()
                    dayScore = source.readLong()
                    socialAcctName = source.readString()
                    channelUrl = source.readString()
                    rank = source.readInt()
                    ownerType = source.readString()
                    joinConditions = source.readString()
                    // The marker int is read first. The size and the elements are read only when
                    // the marker is non-zero, mirroring the branch in writeToParcel.
                    if (source.readInt() == 0) {
                        memberList = null
                    } else {
                        val size = source.readInt()
                        val memberList = mutableListOf<Member>()
                        memberList.let {
                            for (i in 0 until size) {
                                source.let {
                                    memberList.add(Member.CREATOR.createFromParcel(it))
                                }
                            }
                        }
                        // The filled mutable list is stored as a read-only copy.
                        this.memberList = memberList.toList()
                    }
                    boxId = source.readInt()
                    // tokenAddress, groupCategory and chainName are non-null String properties, so
                    // writeString always wrote a value for them, which is why the non-null
                    // assertion holds when the order matches.
                    tokenAddress = source.readString()!!
                    if (source.readInt() == 0) {
                        chains = null
                    } else {
                        val size = source.readInt()
                        val chains = mutableListOf<ChainAddress>()
                        chains.let {
                            for (i in 0 until size) {
                                source.let {
                                    chains.add(ChainAddress.CREATOR.createFromParcel(it))
                                }
                            }
                        }
                        this.chains = chains.toList()
                    }
                    groupCategory = source.readString()!!
                    chainName = source.readString()!!
                    status = source.readString()
                    isJoined = source.readInt() != 0
                    bannedUserCount = source.readInt()
                    groupNameChangeFlag = source.readInt()
                    // The second int is read only when the marker is non-zero. Together they turn
                    // the pair 1, 0 back into false, and a lone 0 into null.
                    isPinned = if (source.readInt() == 0) null else source.readInt() != 0
                    requestKey = source.readString()
                    privateFlag = if (source.readInt() == 0) null else source.readInt() != 0
                    canManager = source.readInt() != 0
                    tencentGroupType = source.readString()
                }
            }

            // newArray is required by Parcelable.Creator, and it returns an array whose slots are
            // all null.
            override fun newArray(size: Int): Array<GroupItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
