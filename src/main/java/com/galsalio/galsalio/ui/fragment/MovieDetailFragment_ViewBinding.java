/*
 * Connects MovieDetailFragment's view fields to the views in an inflated layout and clears them
 * again later. The constructor looks up each id in source, checks its type and assigns it to the
 * matching field of target. unbind reverses this by nulling every field and dropping the target
 * reference. A binding can be unbound once only: a second call finds target null and throws.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; it is set to null by the first unbind.
   */
  private MovieDetailFragment target;

  @UiThread
  public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or a view has a different
    // class, so the layout in use must contain all eighteen views.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcqK, "field 'scroll_view'", ScrollView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfIH, "field 'controlProgress'", ProgressBar.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dlpP, "field 'iv_stars'", IconImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcXZ, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, R.id.dfBS, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, R.id.dBRY, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.dfdH, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, R.id.dfaz, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, R.id.dfAt, "field 'tv_movie_info5'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.dISQ, "field 'rv_data'", RecyclerView.class);
    target.tv_movie_country = Utils.findRequiredViewAsType(source, R.id.dCMy, "field 'tv_movie_country'", TextView.class);
    target.tv_movie_tags = Utils.findRequiredViewAsType(source, R.id.ddPR, "field 'tv_movie_tags'", TextView.class);
    target.tv_movie_info_des = Utils.findRequiredViewAsType(source, R.id.dlhP, "field 'tv_movie_info_des'", TextView.class);
    target.tv_m_name = Utils.findRequiredViewAsType(source, R.id.dKXn, "field 'tv_m_name'", TextView.class);
    target.ll_s_n = Utils.findRequiredViewAsType(source, R.id.ddgn, "", LinearLayout.class);
    target.iv_detail_close = Utils.findRequiredViewAsType(source, R.id.dEzb, "field 'iv_detail_close'", ImageView.class);
    target.iv_s_icon_movie_stars = Utils.findRequiredViewAsType(source, R.id.dhEy, "field 'iv_s_icon_movie_stars'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    // The first unbind nulls target, so calling it again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer refers to these views, so no fragment code may touch them
    // until they are bound again.
    target.scroll_view = null;
    target.rcyv = null;
    target.controlProgress = null;
    target.iv_stars = null;
    target.tv_stars_num = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
    target.rv_data = null;
    target.tv_movie_country = null;
    target.tv_movie_tags = null;
    target.tv_movie_info_des = null;
    target.tv_m_name = null;
    target.ll_s_n = null;
    target.iv_detail_close = null;
    target.iv_s_icon_movie_stars = null;
  }
}
