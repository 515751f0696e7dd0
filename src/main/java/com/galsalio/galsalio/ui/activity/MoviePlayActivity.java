/*
 * Plays one movie and shows its detail and comments. onCreate reads the extras, wires the controls
 * and the comment panel, and then plays EXTRA_PATH directly when it is given. Otherwise loadSource
 * fetches the movie detail, shows it in a MovieDetailFragment and runs a script through
 * FileUtils.runScript, handing the outcome to a SourceParseListener built with this activity. The
 * comment panel is filled page by page through getMoreHCommentData; hComments is shared between
 * this activity and the CommentFragment that displays it. History is saved on each pause, and the
 * favourite and download actions are reached from the top bar and the more dialog.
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

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.MovieHomeBean;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.comment.CommentListResponse;
import com.galsalio.galsalio.data.bean.comment.CommentResponse;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;
import com.galsalio.galsalio.ui.fragment.CommentFragment;
import com.galsalio.galsalio.ui.fragment.MovieDetailFragment;
import com.galsalio.galsalio.ui.popwindow.comment.CommentInputDialog;
import com.galsalio.galsalio.ui.popwindow.comment.LoginPopup;
import com.galsalio.galsalio.ui.widget.AlreadyDownView;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.view.CommentInputView;
import com.galsalio.galsalio.view.MarqueeTextView;
import com.galsalio.galsalio.view.videogesture.GestureIndicatorView;
import com.galsalio.galsalio.view.videogesture.VideoGestureView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Movie player page. A downloaded movie plays from its local path; otherwise the movie's detail is fetched,
 * the saved script signs the request (SourceParseListener), HttpApi.fetchStatus answers the CDN links and
 * PlaySourceCallback picks the HD or SD one and calls initPlayer. The movie's comments are listed in the panel beside the player.
 */
public class MoviePlayActivity extends BasePlayerActivity implements CommentFragment.DetailListener {
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_VIDEO_FROM = "EXTRA_VIDEO_FROM";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_COVER = "EXTRA_COVER";
    public static final String EXTRA_SPEED = "EXTRA_SPEED";

    /**
     * This class never assigns these views, yet onCreate uses tv_title2, iv_back, btn_retry and
     * others right after super.onCreate, so they must be bound by then.
     */
    StyledPlayerView player_view;
    RelativeLayout rl_control;
    FrameLayout f_detail_container;
    RelativeLayout rl_playerview_container;
    TextView progressCurrentTime;
    SeekBar progressSeekBar;
    SeekBar progressSeekBarPip;
    TextView end_time;
    IconImageView iv_screen_da;
    LinearLayout ly_screen_da;
    ImageView iv_back;
    IconImageView nn_play;
    ImageView iv_back2;
    ImageView iv_back3;
    IconImageView iv_pip;
    IconImageView startOrStop;
    ProgressBar control_progress_bar;
    Button btn_retry;
    FrameLayout fl_container_board;
    LinearLayout ly_sub_submit;
    TextView tv_su_hd;
    TextView tv_title2;
    LinearLayout ly_button;
    RelativeLayout ll_down;
    ImageView tv_prem_cast;
    IconImageView ib_save_favorite;
    IconImageView ib_share;
    IconImageView iv_remove_ad;
    ImageView tv_prem_cast_chrome;
    LinearLayout ll_adcontainer;
    RelativeLayout rl_banner_all;
    ImageView iv_banner_close;
    RelativeLayout ll_ad_stop_view;
    ImageView iv_native_close;
    RelativeLayout ib_rl;
    IconImageView ib_tv;
    LinearLayout rl_native_all;
    IconImageView iv_movie_subtitle;
    LinearLayout ll_movie_subtitle;
    ImageView iv_recommend_right;
    TextView tv_subtitle;
    TextView tv_progress_message;
    TextView tv_progress_message2;
    AlreadyDownView tv_already_down;
    TextView tv_cam_des;
    LinearLayout control_progress_bar2;
    LinearLayout fl_comment_btn;
    CommentInputView m_comment_q;
    ImageView iv_comment_header;
    VideoGestureView ly_VG;
    GestureIndicatorView scl;
    IconImageView ivScreenLock;
    IconImageView iv_stop_show;
    RelativeLayout rl_recommend;
    TextView tv_remind_desc;
    TextView tv_remind_click;
    ImageView iv_remind_server_close;
    TextView tv_remind_click2;
    ImageView iv_remind_server_close2;
    LinearLayout ly_ad_top;
    TextView tv_go_rm_ad;
    TextView tv_prem_title1;
    TextView tv_prem_title2;
    TextView tv_prem_title3;
    IconImageView iv_s_dd;
    IconImageView iv_s_icon_frame;
    LinearLayout ly_sub_hd;
    TextView tv_subscribe;
    IconImageView iv_subscribe;
    TextView tv_price_only;
    TextView progressCurrentTimeLand;
    SeekBar progressSeekBarLand;
    TextView end_time_land;
    IconImageView startOrStopLand;
    IconImageView next_player_land;
    IconImageView iv_s_rm;
    TextView tv_x_speed;
    TextView tv_resolution_land;
    TextView tv_episodes_land;
    LinearLayout ly_button_land;
    IconImageView adj_player_retreat_quickly;
    IconImageView adj_player_state;
    IconImageView adj_player_fast_forward;
    MarqueeTextView tv_paomadeng;
    TextView tv_playing_speed;
    IconImageView iv_movie_more;
    IconImageView iv_vipPlayer_bg;
    RelativeLayout ib_chromecast;
    RelativeLayout rl_chromecast_cover;
    TextView tv_play_chromecast;
    MediaRouteButton mMediaRouteButton;
    MediaRouteButton media_route_cover_button;
    IconImageView iv_hd_dialog;
    TextView tv_hd_sd;
    ImageView iv_hd_sd_red_dot;
    LinearLayout ly_toast;
    TextView tvToast;
    IconImageView iv_jieping;
    LinearLayout rl_guide_float_music;
    TextView tv_goto_music_s;
    ImageView iv_g_header;
    IconImageView iv_close_music_s;
    TextView tv_re_sub;
    IconImageView iv_s_top_bg;
    IconImageView iv_s_icon_movie_double_left;
    IconImageView iv_s_icon_point_left_p;
    TabLayout mTabLayout;
    RecyclerView m_detail_rv;
    SmartRefreshLayout smartRefreshLayout;
    LoadMoreFooter smfooter;
    TextView tv_comment_count;
    public LinearLayout ll_container;
    IconImageView iv_show_comment;
    FrameLayout h_comment_layout;
    TextView tv_h_comment_count;
    TextView tv_h_current_text;
    FrameLayout fl_h_c;
    View view_cover;
    View view_line;
    View view_progress_bar;
    View player_mask;
    View ic_remind_server;
    View ic_remind_server2;
    View view_progress_bar_multi_line;
    View progress_adjustment;
    View view_chromecast_cover;

    /**
     * Of these, this class sets only localParsingmSource (1 when a local path is played) and
     * movieHomeBean (from loadSource).
     */
    boolean isExistHdResources;
    boolean isExistSdResources;
    int videoClarityState;
    int playUrlType;
    int localParsingmSource;
    /**
     * Null until loadSource succeeds, and it stays null for local playback; saveHistory checks for
     * this before reading rate.
     */
    MovieHomeBean movieHomeBean;

    private String movieId;
    private String title;
    private String path;
    private int source;
    /**
     * Playback rate handed to the player in initPlayer; 1.0 is normal speed and is also the
     * default when the extra is missing.
     */
    private float speed = 1.0F;
    private LoginPopup loginPopup;
    /**
     * Number of the last comment page requested; 0 means none yet, so the next request asks for
     * page 1.
     */
    private int hCommentPage;
    /**
     * Sort order of the panel's comments. It is sent with each request and copied into the header
     * row; onCommentSelected changes it.
     */
    private String hCommentType = "2";
    private int hCommentCount;
    /**
     * The list that hComment displays. Once any comments are added, row 0 is the header row, and
     * the fragment is handed this same list each time.
     */
    private List<CommentBean> hComments = new ArrayList<>();
    private CommentFragment hComment;

    /**
     * A null or empty path makes the page fetch the source online; a non-empty path plays that
     * file or URL directly.
     */
    public static void startMyActivity(Context context, String movieId, String title, int videoFrom, int source, String path, String cover,
                                       boolean isLocal, boolean b1, boolean b2, boolean b3, String subtitle, boolean alif, float speed) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_VIDEO_FROM, videoFrom);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_SPEED, speed);
        startPage(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        movieId = intent.getStringExtra(EXTRA_MOVIE_ID);
        title = intent.getStringExtra(EXTRA_TITLE);
        path = intent.getStringExtra(EXTRA_PATH);
        source = intent.getIntExtra(EXTRA_SOURCE, 0);
        speed = intent.getFloatExtra(EXTRA_SPEED, 1.0F);
        tv_title2.setText(title);
        iv_back.setOnClickListener(v -> finish());
        btn_retry.setOnClickListener(v -> loadSource());
        startOrStop.setOnClickListener(v -> togglePlay());
        // The icon follows the stored favourite state; saveFavorite sets it again the same way
        // after each toggle.
        ib_save_favorite.setMyImageDrawable(MovieRecordManager.getInstance().isFavorite(movieId) ? 334 : 253);
        ib_save_favorite.setOnClickListener(v -> saveFavorite());
        // Comment panel fragment of type "2", the same type sent with the panel's comment
        // requests; this activity receives its header, order, input and close events.
        hComment = CommentFragment.newInstance(movieId, "2");
        hComment.setOnDetailListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.ddef, hComment).commitAllowingStateLoss();
        iv_show_comment.setOnClickListener(v -> h_comment_layout.setVisibility(View.VISIBLE));
        m_comment_q.setOnItemClickListener((position, label) -> onCommentTextClicked(label.getText().toString()));
        // The first comment page is requested at once, whichever way the video is loaded.
        getMoreHCommentData();
        iv_movie_more.setOnClickListener(v -> showMoreDialog(movieId, false, this::saveFavorite, this::download));
        // A non-empty path plays right away with no detail request, so movieHomeBean stays null in
        // this case.
        if (!TextUtils.isEmpty(path)) {
            localParsingmSource = 1;
            initPlayer(path, movieId);
        } else {
            loadSource();
        }
    }

    private void loadSource() {
        // Puts the page into its loading state; the failure callback undoes this and shows retry,
        // which calls this method again.
        btn_retry.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.VISIBLE);
        tv_progress_message.setVisibility(View.VISIBLE);
        // Seconds since the epoch. The same value goes into the request, the script arguments and
        // the listener.
        final long timestamp = System.currentTimeMillis() / 1000;
        HttpApi.fetchUserInfoPage(movieId, StringDecoder.decode(new byte[]{}, new byte[]{}), "" + timestamp, "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                movieHomeBean = JsonUtils.fromJson2(data, MovieHomeBean.class);
                // A body that does not parse, or that has no data, takes the failure path and
                // shows the retry button.
                if (movieHomeBean == null || movieHomeBean.data == null) {
                    onFailed(code, data);
                    return;
                }
                // The detail fragment is shown only after a valid response;
                // commitAllowingStateLoss keeps a late response from throwing once state has been
                // saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.dcVR, MovieDetailFragment.newInstance(movieHomeBean)).commitAllowingStateLoss();
                // The script receives the movie id and timestamp, and its outcome goes to a new
                // SourceParseListener that holds this activity.
                FileUtils.runScript(MoviePlayActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new Object[]{movieId, timestamp}, new SourceParseListener(MoviePlayActivity.this, movieId, timestamp));
            }

            @Override
            public void onFailed(int code, String msg) {
                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Plays url (a CDN link or a local file path); token names the movie the url belongs to. */
    public void initPlayer(String url, String token) {
        // Runs on the UI thread so the method can be called from any thread; a page that is
        // finishing is skipped.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // An empty url shows the retry button instead of starting playback.
            if (TextUtils.isEmpty(url)) {
                btn_retry.setVisibility(View.VISIBLE);
                return;
            }
            // obtainPlayer must leave player non-null, since the lines after it use player
            // directly.
            obtainPlayer(player_view);
            // A url starting with "/" is a local file, so "/storage/x.mp4" becomes a file URI;
            // anything else is parsed as it is.
            player.setMediaItem(MediaItem.fromUri(url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url)));
            player.setPlaybackSpeed(speed);
            player.prepare();
            player.setPlayWhenReady(true);
        });
    }

    /** Shows the clarity of the playing source: 1 SD, 2 HD, 3 CAM. */
    public void setClarityLandTv(int state) {
        runOnUiThread(() -> {
            // Any state other than 2 or 3, including 1, shows the SD label; state 3 also shows the
            // CAM notice.
            int res = state == 2 ? R.string.clarity_hd : state == 3 ? R.string.clarity_cam : R.string.clarity_sd;
            tv_hd_sd.setText(res);
            tv_resolution_land.setText(res);
            tv_cam_des.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        });
    }

    /** Adds the movie to the favourites (My list), or takes it out when it is there already. */
    private void saveFavorite() {
        // videofrom is 0 for a favourite, while saveHistory records 1.
        DownloadRecord record = new DownloadRecord();
        record.movieId = movieId;
        record.title = title;
        record.postUrl = getIntent().getStringExtra(EXTRA_COVER);
        record.videofrom = 0;
        // MovieRecordManager does the adding or removing, so the icon is read back from isFavorite
        // afterwards rather than flipped here.
        MovieRecordManager.getInstance().saveFavorite(record, true, false);
        ib_save_favorite.setMyImageDrawable(MovieRecordManager.getInstance().isFavorite(movieId) ? 334 : 253);
    }

    /** Adds the movie to the downloads, as a search result's download does: within the free quota, else the price page. */
    private void download() {
        // With no ad enabled and a remaining count of 3 or more, SearchContainerActivity opens
        // with 11 and nothing is queued; a count of 2 still queues the download.
        if (!AdManager.getInstance().isAnyAdEnabled() && AdManager.getInstance().getRemainingCountC() >= 3) {
            SearchContainerActivity.startActivity(this, 11);
            return;
        }
        DownloadItem item = new DownloadItem();
        item.setMovie_id(movieId);
        // Colons become spaces in the file name, so "Title: Part 2" is saved as "Title  Part 2".
        item.setFileName(title.replace(":", " "));
        item.setTitle(title);
        item.downPosterUrl = getIntent().getStringExtra(EXTRA_COVER);
        MovieRecordManager.getInstance().addToDownloadQueue(item, this);
    }

    /** Keeps the play history of the movie: how far it was watched. */
    private void saveHistory() {
        // Nothing is recorded before a player exists, for example while the source is still
        // loading or after loading failed.
        if (player == null) {
            return;
        }
        WatchHistory record = new WatchHistory();
        record.movieId = movieId;
        record.title = title;
        record.postUrl = getIntent().getStringExtra(EXTRA_COVER);
        record.rate = movieHomeBean != null && movieHomeBean.data != null ? movieHomeBean.data.rate : "";
        record.videofrom = 1;
        // The position is in milliseconds, cast to int. The duration is floored at 0 because
        // ExoPlayer reports an unknown duration as a negative constant.
        record.playProgress = (int) player.getCurrentPosition();
        record.totalPlayProgress = Math.max(0, player.getDuration());
        MovieRecordManager.getInstance().saveHistory(record, true, false);
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps the history up to date whenever the user leaves the page or
        // the app.
        saveHistory();
        super.onPause();
    }

    public void sendPoint(int btnId) {
        sendPoint(btnId, "", "");
    }

    /**
     * Reports the button event for this movie with the given id and extra; the overload above
     * passes empty strings for both.
     */
    public void sendPoint(int btnId, String id, String extra) {
        EventReporter.reportExtendedStatsE(movieId, title, source, btnId, id, extra, 1, 1, "", 0, 0);
    }

    public void showLoginDialog(String from, int loginFrom) {
        // A user who is already logged in is never prompted.
        if (UserSession.isLoggedIn()) {
            return;
        }
        // The popup is created on first use and reused for later prompts.
        if (loginPopup == null) {
            loginPopup = new LoginPopup(this, null);
        }
        loginPopup.showPopup(movieId);
    }

    /** Next page of the comments shown beside the landscape player (the first when none is loaded), in the chosen order. */
    public void getMoreHCommentData() {
        // Incremented before the request so the first page is 1; the failure path steps it back so
        // the next call asks for the same page again.
        hCommentPage++;
        HttpApi.postComment("2", movieId, hCommentPage, hCommentType, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                CommentListResponse vo = JsonUtils.fromJson2(data, CommentListResponse.class);
                // A missing or empty list adds nothing, but the fragment is still handed the
                // current list below.
                if (vo != null && vo.getData() != null && vo.getData().getListData() != null && !vo.getData().getListData().isEmpty()) {
                    addHComments(vo.getData().getListData(), false);
                    // len carries the total count as a string; Integer.parseInt throws if it is
                    // not a number.
                    setHCommentCount(Integer.parseInt(vo.getData().getLen()));
                }
                // The second argument is true only for the first page, which is also the case
                // after a change of order resets the page to 0.
                hComment.setCommentListData(hComments, hCommentPage == 1, movieId, "", "");
            }

            @Override
            public void onFailed(int code, String msg) {
                hCommentPage--;
                hComment.setCommentListData(hComments, false, movieId, "", "");
            }
        });
    }

    /** Adds comments to the panel's list, at its top (below the order choice that heads the list) or at its end. */
    private void addHComments(List<CommentBean> list, boolean atTop) {
        // The header row (type 10) is added once, ahead of the first comments, and records the
        // current order; every comment row is given type 6.
        if (hComments.isEmpty()) {
            CommentBean header = new CommentBean();
            header.data_type = hCommentType;
            header.type = 10;
            hComments.add(header);
        }
        for (CommentBean item : list) {
            item.type = 6;
        }
        // Index 1 puts new comments just below the header. With a header and 5 comments, a new
        // comment goes to index 1 and the old ones shift to indexes 2 through 6.
        hComments.addAll(atTop ? 1 : hComments.size(), list);
    }

    private void setHCommentCount(int count) {
        hCommentCount = count;
        // The same total is written to three labels, including the fragment's own.
        tv_comment_count.setText("" + count);
        tv_h_comment_count.setText("" + count);
        hComment.tv_comment_count.setText("" + count);
    }

    @Override
    public void onHeaderClick() {
        // A header click prompts for login only when the user is not logged in.
        showLoginDialog("18", -1);
    }

    @Override
    public void onCommentSelected(String type) {
        // A new order starts the list over: the page goes back to 0 and the rows are cleared, so
        // the next request asks for page 1 and the header is added again with the new order.
        hCommentType = type;
        hCommentPage = 0;
        hComments.clear();
        getMoreHCommentData();
    }

    /** A new comment on the movie: posted, then put at the top of the panel's list. */
    @Override
    public void onCommentTextClicked(String btn) {
        new CommentInputDialog(btn, "", new CommentInputDialog.CommentInputCallback() {
            @Override
            public void onSubmit(String txt) {
                // The login check happens at submit time, so a user who is not logged in is
                // prompted instead of posting.
                if (!UserSession.isLoggedIn()) {
                    showLoginDialog("18", -1);
                    return;
                }
                HttpApi.sendShareExtended("2", UserSession.getToken(), movieId, txt, UserSession.getUserInfo().user_name, "", "", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                        CommentResponse vo = JsonUtils.fromJson2(data, CommentResponse.class);
                        if (vo != null && vo.getData() != null) {
                            // The comment the server returns is placed at the top and the total
                            // rises by one, without reloading the list.
                            addHComments(Collections.singletonList(vo.getData()), true);
                            setHCommentCount(hCommentCount + 1);
                            hComment.setCommentListData(hComments, true, movieId, "", "");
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
        // This only hides the panel; its list and page number stay, so when iv_show_comment shows
        // it again the loaded comments are still there.
        h_comment_layout.setVisibility(View.GONE);
    }
}
