/*
 * Connects RankListFragment to its layout: the constructor finds five views in the given root by
 * id and stores them in the fragment's fields. The retry button calls retryClick through a
 * debouncing listener. unbind reverses this, and only one unbind is allowed per binding.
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

public class RankListFragment_ViewBinding implements Unbinder {

    private RankListFragment target;
    /**
     * Kept so unbind can remove the retry listener.
     */
    private View clickedView;

    @UiThread
    public RankListFragment_ViewBinding(final RankListFragment target, View source) {
        this.target = target;
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dawo, "", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
        clickedView = view;
        // Debouncing drops repeated clicks that arrive in quick succession, so one tap starts at
        // most one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        RankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
