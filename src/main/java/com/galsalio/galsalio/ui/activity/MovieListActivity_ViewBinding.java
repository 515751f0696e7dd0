/*
 * ButterKnife-style binder for MovieListActivity. The constructor finds each required view in
 * source and assigns it to the activity's field. Five clickable views also get a debouncing
 * listener that forwards to the activity's onClick, and they are kept in fields of this binder so
 * unbind can detach their listeners. unbind nulls every field and may run only once; a second call
 * throws.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds MovieListActivity's views and click handlers (written by hand in the style of the other bindings). */
public class MovieListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings were
   * already cleared.
   */
  private MovieListActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the four fields below serve the same
   * purpose for the other clickable views.
   */
  private View view_dCHu;

  private View view_dKPP;

  private View view_dFOE;

  private View view_dera;

  private View view_dEZh;

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target) {
    // Binds against the whole window's decor view, so every id must already be in the activity's
    // content view, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieListActivity_ViewBinding(final MovieListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View so the listener can be set,
    // and also cast to the field's type.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dawo, "field 'rvMovieTv'", RecyclerView.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dhQr, "field 'tv_bar_title'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhgW, "field 'mAppbarLayout'", AppBarLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddMU, "field 'll_filter'", LinearLayout.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dndF, "field 'iv_sort'", ImageView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCJY, "field 'll_sort'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dKjY, "field 'tv_sort'", TextView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dlzj, "field 'iv_genres'", ImageView.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.dAlN, "field 'll_genres'", LinearLayout.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djEr, "field 'tv_genres'", TextView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dMOU, "field 'iv_release'", ImageView.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dCnG, "field 'll_release'", LinearLayout.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFlc, "field 'tv_release'", TextView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dJpC, "field 'iv_country'", ImageView.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.doKN, "field 'll_country'", LinearLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.doqj, "field 'tv_country'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dDvs, "field 'adContainer'", LinearLayout.class);
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'lyProgress'", LinearLayout.class);
    target.fl_header_con = Utils.findRequiredViewAsType(source, R.id.dERQ, "field 'fl_header_con'", FrameLayout.class);
    // findRequiredView plus castView lets the same instance fill the field and carry the click
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.dCHu, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.dCHu, "field 'iv_search'", ImageView.class);
    view_dCHu = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap reaches onClick once. All five views share target.onClick, so
    // it has to tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKPP, "field 'iv_top_collected' and method 'onClick'");
    target.iv_top_collected = Utils.castView(view, R.id.dKPP, "field 'iv_top_collected'", IconImageView.class);
    view_dKPP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFOE, "field 'iv_top_share' and method 'onClick'");
    target.iv_top_share = Utils.castView(view, R.id.dFOE, "field 'iv_top_share'", IconImageView.class);
    view_dFOE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dera, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.dera, "field 'iv_back'", ImageView.class);
    view_dera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry button is wired the same way and also goes to target.onClick.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    view_dEZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListActivity target = this.target;
    // Guards against a second unbind; the target is copied to a local so the field can be cleared
    // before the activity's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.smartRefreshLayout = null;
    target.rvMovieTv = null;
    target.iv_back = null;
    target.tv_bar_title = null;
    target.mAppbarLayout = null;
    target.iv_search = null;
    target.ll_filter = null;
    target.iv_top_collected = null;
    target.iv_top_share = null;
    target.iv_sort = null;
    target.ll_sort = null;
    target.tv_sort = null;
    target.iv_genres = null;
    target.ll_genres = null;
    target.tv_genres = null;
    target.iv_release = null;
    target.ll_release = null;
    target.tv_release = null;
    target.iv_country = null;
    target.ll_country = null;
    target.tv_country = null;
    target.adContainer = null;
    target.lyProgress = null;
    target.btnRetry = null;
    target.fl_header_con = null;

    // Removing each listener detaches the anonymous listener, which refers to the activity, from
    // its view.
    view_dCHu.setOnClickListener(null);
    view_dCHu = null;

    view_dKPP.setOnClickListener(null);
    view_dKPP = null;

    view_dFOE.setOnClickListener(null);
    view_dFOE = null;

    view_dera.setOnClickListener(null);
    view_dera = null;

    view_dEZh.setOnClickListener(null);
    view_dEZh = null;
  }
}
