// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: told when
// the user pulls down to refresh or pulls up to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
