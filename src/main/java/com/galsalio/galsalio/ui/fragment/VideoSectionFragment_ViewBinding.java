/*
 * Binds VideoSectionFragment's views by id into its fields and sends retry-button clicks to
 * retryClick. ly_progress is bound as a plain View with no cast, while the other views are checked
 * against their field types. unbind nulls every field and the retry listener, and throws
 * IllegalStateException if it is called twice.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;

public class VideoSectionFragment_ViewBinding implements Unbinder {
    private VideoSectionFragment target;

    /**
     * The retry button is kept here so unbind can detach its click listener.
     */
    private View retryView;

    @UiThread
    public VideoSectionFragment_ViewBinding(final VideoSectionFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Expects a CustomRecyclerView at this id; a view of another type fails the type check.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.disU, "", CustomRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
        View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
        retryView = view;
        // Debounced, so quick repeated taps trigger one retryClick until the main thread has
        // handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.djsa, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of touching cleared fields.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.rootView = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
