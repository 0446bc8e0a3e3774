package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshable.RefreshableLayout;

/** Pull to refresh and load more of a list. */
public interface RefreshCallback {
    void onLoadMore(RefreshableLayout refreshLayout);

    void onRefresh(SmartRefreshLayout refreshLayout);
}
