// Stand-in for the player SDK's global settings (com.android.player.config.PlayerConfig), which can't be had:
// holds the flag MainActivity sets from the backend's ad config.
package com.android.player.config;

public class PlayerConfig {
    /** Whether the player loads a video ahead of playing it. */
    public static boolean preload;
}
