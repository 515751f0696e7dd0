/*
 * Looks up each view of a MoviePlayerActivity layout by resource id and stores it in the matching
 * activity field, then clears those fields again on request. The constructor searches a root view
 * for every id, checks that the view exists and has the field's type, and assigns it. unbind()
 * drops the held activity reference and sets every bound field back to null. The order of use is:
 * construct on the UI thread after the activity's layout is in place, read the fields freely, then
 * call unbind() exactly once, since a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.AlreadyDownView;
import com.galsalio.galsalio.ui.widget.CustomViewPager;
import com.galsalio.galsalio.view.CommentInputView;
import com.galsalio.galsalio.view.MarqueeTextView;
import com.galsalio.galsalio.view.videogesture.VideoGestureView;
import com.galsalio.galsalio.view.videogesture.GestureIndicatorView;

/**
 * Implements ButterKnife's Unbinder, so a caller can keep just this handle and later release all
 * bound views with one unbind() call.
 */
public class MoviePlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until the first
   * unbind(), which sets it to null; that null is how a repeated unbind() is detected.
   */
  private MoviePlayerActivity target;

  /**
   * Convenience constructor that uses the window's decor view as the search root, so it can find
   * any view inflated into the activity's window. The activity's content must already be set;
   * otherwise the first required lookup fails with an IllegalStateException.
   */
  @UiThread
  public MoviePlayerActivity_ViewBinding(MoviePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each lookup goes through ButterKnife's Utils, which throws
   * an IllegalStateException that names the field when the id is absent under source or the found
   * view is not of the requested class. Binding stops at the first failure, so fields assigned
   * before that point keep their views while the later ones stay unassigned.
   */
  @UiThread
  public MoviePlayerActivity_ViewBinding(MoviePlayerActivity target, View source) {
    // The activity is recorded before any lookup so that unbind() can later reach the same fields
    // this constructor fills.
    this.target = target;

    // The quoted string is used only to build the error message, so it names the field that could
    // not be bound. The id constant selects the view, and the class argument is the type the view
    // is cast to.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCfQ, "field 'player_view'", StyledPlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgjq, "field 'rl_control'", RelativeLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHrY, "field 'rl_playerview_container'", RelativeLayout.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJHe, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'progressSeekBar'", SeekBar.class);
    // Every lookup here is required, so all of these views, including the separate
    // picture-in-picture seek bar, must exist in the layout at the same time. A layout that leaves
    // out any one of them fails binding instead of leaving that field null.
    target.progressSeekBarPip = Utils.findRequiredViewAsType(source, R.id.dLUR, "field 'progressSeekBarPip'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dink, "field 'end_time'", TextView.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.diDv, "field 'iv_screen_da'", IconImageView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dbls, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfFR, "field 'iv_back2'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dGXA, "field 'iv_pip'", IconImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dIiI, "field 'startOrStop'", IconImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEOe, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dmwv, "field 'ib_tv'", IconImageView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhgW, "field 'mAppbarLayout'", AppBarLayout.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed, "field 'tv_title2'", TextView.class);
    // findRequiredView has no class argument, so the field receives a plain View and no type check
    // is made. Any kind of view with this id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.dkYZ, "field 'view_line'");
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfTt, "field 'view_progress_bar'");
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlfg, "field 'ly_button'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.dgZv, "field 'll_down'", RelativeLayout.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEBr, "field 'ib_save_favorite'", IconImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dIEw, "field 'ib_share'", IconImageView.class);
    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.dIvP, "field 'iv_remove_ad'", IconImageView.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dJqL, "field 'll_adcontainer'", LinearLayout.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dMSV, "field 'rl_banner_all'", RelativeLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dJrc, "field 'iv_banner_close'", ImageView.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dfPv, "field 'll_ad_stop_view'", RelativeLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dJjw, "field 'iv_native_close'", ImageView.class);
    target.ib_rl = Utils.findRequiredViewAsType(source, R.id.dejg, "field 'ib_rl'", RelativeLayout.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dKlp, "field 'rl_native_all'", LinearLayout.class);
    target.player_mask = Utils.findRequiredView(source, R.id.ddFp, "field 'player_mask'");
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.deGu, "field 'tv_subtitle'", TextView.class);
    target.tv_progress_message = Utils.findRequiredViewAsType(source, R.id.dCFz, "field 'tv_progress_message'", TextView.class);
    target.tv_progress_message2 = Utils.findRequiredViewAsType(source, R.id.dHIv, "field 'tv_progress_message2'", TextView.class);
    target.tv_episodes_main = Utils.findRequiredViewAsType(source, R.id.dCtO, "field 'tv_episodes_main'", TextView.class);
    // AlreadyDownView is a widget class from this app, so the view at this id must be that class
    // or a subclass, or the cast check throws.
    target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.dAiX, "field 'tv_already_down'", AlreadyDownView.class);
    target.ly_all_header = Utils.findRequiredViewAsType(source, R.id.dhnT, "field 'ly_all_header'", LinearLayout.class);
    target.control_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.denN, "field 'control_progress_bar2'", LinearLayout.class);
    // Both the gesture view and the indicator view must be exactly these custom classes, or
    // subclasses of them. A layout that declares a stock widget at either id fails the cast check
    // when binding.
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.deSH, "field 'ly_VG'", VideoGestureView.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dhsT, "field 'scl'", GestureIndicatorView.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dLLz, "field 'ivScreenLock'", IconImageView.class);
    target.iv_stop_show = Utils.findRequiredViewAsType(source, R.id.dinB, "field 'iv_stop_show'", IconImageView.class);
    target.fl_container_board = Utils.findRequiredViewAsType(source, R.id.dfLg, "field 'fl_container_board'", FrameLayout.class);
    target.view_cover = Utils.findRequiredView(source, R.id.dBfN, "field 'view_cover'");
    target.ly_toast = Utils.findRequiredViewAsType(source, R.id.dmrO, "field 'ly_toast'", LinearLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.dLjH, "field 'tvToast'", TextView.class);
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dnyJ, "field 'm_comment_q'", CommentInputView.class);
    target.iv_back3 = Utils.findRequiredViewAsType(source, R.id.dffi, "field 'iv_back3'", ImageView.class);
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dedC, "field 'iv_movie_subtitle'", IconImageView.class);
    target.ly_update_time = Utils.findRequiredViewAsType(source, R.id.donK, "field 'ly_update_time'", LinearLayout.class);
    target.tv_up_time = Utils.findRequiredViewAsType(source, R.id.dEBZ, "field 'tv_up_time'", TextView.class);
    target.ly_sub_submit = Utils.findRequiredViewAsType(source, R.id.dBUe, "field 'ly_sub_submit'", LinearLayout.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.dHNR, "field 'tv_subscribe'", TextView.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.djLY, "field 'iv_subscribe'", IconImageView.class);
    // Bound as a plain View, so the element at this id can be of any type, including a layout
    // container. The text and close views used with it are looked up separately by their own ids
    // below.
    target.ic_remind_server = Utils.findRequiredView(source, R.id.dDFK, "field 'ic_remind_server'");
    target.tv_remind_desc = Utils.findRequiredViewAsType(source, R.id.dNzY, "field 'tv_remind_desc'", TextView.class);
    target.tv_remind_click = Utils.findRequiredViewAsType(source, R.id.ddDh, "field 'tv_remind_click'", TextView.class);
    target.iv_remind_server_close = Utils.findRequiredViewAsType(source, R.id.dfQC, "field 'iv_remind_server_close'", ImageView.class);
    target.tv_prem = Utils.findRequiredViewAsType(source, R.id.dojw, "field 'tv_prem'", ImageView.class);
    target.tv_prem_cast = Utils.findRequiredViewAsType(source, R.id.diFT, "field 'tv_prem_cast'", ImageView.class);
    target.view_progress_bar_multi_line = Utils.findRequiredView(source, R.id.dmSr, "field 'view_progress_bar_multi_line'");
    // The landscape controls have their own ids and fields, apart from the portrait ones bound
    // above. Both sets are therefore looked up and held at the same time, and code that updates
    // progress has to pick the right set.
    target.progressCurrentTimeLand = Utils.findRequiredViewAsType(source, R.id.dMAR, "field 'progressCurrentTimeLand'", TextView.class);
    target.progressSeekBarLand = Utils.findRequiredViewAsType(source, R.id.ddNe, "field 'progressSeekBarLand'", SeekBar.class);
    target.end_time_land = Utils.findRequiredViewAsType(source, R.id.dhCN, "field 'end_time_land'", TextView.class);
    target.startOrStopLand = Utils.findRequiredViewAsType(source, R.id.dIev, "field 'startOrStopLand'", IconImageView.class);
    target.next_player = Utils.findRequiredViewAsType(source, R.id.ddlF, "field 'next_player'", IconImageView.class);
    target.tv_x_speed = Utils.findRequiredViewAsType(source, R.id.dAQo, "field 'tv_x_speed'", TextView.class);
    target.tv_resolution_land = Utils.findRequiredViewAsType(source, R.id.dDGq, "field 'tv_resolution_land'", TextView.class);
    target.tv_episodes = Utils.findRequiredViewAsType(source, R.id.dFbH, "field 'tv_episodes'", TextView.class);
    target.ly_button_land = Utils.findRequiredViewAsType(source, R.id.dCIp, "field 'ly_button_land'", LinearLayout.class);
    // Bound untyped, while the three icon views after it are bound as IconImageView. A change to
    // the element type at those three ids therefore breaks binding, but a change at this id does
    // not.
    target.progress_adjustment = Utils.findRequiredView(source, R.id.dFJP, "field 'progress_adjustment'");
    target.adj_player_retreat_quickly = Utils.findRequiredViewAsType(source, R.id.dKhm, "field 'adj_player_retreat_quickly'", IconImageView.class);
    target.adj_player_state = Utils.findRequiredViewAsType(source, R.id.dNNG, "field 'adj_player_state'", IconImageView.class);
    target.adj_player_fast_forward = Utils.findRequiredViewAsType(source, R.id.daQU, "field 'adj_player_fast_forward'", IconImageView.class);
    // The second reminder group uses different ids from the first, so the two groups are
    // independent views that are both required to be present.
    target.ic_remind_server2 = Utils.findRequiredView(source, R.id.dgzB, "field 'ic_remind_server2'");
    target.tv_remind_click2 = Utils.findRequiredViewAsType(source, R.id.dEIW, "field 'tv_remind_click2'", TextView.class);
    target.iv_remind_server_close2 = Utils.findRequiredViewAsType(source, R.id.dEFV, "field 'iv_remind_server_close2'", ImageView.class);
    target.tv_paomadeng = Utils.findRequiredViewAsType(source, R.id.dcCW, "field 'tv_paomadeng'", MarqueeTextView.class);
    target.tv_playing_speed = Utils.findRequiredViewAsType(source, R.id.dEhH, "field 'tv_playing_speed'", TextView.class);
    target.iv_movie_more = Utils.findRequiredViewAsType(source, R.id.dNJc, "field 'iv_movie_more'", IconImageView.class);
    target.iv_vipPlayer_bg = Utils.findRequiredViewAsType(source, R.id.dKUV, "field 'iv_vipPlayer_bg'", IconImageView.class);
    target.tv_prem_cast_chrome = Utils.findRequiredViewAsType(source, R.id.dcvs, "field 'tv_prem_cast_chrome'", ImageView.class);
    target.ib_chromecast = Utils.findRequiredViewAsType(source, R.id.dDsY, "field 'ib_chromecast'", RelativeLayout.class);
    // Two separate MediaRouteButton instances are bound, this one and media_route_cover_button
    // below. Each must be the androidx.mediarouter class, not a plain Button.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlBi, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.rl_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.datW, "field 'rl_chromecast_cover'", RelativeLayout.class);
    target.tv_play_chromecast = Utils.findRequiredViewAsType(source, R.id.dAvD, "field 'tv_play_chromecast'", TextView.class);
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dJVl, "field 'view_chromecast_cover'");
    target.media_route_cover_button = Utils.findRequiredViewAsType(source, R.id.dJVE, "field 'media_route_cover_button'", MediaRouteButton.class);
    target.iv_hd_dialog = Utils.findRequiredViewAsType(source, R.id.dGvq, "field 'iv_hd_dialog'", IconImageView.class);
    target.tv_hd_sd = Utils.findRequiredViewAsType(source, R.id.dkfl, "field 'tv_hd_sd'", TextView.class);
    target.iv_hd_sd_red_dot = Utils.findRequiredViewAsType(source, R.id.dGBd, "field 'iv_hd_sd_red_dot'", ImageView.class);
    target.iv_jieping = Utils.findRequiredViewAsType(source, R.id.dAKh, "field 'iv_jieping'", IconImageView.class);
    target.nn_play = Utils.findRequiredViewAsType(source, R.id.dohn, "field 'nn_play'", IconImageView.class);
    target.iv_s_icon_m_play_g = Utils.findRequiredViewAsType(source, R.id.diqD, "field 'iv_s_icon_m_play_g'", IconImageView.class);
    target.iv_close_music_s = Utils.findRequiredViewAsType(source, R.id.dIQs, "field 'iv_close_music_s'", IconImageView.class);
    target.iv_s_icon_point_left_p = Utils.findRequiredViewAsType(source, R.id.dFzZ, "field 'iv_s_icon_point_left_p'", IconImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dCmD, "field 'mTabLayout'", TabLayout.class);
    // The field needs CustomViewPager, so a plain ViewPager placed at this id would fail the type
    // check even though it is the parent class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dDwm, "field 'mViewPager'", CustomViewPager.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDZM, "field 'fl_comment_btn'", LinearLayout.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfht, "field 'iv_comment_header'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.dHrE, "field 'll_container'", LinearLayout.class);
    target.iv_show_comment = Utils.findRequiredViewAsType(source, R.id.dHhY, "field 'iv_show_comment'", IconImageView.class);
    target.h_comment_layout = Utils.findRequiredViewAsType(source, R.id.ddef, "field 'h_comment_layout'", FrameLayout.class);
    target.tv_h_comment_count = Utils.findRequiredViewAsType(source, R.id.dhtI, "field 'tv_h_comment_count'", TextView.class);
    target.tv_h_current_text = Utils.findRequiredViewAsType(source, R.id.dLpb, "field 'tv_h_current_text'", TextView.class);
    // This is the last binding. Adding a field means adding a lookup here and a matching null
    // assignment in unbind(), keeping the two lists the same.
    target.fl_h_c = Utils.findRequiredViewAsType(source, R.id.ddiC, "field 'fl_h_c'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because this.target is cleared before the fields are nulled, and the
    // nulling still needs the activity.
    MoviePlayerActivity target = this.target;
    // A second call finds target already null and throws. It does not silently do nothing, so
    // callers must make sure unbind() runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding stops keeping the activity reachable,
    // whatever happens to the activity afterwards.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view hierarchy can
    // be freed once nothing else holds it. Activity code that reads any of these fields after
    // unbind() gets null and must allow for it.
    target.player_view = null;
    target.rl_control = null;
    target.rl_playerview_container = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.progressSeekBarPip = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_screen_da = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.iv_pip = null;
    target.startOrStop = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.ib_tv = null;
    target.mAppbarLayout = null;
    target.tv_title2 = null;
    target.view_line = null;
    target.view_progress_bar = null;
    target.ly_button = null;
    target.ll_down = null;
    target.ib_save_favorite = null;
    target.ib_share = null;
    target.iv_remove_ad = null;
    target.ll_adcontainer = null;
    target.rl_banner_all = null;
    target.iv_banner_close = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.ib_rl = null;
    target.rl_native_all = null;
    target.player_mask = null;
    target.tv_subtitle = null;
    target.tv_progress_message = null;
    target.tv_progress_message2 = null;
    target.tv_episodes_main = null;
    target.tv_already_down = null;
    target.ly_all_header = null;
    target.control_progress_bar2 = null;
    // The custom gesture views are cleared the same way as the stock widgets. This method knows
    // nothing about their type or internal state; it only drops the activity's references to them.
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.iv_stop_show = null;
    target.fl_container_board = null;
    target.view_cover = null;
    target.ly_toast = null;
    target.tvToast = null;
    target.m_comment_q = null;
    target.iv_back3 = null;
    target.iv_movie_subtitle = null;
    target.ly_update_time = null;
    target.tv_up_time = null;
    target.ly_sub_submit = null;
    target.tv_subscribe = null;
    target.iv_subscribe = null;
    target.ic_remind_server = null;
    target.tv_remind_desc = null;
    target.tv_remind_click = null;
    target.iv_remind_server_close = null;
    target.tv_prem = null;
    target.tv_prem_cast = null;
    target.view_progress_bar_multi_line = null;
    target.progressCurrentTimeLand = null;
    target.progressSeekBarLand = null;
    target.end_time_land = null;
    target.startOrStopLand = null;
    target.next_player = null;
    target.tv_x_speed = null;
    target.tv_resolution_land = null;
    target.tv_episodes = null;
    target.ly_button_land = null;
    target.progress_adjustment = null;
    target.adj_player_retreat_quickly = null;
    target.adj_player_state = null;
    target.adj_player_fast_forward = null;
    target.ic_remind_server2 = null;
    target.tv_remind_click2 = null;
    target.iv_remind_server_close2 = null;
    target.tv_paomadeng = null;
    target.tv_playing_speed = null;
    target.iv_movie_more = null;
    target.iv_vipPlayer_bg = null;
    target.tv_prem_cast_chrome = null;
    target.ib_chromecast = null;
    // Both media route buttons are cleared like every other field. Nothing here stops, detaches or
    // resets them; they are only unreferenced.
    target.mMediaRouteButton = null;
    target.rl_chromecast_cover = null;
    target.tv_play_chromecast = null;
    target.view_chromecast_cover = null;
    target.media_route_cover_button = null;
    target.iv_hd_dialog = null;
    target.tv_hd_sd = null;
    target.iv_hd_sd_red_dot = null;
    target.iv_jieping = null;
    target.nn_play = null;
    target.iv_s_icon_m_play_g = null;
    target.iv_close_music_s = null;
    target.iv_s_icon_point_left_p = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_comment_btn = null;
    target.iv_comment_header = null;
    target.ll_container = null;
    target.iv_show_comment = null;
    target.h_comment_layout = null;
    target.tv_h_comment_count = null;
    target.tv_h_current_text = null;
    // This is the last field cleared, matching the last lookup in the constructor. A field that is
    // bound there but not nulled here keeps its view referenced by the activity after unbind().
    target.fl_h_c = null;
  }
}
