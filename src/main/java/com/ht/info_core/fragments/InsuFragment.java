/*
 * Generic fragment base that ties a presenter and a view binding to the fragment lifecycle.
 * onCreate obtains the presenter from createPresenter and attaches this fragment to it, and
 * onDestroy detaches it. onCreateView takes the view from setLayout when a subclass returns one;
 * otherwise it reads the third type argument of the direct superclass declaration and calls that
 * class's static inflate method. Either way, onBindView then receives the root view. The binding
 * is cleared in onDestroyView, so mBinding is only usable between view creation and view
 * destruction.
 */
package com.ht.info_core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ht.info_core.presenter.BasePresenter;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class InsuFragment<V , T extends BasePresenter<V> , VB extends ViewBinding> extends PermissionCheckerFragment  {
    /**
     * Null unless createPresenter is overridden; attached in onCreate and detached in onDestroy.
     */
    protected T mPresenter;
    /**
     * Set only on the reflection path of onCreateView; null when setLayout supplies the view, and
     * null again after onDestroyView.
     */
    protected VB mBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null){
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDettach();
        }
    }


    /**
     * Unchecked cast of the parent fragment to whatever type the caller expects, so a mismatch
     * shows up as ClassCastException at the call site; the result is null for a fragment that is
     * not nested.
     */
    public <L extends InsuFragment>  L getParentDelegate() {
        return (L) getParentFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // setLayout is called twice here, so an override that builds a new view on each call
        // builds it twice, and the second one is used.
        if (setLayout() != null){
            view = setLayout();
        }else{
            // Inflate the ViewBinding given as the third type argument via its static inflate method
            Type type = getClass().getGenericSuperclass();
            // getGenericSuperclass reads only the direct superclass, so this works only when the
            // concrete class itself extends InsuFragment with explicit type arguments; a subclass
            // of such a class gets no binding and a null view.
            if (type instanceof ParameterizedType) {
                // Index 2 is VB in <V, T, VB>; for example, a class declared with arguments <A, B,
                // C> gets C here.
                Type bindingType = ((ParameterizedType) type).getActualTypeArguments()[2];
                Class<VB> bindingClass = (Class<VB>) bindingType;
                try {
                    Method bindMethod = bindingClass.getMethod("inflate" , LayoutInflater.class, ViewGroup.class, boolean.class);
                    // The receiver is null because inflate is static; attachToParent is false
                    // because the framework adds the returned view to the container itself.
                    mBinding = (VB) bindMethod.invoke(null, getLayoutInflater(), container, false);
                    view = mBinding.getRoot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A null view means neither path produced one, so onBindView is skipped and the fragment
        // has no UI.
        if (view != null){
            onBindView(savedInstanceState , view);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not hold the destroyed view hierarchy while the fragment
        // instance lives on.
        mBinding = null;
    }

    /**
     * Override to supply a ready-made view and bypass binding inflation; mBinding then stays null.
     */
    public View setLayout(){
       return null;
    }
    /**
     * Called from onCreateView with the root view, before the view is returned to the framework.
     */
    public abstract void onBindView(Bundle savedInstanceState , View view);

    /**
     * Override to return a presenter; the default null skips both attach and detach.
     */
    public T createPresenter(){
        return null;
    }


}
