/*
 * Runs the episode player screen. On create it reads the ids from the intent, asks
 * HttpApi.fetchStatus for the episode's hd and sd links and plays the best one. In parallel it
 * fetches the title's detail, which then picks the season and fetches that season's episodes. Two
 * flows meet in showEpisodes: the episode list arrives from the network while the season page
 * starts on its own, and whichever comes last fills the list. Picking an episode saves the history
 * of the one being left, then reloads the links for the new id. The pager's comments page loads
 * comments and copies them into the panel beside the player, while new comments go out through
 * HttpApi and are broadcast on RxBus.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.CdnLinkResponse;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.comment.CommentResponse;
import com.galsalio.galsalio.data.event.CommentCountEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.ui.adapter.EpisodeAdapter;
import com.galsalio.galsalio.ui.adapter.MainPagerAdapter;
import com.galsalio.galsalio.ui.dialogs.VideoQualityDialog;
import com.galsalio.galsalio.ui.dialogs.VipPromoDialog;
import com.galsalio.galsalio.ui.fragment.CommentFragment;
import com.galsalio.galsalio.ui.fragment.CommentFragment2;
import com.galsalio.galsalio.ui.fragment.MovieDetailFragment;
import com.galsalio.galsalio.ui.fragment.EpisodeFragment;
import com.galsalio.galsalio.ui.fragment.MovieSeasonFragment;
import com.galsalio.galsalio.ui.popwindow.ShareOptionsPopup;
import com.galsalio.galsalio.ui.popwindow.comment.CommentInputDialog;
import com.galsalio.galsalio.ui.popwindow.comment.LoginPopup;
import com.galsalio.galsalio.ui.widget.AlreadyDownView;
import com.galsalio.galsalio.ui.widget.CustomViewPager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.view.CommentInputView;
import com.galsalio.galsalio.view.MarqueeTextView;
import com.galsalio.galsalio.view.videogesture.GestureIndicatorView;
import com.galsalio.galsalio.view.videogesture.VideoGestureView;

import java.util.ArrayList;
import java.util.List;

/**
 * TV episode player page: plays the episode's CDN link (HttpApi.fetchStatus), with the episode list and the
 * comments below the player, which the panel beside the player lists too; the download button opens the season's
 * EpisodeFragment (its list is mAdapter).
 */
public class MoviePlayerActivity extends BasePlayerActivity implements CommentFragment.DetailListener {
    /**
     * Keys of the intent extras that startMyActivity writes; onCreate reads the ids, title, source
     * and speed back with them.
     */
    public static final String EXTRA_TV_ID = "EXTRA_TV_ID";
    public static final String EXTRA_SEASON_ID = "EXTRA_SEASON_ID";
    public static final String EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID";
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_SEASON_INDEX = "EXTRA_SEASON_INDEX";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_SEASON_TITLE = "EXTRA_SEASON_TITLE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_SPEED = "EXTRA_SPEED";

    /**
     * Views of the player layout; this class's own code touches the player view, title, retry
     * button, loading bar, quality controls, favourite, more and download buttons, and the comment
     * panel.
     */
    StyledPlayerView player_view;
    RelativeLayout rl_control;
    RelativeLayout rl_playerview_container;
    TextView progressCurrentTime;
    SeekBar progressSeekBar;
    SeekBar progressSeekBarPip;
    TextView end_time;
    IconImageView iv_screen_da;
    LinearLayout ly_screen_da;
    ImageView iv_back;
    ImageView iv_back2;
    IconImageView iv_pip;
    IconImageView startOrStop;
    ProgressBar control_progress_bar;
    Button btn_retry;
    IconImageView ib_tv;
    AppBarLayout mAppbarLayout;
    TextView tv_title2;
    LinearLayout ly_button;
    RelativeLayout ll_down;
    IconImageView ib_save_favorite;
    IconImageView ib_share;
    IconImageView iv_remove_ad;
    LinearLayout ll_adcontainer;
    RelativeLayout rl_banner_all;
    ImageView iv_banner_close;
    RelativeLayout ll_ad_stop_view;
    ImageView iv_native_close;
    RelativeLayout ib_rl;
    LinearLayout rl_native_all;
    TextView tv_subtitle;
    TextView tv_progress_message;
    TextView tv_progress_message2;
    TextView tv_episodes_main;
    AlreadyDownView tv_already_down;
    LinearLayout ly_all_header;
    LinearLayout control_progress_bar2;
    VideoGestureView ly_VG;
    GestureIndicatorView scl;
    IconImageView ivScreenLock;
    IconImageView iv_stop_show;
    FrameLayout fl_container_board;
    LinearLayout ly_toast;
    TextView tvToast;
    CommentInputView m_comment_q;
    ImageView iv_back3;
    IconImageView iv_movie_subtitle;
    LinearLayout ly_update_time;
    TextView tv_up_time;
    LinearLayout ly_sub_submit;
    TextView tv_subscribe;
    IconImageView iv_subscribe;
    TextView tv_remind_desc;
    TextView tv_remind_click;
    ImageView iv_remind_server_close;
    ImageView tv_prem;
    ImageView tv_prem_cast;
    TextView progressCurrentTimeLand;
    SeekBar progressSeekBarLand;
    TextView end_time_land;
    IconImageView startOrStopLand;
    IconImageView next_player;
    TextView tv_x_speed;
    TextView tv_resolution_land;
    TextView tv_episodes;
    LinearLayout ly_button_land;
    IconImageView adj_player_retreat_quickly;
    IconImageView adj_player_state;
    IconImageView adj_player_fast_forward;
    TextView tv_remind_click2;
    ImageView iv_remind_server_close2;
    MarqueeTextView tv_paomadeng;
    TextView tv_playing_speed;
    IconImageView iv_movie_more;
    IconImageView iv_vipPlayer_bg;
    ImageView tv_prem_cast_chrome;
    RelativeLayout ib_chromecast;
    MediaRouteButton mMediaRouteButton;
    RelativeLayout rl_chromecast_cover;
    TextView tv_play_chromecast;
    MediaRouteButton media_route_cover_button;
    IconImageView iv_hd_dialog;
    TextView tv_hd_sd;
    ImageView iv_hd_sd_red_dot;
    IconImageView iv_jieping;
    IconImageView nn_play;
    IconImageView iv_s_icon_m_play_g;
    IconImageView iv_close_music_s;
    IconImageView iv_s_icon_point_left_p;
    TabLayout mTabLayout;
    CustomViewPager mViewPager;
    LinearLayout fl_comment_btn;
    ImageView iv_comment_header;
    public LinearLayout ll_container;
    IconImageView iv_show_comment;
    FrameLayout h_comment_layout;
    TextView tv_h_comment_count;
    TextView tv_h_current_text;
    FrameLayout fl_h_c;
    View view_line;
    View view_progress_bar;
    View player_mask;
    View view_cover;
    View ic_remind_server;
    View view_progress_bar_multi_line;
    View progress_adjustment;
    View ic_remind_server2;
    View view_chromecast_cover;

    /** Which comment action asked for the login: 1 comment, 2 reply, 3 reply of a reply. */
    public int loginFrom;
    /**
     * Built once in onCreate for tvId and never replaced in this class.
     */
    public EpisodeAdapter mAdapter;
    /** Set once the user shared the app, which unlocks the episode download. */
    public boolean unLockDown;

    /**
     * Ids of the playing title, season and episode; seasonId and episodeId start from the intent
     * and are rewritten when the season is resolved or another episode is picked, so history,
     * downloads and link requests use the current ones.
     */
    private String tvId;
    private String seasonId;
    private String seasonTitle;
    private String episodeId;
    private String episodeTitle;
    /**
     * Null until fetchDetailById answers; history, favourite and download fall back or stop while
     * it is null.
     */
    private MovieDetailResponse4 detail;
    /**
     * The pager's second page; showEpisodes fills its list and sets its click handler.
     */
    private MovieSeasonFragment seasonFragment;
    /**
     * Null until the season's episodes arrive; showEpisodes treats null as not ready yet.
     */
    private List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;
    /** Links of the playing source; quality 2 plays hd, 1 sd. */
    private String hdLink;
    private String sdLink;
    /**
     * Set only by playQuality; the cast button and the quality dialog read it to pick or mark the
     * current link.
     */
    private int quality = 2;
    private String movieId;
    private String title;
    private int source;
    /**
     * Playback speed from the intent, 1.0 when missing; initPlayer applies it again to every newly
     * prepared link.
     */
    private float speed = 1.0F;
    /**
     * Created on the first login request and reused; onActivityResult forwards the sign-in result
     * to it.
     */
    private LoginPopup loginPopup;
    /**
     * Kept so showLockDialog can tell whether a dialog is already showing.
     */
    private VipPromoDialog unLockVideoDialog;
    private ShareOptionsPopup lockPopup;
    /**
     * The pager's comments page; it loads the comments, and its count listener feeds hComment.
     */
    private CommentFragment2 comments;
    /**
     * Comment panel beside the player, placed in container ddef; it gets its list only through the
     * listener of comments.
     */
    private CommentFragment hComment;

    /**
     * Packs the ids, season index, titles, source and speed into intent extras and opens the page
     * through startPage.
     */
    public static void startMyActivity(Context context, String tvId, String seasonId, String episodeId, String movieId, int seasonIndex, int source,
                                       String seasonTitle, String title, boolean b1, boolean b2, boolean b3, boolean b4, String subtitle, boolean alif, float speed) {
        Intent intent = new Intent(context, MoviePlayerActivity.class);
        intent.putExtra(EXTRA_TV_ID, tvId);
        intent.putExtra(EXTRA_SEASON_ID, seasonId);
        intent.putExtra(EXTRA_EPISODE_ID, episodeId);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_SEASON_INDEX, seasonIndex);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_SEASON_TITLE, seasonTitle);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SPEED, speed);
        startPage(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_player;
    }

    /**
     * Reads the extras, wires the controls, and builds the pager and the side comment panel. It
     * then starts two requests at once: the playing link through loadSource, and the title detail,
     * whose arrival fetches the season's episodes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tvId = intent.getStringExtra(EXTRA_TV_ID);
        seasonId = intent.getStringExtra(EXTRA_SEASON_ID);
        episodeId = intent.getStringExtra(EXTRA_EPISODE_ID);
        movieId = intent.getStringExtra(EXTRA_MOVIE_ID);
        title = intent.getStringExtra(EXTRA_TITLE);
        source = intent.getIntExtra(EXTRA_SOURCE, 0);
        speed = intent.getFloatExtra(EXTRA_SPEED, 1.0F);
        // The title falls back to movieId when the intent carries no title.
        tv_title2.setText(TextUtils.isEmpty(title) ? movieId : title);
        iv_back.setOnClickListener(v -> finish());
        // Retry re-runs the link request for whatever episode is current at that moment.
        btn_retry.setOnClickListener(v -> loadSource());
        startOrStop.setOnClickListener(v -> togglePlay());
        tv_hd_sd.setOnClickListener(v -> showQualityDialog());
        iv_hd_dialog.setOnClickListener(v -> showQualityDialog());
        // Casting hands over the link that matches quality, so it follows the user's hd or sd
        // choice.
        ib_tv.setOnClickListener(v -> NavigationHelper.openCastPage(this, quality == 2 ? hdLink : sdLink, tv_title2.getText().toString(), tvId, 0));
        // The favourite icon is picked from the stored state here, and saveFavorite refreshes it
        // after each toggle.
        ib_save_favorite.setMyImageDrawable(MovieRecordManager.getInstance().isFavorite(tvId) ? 334 : 253);
        ib_save_favorite.setOnClickListener(v -> saveFavorite());
        iv_movie_more.setOnClickListener(v -> showMoreDialog(tvId, true, this::saveFavorite, this::download));
        mAdapter = new EpisodeAdapter(this, tvId);
        // Pager order: comments first, then the season's episodes.
        List<Fragment> pages = new ArrayList<>();
        comments = CommentFragment2.newInstance(tvId);
        pages.add(comments);
        seasonFragment = MovieSeasonFragment.newInstance(tvId);
        pages.add(seasonFragment);
        // Pages start whenever the pager attaches them, before or after the network answers, so
        // this callback gives each page its data as it starts. With recursive false, only
        // fragments added directly to this activity's manager are seen.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                if (f == comments) {
                    comments.setWatchID("", tvId);
                } else if (f == seasonFragment) {
                    // If the episodes are already loaded they are listed now; otherwise
                    // showEpisodes returns early and loadEpisodes lists them later.
                    showEpisodes();
                }
            }
        }, false);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), pages));
        mTabLayout.setupWithViewPager(mViewPager);
        // A second comment view beside the player; it reports header, sort, text and close clicks
        // back through DetailListener.
        hComment = CommentFragment.newInstance(tvId, "2");
        hComment.setOnDetailListener(this);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.ddef, hComment).commitAllowingStateLoss();
        // Every comment load of the pager page, first or later, copies its count and list into the
        // side panel, so both views show the same data.
        comments.setGetCommentCountListener((count, list, flags, isNew, showEdit, vId, tId, sId) -> {
            tv_h_comment_count.setText(count);
            hComment.tv_comment_count.setText(count);
            hComment.setCommentListData(list, isNew, vId, tId, sId);
        });
        iv_show_comment.setOnClickListener(v -> h_comment_layout.setVisibility(View.VISIBLE));
        m_comment_q.setOnItemClickListener((position, label) -> onCommentTextClicked(label.getText().toString()));
        // Playback starts without waiting for the detail, because the link request needs only tvId
        // or episodeId.
        loadSource();
        HttpApi.fetchDetailById(tvId, "", "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                detail = JsonUtils.fromJson2(data, MovieDetailResponse4.class);
                // The isFinishing check stops fragment commits and the episode fetch once the page
                // is closing. A null detail or data leaves the page without seasons or details.
                if (detail != null && detail.data != null && !isFinishing()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.dfLg, MovieDetailFragment.newInstance(detail)).commitAllowingStateLoss();
                    // loadEpisodes reads detail.data.ssn_list, so it may only run after detail is
                    // set here.
                    loadEpisodes();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Asks for the links of the playing episode, or of the title itself when no episode id is
     * known, passing the current Unix time in seconds. The retry button is hidden while the
     * request runs and shown again on failure.
     */
    private void loadSource() {
        btn_retry.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.VISIBLE);
        String id = TextUtils.isEmpty(episodeId) ? tvId : episodeId;
        HttpApi.fetchStatus(id, "" + System.currentTimeMillis() / 1000, "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                control_progress_bar.setVisibility(View.GONE);
                CdnLinkResponse vo = JsonUtils.fromJson2(data, CdnLinkResponse.class);
                // Each link is kept only when the whole chain down to a non-empty link exists,
                // else it is null. Hd is preferred: with both links it plays quality 2, with only
                // sd quality 1, and with neither playQuality(1) reaches initPlayer with null,
                // which shows retry.
                hdLink = vo != null && vo.data != null && vo.data.hd != null && !TextUtils.isEmpty(vo.data.hd.link) ? vo.data.hd.link : null;
                sdLink = vo != null && vo.data != null && vo.data.sd != null && !TextUtils.isEmpty(vo.data.sd.link) ? vo.data.sd.link : null;
                playQuality(hdLink != null ? 2 : 1);
            }

            @Override
            public void onFailed(int code, String msg) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The seasons of the title (from its detail) and the episodes of the playing season, listed beside the comments. */
    private void loadEpisodes() {
        // A title without seasons gets no episode list, and the download button gets no action.
        if (detail.data.ssn_list == null || detail.data.ssn_list.isEmpty()) {
            return;
        }
        // Defaults to the first season; the loop replaces it with the one whose id equals
        // seasonId, the last match if ids repeat. An unknown or null seasonId therefore plays the
        // first season.
        MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season = detail.data.ssn_list.get(0);
        for (MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 s : detail.data.ssn_list) {
            if (TextUtils.equals(s.id, seasonId)) {
                season = s;
            }
        }
        // seasonId and seasonTitle are rewritten from the chosen season, so history and downloads
        // get real values even when the intent had none.
        seasonId = season.id;
        seasonTitle = season.title;
        final MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 playing = season;
        // The download button gets its action only now, since EpisodeFragment needs the detail and
        // the season; the fragment stacks over the whole page and Back pops it.
        ll_down.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                EpisodeFragment.newInstance(tvId, detail, playing, playing.title, source)).addToBackStack(null).commitAllowingStateLoss());
        HttpApi.fetchCollection(seasonId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                MovieDetailResponse3 vo = JsonUtils.fromJson2(data, MovieDetailResponse3.class);
                // A bad response or a closing page ends here silently, and no list is shown.
                if (vo == null || vo.data == null || vo.data.eps_list == null || isFinishing()) {
                    return;
                }
                episodes = vo.data.eps_list;
                for (MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 ep : episodes) {
                    // && binds before ||, so an episode is marked when it is the first and no
                    // episode id is set, or when its id equals episodeId. With no id, the first
                    // episode is marked and sets episodeId, so later items carrying that same id
                    // are marked too.
                    if (TextUtils.isEmpty(episodeId) && ep == episodes.get(0) || TextUtils.equals(ep.id, episodeId)) {
                        ep.isPlaying = true;
                        episodeId = ep.id;
                        episodeTitle = ep.title;
                    }
                }
                // This may run before the season page's adapter exists; in that case the page's
                // start callback lists the episodes instead.
                showEpisodes();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /** Lists the episodes in the season page once both the episodes and the page are there. */
    private void showEpisodes() {
        // Needs both the loaded episodes and the season page's adapter; it is called from the
        // episode fetch and from the page's start, so whichever comes later does the work.
        if (episodes == null || seasonFragment.getmAdapter() == null) {
            return;
        }
        seasonFragment.tv_Season_now.setText(seasonTitle);
        seasonFragment.getmAdapter().setItems(episodes);
        seasonFragment.getmAdapter().notifyDataSetChanged();
        // position indexes episodes, the same list that was handed to the adapter.
        seasonFragment.setOnItemClickListener(position -> playEpisode(episodes.get(position)));
    }

    /** Plays another episode of the season: asks for its source. */
    private void playEpisode(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode) {
        // History is saved before the ids change, so it records the episode being left and its
        // position.
        saveHistory();
        // The compare is by identity, so exactly the picked item is marked playing.
        for (MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 ep : episodes) {
            ep.isPlaying = ep == episode;
        }
        seasonFragment.getmAdapter().notifyDataSetChanged();
        episodeId = episode.id;
        episodeTitle = episode.title;
        loadSource();
    }

    /**
     * Sets the label and starts the matching link; a null link ends at the retry button in
     * initPlayer.
     */
    private void playQuality(int quality) {
        this.quality = quality;
        tv_hd_sd.setText(quality == 2 ? R.string.clarity_hd : R.string.clarity_sd);
        initPlayer(quality == 2 ? hdLink : sdLink);
    }

    private void showQualityDialog() {
        // The dialog is told which links exist and which id the link request uses. Choosing sd, or
        // an allowed hd, restarts the player on that link, while onHdRequested leaves playback as
        // it is.
        new VideoQualityDialog(this, quality, hdLink != null, sdLink != null, TextUtils.isEmpty(episodeId) ? tvId : episodeId, true,
                new VideoQualityDialog.QualityListener() {
                    @Override
                    public void onSdSelected() {
                        playQuality(1);
                    }

                    @Override
                    public void onHdRequested() {
                    }

                    @Override
                    public void onHdAllowed() {
                        playQuality(2);
                    }
                }).show();
    }

    /** Keeps the play history of the series: the playing episode and how far it was watched. */
    private void saveHistory() {
        // Nothing is saved before a player exists or while the detail is missing, because the
        // record needs the title and cover.
        if (player == null || detail == null || detail.data == null) {
            return;
        }
        WatchHistory record = new WatchHistory();
        record.movieId = tvId;
        record.title = detail.data.title;
        record.postUrl = detail.data.cover;
        record.rate = detail.data.rate;
        record.videofrom = 2;
        // eps_cnts holds the season id, and listId holds the episode id or an empty string when
        // none is known.
        record.eps_cnts = seasonId;
        record.listId = episodeId == null ? "" : episodeId;
        record.sName = seasonTitle;
        record.eName = episodeTitle;
        // The position is in milliseconds, narrowed to int. The duration is clamped to 0 because
        // the player reports a negative value while it is unknown.
        record.playProgress = (int) player.getCurrentPosition();
        record.totalPlayProgress = Math.max(0, player.getDuration());
        MovieDownloadManager.getInstance().saveHistory(record, true, false);
    }

    @Override
    protected void onPause() {
        // History is saved each time the page pauses, with the position at that moment.
        saveHistory();
        super.onPause();
    }

    /**
     * An empty or null url shows retry and leaves the player untouched. Otherwise obtainPlayer
     * binds a player to player_view, which gets the new item and the speed, is prepared, and is
     * set to play at once.
     */
    private void initPlayer(String url) {
        if (TextUtils.isEmpty(url)) {
            btn_retry.setVisibility(View.VISIBLE);
            return;
        }
        obtainPlayer(player_view);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.setPlaybackSpeed(speed);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Adds the title to the favourites (My list), or takes it out when it is there already. */
    private void saveFavorite() {
        DownloadRecord record = new DownloadRecord();
        record.movieId = tvId;
        // Without the detail, the shown title is used and the cover is left empty, so favouriting
        // works before the detail loads.
        record.title = detail != null && detail.data != null ? detail.data.title : tv_title2.getText().toString();
        record.postUrl = detail != null && detail.data != null ? detail.data.cover : "";
        record.videofrom = 2;
        MovieRecordManager.getInstance().saveFavorite(record, true, false);
        // The icon is read back from the store rather than flipped, so it matches whatever
        // saveFavorite decided.
        ib_save_favorite.setMyImageDrawable(MovieRecordManager.getInstance().isFavorite(tvId) ? 334 : 253);
    }

    /** Adds the playing episode to the downloads, as the episode list's download does: within the free quota, else the price page. */
    private void download() {
        // With no ad enabled and getRemainingCountC at 3 or more, SearchContainerActivity opens
        // with 10 and nothing is added. For example, a count of 2 with no ads still adds the task.
        if (!AdManager.getInstance().isAnyAdEnabled() && AdManager.getInstance().getRemainingCountC() >= 3) {
            SearchContainerActivity.startActivity(this, 10);
        } else if (detail != null && detail.data != null && episodeId != null) {
            showDToast(MovieDownloadManager.getInstance().addSingleTask(this, tvId, seasonId, episodeId, detail.data.cover, detail.data.title, seasonTitle, episodeTitle));
        }
    }

    /**
     * Reports a button tap with an empty id and extra.
     */
    public void sendPoint(int btnId) {
        sendPoint(btnId, "", "");
    }

    /**
     * Reports through EventReporter with this title's id, title and source; the remaining
     * arguments are fixed for this page.
     */
    public void sendPoint(int btnId, String id, String extra) {
        EventReporter.reportExtendedStatsE(tvId, title, source, btnId, id, extra, 3, 2, "", 0, 0);
    }

    public void showLoginDialog(String from, int loginFrom) {
        // loginFrom is stored before the login check, so a logged-in user keeps the value too.
        // Only a logged-out user sees the popup, which is created once and reused.
        this.loginFrom = loginFrom;
        if (UserSession.isLoggedIn()) {
            return;
        }
        if (loginPopup == null) {
            loginPopup = new LoginPopup(this, null);
        }
        loginPopup.showPopup(tvId);
    }

    /** Unlocks the episode download by sharing the app (type names the page that asked). */
    public void showLockDialog(String type) {
        // A second request while the dialog is showing is ignored.
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        unLockVideoDialog = new VipPromoDialog(this, type, title, tvId, new VipPromoDialog.VipPromoListener() {
            @Override
            public void onVipSubmit() {
            }

            @Override
            public void onSubmit() {
                // The share text comes back asynchronously, and the popup is built in the callback
                // from that text and url.
                ShareUtils.fetchShareText(MoviePlayerActivity.this, "m_lock", tvId, title, new ShareUtils.OnShareTextListener() {
                    @Override
                    public void onShareText(String shareText, String shareUrl) {
                        lockPopup = new ShareOptionsPopup(MoviePlayerActivity.this, shareText, shareUrl);
                    }
                });
            }
        }, getResources().getConfiguration().orientation);
        unLockVideoDialog.show();
    }

    /** Tells whether the episode was added to the downloads. */
    public void showDToast(boolean added) {
        // The message hides itself after 2000 ms; the null check guards the delayed run.
        tvToast.setText(added ? R.string.download_added : R.string.download_not_added);
        ly_toast.setVisibility(View.VISIBLE);
        ly_toast.postDelayed(() -> {
            if (ly_toast != null) {
                ly_toast.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /** Next page of the comments shown beside the landscape player: the comments page loads it and its listener hands it on. */
    public void getMoreHCommentData() {
        comments.getMoreComment();
    }

    @Override
    public void onHeaderClick() {
        // Header taps ask for login with loginFrom -1, a value none of the comment actions use.
        showLoginDialog("18", -1);
    }

    @Override
    public void onCommentSelected(String type) {
        // Forwards the choice to the pager page, the one that loads the comments.
        comments.onSelect(type);
    }

    /** A new comment on the title: posted, then put at the top of the comments by the comments page. */
    @Override
    public void onCommentTextClicked(String btn) {
        // Login is checked on submit, not when the dialog opens, so a logged-out user can type
        // first; tvId fills two arguments of the request.
        new CommentInputDialog(btn, "", new CommentInputDialog.CommentInputCallback() {
            @Override
            public void onSubmit(String txt) {
                if (!UserSession.isLoggedIn()) {
                    showLoginDialog("18", -1);
                    return;
                }
                HttpApi.sendShareExtended("2", UserSession.getToken(), tvId, txt, UserSession.getUserInfo().user_name, "", tvId, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                        CommentResponse vo = JsonUtils.fromJson2(data, CommentResponse.class);
                        if (vo != null && vo.getData() != null) {
                            // Only a parsed comment is broadcast; failures and unparsable
                            // responses post nothing.
                            RxBus.getInstance().post(new CommentCountEvent(1, vo.getData()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }

            @Override
            public void onTextChanged2(String text) {
            }
        }).show(getSupportFragmentManager(), "input");
    }

    @Override
    public void onCloseClicked() {
        // Hides the side comment panel that iv_show_comment opened.
        h_comment_layout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 256 unlocks the download only when
        // ShareHandlerFactory.shareAvailable is set; nothing in this class sets unLockDown back to
        // false.
        if (requestCode == 256 && ShareHandlerFactory.shareAvailable) {
            unLockDown = true;
        }
        // The sign-in result is forwarded only when this page has created a login popup.
        if (requestCode == LoginPopup.loginType && loginPopup != null) {
            loginPopup.handleGoogleSignInResult(data);
        }
    }
}
