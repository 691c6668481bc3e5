/*
 * Base presenter that screens attach to and detach from. Subclasses reach their screen only
 * through getView() and must expect null.
 */
package com.ht.info_core.presenter;

import java.lang.ref.WeakReference;

/**
 * Holds its screen weakly, so a presenter never keeps a closed screen alive. getView() is null
 * before onAttach and after onDettach.
 */
public class BasePresenter<V> {

    private WeakReference<V> mViewRef;

    /**
     * Takes the activity or fragment itself; it must implement V.
     */
    @SuppressWarnings("unchecked")
    public void onAttach(Object view) {
        // The cast is unchecked under erasure, so a view that does not implement V fails only
        // where the result of getView is used.
        mViewRef = new WeakReference<>((V) view);
    }

    public void onDettach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
