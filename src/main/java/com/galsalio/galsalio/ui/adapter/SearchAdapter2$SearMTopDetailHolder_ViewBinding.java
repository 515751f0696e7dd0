/*
 * Binds the ten view fields of the movie detail header holder to their ids in its row, and sets
 * them back to null on unbind. Each lookup checks that the view exists and has the requested
 * class, failing at bind time otherwise. unbind throws if the binding was already cleared.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class SearchAdapter2$SearMTopDetailHolder_ViewBinding implements Unbinder {
  private SearchAdapter2.SearMTopDetailHolder target;

  @UiThread
  public SearchAdapter2$SearMTopDetailHolder_ViewBinding(SearchAdapter2.SearMTopDetailHolder target,
      View source) {
    this.target = target;

    // The text views come first; the IconImageView buttons that follow get their icons and click
    // handlers in the holder constructor.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_movie_board = Utils.findRequiredViewAsType(source, R.id.dKRf, "field 'tv_movie_board'", TextView.class);
    target.tv_more_info = Utils.findRequiredViewAsType(source, R.id.dEuT, "field 'tv_more_info'", TextView.class);
    target.tv_more_text = Utils.findRequiredViewAsType(source, R.id.devl, "field 'tv_more_text'", TextView.class);
    target.ic_feedback = Utils.findRequiredViewAsType(source, R.id.dMCb, "field 'ic_feedback'", IconImageView.class);
    target.iv_d_down = Utils.findRequiredViewAsType(source, R.id.dBHy, "field 'iv_d_down'", IconImageView.class);
    target.iv_d_save = Utils.findRequiredViewAsType(source, R.id.dKOj, "field 'iv_d_save'", IconImageView.class);
    target.iv_d_share = Utils.findRequiredViewAsType(source, R.id.dLYG, "field 'iv_d_share'", IconImageView.class);
    target.iv_send_music = Utils.findRequiredViewAsType(source, R.id.dBtR, "field 'iv_send_music'", IconImageView.class);
    // iv_no_ad is looked up like the others; it receives an icon in the holder constructor but no
    // click handler.
    target.iv_no_ad = Utils.findRequiredViewAsType(source, R.id.dnJj, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before nulling the views makes a second
    // unbind call throw.
    SearchAdapter2.SearMTopDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_movie_board = null;
    target.tv_more_info = null;
    target.tv_more_text = null;
    target.ic_feedback = null;
    target.iv_d_down = null;
    target.iv_d_save = null;
    target.iv_d_share = null;
    target.iv_send_music = null;
    target.iv_no_ad = null;
  }
}
