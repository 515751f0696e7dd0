/*
 * Plays one video URL, taken from the intent's path extra, with the title from the intent.
 * onCreate stores the path, wires the back, retry and play-pause views, hides the control progress
 * bar, and calls initPlayer. Retry runs initPlayer again with the same stored path. initPlayer
 * shows the retry button for an empty path; otherwise it binds the inherited player to
 * player_view, sets the media item and starts playback.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

/** Plays a movie's trailer (path) with the movie's title. */
public class TrailerPlayerActivity extends BasePlayerActivity {
    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    RelativeLayout rl_playerview_container;
    TextView tv_title;
    TextView tv_title2;
    TextView tv_description;
    TextView tv_gennes;
    TextView tv_date;
    TextView tv_subscribe;
    RecyclerView rl_rec;
    IconImageView iv_sub;
    StyledPlayerView player_view;
    SeekBar progressSeekBar;
    TextView end_time;
    TextView progressCurrentTime;
    IconImageView startOrStop;
    RelativeLayout rl_control;
    Button btn_retry;
    ImageView iv_back;
    ProgressBar control_progress_bar;
    TextView tv_cast_title;
    LinearLayout ly_reserve;
    LinearLayout ly_screen_da;
    ImageView iv_back2;
    IconImageView iv_pip;
    LinearLayout ly_bg_image;
    ImageView iv_bg_image;
    IconImageView ib_share;
    IconImageView ib_share2;
    LinearLayout ly_button;
    View view_progress_bar;

    /**
     * Kept after onCreate so that retry can try the same URL again; it is null when the intent has
     * no path.
     */
    private String path;

    public static void startMyActivity(Context context, String path, String id, String title) {
        Intent intent = new Intent(context, TrailerPlayerActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        // EXTRA_ID is put in the intent, but onCreate reads only the path and the title.
        startPage(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trailer_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after super.onCreate, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        tv_title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        iv_back.setOnClickListener(v -> finish());
        // Retry repeats the whole start sequence with the stored path rather than resuming an
        // earlier player.
        btn_retry.setOnClickListener(v -> initPlayer(path));
        startOrStop.setOnClickListener(v -> togglePlay());
        control_progress_bar.setVisibility(View.GONE);
        initPlayer(path);
    }

    private void initPlayer(String url) {
        // A null or empty path stops here and leaves the retry button visible.
        if (TextUtils.isEmpty(url)) {
            btn_retry.setVisibility(View.VISIBLE);
            return;
        }
        // Hides the retry button again once a start succeeds, for example on a first try with a
        // non-empty path.
        btn_retry.setVisibility(View.GONE);
        obtainPlayer(player_view);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        // Playback begins as soon as preparation has buffered enough media.
        player.setPlayWhenReady(true);
    }
}
