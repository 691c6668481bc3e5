/*
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx, not served here): the
 * fragment type that SupportActivity and SupportFragment load, show and hide.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    void onLazyInitView(Bundle savedInstanceState);

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressedSupport();
}
