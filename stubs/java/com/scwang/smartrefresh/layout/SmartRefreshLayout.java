/*
 * Stand-in for SmartRefreshLayout (a pull-to-refresh view library that no registry here serves):
 * a plain layout with the two calls the recharge lists make when a page has arrived.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public boolean refreshing;
    public boolean loadingMore;

    /**
     * Unlike the library's view, which has the two-argument constructor, this class cannot be
     * inflated from layout XML.
     */
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }
}
