/*
 * Data holder for PostCastInfo rows, a total count and a nextToken string that starts empty.
 */
package com.selnenor.pulse.ui.social.group.cast.bean;

import androidx.annotation.Keep;

import com.selnenor.pulse.ui.social.group.bean.PostCastInfo;

import java.util.List;

@Keep
public class PostCastListBean {
    public List<PostCastInfo> rows;
    public int total;
    public String nextToken = "";
}
