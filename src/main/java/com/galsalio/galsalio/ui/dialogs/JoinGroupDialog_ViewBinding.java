/*
 * Connects a JoinGroupDialog to its layout through ButterKnife. The constructor stores the
 * description text and three icons in the dialog's fields, and wires debounced clicks on the close
 * icon and the two join targets to their handlers. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  private View closeView;

  private View whatsappView;

  private View telegramView;

  @UiThread
  public JoinGroupDialog_ViewBinding(JoinGroupDialog target) {
    // Looks views up in the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupDialog_ViewBinding(final JoinGroupDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tvDesc'", TextView.class);
    // The close icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept in closeView for unbind.
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // A missing id or wrong view type throws IllegalStateException naming the quoted field.
    target.iv_s_teleg = Utils.findRequiredViewAsType(source, R.id.doaD, "field 'iv_s_teleg'", IconImageView.class);
    target.iv_s_wa = Utils.findRequiredViewAsType(source, R.id.ddLm, "field 'iv_s_wa'", IconImageView.class);
    // The two join click targets have ids separate from the iv_s_wa and iv_s_teleg icon fields, so
    // they are wired for clicks only and not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.dgaH, "method 'onJoinWhatsapp'");
    whatsappView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDdp, "method 'onJoinTelegram'");
    telegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinTelegram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupDialog target = this.target;
    // target is nulled right after this check, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.iv_close = null;
    target.iv_s_teleg = null;
    target.iv_s_wa = null;

    // Removing all three listeners releases the views' references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    telegramView.setOnClickListener(null);
    telegramView = null;
  }
}
