/*
 * Assigns MovieOptionsDialog's bound fields from the dialog's view tree and clears them in unbind.
 * Unlike the confirm dialog's binding, every lookup here is required and no click handlers are
 * attached. The dialog sets its own row listeners in bindClicks.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class MovieOptionsDialog_ViewBinding implements Unbinder {
  private MovieOptionsDialog target;

  @UiThread
  public MovieOptionsDialog_ViewBinding(MovieOptionsDialog target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieOptionsDialog_ViewBinding(MovieOptionsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when a view is missing or has another
    // type, so the layout has to contain every one of these ids.
    target.ly_remove_ad = Utils.findRequiredViewAsType(source, R.id.dCRB, "field 'ly_remove_ad'", LinearLayout.class);
    target.tv_remove_ads_prem_cast = Utils.findRequiredViewAsType(source, R.id.dKnU, "field 'tv_remove_ads_prem_cast'", ImageView.class);
    target.tv_dialog_remove = Utils.findRequiredViewAsType(source, R.id.daoz, "field 'tv_dialog_remove'", TextView.class);
    target.ly_download = Utils.findRequiredViewAsType(source, R.id.dmnj, "field 'ly_download'", LinearLayout.class);
    target.tv_dialog_download_prem_cast = Utils.findRequiredViewAsType(source, R.id.dFEQ, "field 'tv_dialog_download_prem_cast'", ImageView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.dIfO, "field 'tv_download'", TextView.class);
    target.ly_downlaod_and_play = Utils.findRequiredViewAsType(source, R.id.dbkY, "field 'ly_downlaod_and_play'", LinearLayout.class);
    target.tv_dialog_downlaod_and_play_prem_cast = Utils.findRequiredViewAsType(source, R.id.dCNs, "field 'tv_dialog_downlaod_and_play_prem_cast'", ImageView.class);
    target.tv_downlaod_and_play = Utils.findRequiredViewAsType(source, R.id.dfHq, "field 'tv_downlaod_and_play'", TextView.class);
    target.ly_favorite = Utils.findRequiredViewAsType(source, R.id.dfPn, "field 'ly_favorite'", LinearLayout.class);
    target.tv_dialog_favorite = Utils.findRequiredViewAsType(source, R.id.dkLN, "field 'tv_dialog_favorite'", TextView.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEBr, "field 'ib_save_favorite'", IconImageView.class);
    target.ly_all_view = Utils.findRequiredViewAsType(source, R.id.dLzq, "field 'ly_all_view'", LinearLayout.class);
    target.iv_s_1 = Utils.findRequiredViewAsType(source, R.id.ddiH, "field 'iv_s_1'", IconImageView.class);
    target.iv_s_d = Utils.findRequiredViewAsType(source, R.id.dfjf, "", IconImageView.class);
    target.iv_s_bb = Utils.findRequiredViewAsType(source, R.id.dKFx, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieOptionsDialog target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field assigned in the constructor is nulled, so the dialog no longer holds its views.
    target.ly_remove_ad = null;
    target.tv_remove_ads_prem_cast = null;
    target.tv_dialog_remove = null;
    target.ly_download = null;
    target.tv_dialog_download_prem_cast = null;
    target.tv_download = null;
    target.ly_downlaod_and_play = null;
    target.tv_dialog_downlaod_and_play_prem_cast = null;
    target.tv_downlaod_and_play = null;
    target.ly_favorite = null;
    target.tv_dialog_favorite = null;
    target.ib_save_favorite = null;
    target.ly_all_view = null;
    target.iv_s_1 = null;
    target.iv_s_d = null;
    target.iv_s_bb = null;
  }
}
