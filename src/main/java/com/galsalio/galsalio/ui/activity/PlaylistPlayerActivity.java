/*
 * Plays the video URLs passed in the intent one at a time and keeps the current position in index.
 * onCreate reads the title and the URL list, then starts at position 0. playIndex records the
 * position and hands its URL to initPlayer, or null when there is none. initPlayer then either
 * shows the retry button or binds the inherited player to player_view and starts playback. onClick
 * picks an action by view id: finish, togglePlay, hide the guide, advance to the next URL, or
 * replay the current one.
 */
package com.galsalio.galsalio.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;

import java.util.ArrayList;

/**
 * Plays a playlist's videos one after another; the guide over the player offers the app install
 * (tv_ins_now) or closes (tv_give_up).
 */
public class PlaylistPlayerActivity extends BasePlayerActivity {
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URLS = "EXTRA_URLS";

    StyledPlayerView player_view;
    TextView tv_title;
    Button btn_retry;
    RecyclerView rv_data;
    TextView tv_bar_down;
    TextView tv_bar_fav;
    TextView tv_bar_palyall;
    ImageView m_poster_cover;
    ImageView m_poster_cover_two;
    SeekBar progressSeekBar;
    TextView tv_m_start_time;
    TextView tv_m_end_time;
    IconImageView play_status_flag;
    RelativeLayout rl_playerview_guide;
    ImageView iv_app_icon;
    TextView tv_guide_tips;
    IconImageView iv_s_icon_m_l_playall;
    IconImageView iv_s_icon_m_l_fav;
    IconImageView iv_s_icon_m_l_down;
    ImageView iv_back;
    RelativeLayout rl_playerview_container;
    IconImageView iv_play_btn;
    TextView tv_give_up;
    TextView tv_ins_now;
    IconImageView iv_tv_btn;

    /**
     * Null when the intent carries no EXTRA_URLS; every use checks for null before indexing.
     */
    private ArrayList<String> urls;
    /**
     * Position last requested through playIndex; it is set even when that position has no URL, so
     * the dEZh branch retries the same position.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playlist_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Always starts at the first URL; a null or empty list shows the retry button instead.
        playIndex(0);
    }

    private void playIndex(int i) {
        index = i;
        // A missing list or an out-of-range position becomes a null URL, which initPlayer treats
        // like an empty one.
        initPlayer(urls != null && i < urls.size() ? urls.get(i) : null);
    }

    /** Analytics point of the install guide. */
    public void sentPoint(String code) {
        EventReporter.reportTextOnly(code);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dera) {
            finish();
        } else if (id == R.id.dnLR || id == R.id.dHrY) {
            togglePlay();
        } else if (id == R.id.dDJO) {
            rl_playerview_guide.setVisibility(View.GONE);
        } else if (id == R.id.dkTb) {
            sentPoint("10");
            rl_playerview_guide.setVisibility(View.GONE);
        } else if (id == R.id.dlwT) {
            // Advances only when a next URL exists; with 3 URLs and index 2, the tap does nothing.
            if (urls != null && index + 1 < urls.size()) {
                playIndex(index + 1);
            }
        } else if (id == R.id.dEZh) {
            // Runs the current position again, so an empty or failed URL is retried with the same
            // index.
            playIndex(index);
        }
    }

    private void initPlayer(String url) {
        // With a null or empty URL, the player is not touched and only the retry button is
        // offered.
        if (TextUtils.isEmpty(url)) {
            btn_retry.setVisibility(View.VISIBLE);
            return;
        }
        btn_retry.setVisibility(View.GONE);
        // obtainPlayer runs before any use of player, which is read from the base class on the
        // next line.
        obtainPlayer(player_view);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        // prepare followed by setPlayWhenReady(true) makes playback begin as soon as enough media
        // is buffered.
        player.setPlayWhenReady(true);
    }
}
