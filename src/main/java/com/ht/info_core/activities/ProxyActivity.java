/*
 * Base activity that builds a presenter if the subclass supplies one, applies a font-size theme
 * read from preferences, and fills itself with a single fragment container. onCreate attaches the
 * presenter to the activity itself cast to V, then sets the theme, then builds the container and
 * loads the subclass's root fragment. onDestroy detaches the presenter.
 */
package com.ht.info_core.activities;

import android.os.Bundle;

import androidx.appcompat.widget.ContentFrameLayout;

import com.ht.info_core.R;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.storage.InsuPreference;

/**
 * 用于中转Fragment
 */

public abstract class ProxyActivity<V, T extends BasePresenter<V>> extends PermissionsDispatcherActivity {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the container exists, so it is ready when the root
        // fragment loads. When createPresenter returns null, attach and detach are both skipped.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Because of erasure this cast is unchecked, so a subclass that does not implement V
            // is not caught here.
            mPresenter.onAttach((V) this);
        }
        // The theme has to be set before setContentView in initContainer, since views inflated
        // earlier keep the old theme.
        onFont();
        initContainer(savedInstanceState);
    }

    protected void onFont() {
        int num = InsuPreference.getSpInt("font-position");
        // A stored 0 picks the small theme, -1 or 1 the standard one, 2 large, and 3 the largest.
        // Any other value keeps the manifest theme.
        if (num == 0) {
            setTheme(R.style.Theme_Small);
        } else if (num == -1||num == 1) {
            setTheme(R.style.Theme_Standard);
        } else if (num == 2) {
            setTheme(R.style.Theme_Large);
        }else if (num==3){
        	setTheme(R.style.Theme_LargeBig);
        }
    }

    private void initContainer(Bundle savedInstanceState) {
        ContentFrameLayout layout = new ContentFrameLayout(this);
        layout.setId(R.id.fragment_container);
        setContentView(layout);
        // A saved state means the earlier fragments are being restored, so the root is loaded only
        // on a fresh start.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fragment_container, setRootFragment());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.onDettach();
        }
    }
    protected T createPresenter() {
        return null;
    }

    public abstract InsuFragment setRootFragment();

}
