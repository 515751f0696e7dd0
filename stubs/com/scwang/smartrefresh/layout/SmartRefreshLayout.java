// Stand-in for SmartRefreshLayout 1.x: a container around one scrolling content view. Pulling the content
// down past its top (when refresh is enabled) calls the OnRefreshListener; pulling it up past its end, or a
// RecyclerView in it scrolled to its last item (when load-more is enabled and there is more data), calls the
// OnLoadMoreListener. While refreshing / loading the content stays moved; finishRefresh / finishLoadMore
// move it back. No header or footer art is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private float offset;
    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content snaps back and the state goes straight to None with no animation, unlike
        // SmartRefreshLayout, which animates the header away and passes through RefreshFinish
        // first.
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The content snaps back and the state goes straight to None with no animation, unlike
        // SmartRefreshLayout, which animates the footer away and passes through LoadFinish first.
        if (state == RefreshState.Loading || state == RefreshState.PullUpToLoad) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    private void startRefresh() {
        if (!enableRefresh || (state != RefreshState.None && state != RefreshState.PullDownToRefresh)) {
            return;
        }
        state = RefreshState.Refreshing;
        // The content jumps to the trigger distance at once, where SmartRefreshLayout animates the
        // header open before the listener runs.
        moveContent(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || (state != RefreshState.None && state != RefreshState.PullUpToLoad)) {
            return;
        }
        state = RefreshState.Loading;
        moveContent(-triggerDistance);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void settle() {
        state = RefreshState.None;
        moveContent(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                return v;
            }
        }
        return null;
    }

    private void moveContent(float y) {
        offset = y;
        View v = content();
        if (v != null) {
            v.setTranslationY(y);
        }
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isAttachedToWindow()) {
            watchList();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watchedList != null) {
            watchedList.removeOnScrollListener(endWatcher);
            watchedList = null;
        }
        super.onDetachedFromWindow();
    }

    private void watchList() {
        RecyclerView list = findList(content());
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(endWatcher);
            }
            watchedList = list;
            if (list != null) {
                list.addOnScrollListener(endWatcher);
            }
        }
    }

    private boolean contentCanScroll(int direction) {
        View v = content();
        if (v == null) {
            return false;
        }
        RecyclerView list = findList(v);
        return (list != null && list.canScrollVertically(direction)) || v.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !contentCanScroll(-1)) {
                    state = RefreshState.PullDownToRefresh;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !noMoreData && !contentCanScroll(1)) {
                    state = RefreshState.PullUpToLoad;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == RefreshState.None && (enableRefresh || enableLoadMore)) {
            // touches that no child took: the empty container itself can be pulled
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onInterceptTouchEvent(ev);
            }
        }
        if (state != RefreshState.PullDownToRefresh && state != RefreshState.PullUpToLoad) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                moveContent(state == RefreshState.PullDownToRefresh ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (state == RefreshState.PullDownToRefresh && offset >= triggerDistance) {
                    startRefresh();
                } else if (state == RefreshState.PullUpToLoad && -offset >= triggerDistance) {
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }
}
