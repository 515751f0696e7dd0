/*
 * Holds one process-wide reference to the player view, its listener, its parent ViewGroup and a
 * VideoView, so other code can find where the player currently lives. attach records all four and
 * sets the attached flag, and reset clears them back to null and false. setDataType forwards to
 * the recorded VideoView, and does nothing when none is held.
 */
package com.galsalio.galsalio.util;

import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galsalio.galsalio.data.bean.MovieListBean;
import com.galsalio.galsalio.view.VideoView;

public final class PlayerHolder {
    private static StyledPlayerView playerView;
    private static Player.Listener playerListener;
    private static ViewGroup playerParent;
    private static VideoView videoView;
    private static boolean attached;

    public static final int INVALID_INDEX = -1;
    private static final String EMPTY_TAG = "";

    private PlayerHolder() {
    }

    public static void reset() {
        playerParent = null;
        playerListener = null;
        playerView = null;
        attached = false;
        videoView = null;
    }

    public static boolean isAttached() {
        return attached;
    }

    public static Player.Listener getPlayerListener() {
        return playerListener;
    }

    public static StyledPlayerView getPlayerView() {
        return playerView;
    }

    public static ViewGroup getPlayerParent() {
        return playerParent;
    }

    public static void setDataType(MovieListBean.DataType dataType){
        if(videoView!=null){
           videoView.setDataType(dataType);
        }
    }


    public static void attach(StyledPlayerView playerView, Player.Listener listener, VideoView view) {
        PlayerHolder.playerView = playerView;
        PlayerHolder.playerListener = listener;
        // The parent is captured at attach time. If the view is not in a layout yet, getParent
        // returns null, and getPlayerParent returns that null until the next attach.
        PlayerHolder.playerParent = (ViewGroup) playerView.getParent();
        PlayerHolder.attached = true;
        videoView = view;
    }
}
