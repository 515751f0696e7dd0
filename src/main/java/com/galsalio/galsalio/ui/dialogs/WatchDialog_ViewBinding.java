/*
 * Binds WatchDialog's cover, close, root layout, title and watch views into its fields. Clicks on
 * all of them except the title go to onViewClicked, which chooses the action by view id. Each
 * clickable view is kept in its own field so that unbind can remove its listener, while the title
 * is only looked up. The dialog's layout must contain every id used here, or construction throws.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class WatchDialog_ViewBinding implements Unbinder {
  private WatchDialog target;

  private View coverView;

  private View closeView;

  private View rootView;

  private View watchView;

  @UiThread
  public WatchDialog_ViewBinding(WatchDialog target) {
    // The decor view is searched, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchDialog_ViewBinding(final WatchDialog target, View source) {
    this.target = target;

    View view;
    // The cover is bound as an IconImageView, and castView fails if the layout's view is of
    // another type.
    view = Utils.findRequiredView(source, R.id.dIHZ, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.dIHZ, "field 'ivCover'", IconImageView.class);
    coverView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // cannot open two links.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.dNdS, "field 'ivClose'", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDlc, "field 'lay_root' and method 'onViewClicked'");
    target.lay_root = Utils.castView(view, R.id.dDlc, "field 'lay_root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    // The watch text is both a field and a click target, like the cover, close and root views.
    view = Utils.findRequiredView(source, R.id.dJft, "field 'tv_watch' and method 'onViewClicked'");
    target.tv_watch = Utils.castView(view, R.id.dJft, "field 'tv_watch'", TextView.class);
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchDialog target = this.target;
    // Binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivClose = null;
    target.lay_root = null;
    target.tv_title = null;
    target.tv_watch = null;

    // The kept views are used here because the dialog's own fields were just set to null.
    coverView.setOnClickListener(null);
    coverView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    watchView.setOnClickListener(null);
    watchView = null;
  }
}
