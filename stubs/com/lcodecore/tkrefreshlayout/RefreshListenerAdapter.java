package com.lcodecore.tkrefreshlayout;

/** Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the refresh and load-more callbacks. */
public abstract class RefreshListenerAdapter {
    /**
     * Only these two callbacks exist in this stub; the real adapter also reports pulling,
     * releasing, finishing and cancelling.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
