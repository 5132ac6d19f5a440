// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the layout as
// handed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
