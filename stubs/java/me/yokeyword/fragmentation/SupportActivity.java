/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx, not served here): loads the
 * root fragment and routes the back key through the visible fragments' onBackPressedSupport, closing the
 * activity at the root instead of popping the root fragment.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Called when no visible fragment consumed the back press.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The innermost visible fragment first, then its parents.
        SupportFragment active = activeFragment(getSupportFragmentManager(), null);
        for (Fragment f = active; f != null; f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    private static SupportFragment activeFragment(FragmentManager fm, SupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden()) {
                return activeFragment(f.getChildFragmentManager(), (SupportFragment) f);
            }
        }
        return parent;
    }
}
