/*
 * Stand-in for SmartRefreshLayout's layout interface (see SmartRefreshLayout beside it): the type
 * that its load-more listener is handed.
 */
package com.scwang.smartrefresh.layout.api;

/** A list layout that can be pulled to refresh. */
public interface RefreshLayout {
}
