/*
 * Binds the views of a SearchMovieActivity to its fields and wires three of them to its onClick.
 * The search-text label, retry button and back image each get a DebouncingOnClickListener that
 * forwards to target.onClick; ButterKnife's debouncing drops further clicks until the current one
 * has been handled. Those three views are also kept in fields of this binding so unbind can remove
 * their listeners. Lookups throw IllegalStateException when a required view is missing or of the
 * wrong type, and unbind may run only once.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.galsalio.galsalio.ui.widget.SearchEditText;

public class SearchMovieActivity_ViewBinding implements Unbinder {
    private SearchMovieActivity target;
    /**
     * Kept so unbind can detach the listener; the activity field alone is nulled before the
     * listener is cleared.
     */
    private View viewSearchTxt;
    private View viewBtnRetry;
    private View viewImBack;

    @UiThread
    public SearchMovieActivity_ViewBinding(SearchMovieActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMovieActivity_ViewBinding(final SearchMovieActivity target, View source) {
        this.target = target;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.dITQ, "field 'et_search'", SearchEditText.class);
        // findRequiredView and castView are used separately here so the same view can be stored as
        // a field, remembered for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.dmdj, "field 'tv_search_txt' and method 'onClick'");
        target.tv_search_txt = Utils.castView(view, R.id.dmdj, "field 'tv_search_txt'", TextView.class);
        this.viewSearchTxt = view;
        // All three listeners call the same onClick, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dnhd, "field 'tv_cancel'", TextView.class);
        target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dawo, "field 'rvMovieTv'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view2, R.id.dEZh, "field 'btnRetry'", Button.class);
        this.viewBtnRetry = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lyProgress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'lyProgress'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.dama, "field 'im_back' and method 'onClick'");
        target.im_back = Utils.castView(view3, R.id.dama, "field 'im_back'", ImageView.class);
        this.viewImBack = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.dCHu, "field 'iv_search'", ImageView.class);
        target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.dIqN, "field 'tv_search_title'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchMovieActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing views that are
        // already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.et_search = null;
        target.tv_search_txt = null;
        target.tv_cancel = null;
        target.rvMovieTv = null;
        target.btnRetry = null;
        target.lyProgress = null;
        target.smartRefreshLayout = null;
        target.im_back = null;
        target.iv_search = null;
        target.tv_search_title = null;
        // Removing the listeners releases their captured reference to the activity; these views
        // are still non-null here because only the activity's own fields were cleared above.
        this.viewSearchTxt.setOnClickListener(null);
        this.viewSearchTxt = null;
        this.viewBtnRetry.setOnClickListener(null);
        this.viewBtnRetry = null;
        this.viewImBack.setOnClickListener(null);
        this.viewImBack = null;
    }
}
