/*
 * Stand-in for com.aspsine.irecyclerview.RefreshTrigger (library com.aspsine:irecyclerview, not
 * served by any registry here): a refresh header view implementing it follows the pull gesture.
 */
package com.aspsine.irecyclerview;

public interface RefreshTrigger {

    /** A pull starts; headerHeight is the pull needed to refresh, finalHeight the height kept while refreshing. */
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    /** The header is now moved pixels high. */
    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    /** Released far enough: the refresh follows. */
    void onRelease();

    /** The refresh ended (setRefreshing(false)). */
    void onComplete();

    /** The header is closed again. */
    void onReset();
}
