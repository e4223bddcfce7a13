package com.selnenor.pulse.ui.social.video.list;

/** What the video player needs to play one cloud video: its app and file id with the play signature, or a plain url. */
public class VideoModel {
    public int appid;
    public String fileid;
    public String pSign;
    public String videoURL;
    /** Length in milliseconds. */
    public int duration;
}
