package com.selnenor.pulse.ui.social.group.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calnotro.lib.model.user.SocialUserInfo;
import com.selnenor.pulse.ui.social.bean.TranslateBean;
import com.selnenor.pulse.ui.social.group.cast.bean.CastSwapAutoBean;
import com.selnenor.pulse.ui.social.tag.bean.EmojiItem;
import com.selnenor.pulse.ui.social.tag.bean.HashCoinBean;
import com.selnenor.pulse.ui.social.tag.bean.HashTagBean;
import com.selnenor.pulse.ui.social.transaction.share.bean.RedPacketSharePostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A cast (post) as the feed and the detail page show it, with the reader's own state (liked, voted, ...). */
@Keep
public class PostCastInfo {
    public long id;
    public long postId;
    public long parentId;
    public int groupId;
    public String groupName;
    public int userId;
    public SocialUserInfo userInfo;
    public String content = "";
    /** "SWAP_AUTO", "RED_PACKET_SHARE", "SOCIAL_SHARE" or a plain cast. */
    public String postType;
    public String postTag;
    /** Vote state of the cast, e.g. 10 and 11 while it is being voted on. */
    public int status;
    public long createTime;
    public long blockId;
    public List<CastImageBean> images;
    public List<AttachmentsBean> attachments;
    public List<HashTagBean> hashTags;
    public List<HashCoinBean> coins;
    public ArrayList<EmojiItem> emotions;
    public RedPacketSharePostBean redPacketShowInfo;
    public CastSwapAutoBean castSwapAutoBean;
    public int commentCount;
    public int likeCount;
    public int votedCounts;
    public int challengeCount;
    public boolean hasLiked;
    public boolean hasRewarded;
    public boolean hasVoted;
    public boolean hasChallenge;
    public boolean canDelete;
    public boolean showIsUseful;
    public boolean showTranslation;

    /** Translations fetched on this device, by target language; never sent or parsed. */
    private transient Map<String, TranslateBean> translations;

    public CastSwapAutoBean getCastSwapAutoBean() {
        return castSwapAutoBean;
    }

    public boolean isRedPacketShare() {
        return "RED_PACKET_SHARE".equals(postType);
    }

    public boolean isSwap() {
        return "SWAP_AUTO".equals(postType);
    }

    /** A cast with text to show. */
    public boolean isContent() {
        return !TextUtils.isEmpty(content);
    }

    /** The author manages the cast's group. */
    public boolean isManager() {
        return userInfo != null && userInfo.getManagerGroupId() != null && userInfo.getManagerGroupId() == groupId;
    }

    /** The author moderates the cast's group. */
    public boolean isModerator() {
        return userInfo != null && userInfo.getPrivateManagerGroupId() != null && userInfo.getPrivateManagerGroupId() == groupId;
    }

    public TranslateBean getTranslateBean(String language) {
        return translations == null || language == null ? null : translations.get(language);
    }

    public void putTranslateBean(TranslateBean bean) {
        if (bean == null || bean.getTargetLanguage() == null) {
            return;
        }
        if (translations == null) {
            translations = new HashMap<>();
        }
        translations.put(bean.getTargetLanguage(), bean);
    }
}
