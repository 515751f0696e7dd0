/*
 * Turns a RecyclerView's linear layout into a pager. A PagerSnapHelper settles every scroll on one
 * item, and an optional listener hears of pages being selected and released and of the first child
 * attaching. onAttachedToWindow must run before any event can fire, since it keeps the
 * RecyclerView and installs both the snap helper and the child-attach listener. A page is selected
 * when scrolling goes idle on the snapped view, and once after the first completed layout. A page
 * is released whenever its view detaches, with the direction taken from the last scroll delta.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-page list: one item per screen, snapping like a pager, with page events for the listener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();

    private OnViewPagerListener onViewPagerListener;

    /**
     * Last scroll delta along the list's axis, written by scrollVerticallyBy or
     * scrollHorizontallyBy. It keeps its last value between scrolls.
     */
    private int drift;

    private RecyclerView recyclerView;

    /** Whether the page first shown has been reported (as a pager reports its first page). */
    private boolean firstPageReported;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires only while the attaching view is the sole child, so it fires for the first
            // attachment and again if the list empties and a child attaches later.
            if (onViewPagerListener != null && getChildCount() == 1) {
                onViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (onViewPagerListener != null) {
                // Zero or positive drift reports true, so a release that happens before any scroll
                // (drift 0) also counts as forward.
                onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // The snap helper performs the one-page settle. onScrollStateChanged later asks it which
        // view it settled on.
        this.pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this.attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Only the child listener is removed here; the snap helper and the recyclerView field keep
        // their values.
        view.removeOnChildAttachStateChangeListener(this.attachListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // onLayoutCompleted runs on every layout pass, so the flag limits the first selection
        // report to once per manager; a later data reload does not report again.
        if (!this.firstPageReported && getChildCount() > 0 && this.onViewPagerListener != null && this.recyclerView != null) {
            this.firstPageReported = true;
            // reported after the layout pass, as the listener may change the list
            this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Children are read again when the post runs, because they may have changed
                    // since the layout pass.
                    View first = getChildCount() > 0 ? getChildAt(0) : null;
                    if (first != null && onViewPagerListener != null) {
                        int position = getPosition(first);
                        // The second argument is true only for the last item: with 5 items,
                        // position 4 reports true.
                        onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
                    }
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && this.onViewPagerListener != null) {
            // Null when there are no children, and then nothing is reported.
            View snap = this.pagerSnapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                this.onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before the scroll is applied, so views that detach during this scroll see this
        // call's sign in onPageRelease.
        this.drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
