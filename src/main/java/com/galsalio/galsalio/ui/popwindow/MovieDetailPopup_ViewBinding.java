/*
 * Binds the views of MovieDetailPopup's content with ButterKnife. The constructor looks each id up
 * in source, checks its type and stores it in the matching field of target, and unbind() later
 * clears those fields. Only views are bound here; no click handlers are attached. The binding must
 * be made after the content view exists and unbound at most once.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class MovieDetailPopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private MovieDetailPopup target;


  @UiThread
  public MovieDetailPopup_ViewBinding(final MovieDetailPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from source or
    // holds a view of another type, so the layout must contain all thirteen views.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "field 'rcyv'", RecyclerView.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dlpP, "field 'iv_stars'", IconImageView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfIH, "field 'controlProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.dHJc, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dNdS, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dera, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, R.id.dfBS, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, R.id.dBRY, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.dfdH, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, R.id.dfaz, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, R.id.dfAt, "field 'tv_movie_info5'", TextView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcXZ, "field 'tv_stars_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailPopup target = this.target;
    // A second unbind() is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the popup object itself lives on.
    target.rcyv = null;
    target.iv_stars = null;
    target.controlProgress = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivBack = null;
    target.tv_title = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
    target.tv_stars_num = null;

  }
}
