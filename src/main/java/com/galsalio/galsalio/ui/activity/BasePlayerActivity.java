/*
 * Base for pages that hold one SimpleExoPlayer in the player field. obtainPlayer builds it lazily
 * and attaches it to a view, togglePlay flips play-when-ready, and onPause stops playback.
 * onDestroy releases the player and clears the field, so a later obtainPlayer would build a fresh
 * one. showMoreDialog connects the options menu to runnables supplied by the caller.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.dialogs.MovieOptionsDialog;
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

    /** The "more" menu of the title id: remove ads (the price page), My list (favorite), download, download and play. */
    protected void showMoreDialog(String id, boolean series, Runnable favorite, Runnable download) {
        // favorite and download must be non-null, because the listener runs them without a check.
        // Both download choices run the same download runnable.
        new MovieOptionsDialog(this, new MovieOptionsDialog.MovieOptionsListener() {
            @Override
            public void onRemoveAds() {
                SearchContainerActivity.startActivity(BasePlayerActivity.this, 23);
            }

            @Override
            public void onFavoriteToggle() {
                favorite.run();
            }

            @Override
            public void onDownload() {
                download.run();
            }

            @Override
            public void onDownloadAndPlay() {
                download.run();
            }

            @Override
            public void onCancel() {
            }
        }, getResources().getConfiguration().orientation, 0, id, series).show();
    }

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
            // The view is bound only when the player is first built. A later call with a different
            // view returns the existing player without attaching it there.
            player = new SimpleExoPlayer.Builder(this).build();
            view.setPlayer(player);
        }
        return player;
    }

    protected void togglePlay() {
        // Does nothing before obtainPlayer has run or after onDestroy.
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses, so the player keeps its media and position; playback resumes through
            // togglePlay or setPlayWhenReady(true).
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Nulling the field after release lets obtainPlayer build a new player and stops
            // togglePlay and onPause from touching a released one.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
