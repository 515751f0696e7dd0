/*
 * Binds TrailerPlayerActivity's view fields to views found by resource id under a root view, and
 * clears them again in unbind. It attaches no listeners, so the constructor only assigns fields
 * and unbind only nulls them. The target is the one piece of state both share, and nulling it
 * marks the bindings as released.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

/**
 * Implements Unbinder. It holds the target only between construction and unbind.
 */
public class TrailerPlayerActivity_ViewBinding implements Unbinder {
  private TrailerPlayerActivity target;

  /**
   * Uses the window decor view as the search root, so the layout must already be set on the
   * activity; otherwise the first required lookup throws.
   */
  @UiThread
  public TrailerPlayerActivity_ViewBinding(TrailerPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing or of another type, naming the field from the quoted
   * description. Fields assigned before the failing one stay set. target need not be final here,
   * because no anonymous listener captures it.
   */
  @UiThread
  public TrailerPlayerActivity_ViewBinding(TrailerPlayerActivity target, View source) {
    this.target = target;

    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHrY, "field 'rl_playerview_container'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed, "field 'tv_title2'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.dcrT, "field 'tv_description'", TextView.class);
    target.tv_gennes = Utils.findRequiredViewAsType(source, R.id.dMQE, "field 'tv_gennes'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.dbMo, "field 'tv_date'", TextView.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.dHNR, "field 'tv_subscribe'", TextView.class);
    target.rl_rec = Utils.findRequiredViewAsType(source, R.id.dJPv, "field 'rl_rec'", RecyclerView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.dlAv, "field 'iv_sub'", IconImageView.class);
    // The layout must hold an ExoPlayer StyledPlayerView at this id; otherwise the cast check
    // throws.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dCfQ, "field 'player_view'", StyledPlayerView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dink, "field 'end_time'", TextView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJHe, "field 'progressCurrentTime'", TextView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dIiI, "field 'startOrStop'", IconImageView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dgjq, "field 'rl_control'", RelativeLayout.class);
    // Uses the same resource id as the retry button in MainActivity's binding. Each binding
    // searches only under its own root, so the two do not collide.
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEOe, "field 'control_progress_bar'", ProgressBar.class);
    target.tv_cast_title = Utils.findRequiredViewAsType(source, R.id.dBmx, "field 'tv_cast_title'", TextView.class);
    target.ly_reserve = Utils.findRequiredViewAsType(source, R.id.dMnE, "field 'ly_reserve'", LinearLayout.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dbls, "field 'ly_screen_da'", LinearLayout.class);
    // Untyped lookup: the field receives the view with no type check.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfTt, "field 'view_progress_bar'");
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfFR, "field 'iv_back2'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dGXA, "field 'iv_pip'", IconImageView.class);
    target.ly_bg_image = Utils.findRequiredViewAsType(source, R.id.dfut, "field 'ly_bg_image'", LinearLayout.class);
    target.iv_bg_image = Utils.findRequiredViewAsType(source, R.id.dGrV, "field 'iv_bg_image'", ImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dIEw, "field 'ib_share'", IconImageView.class);
    target.ib_share2 = Utils.findRequiredViewAsType(source, R.id.dJZn, "field 'ib_share2'", IconImageView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlfg, "field 'ly_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fields are nulled.
    TrailerPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no listeners to remove, so clearing these fields is the whole release. Any later
    // read of them in the activity sees null.
    target.rl_playerview_container = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_description = null;
    target.tv_gennes = null;
    target.tv_date = null;
    target.tv_subscribe = null;
    target.rl_rec = null;
    target.iv_sub = null;
    target.player_view = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.progressCurrentTime = null;
    target.startOrStop = null;
    target.rl_control = null;
    target.btn_retry = null;
    target.iv_back = null;
    target.control_progress_bar = null;
    target.tv_cast_title = null;
    target.ly_reserve = null;
    target.ly_screen_da = null;
    target.view_progress_bar = null;
    target.iv_back2 = null;
    target.iv_pip = null;
    target.ly_bg_image = null;
    target.iv_bg_image = null;
    target.ib_share = null;
    target.ib_share2 = null;
    target.ly_button = null;
  }
}
