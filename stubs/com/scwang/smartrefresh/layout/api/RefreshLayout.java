// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: the refresh
// layout's interface, with the members the project calls.
package com.scwang.smartrefresh.layout.api;

/** A layout whose content is refreshed by a pull down and extended by a pull up. */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    boolean autoRefresh();
}
