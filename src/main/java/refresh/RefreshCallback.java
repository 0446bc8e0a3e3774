/*
 * Callback pair for a refreshable list: onLoadMore gets the RefreshLayout interface, while
 * onRefresh gets the concrete SmartRefreshLayout.
 */
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Pull to refresh and load more of a list. */
public interface RefreshCallback {
    void onLoadMore(RefreshLayout refreshLayout);

    void onRefresh(SmartRefreshLayout refreshLayout);
}
