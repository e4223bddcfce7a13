package com.selnenor.pulse.ui.social.group.tab.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.calnotro.lib.model.user.PulseUserInfo;
import com.selnenor.pulse.ui.social.bean.ChainAddress;
import com.selnenor.pulse.ui.social.bean.Member;

import java.util.List;

/**
 * A group or a DM channel as the group lists, share targets and join flow use it. For a DM
 * (groupCategory "DM") counterpartUser is the other user.
 */
@Keep
@SuppressWarnings("unchecked")
public class GroupInfo implements Parcelable {
    public int id;
    public String tencentGroupId;
    public String groupName;
    public String groupChannelUrl;
    public String requestKey;
    public String profileUrl;
    public String backdropUrl;
    public int managerUserId;
    public int memberCount;
    public int dayScore;
    public String status;
    public int rank;
    public double assetAmount;
    public String memo;
    public String groupCategory;
    public String chainName;
    public String tokenAddress;
    public String joinConditions;
    public PulseUserInfo counterpartUser;
    public String ownerType;
    public List<ChainAddress> chains;
    public String socialAcctName;
    public Integer boxId;
    public boolean isJoined;
    public Integer bannedUserCount;
    public Boolean isPinned;
    public Integer groupNameChangeFlag;
    public List<Member> memberList;
    public Boolean privateFlag;
    public boolean canManager;
    public String tencentGroupType;

    public GroupInfo() {
    }

    public GroupInfo(
            int id,
            String tencentGroupId,
            String groupName,
            String groupChannelUrl,
            String requestKey,
            String profileUrl,
            String backdropUrl,
            int managerUserId,
            int memberCount,
            int dayScore,
            String status,
            int rank,
            double assetAmount,
            String memo,
            String groupCategory,
            String chainName,
            String tokenAddress,
            String joinConditions,
            PulseUserInfo counterpartUser,
            String ownerType,
            List<ChainAddress> chains,
            String socialAcctName,
            Integer boxId,
            boolean isJoined,
            Integer bannedUserCount,
            Boolean isPinned,
            Integer groupNameChangeFlag,
            List<Member> memberList,
            Boolean privateFlag,
            boolean canManager,
            String tencentGroupType) {
        this.id = id;
        this.tencentGroupId = tencentGroupId;
        this.groupName = groupName;
        this.groupChannelUrl = groupChannelUrl;
        this.requestKey = requestKey;
        this.profileUrl = profileUrl;
        this.backdropUrl = backdropUrl;
        this.managerUserId = managerUserId;
        this.memberCount = memberCount;
        this.dayScore = dayScore;
        this.status = status;
        this.rank = rank;
        this.assetAmount = assetAmount;
        this.memo = memo;
        this.groupCategory = groupCategory;
        this.chainName = chainName;
        this.tokenAddress = tokenAddress;
        this.joinConditions = joinConditions;
        this.counterpartUser = counterpartUser;
        this.ownerType = ownerType;
        this.chains = chains;
        this.socialAcctName = socialAcctName;
        this.boxId = boxId;
        this.isJoined = isJoined;
        this.bannedUserCount = bannedUserCount;
        this.isPinned = isPinned;
        this.groupNameChangeFlag = groupNameChangeFlag;
        this.memberList = memberList;
        this.privateFlag = privateFlag;
        this.canManager = canManager;
        this.tencentGroupType = tencentGroupType;
    }

    public GroupInfo(GroupInfo other) {
        this.id = other.id;
        this.tencentGroupId = other.tencentGroupId;
        this.groupName = other.groupName;
        this.groupChannelUrl = other.groupChannelUrl;
        this.requestKey = other.requestKey;
        this.profileUrl = other.profileUrl;
        this.backdropUrl = other.backdropUrl;
        this.managerUserId = other.managerUserId;
        this.memberCount = other.memberCount;
        this.dayScore = other.dayScore;
        this.status = other.status;
        this.rank = other.rank;
        this.assetAmount = other.assetAmount;
        this.memo = other.memo;
        this.groupCategory = other.groupCategory;
        this.chainName = other.chainName;
        this.tokenAddress = other.tokenAddress;
        this.joinConditions = other.joinConditions;
        this.counterpartUser = other.counterpartUser;
        this.ownerType = other.ownerType;
        this.chains = other.chains;
        this.socialAcctName = other.socialAcctName;
        this.boxId = other.boxId;
        this.isJoined = other.isJoined;
        this.bannedUserCount = other.bannedUserCount;
        this.isPinned = other.isPinned;
        this.groupNameChangeFlag = other.groupNameChangeFlag;
        this.memberList = other.memberList;
        this.privateFlag = other.privateFlag;
        this.canManager = other.canManager;
        this.tencentGroupType = other.tencentGroupType;
    }

    protected GroupInfo(Parcel in) {
        id = in.readInt();
        tencentGroupId = in.readString();
        groupName = in.readString();
        groupChannelUrl = in.readString();
        requestKey = in.readString();
        profileUrl = in.readString();
        backdropUrl = in.readString();
        managerUserId = in.readInt();
        memberCount = in.readInt();
        dayScore = in.readInt();
        status = in.readString();
        rank = in.readInt();
        assetAmount = in.readDouble();
        memo = in.readString();
        groupCategory = in.readString();
        chainName = in.readString();
        tokenAddress = in.readString();
        joinConditions = in.readString();
        counterpartUser = (PulseUserInfo) in.readValue(GroupInfo.class.getClassLoader());
        ownerType = in.readString();
        chains = (List<ChainAddress>) in.readValue(GroupInfo.class.getClassLoader());
        socialAcctName = in.readString();
        boxId = (Integer) in.readValue(GroupInfo.class.getClassLoader());
        isJoined = in.readInt() != 0;
        bannedUserCount = (Integer) in.readValue(GroupInfo.class.getClassLoader());
        isPinned = (Boolean) in.readValue(GroupInfo.class.getClassLoader());
        groupNameChangeFlag = (Integer) in.readValue(GroupInfo.class.getClassLoader());
        memberList = (List<Member>) in.readValue(GroupInfo.class.getClassLoader());
        privateFlag = (Boolean) in.readValue(GroupInfo.class.getClassLoader());
        canManager = in.readInt() != 0;
        tencentGroupType = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTencentGroupId() {
        return tencentGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupChannelUrl() {
        return groupChannelUrl;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public int getManagerUserId() {
        return managerUserId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getDayScore() {
        return dayScore;
    }

    public String getStatus() {
        return status;
    }

    public int getRank() {
        return rank;
    }

    public double getAssetAmount() {
        return assetAmount;
    }

    public String getMemo() {
        return memo;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public String getChainName() {
        return chainName;
    }

    public String getTokenAddress() {
        return tokenAddress;
    }

    public String getJoinConditions() {
        return joinConditions;
    }

    public PulseUserInfo getCounterpartUser() {
        return counterpartUser;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public List<ChainAddress> getChains() {
        return chains;
    }

    public String getSocialAcctName() {
        return socialAcctName;
    }

    public Integer getBoxId() {
        return boxId;
    }

    public Integer getBannedUserCount() {
        return bannedUserCount;
    }

    public Integer getGroupNameChangeFlag() {
        return groupNameChangeFlag;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public Boolean getPrivateFlag() {
        return privateFlag;
    }

    public boolean getCanManager() {
        return canManager;
    }

    public String getTencentGroupType() {
        return tencentGroupType;
    }

    /** The group's id (same as {@link #getId()}). */
    public int getGroupId() {
        return id;
    }

    public boolean groupCategoryIsDM() {
        return "DM".equals(groupCategory);
    }

    public boolean groupCategoryIsNFT() {
        return "NFT".equals(groupCategory);
    }

    public boolean groupCategoryIsToken() {
        return "TOKEN".equals(groupCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tencentGroupId);
        dest.writeString(groupName);
        dest.writeString(groupChannelUrl);
        dest.writeString(requestKey);
        dest.writeString(profileUrl);
        dest.writeString(backdropUrl);
        dest.writeInt(managerUserId);
        dest.writeInt(memberCount);
        dest.writeInt(dayScore);
        dest.writeString(status);
        dest.writeInt(rank);
        dest.writeDouble(assetAmount);
        dest.writeString(memo);
        dest.writeString(groupCategory);
        dest.writeString(chainName);
        dest.writeString(tokenAddress);
        dest.writeString(joinConditions);
        dest.writeValue(counterpartUser);
        dest.writeString(ownerType);
        dest.writeValue(chains);
        dest.writeString(socialAcctName);
        dest.writeValue(boxId);
        dest.writeInt(isJoined ? 1 : 0);
        dest.writeValue(bannedUserCount);
        dest.writeValue(isPinned);
        dest.writeValue(groupNameChangeFlag);
        dest.writeValue(memberList);
        dest.writeValue(privateFlag);
        dest.writeInt(canManager ? 1 : 0);
        dest.writeString(tencentGroupType);
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
