/*
 * Stand-in for com.aspsine.irecyclerview.OnLoadMoreListener (library com.aspsine:irecyclerview, not
 * served by any registry here): told when the list comes to rest with its last row shown.
 */
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
