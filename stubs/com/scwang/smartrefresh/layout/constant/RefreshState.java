// Stand-in for SmartRefreshLayout 1.x's refresh state enum (com.scwang.smartrefresh.layout.constant; the 1.x line is
// not served): the listeners only pass states through, so no state is named here.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout's own enum names states such as None, Refreshing and Loading.
 */
public enum RefreshState {
}
