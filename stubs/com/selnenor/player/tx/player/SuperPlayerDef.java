// Stand-in for the cloud video player SDK's constants (see SuperPlayerView).
package com.selnenor.player.tx.player;

public class SuperPlayerDef {
    public enum PlayerState {
        PLAYING, PAUSE, END
    }
}
