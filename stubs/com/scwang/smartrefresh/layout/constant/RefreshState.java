// Stand-in for SmartRefreshLayout 1.x RefreshState: what the container is doing.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only five states here; the library's enum also has release, cancel, finish and two-level states
 * such as ReleaseToRefresh, RefreshReleased and RefreshFinish.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}
