/*
 * Connects MoviePlayActivity's view fields to the views of its layout and later disconnects them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view, checks its class, and stores it straight into a field of the target activity,
 * so the activity reads those fields directly. The binding keeps its own reference to the activity
 * until unbind runs. Unbind then drops that reference and sets the bound fields back to null.
 * Construct it only after the layout is in place, and call unbind at most once.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.AlreadyDownView;
import com.galsalio.galsalio.view.CommentInputView;
import com.galsalio.galsalio.view.MarqueeTextView;
import com.galsalio.galsalio.view.videogesture.VideoGestureView;
import com.galsalio.galsalio.view.videogesture.GestureIndicatorView;

/**
 * Holds no state besides the target, and attaches no listeners, adapters or other behavior to any
 * view; it only finds views and assigns them.
 */
public class MoviePlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind treats null here as the sign that the bindings
   * are already cleared, which is what makes a second call throw.
   */
  private MoviePlayActivity target;

  /**
   * Searches the window's decor view, so every id below must be reachable from the activity's
   * whole window. Call this after setContentView; before that the first required lookup finds
   * nothing and throws.
   */
  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, which may be narrower than the decor view. Every id below must
   * still resolve somewhere inside that root, or construction throws.
   */
  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the fields assigned so far
    // stay set on the activity, but the half-built binding never reaches the caller, so there is
    // no binding to unbind them.
    this.target = target;

    // findRequiredViewAsType searches source for the id. It throws IllegalStateException when no
    // view is found or when the view found is not an instance of the given class. The quoted text,
    // here field 'player_view', only serves to name the field in that error. No lookup is
    // optional: one missing id aborts the whole binding.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCfQ, "field 'player_view'", StyledPlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgjq, "field 'rl_control'", RelativeLayout.class);
    target.f_detail_container = Utils.findRequiredViewAsType(source, R.id.dcVR, "field 'f_detail_container'", FrameLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHrY, "field 'rl_playerview_container'", RelativeLayout.class);
    // progressCurrentTime, progressSeekBar and end_time are bound here, and the Land variants
    // further down use different ids. The layout therefore has to hold both sets at the same time,
    // not one or the other.
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJHe, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'progressSeekBar'", SeekBar.class);
    target.progressSeekBarPip = Utils.findRequiredViewAsType(source, R.id.dLUR, "field 'progressSeekBarPip'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dink, "field 'end_time'", TextView.class);
    // The class check accepts IconImageView or any subclass of it. A plain ImageView with this id
    // would fail the check even though both display images.
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.diDv, "field 'iv_screen_da'", IconImageView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dbls, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", ImageView.class);
    target.nn_play = Utils.findRequiredViewAsType(source, R.id.dohn, "field 'nn_play'", IconImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfFR, "field 'iv_back2'", ImageView.class);
    target.iv_back3 = Utils.findRequiredViewAsType(source, R.id.dffi, "field 'iv_back3'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dGXA, "field 'iv_pip'", IconImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dIiI, "field 'startOrStop'", IconImageView.class);
    // control_progress_bar must be a ProgressBar, while control_progress_bar2 further down must be
    // a LinearLayout. Matching name stems do not imply matching types in this file, so check each
    // lookup's class before changing a view in the layout.
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEOe, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    target.fl_container_board = Utils.findRequiredViewAsType(source, R.id.dfLg, "field 'fl_container_board'", FrameLayout.class);
    // findRequiredView only checks that the id exists. It returns a plain View with no class
    // check, so view_cover accepts any view type. The same holds for view_line, view_progress_bar,
    // player_mask, both ic_remind_server fields, view_progress_bar_multi_line, progress_adjustment
    // and view_chromecast_cover.
    target.view_cover = Utils.findRequiredView(source, R.id.dBfN, "field 'view_cover'");
    target.ly_sub_submit = Utils.findRequiredViewAsType(source, R.id.dBUe, "field 'ly_sub_submit'", LinearLayout.class);
    target.tv_su_hd = Utils.findRequiredViewAsType(source, R.id.dJnT, "field 'tv_su_hd'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed, "field 'tv_title2'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.dkYZ, "field 'view_line'");
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfTt, "field 'view_progress_bar'");
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlfg, "field 'ly_button'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.dgZv, "field 'll_down'", RelativeLayout.class);
    // The name starts with tv, but the lookup requires an ImageView or a subclass. Replacing this
    // view with a TextView in the layout would make binding throw, since TextView is not an
    // ImageView.
    target.tv_prem_cast = Utils.findRequiredViewAsType(source, R.id.diFT, "field 'tv_prem_cast'", ImageView.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEBr, "field 'ib_save_favorite'", IconImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dIEw, "field 'ib_share'", IconImageView.class);
    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.dIvP, "field 'iv_remove_ad'", IconImageView.class);
    // Needs an ImageView, like tv_prem_cast above.
    target.tv_prem_cast_chrome = Utils.findRequiredViewAsType(source, R.id.dcvs, "field 'tv_prem_cast_chrome'", ImageView.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dJqL, "field 'll_adcontainer'", LinearLayout.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dMSV, "field 'rl_banner_all'", RelativeLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dJrc, "field 'iv_banner_close'", ImageView.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dfPv, "field 'll_ad_stop_view'", RelativeLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dJjw, "field 'iv_native_close'", ImageView.class);
    // ib_rl must be a RelativeLayout and ib_tv an IconImageView. The ib prefix is not tied to any
    // one class here.
    target.ib_rl = Utils.findRequiredViewAsType(source, R.id.dejg, "field 'ib_rl'", RelativeLayout.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dmwv, "field 'ib_tv'", IconImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dKlp, "field 'rl_native_all'", LinearLayout.class);
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dedC, "field 'iv_movie_subtitle'", IconImageView.class);
    target.ll_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dgHP, "field 'll_movie_subtitle'", LinearLayout.class);
    target.iv_recommend_right = Utils.findRequiredViewAsType(source, R.id.dIjF, "field 'iv_recommend_right'", ImageView.class);
    target.player_mask = Utils.findRequiredView(source, R.id.ddFp, "field 'player_mask'");
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.deGu, "field 'tv_subtitle'", TextView.class);
    target.tv_progress_message = Utils.findRequiredViewAsType(source, R.id.dCFz, "field 'tv_progress_message'", TextView.class);
    target.tv_progress_message2 = Utils.findRequiredViewAsType(source, R.id.dHIv, "field 'tv_progress_message2'", TextView.class);
    // AlreadyDownView is a project widget. The class check passes only if the view at this id is
    // that widget or a subclass.
    target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.dAiX, "field 'tv_already_down'", AlreadyDownView.class);
    target.tv_cam_des = Utils.findRequiredViewAsType(source, R.id.dAwR, "field 'tv_cam_des'", TextView.class);
    target.control_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.denN, "field 'control_progress_bar2'", LinearLayout.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDZM, "field 'fl_comment_btn'", LinearLayout.class);
    // Must be an instance of the project's CommentInputView. A generic container at this id fails
    // the class check.
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dnyJ, "field 'm_comment_q'", CommentInputView.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfht, "field 'iv_comment_header'", ImageView.class);
    // The two gesture widgets are only located here. Nothing connects them to each other or to the
    // player view, so any link between them must be made by the activity after binding.
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.deSH, "field 'ly_VG'", VideoGestureView.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dhsT, "field 'scl'", GestureIndicatorView.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dLLz, "field 'ivScreenLock'", IconImageView.class);
    target.iv_stop_show = Utils.findRequiredViewAsType(source, R.id.dinB, "field 'iv_stop_show'", IconImageView.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.dkha, "field 'rl_recommend'", RelativeLayout.class);
    // Bound untyped, so this id may sit on any kind of view; the text and close views beside it
    // are still class-checked.
    target.ic_remind_server = Utils.findRequiredView(source, R.id.dDFK, "field 'ic_remind_server'");
    target.tv_remind_desc = Utils.findRequiredViewAsType(source, R.id.dNzY, "field 'tv_remind_desc'", TextView.class);
    target.tv_remind_click = Utils.findRequiredViewAsType(source, R.id.ddDh, "field 'tv_remind_click'", TextView.class);
    target.iv_remind_server_close = Utils.findRequiredViewAsType(source, R.id.dfQC, "field 'iv_remind_server_close'", ImageView.class);
    // A second, separate set with its own ids. Both sets must exist in the layout, because each
    // lookup is required.
    target.ic_remind_server2 = Utils.findRequiredView(source, R.id.dgzB, "field 'ic_remind_server2'");
    target.tv_remind_click2 = Utils.findRequiredViewAsType(source, R.id.dEIW, "field 'tv_remind_click2'", TextView.class);
    target.iv_remind_server_close2 = Utils.findRequiredViewAsType(source, R.id.dEFV, "field 'iv_remind_server_close2'", ImageView.class);
    target.ly_ad_top = Utils.findRequiredViewAsType(source, R.id.dGaz, "field 'ly_ad_top'", LinearLayout.class);
    target.tv_go_rm_ad = Utils.findRequiredViewAsType(source, R.id.djPI, "field 'tv_go_rm_ad'", TextView.class);
    target.tv_prem_title1 = Utils.findRequiredViewAsType(source, R.id.dHyn, "field 'tv_prem_title1'", TextView.class);
    target.tv_prem_title2 = Utils.findRequiredViewAsType(source, R.id.dHYt, "field 'tv_prem_title2'", TextView.class);
    target.tv_prem_title3 = Utils.findRequiredViewAsType(source, R.id.dHzX, "field 'tv_prem_title3'", TextView.class);
    target.iv_s_dd = Utils.findRequiredViewAsType(source, R.id.dcSz, "field 'iv_s_dd'", IconImageView.class);
    target.iv_s_icon_frame = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'iv_s_icon_frame'", IconImageView.class);
    target.ly_sub_hd = Utils.findRequiredViewAsType(source, R.id.dgrW, "field 'ly_sub_hd'", LinearLayout.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.dHNR, "field 'tv_subscribe'", TextView.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.djLY, "field 'iv_subscribe'", IconImageView.class);
    target.tv_price_only = Utils.findRequiredViewAsType(source, R.id.dLGi, "field 'tv_price_only'", TextView.class);
    // Untyped lookup, so any view class works at this id.
    target.view_progress_bar_multi_line = Utils.findRequiredView(source, R.id.dmSr, "field 'view_progress_bar_multi_line'");
    // These Land fields use ids distinct from the portrait progress row bound earlier. Both rows
    // are held at once, and keeping them in step is up to the activity.
    target.progressCurrentTimeLand = Utils.findRequiredViewAsType(source, R.id.dMAR, "field 'progressCurrentTimeLand'", TextView.class);
    target.progressSeekBarLand = Utils.findRequiredViewAsType(source, R.id.ddNe, "field 'progressSeekBarLand'", SeekBar.class);
    target.end_time_land = Utils.findRequiredViewAsType(source, R.id.dhCN, "field 'end_time_land'", TextView.class);
    target.startOrStopLand = Utils.findRequiredViewAsType(source, R.id.dIev, "field 'startOrStopLand'", IconImageView.class);
    // next_player_land must be an IconImageView, like the play and pause control above it.
    target.next_player_land = Utils.findRequiredViewAsType(source, R.id.ddlF, "field 'next_player_land'", IconImageView.class);
    target.iv_s_rm = Utils.findRequiredViewAsType(source, R.id.dMgm, "field 'iv_s_rm'", IconImageView.class);
    target.tv_x_speed = Utils.findRequiredViewAsType(source, R.id.dAQo, "field 'tv_x_speed'", TextView.class);
    target.tv_resolution_land = Utils.findRequiredViewAsType(source, R.id.dDGq, "field 'tv_resolution_land'", TextView.class);
    target.tv_episodes_land = Utils.findRequiredViewAsType(source, R.id.dFbH, "field 'tv_episodes_land'", TextView.class);
    target.ly_button_land = Utils.findRequiredViewAsType(source, R.id.dCIp, "field 'ly_button_land'", LinearLayout.class);
    // progress_adjustment is untyped, while the three controls after it must each be an
    // IconImageView.
    target.progress_adjustment = Utils.findRequiredView(source, R.id.dFJP, "field 'progress_adjustment'");
    target.adj_player_retreat_quickly = Utils.findRequiredViewAsType(source, R.id.dKhm, "field 'adj_player_retreat_quickly'", IconImageView.class);
    target.adj_player_state = Utils.findRequiredViewAsType(source, R.id.dNNG, "field 'adj_player_state'", IconImageView.class);
    target.adj_player_fast_forward = Utils.findRequiredViewAsType(source, R.id.daQU, "field 'adj_player_fast_forward'", IconImageView.class);
    // MarqueeTextView is a project class. The check accepts that class or a subclass, not a plain
    // TextView.
    target.tv_paomadeng = Utils.findRequiredViewAsType(source, R.id.dcCW, "field 'tv_paomadeng'", MarqueeTextView.class);
    target.tv_playing_speed = Utils.findRequiredViewAsType(source, R.id.dEhH, "field 'tv_playing_speed'", TextView.class);
    target.iv_movie_more = Utils.findRequiredViewAsType(source, R.id.dNJc, "field 'iv_movie_more'", IconImageView.class);
    target.iv_vipPlayer_bg = Utils.findRequiredViewAsType(source, R.id.dKUV, "field 'iv_vipPlayer_bg'", IconImageView.class);
    // Despite the ib prefix, this must be a RelativeLayout.
    target.ib_chromecast = Utils.findRequiredViewAsType(source, R.id.dDsY, "field 'ib_chromecast'", RelativeLayout.class);
    target.rl_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.datW, "field 'rl_chromecast_cover'", RelativeLayout.class);
    target.tv_play_chromecast = Utils.findRequiredViewAsType(source, R.id.dAvD, "field 'tv_play_chromecast'", TextView.class);
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dJVl, "field 'view_chromecast_cover'");
    // Both fields must be androidx MediaRouteButton instances. The binding only finds them; it
    // sets no route selector or other configuration on either.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlBi, "field 'mMediaRouteButton'", MediaRouteButton.class);
    // A second MediaRouteButton with its own id. Both are required, so removing either from the
    // layout breaks binding.
    target.media_route_cover_button = Utils.findRequiredViewAsType(source, R.id.dJVE, "field 'media_route_cover_button'", MediaRouteButton.class);
    target.iv_hd_dialog = Utils.findRequiredViewAsType(source, R.id.dGvq, "field 'iv_hd_dialog'", IconImageView.class);
    target.tv_hd_sd = Utils.findRequiredViewAsType(source, R.id.dkfl, "field 'tv_hd_sd'", TextView.class);
    target.iv_hd_sd_red_dot = Utils.findRequiredViewAsType(source, R.id.dGBd, "field 'iv_hd_sd_red_dot'", ImageView.class);
    target.ly_toast = Utils.findRequiredViewAsType(source, R.id.dmrO, "field 'ly_toast'", LinearLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.dLjH, "field 'tvToast'", TextView.class);
    target.iv_jieping = Utils.findRequiredViewAsType(source, R.id.dAKh, "field 'iv_jieping'", IconImageView.class);
    target.rl_guide_float_music = Utils.findRequiredViewAsType(source, R.id.dgwC, "field 'rl_guide_float_music'", LinearLayout.class);
    target.tv_goto_music_s = Utils.findRequiredViewAsType(source, R.id.dioL, "field 'tv_goto_music_s'", TextView.class);
    target.iv_g_header = Utils.findRequiredViewAsType(source, R.id.dBJM, "field 'iv_g_header'", ImageView.class);
    target.iv_close_music_s = Utils.findRequiredViewAsType(source, R.id.dIQs, "field 'iv_close_music_s'", IconImageView.class);
    target.tv_re_sub = Utils.findRequiredViewAsType(source, R.id.dLns, "field 'tv_re_sub'", TextView.class);
    target.iv_s_top_bg = Utils.findRequiredViewAsType(source, R.id.diPs, "field 'iv_s_top_bg'", IconImageView.class);
    target.iv_s_icon_movie_double_left = Utils.findRequiredViewAsType(source, R.id.dJFy, "field 'iv_s_icon_movie_double_left'", IconImageView.class);
    target.iv_s_icon_point_left_p = Utils.findRequiredViewAsType(source, R.id.dFzZ, "field 'iv_s_icon_point_left_p'", IconImageView.class);
    // The tab, list and refresh views are only located. No adapter, layout manager, tab listener
    // or refresh listener is attached here, so the activity must set those up after binding.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dCmD, "field 'mTabLayout'", TabLayout.class);
    target.m_detail_rv = Utils.findRequiredViewAsType(source, R.id.dddE, "field 'm_detail_rv'", RecyclerView.class);
    // Must be a SmartRefreshLayout from the smartrefresh library, and smfooter must be the
    // project's LoadMoreFooter. The two are bound independently, and nothing here checks that the
    // footer sits inside the refresh layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJoE, "field 'smfooter'", LoadMoreFooter.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.dGCr, "field 'tv_comment_count'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.dHrE, "field 'll_container'", LinearLayout.class);
    target.iv_show_comment = Utils.findRequiredViewAsType(source, R.id.dHhY, "field 'iv_show_comment'", IconImageView.class);
    // h_comment_layout and fl_h_c are both FrameLayout, and the two text views between them must
    // be TextView.
    target.h_comment_layout = Utils.findRequiredViewAsType(source, R.id.ddef, "field 'h_comment_layout'", FrameLayout.class);
    target.tv_h_comment_count = Utils.findRequiredViewAsType(source, R.id.dhtI, "field 'tv_h_comment_count'", TextView.class);
    target.tv_h_current_text = Utils.findRequiredViewAsType(source, R.id.dLpb, "field 'tv_h_current_text'", TextView.class);
    // Last lookup. The required lookups either return a view or throw, so after this line every
    // field the constructor assigns is non-null.
    target.fl_h_c = Utils.findRequiredViewAsType(source, R.id.ddiC, "field 'fl_h_c'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the binding's own field can be cleared before the views are, marking
    // the binding as cleared before the nulling below runs.
    MoviePlayActivity target = this.target;
    // Guards against a repeated call. With construct, unbind, unbind, the second unbind throws
    // IllegalStateException here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields one per line in the same order the constructor assigned them. When a view
    // is added to the constructor, add its null line here too, or the activity keeps holding that
    // view after unbind.
    target.player_view = null;
    target.rl_control = null;
    target.f_detail_container = null;
    target.rl_playerview_container = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.progressSeekBarPip = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_screen_da = null;
    target.iv_back = null;
    target.nn_play = null;
    target.iv_back2 = null;
    target.iv_back3 = null;
    target.iv_pip = null;
    target.startOrStop = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.fl_container_board = null;
    target.view_cover = null;
    target.ly_sub_submit = null;
    target.tv_su_hd = null;
    target.tv_title2 = null;
    target.view_line = null;
    target.view_progress_bar = null;
    target.ly_button = null;
    target.ll_down = null;
    target.tv_prem_cast = null;
    target.ib_save_favorite = null;
    target.ib_share = null;
    target.iv_remove_ad = null;
    target.tv_prem_cast_chrome = null;
    target.ll_adcontainer = null;
    target.rl_banner_all = null;
    target.iv_banner_close = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.ib_rl = null;
    target.ib_tv = null;
    target.rl_native_all = null;
    target.iv_movie_subtitle = null;
    target.ll_movie_subtitle = null;
    target.iv_recommend_right = null;
    // Fields bound with the untyped lookup are cleared the same way as the class-checked ones; the
    // kind of lookup makes no difference here.
    target.player_mask = null;
    target.tv_subtitle = null;
    target.tv_progress_message = null;
    target.tv_progress_message2 = null;
    target.tv_already_down = null;
    target.tv_cam_des = null;
    target.control_progress_bar2 = null;
    target.fl_comment_btn = null;
    target.m_comment_q = null;
    target.iv_comment_header = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.iv_stop_show = null;
    target.rl_recommend = null;
    target.ic_remind_server = null;
    target.tv_remind_desc = null;
    target.tv_remind_click = null;
    target.iv_remind_server_close = null;
    target.ic_remind_server2 = null;
    target.tv_remind_click2 = null;
    target.iv_remind_server_close2 = null;
    target.ly_ad_top = null;
    target.tv_go_rm_ad = null;
    target.tv_prem_title1 = null;
    target.tv_prem_title2 = null;
    target.tv_prem_title3 = null;
    target.iv_s_dd = null;
    target.iv_s_icon_frame = null;
    target.ly_sub_hd = null;
    target.tv_subscribe = null;
    target.iv_subscribe = null;
    target.tv_price_only = null;
    target.view_progress_bar_multi_line = null;
    target.progressCurrentTimeLand = null;
    target.progressSeekBarLand = null;
    target.end_time_land = null;
    target.startOrStopLand = null;
    target.next_player_land = null;
    target.iv_s_rm = null;
    target.tv_x_speed = null;
    target.tv_resolution_land = null;
    target.tv_episodes_land = null;
    target.ly_button_land = null;
    target.progress_adjustment = null;
    target.adj_player_retreat_quickly = null;
    target.adj_player_state = null;
    target.adj_player_fast_forward = null;
    target.tv_paomadeng = null;
    target.tv_playing_speed = null;
    target.iv_movie_more = null;
    target.iv_vipPlayer_bg = null;
    target.ib_chromecast = null;
    target.rl_chromecast_cover = null;
    target.tv_play_chromecast = null;
    target.view_chromecast_cover = null;
    // Both media route buttons are only released from the activity's fields. No route or cast
    // state on them is touched.
    target.mMediaRouteButton = null;
    target.media_route_cover_button = null;
    target.iv_hd_dialog = null;
    target.tv_hd_sd = null;
    target.iv_hd_sd_red_dot = null;
    target.ly_toast = null;
    target.tvToast = null;
    target.iv_jieping = null;
    target.rl_guide_float_music = null;
    target.tv_goto_music_s = null;
    target.iv_g_header = null;
    target.iv_close_music_s = null;
    target.tv_re_sub = null;
    target.iv_s_top_bg = null;
    target.iv_s_icon_movie_double_left = null;
    target.iv_s_icon_point_left_p = null;
    target.mTabLayout = null;
    target.m_detail_rv = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
    target.tv_comment_count = null;
    target.ll_container = null;
    target.iv_show_comment = null;
    target.h_comment_layout = null;
    target.tv_h_comment_count = null;
    target.tv_h_current_text = null;
    // After this line the activity holds no view from this binding, and the binding holds no
    // activity. A new binding can be constructed against the same activity if its fields are
    // needed again.
    target.fl_h_c = null;
  }
}
