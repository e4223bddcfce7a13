package com.selnenor.pulse.ui.social.group.bean;

import androidx.annotation.Keep;

import com.selnenor.pulse.ui.social.group.cast.bean.HashTagParams;
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo;
import com.selnenor.pulse.ui.social.tag.bean.HashCoinBean;

import java.util.List;

/** What a new cast or reply is posted with. */
@Keep
public class CastPostParams {
    /** The groups the cast goes to. */
    public List<Integer> postGroupIds;
    public int groupId;
    /** The cast replied to, or 0 for a top-level cast. */
    public long parentId;
    public PostCastInfo parentCast;
    public String content;
    public List<CastImageBean> images;
    public List<HashTagParams> hashTags;
    public List<HashCoinBean> coins;
    public List<AttachmentsParam> attachments;
    public PostExtraInfo postExtraInfo;
}
