/*
 * Connects EpisodeFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks each field up by resource id in the source view and assigns it, cast
 * to the field's class where needed. unbind sets every field back to null and detaches the target.
 * Each binding can be unbound only once.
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
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class EpisodeFragment_ViewBinding implements Unbinder {
  private EpisodeFragment target;

  @UiThread
  public EpisodeFragment_ViewBinding(EpisodeFragment target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dKuO, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dADr, "field 'tv_Season_now'", TextView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", ImageView.class);
    // ly_all is declared as a plain View, so it needs no typed lookup.
    target.ly_all = Utils.findRequiredView(source, R.id.dkfi, "field 'ly_all'");
    target.tv_download_all = Utils.findRequiredViewAsType(source, R.id.dIjQ, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, R.id.dGYB, "field 'tv_manage_task'", TextView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dEOe, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_season_select = null;
    target.tv_Season_now = null;
    target.rcyv = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.ly_all = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
