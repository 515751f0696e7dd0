/*
 * Binds MovieTabFragment's four view fields from the inflated layout and routes retry-button
 * clicks to retryClick; unbind reverses both. Binding fails at once if a required view is missing
 * or has the wrong type.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;

public class MovieTabFragment_ViewBinding implements Unbinder {
    private MovieTabFragment target;
    private View retryView;
    @UiThread
    public MovieTabFragment_ViewBinding(final MovieTabFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", CustomRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
        View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
        retryView = view;
        // DebouncingOnClickListener ignores clicks that follow each other too closely, so a double
        // tap does not start retryClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MovieTabFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;

        // Removing the listener stops the retry view from keeping a reference to the fragment
        // after unbinding.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
