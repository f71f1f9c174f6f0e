package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout, not
 * served): the refresh and load-more callbacks, empty until overridden.
 */
public abstract class RefreshListenerAdapter {
    /**
     * The library's adapter also offers pulling, releasing and finish callbacks, which this stub
     * lacks.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
