package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.galsalio.galsalio.base.BaseActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * A page with one video player: the player is made on first use, pauses with the page and is
 * released when the page goes.
 */
public abstract class BasePlayerActivity extends BaseActivity {

    // opens the page; from a context that is not an activity in a new task
    protected static void startPage(Context context, Intent intent) {
        FragmentPageActivity.startPage(context, intent);
    }

    protected SimpleExoPlayer player;

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }

    // the player, made and shown in view on first use
    protected SimpleExoPlayer obtainPlayer(StyledPlayerView view) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            view.setPlayer(player);
        }
        return player;
    }

    protected void togglePlay() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
