// Stand-in for the player SDK's PlayerOptions: how a lib.player.core.VideoPlayer behaves.
package com.android.playersdk.common;

public class PlayerOptions {

    private boolean autoPlay;

    /** With true, playback starts by itself once prepared. */
    public PlayerOptions setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
