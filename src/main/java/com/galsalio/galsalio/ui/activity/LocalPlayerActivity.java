/*
 * Plays one video with ExoPlayer in place of the page's fragment container, under a title taken
 * from the name extra. initPage builds and starts the player. onStop pauses it and remembers
 * whether it was playing, onStart resumes it only in that case, and onDestroy releases it.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import java.io.File;

/** Plays a local or shared video file (VIEW intents arrive through MainActivity). */
public class LocalPlayerActivity extends FragmentPageActivity {
    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_PATH = "EXTRA_PATH";
    private SimpleExoPlayer player;
    private boolean resumePlay;

    /**
     * Unlike the other pages this calls context.startActivity directly, without startPage, so the
     * caller must be an Activity; the parameter type enforces this.
     */
    public static void startMyActivity(Activity context, String name, String path) {
        Intent intent = new Intent(context, LocalPlayerActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void initPage() {
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_NAME));
        String path = getIntent().getStringExtra(EXTRA_PATH);
        StyledPlayerView playerView = findViewById(R.id.page_player);
        // The container is hidden so the player view takes its place; createPage returns null, so
        // no fragment is put there.
        findViewById(R.id.page_container).setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected Fragment createPage() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // resumePlay stays false until onStop has run, so the first onStart leaves the player,
        // which is already playing, alone.
        if (player != null && resumePlay) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        if (player != null) {
            // Saved before pausing, so a video the user had paused stays paused when the page
            // comes back.
            resumePlay = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            // Cleared so that any later onStart or onStop skips the released player.
            player = null;
        }
        super.onDestroy();
    }
}
