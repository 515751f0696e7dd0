// Stand-in for the player SDK's PlayerType: which engine a lib.player.core.VideoPlayer runs on.
package com.android.playersdk.common;

public enum PlayerType {
    EXO_PLAYER
}
