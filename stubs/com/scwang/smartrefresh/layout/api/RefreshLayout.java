// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the container as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refresh the listener was told of. */
    RefreshLayout finishRefresh();

    /** Ends the load-more the listener was told of. */
    RefreshLayout finishLoadMore();

    /** With true, no more load-more is asked for until it is set false again. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if the user had pulled: the refresh listener is called. */
    boolean autoRefresh();

    RefreshState getState();
}
