/*
 * Binds MovieListFragment's annotated fields to views in a given root view. The constructor looks
 * up each id, casts it to the field's type and assigns it. It also routes clicks on the retry
 * button to retryClick through a debouncing listener. unbind sets every bound field to null and
 * removes that listener; calling it a second time throws.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;

public class MovieListFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private MovieListFragment target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View retryView;

    @UiThread
    public MovieListFragment_ViewBinding(MovieListFragment fragment, View source) {
        this.target = fragment;

        // findRequired* throws if the id is absent, and the string only goes into that error
        // message.
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
        fragment.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
        View view;
        view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
        fragment.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
        retryView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks triggers one
        // retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.retryClick();
            }
        });
        fragment.ly_no_data = Utils.findRequiredView(source, R.id.dAqM, "field 'ly_no_data'");
        fragment.tv_f_show = Utils.findRequiredViewAsType(source, R.id.dFUp, "field 'tv_f_show'", TextView.class);
        fragment.tv_f_show_v = Utils.findRequiredView(source, R.id.dEbc, "field 'tv_f_show_v'");
        fragment.ll_filter_new = Utils.findRequiredViewAsType(source, R.id.dgWG, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListFragment fragment = this.target;
        // A second unbind fails here instead of silently clearing fields again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            fragment.smartRefreshLayout = null;
            fragment.rcyv = null;
            fragment.ly_progress = null;
            fragment.btnRetry = null;
            fragment.ly_no_data = null;
            fragment.tv_f_show = null;
            fragment.tv_f_show_v = null;
            fragment.ll_filter_new = null;

            this.retryView.setOnClickListener(null);
            this.retryView = null;
        }
    }
}
