/*
 * Binds the season fragment's data list, season selector row and current-season label from the
 * inflated layout into the fragment's fields, and clears those fields again on unbind; each
 * binding object serves one fragment and can be unbound only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.view.DataRecyclerView;

public class MovieSeasonFragment_ViewBinding implements Unbinder {
  private MovieSeasonFragment target;

  @UiThread
  public MovieSeasonFragment_ViewBinding(MovieSeasonFragment target, View source) {
    this.target = target;

    // Each lookup fails fast if the id is absent from the layout or the view has another type, so
    // the three fields are non-null after construction.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.danH, "field 'rv_data'", DataRecyclerView.class);
    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dKuO, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dADr, "field 'tv_Season_now'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSeasonFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.ly_season_select = null;
    target.tv_Season_now = null;
  }
}
