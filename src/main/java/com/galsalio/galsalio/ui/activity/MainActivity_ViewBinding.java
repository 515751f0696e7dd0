/*
 * Connects MainActivity's view fields and click handlers to the views of its layout, and later
 * disconnects them. The constructor finds each view by resource id under a root view and stores it
 * in a field of the target. For nineteen of these views it also installs a debouncing click
 * listener, which forwards to one of six target methods: onAction, onClickListener, goSearchMovie,
 * onCodeGiftClick, onMainClick or onViewTask. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach that listener. The constructor must run before the
 * target uses any bound field, and unbind may run only once.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.CustomViewPager;

/**
 * Implements Unbinder so the owner can release every binding with one call. It holds the target
 * only between construction and unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks the bindings as
   * already released, which is how unbind detects a second call.
   */
  private MainActivity target;

  /**
   * Each view_ field keeps a view that received a click listener, so unbind can remove exactly
   * those listeners. The name gives the handler the view forwards to, plus a counter for repeats:
   * eight views forward to onAction and seven to onClickListener.
   */
  private View view_onAction;

  private View view_onClickListener;

  private View view_onClickListener2;

  private View view_goSearchMovie;

  private View view_onClickListener3;

  private View view_onAction2;

  private View view_onAction3;

  private View view_onAction5;

  private View view_onAction6;

  private View view_onAction7;

  private View view_onClickListener4;

  private View view_onCodeGiftClick;

  private View view_onClickListener5;

  private View view_onMainClick;

  private View view_onClickListener6;

  private View view_onClickListener7;

  private View view_onAction4;

  private View view_onAction8;

  private View view_onViewTask;

  /**
   * Searches the activity's window decor view, which contains the content layout. The layout must
   * therefore already be set on the activity, or the first required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is absent, or of another type, makes its lookup throw, and the quoted
   * description names the field or method in the message. Binding stops at that point, and the
   * fields assigned before it stay set.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored before any lookup so unbind can find the target later.
    this.target = target;

    // A field-only binding: the lookup and the type check happen in one call, and no listener is
    // attached.
    target.title = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'title'", TextView.class);
    // Reused for every view that needs both a field and a listener, or only a listener. It carries
    // the view from the lookup through the cast to the listener setup.
    View view;
    // Fetched untyped first because the same view serves both the field and the click handler;
    // castView then checks the type the field needs.
    view = Utils.findRequiredView(source, R.id.dJnA, "field 'mLlSetting' and method 'onAction'");
    target.mLlSetting = Utils.castView(view, R.id.dJnA, "field 'mLlSetting'", RelativeLayout.class);
    // Kept only so unbind can remove this listener.
    view_onAction = view;
    // The debounce flag is shared by all such listeners and is reset by a runnable posted to the
    // main thread. Until that runnable runs, any further tap on any bound view is ignored, so a
    // quick double tap calls the handler once. The tapped view is passed on as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // Same pattern as above (find, cast, keep, listen); the onAction views differ only in id and
    // field.
    view = Utils.findRequiredView(source, R.id.dbNV, "field 'll_short_video' and method 'onAction'");
    target.ll_short_video = Utils.castView(view, R.id.dbNV, "field 'll_short_video'", RelativeLayout.class);
    view_onAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCfN, "field 'mRlTv' and method 'onAction'");
    target.mRlTv = Utils.castView(view, R.id.dCfN, "field 'mRlTv'", RelativeLayout.class);
    view_onAction3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // This view and the ones below up to tv_main_search are bound as fields only; this binding
    // attaches no listener to them.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlBi, "field 'mMediaRouteButton'", MediaRouteButton.class);
    // Untyped lookup: the field receives the view as found, with no cast check.
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dJVl, "field 'view_chromecast_cover'");
    target.rl_home_cast = Utils.findRequiredViewAsType(source, R.id.dKXX, "field 'rl_home_cast'", RelativeLayout.class);
    target.fl_record = Utils.findRequiredViewAsType(source, R.id.dbpE, "field 'fl_record'", RelativeLayout.class);
    target.tv_record_txt = Utils.findRequiredViewAsType(source, R.id.dBTG, "field 'tv_record_txt'", TextView.class);
    target.tv_record_go = Utils.findRequiredViewAsType(source, R.id.dKtx, "field 'tv_record_go'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", CustomViewPager.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.dCsg, "field 'fl_notice'", FrameLayout.class);
    target.meTab = Utils.findRequiredViewAsType(source, R.id.dgeu, "field 'me'", IconImageView.class);
    target.action_setting = Utils.findRequiredViewAsType(source, R.id.dajY, "field 'action_setting'", IconImageView.class);
    target.action_short_video = Utils.findRequiredViewAsType(source, R.id.dLQH, "field 'action_short_video'", IconImageView.class);
    target.action_tv = Utils.findRequiredViewAsType(source, R.id.dCNq, "field 'action_tv'", IconImageView.class);
    // The cast check expects a LinearLayout here and throws if the layout declares another type at
    // this id.
    target.mIvIconTask = Utils.findRequiredViewAsType(source, R.id.dLMW, "field 'mIvIconTask'", LinearLayout.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dnsK, "field 'tv_message_size'", TextView.class);
    target.tv_explore_flag = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_explore_flag'", TextView.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.dNTE, "field 'mRlRight'", RelativeLayout.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.dgJH, "field 'tv_mine'", TextView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.ddbX, "field 'tv_tv'", TextView.class);
    target.tv_remove = Utils.findRequiredViewAsType(source, R.id.dFFn, "field 'tv_remove'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.dhFv, "field 'tv_setting'", TextView.class);
    target.tv_short_video = Utils.findRequiredViewAsType(source, R.id.dLII, "field 'tv_short_video'", TextView.class);
    target.tv_main_search = Utils.findRequiredViewAsType(source, R.id.dHUT, "field 'tv_main_search'", TextView.class);
    // Routes to onClickListener instead of onAction; both handlers receive the tapped view.
    view = Utils.findRequiredView(source, R.id.dMqL, "field 'ivMine' and method 'onClickListener'");
    target.ivMine = Utils.castView(view, R.id.dMqL, "field 'ivMine'", ImageView.class);
    view_onClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.action_remove = Utils.findRequiredViewAsType(source, R.id.djyo, "field 'action_remove'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.ddwz, "field 'iv_icon_setting' and method 'onClickListener'");
    target.iv_icon_setting = Utils.castView(view, R.id.ddwz, "field 'iv_icon_setting'", IconImageView.class);
    view_onClickListener2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // ll_me also forwards to onAction, sharing that handler with seven other views.
    view = Utils.findRequiredView(source, R.id.dKAW, "field 'll_me' and method 'onAction'");
    target.ll_me = Utils.castView(view, R.id.dKAW, "field 'll_me'", RelativeLayout.class);
    view_onAction4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dilu, "field 'rl_home_movie' and method 'onAction'");
    target.rl_home_movie = Utils.castView(view, R.id.dilu, "field 'rl_home_movie'", RelativeLayout.class);
    view_onAction5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.action_home_movie = Utils.findRequiredViewAsType(source, R.id.dCum, "field 'action_home_movie'", IconImageView.class);
    // The cast check expects a LinearLayout; castView throws if the view is anything else.
    view = Utils.findRequiredView(source, R.id.diec, "field 'iv_movie_screen' and method 'onClickListener'");
    target.iv_movie_screen = Utils.castView(view, R.id.diec, "field 'iv_movie_screen'", LinearLayout.class);
    view_onClickListener3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_home_movie = Utils.findRequiredViewAsType(source, R.id.dBlR, "field 'tv_home_movie'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.dLEJ, "field 'tv_filter'", TextView.class);
    // goSearchMovie takes no argument, so doClick drops the tapped view.
    view = Utils.findRequiredView(source, R.id.ddqS, "field 'tv_movie_gosearch' and method 'goSearchMovie'");
    target.tv_movie_gosearch = Utils.castView(view, R.id.ddqS, "field 'tv_movie_gosearch'", LinearLayout.class);
    view_goSearchMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearchMovie();
      }
    });
    // The retry button shares onClickListener with six other views.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btn_retry' and method 'onClickListener'");
    target.btn_retry = Utils.castView(view, R.id.dEZh, "field 'btn_retry'", Button.class);
    view_onClickListener4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'll_normal'", LinearLayout.class);
    target.ll_examine = Utils.findRequiredViewAsType(source, R.id.dIof, "field 'll_examine'", LinearLayout.class);
    // Both ll_home_examine1 and ll_home_examine2 forward to onAction with the tapped view.
    view = Utils.findRequiredView(source, R.id.dgTx, "field 'll_home_examine1' and method 'onAction'");
    target.ll_home_examine1 = Utils.castView(view, R.id.dgTx, "field 'll_home_examine1'", LinearLayout.class);
    view_onAction6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.action_home_examine1 = Utils.findRequiredViewAsType(source, R.id.ddJO, "field 'action_home_examine1'", IconImageView.class);
    target.tv_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dBXn, "field 'tv_home_examine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dgsP, "field 'll_home_examine2' and method 'onAction'");
    target.ll_home_examine2 = Utils.castView(view, R.id.dgsP, "field 'll_home_examine2'", LinearLayout.class);
    view_onAction7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.action_home_examine2 = Utils.findRequiredViewAsType(source, R.id.ddKL, "field 'action_home_examine2'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dMba, "field 'iv_movie_tv_history' and method 'onClickListener'");
    target.iv_movie_tv_history = Utils.castView(view, R.id.dMba, "field 'iv_movie_tv_history'", IconImageView.class);
    view_onClickListener5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dByQ, "field 'tv_home_examine2'", TextView.class);
    // Untyped lookup, like view_chromecast_cover above.
    target.ll_botton_view = Utils.findRequiredView(source, R.id.dlMh, "field 'll_botton_view'");
    // onCodeGiftClick takes no argument; only this view is wired to it.
    view = Utils.findRequiredView(source, R.id.dkuz, "field 'iv_code_gift' and method 'onCodeGiftClick'");
    target.iv_code_gift = Utils.castView(view, R.id.dkuz, "field 'iv_code_gift'", IconImageView.class);
    view_onCodeGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeGiftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dGwp, "field 'rl_movie_to_music_click' and method 'onClickListener'");
    target.rl_movie_to_music_click = Utils.castView(view, R.id.dGwp, "field 'rl_movie_to_music_click'", RelativeLayout.class);
    view_onClickListener6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_m_to_m_redpoint = Utils.findRequiredViewAsType(source, R.id.dJrD, "field 'tv_m_to_m_redpoint'", TextView.class);
    target.tv_m_to_m_text = Utils.findRequiredViewAsType(source, R.id.dHuP, "field 'tv_m_to_m_text'", TextView.class);
    // The only view forwarded to onMainClick, which does receive the tapped view.
    view = Utils.findRequiredView(source, R.id.doJj, "field 'iv_share' and method 'onMainClick'");
    target.iv_share = Utils.castView(view, R.id.doJj, "field 'iv_share'", IconImageView.class);
    view_onMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainClick(v);
      }
    });
    target.iv_s_icon_movie_to_music_open = Utils.findRequiredViewAsType(source, R.id.dDwH, "field 'iv_s_icon_movie_to_music_open'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.diYm, "field 'iv_icon_message' and method 'onClickListener'");
    target.iv_icon_message = Utils.castView(view, R.id.diYm, "field 'iv_icon_message'", IconImageView.class);
    view_onClickListener7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.iv_edit_search = Utils.findRequiredViewAsType(source, R.id.dCXc, "field 'iv_edit_search'", IconImageView.class);
    target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.dbrF, "field 'tvMeDownedNew'", TextView.class);
    target.tvReadPointMassageBox = Utils.findRequiredViewAsType(source, R.id.dgwY, "field 'tvReadPointMassageBox'", TextView.class);
    target.tv_has_local_music_home2 = Utils.findRequiredViewAsType(source, R.id.doIc, "field 'tv_has_local_music_home2'", TextView.class);
    // The description names only a method, because the target has no field for this view. After
    // binding, the view is reachable here only through view_onAction8.
    view = Utils.findRequiredView(source, R.id.dfCd, "method 'onAction'");
    view_onAction8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // Listener-only view, like the one above. onViewTask takes no argument.
    view = Utils.findRequiredView(source, R.id.denG, "method 'onViewTask'");
    view_onViewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the remaining work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the views. Any later read of
    // these fields in the activity sees null.
    target.title = null;
    target.mLlSetting = null;
    target.ll_short_video = null;
    target.mRlTv = null;
    target.mMediaRouteButton = null;
    target.view_chromecast_cover = null;
    target.rl_home_cast = null;
    target.fl_record = null;
    target.tv_record_txt = null;
    target.tv_record_go = null;
    target.mViewPager = null;
    target.fl_notice = null;
    target.meTab = null;
    target.action_setting = null;
    target.action_short_video = null;
    target.action_tv = null;
    target.mIvIconTask = null;
    target.tv_message_size = null;
    target.tv_explore_flag = null;
    target.mRlRight = null;
    target.tv_mine = null;
    target.tv_tv = null;
    target.tv_remove = null;
    target.tv_setting = null;
    target.tv_short_video = null;
    target.tv_main_search = null;
    target.ivMine = null;
    target.action_remove = null;
    target.iv_icon_setting = null;
    target.ll_me = null;
    target.rl_home_movie = null;
    target.action_home_movie = null;
    target.iv_movie_screen = null;
    target.tv_home_movie = null;
    target.tv_filter = null;
    target.tv_movie_gosearch = null;
    target.btn_retry = null;
    target.ll_normal = null;
    target.ll_examine = null;
    target.ll_home_examine1 = null;
    target.action_home_examine1 = null;
    target.tv_home_examine1 = null;
    target.ll_home_examine2 = null;
    target.action_home_examine2 = null;
    target.iv_movie_tv_history = null;
    target.tv_home_examine2 = null;
    target.ll_botton_view = null;
    target.iv_code_gift = null;
    target.rl_movie_to_music_click = null;
    target.tv_m_to_m_redpoint = null;
    target.tv_m_to_m_text = null;
    target.iv_share = null;
    target.iv_s_icon_movie_to_music_open = null;
    target.iv_icon_message = null;
    target.iv_edit_search = null;
    target.tvMeDownedNew = null;
    target.tvReadPointMassageBox = null;
    target.tv_has_local_music_home2 = null;

    // Each listener captured target, so removing it keeps the views from holding the activity. It
    // also stops a late click from reaching a target whose fields are now null. Each view's
    // listener is cleared, then the view reference itself.
    view_onAction.setOnClickListener(null);
    view_onAction = null;
    view_onAction2.setOnClickListener(null);
    view_onAction2 = null;
    view_onAction3.setOnClickListener(null);
    view_onAction3 = null;
    view_onClickListener.setOnClickListener(null);
    view_onClickListener = null;
    view_onClickListener2.setOnClickListener(null);
    view_onClickListener2 = null;
    view_onAction4.setOnClickListener(null);
    view_onAction4 = null;
    view_onAction5.setOnClickListener(null);
    view_onAction5 = null;
    view_onClickListener3.setOnClickListener(null);
    view_onClickListener3 = null;
    view_goSearchMovie.setOnClickListener(null);
    view_goSearchMovie = null;
    view_onClickListener4.setOnClickListener(null);
    view_onClickListener4 = null;
    view_onAction6.setOnClickListener(null);
    view_onAction6 = null;
    view_onAction7.setOnClickListener(null);
    view_onAction7 = null;
    view_onClickListener5.setOnClickListener(null);
    view_onClickListener5 = null;
    view_onCodeGiftClick.setOnClickListener(null);
    view_onCodeGiftClick = null;
    view_onClickListener6.setOnClickListener(null);
    view_onClickListener6 = null;
    view_onMainClick.setOnClickListener(null);
    view_onMainClick = null;
    view_onClickListener7.setOnClickListener(null);
    view_onClickListener7 = null;
    // The two listener-only views are cleared the same way, even though the target has no field
    // for them.
    view_onAction8.setOnClickListener(null);
    view_onAction8 = null;
    view_onViewTask.setOnClickListener(null);
    view_onViewTask = null;
  }
}
