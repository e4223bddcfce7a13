// Stand-in for the video player SDK's global player config (one shared instance). Only the field
// our code reads: the longest span, in ms, a progress animation may run. No cap unless set.
package com.selnenor.player.tx.player;

public class PlayerConfigHolder {
    private static final PlayerConfigHolder INSTANCE = new PlayerConfigHolder();

    public int maxDurationMs = Integer.MAX_VALUE;

    public static PlayerConfigHolder get() {
        return INSTANCE;
    }
}
