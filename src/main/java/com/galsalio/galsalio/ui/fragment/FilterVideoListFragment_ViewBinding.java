/*
 * Generated Butter Knife binder for FilterVideoListFragment. It looks up a filter bar of five rows
 * (sort, genres, release, country, type), each with a LinearLayout, a TextView and an ImageView,
 * along with the refresh layout, the list, and the progress, no-data and retry views. Clicks on
 * the retry button are routed to retryClick. unbind clears every field and the listener.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;

public class FilterVideoListFragment_ViewBinding implements Unbinder {
  private FilterVideoListFragment target;

  private View retryView;

  /**
   * All 21 lookups are required, so if the inflated layout lacks any of these ids, construction
   * throws before the fragment can use its views.
   */
  @UiThread
  public FilterVideoListFragment_ViewBinding(final FilterVideoListFragment target, View source) {
    this.target = target;

    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddMU, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    // ly_progress and ly_no_data are bound as plain View with no cast, so the layout may use any
    // view type for them.
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    // The retry view is found once, then castView checks that it is a Button for the field, and
    // the same view gets the click listener.
    View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    // The view is kept separately so unbind can remove its listener after the target's fields are
    // nulled.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dAqM, "field 'ly_no_data'");
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCJY, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.dAlN, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dCnG, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.doKN, "field 'll_country'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.dlPf, "field 'll_type'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dKjY, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djEr, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFlc, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.doqj, "field 'tv_country'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.dEoE, "field 'tv_type'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dndF, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dlzj, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dMOU, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dJpC, "field 'iv_country'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.dnwC, "field 'iv_type'", ImageView.class);
  }

  /**
   * A second call throws because target is already null. Each of the 21 fields is then cleared so
   * the fragment stops holding views once they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_type = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.tv_type = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_type = null;

    // Removing the listener drops the listener's reference to the fragment, so a late click cannot
    // reach retryClick.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
