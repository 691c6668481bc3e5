/*
 * Empty abstract base that the fragments here inherit, adding only what SwipeBackFragment
 * provides.
 */
package com.ht.info_core.fragments;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment {

}
