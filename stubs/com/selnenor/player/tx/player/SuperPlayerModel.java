// Stand-in for the cloud video player SDK's play request (see SuperPlayerView): a VOD video by
// file id and signature within an app id, or by URL.
package com.selnenor.player.tx.player;

public class SuperPlayerModel {
    public int appId;
    public String fileId = "";
    public String pSign = "";
    public String url = "";
    // milliseconds
    public int duration;
    // 0 plays at once, 2 only prepares
    public int playMode;
}
