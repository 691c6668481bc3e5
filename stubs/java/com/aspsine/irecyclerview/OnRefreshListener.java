/*
 * Stand-in for com.aspsine.irecyclerview.OnRefreshListener (library com.aspsine:irecyclerview, not
 * served by any registry here): told when a pull (or setRefreshing(true)) starts a refresh.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
