/*
 * Stand-in for Fragmentation's SwipeBackFragment (me.yokeyword:fragmentationx-swipeback, not served here):
 * the swipe-back layout is never attached in this app, so it behaves as a plain SupportFragment.
 */
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
}
