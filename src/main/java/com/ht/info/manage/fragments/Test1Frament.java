/*
 * A bare fragment on FragmentTest1Binding with no presenter type of its own. onCreate only defers
 * to the superclass and onBindView binds nothing, so the layout shows as inflated.
 */
package com.ht.info.manage.fragments;

import android.os.Bundle;
import android.view.View;

import com.ht.info.manage.databinding.FragmentTest1Binding;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.presenter.BasePresenter;

import java.util.Random;

public class Test1Frament extends InsuFragment<Void,BasePresenter<Void>,FragmentTest1Binding> {

    private Random random = new Random();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

}
