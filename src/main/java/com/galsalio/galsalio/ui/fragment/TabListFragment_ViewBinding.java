/*
 * Binds TabListFragment's views by id from the inflated layout into its fields and sends
 * retry-button clicks to retryClick. unbind nulls those fields and detaches the click listener,
 * and a second unbind throws IllegalStateException. The constructor must run on the UI thread with
 * a source view that contains every required id.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class TabListFragment_ViewBinding implements Unbinder {
    private TabListFragment target;
    /**
     * Kept so unbind can remove the listener set on the retry button.
     */
    private View retryView;

    @UiThread
    public TabListFragment_ViewBinding(final TabListFragment target, View source) {
        this.target = target;

        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dawo, "", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
        retryView = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the main
        // thread has handled the first, so retryClick is not run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dctm, "field 'tvProgress'", TextView.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;

        // Detaching the listener drops its reference to the fragment held by the view.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
