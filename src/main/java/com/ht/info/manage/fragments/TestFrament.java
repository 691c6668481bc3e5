/*
 * Hosts a bottom tab bar in which each tab switches the child fragment shown in one shared
 * container. onCreate builds an ordered tab-to-fragment map and splits it into two parallel lists.
 * onBindView then inflates one bar item per entry, tags it with its index and loads every child
 * fragment with the start index visible. Clicks, setCurrentPage and EventBus events with code
 * 0x666666 recolour the bar and swap the visible fragment through showHideFragment, tracking the
 * shown index in mCurrentFragment. A back press, caught by the key listener set in onResume, exits
 * the app only when repeated within two seconds.
 */
package com.ht.info.manage.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ht.info.manage.R;
import com.ht.info.manage.databinding.FragmentTestBinding;
import com.ht.info_core.app.Insu;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.fragments.bottom.InsuTabBean;
import com.ht.info_core.fragments.bottom.ItemBuilder;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestFrament extends InsuFragment<Void, BasePresenter<Void>, FragmentTestBinding> implements View.OnClickListener, View.OnKeyListener {

    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private static final int EXIT_TIME = 2000;

    private final ArrayList<InsuFragment> ITEM_FRAGMENTS = new ArrayList<>();
    private final ArrayList<InsuTabBean> TAB_BEANS = new ArrayList<>();
    /**
     * Insertion order is kept, so index i in TAB_BEANS, ITEM_FRAGMENTS and the bar's child views
     * all refer to the same tab.
     */
    private final LinkedHashMap<InsuTabBean, InsuFragment> ITEMS = new LinkedHashMap<>();

    /**
     * Index of the fragment now shown; each switch passes it to showHideFragment as the one to
     * hide before overwriting it.
     */
    public int mCurrentFragment = 0;
    private int mIndexFragment = 0;
    /**
     * Title colour of the selected tab; it stays gray when setClickedColor returns 0.
     */
    private int mClickedColor = Color.GRAY;

    /**
     * Time of the last back press that showed the exit hint, reset to 0 after exiting.
     */
    private long mExitTime = 0;

    /**
     * Only one entry is added here, pairing an icon and title with a TestPageFragment; the map
     * built by the builder is what onCreate uses.
     */
    public LinkedHashMap<InsuTabBean, InsuFragment> setItems(ItemBuilder builder) {
        final LinkedHashMap<InsuTabBean, InsuFragment> items = new LinkedHashMap<>();
        items.put(new InsuTabBean(R.drawable.selector_icon_bottom_home, "首页"), new TestPageFragment());
        return builder.addItems(items).build();
    }

    /**
     * 用来修改某一项被点击的时候的图标或者字体颜色
     */
    public int setClickedColor() {
        return Color.parseColor("#ff508ff4");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the lists are filled; it picks both the highlighted bar item and the
        // fragment that loadMultipleRootFragment shows first.
        mIndexFragment = setIndexFragment();
        mCurrentFragment = mIndexFragment;
        if (setClickedColor() != 0) {
            mClickedColor = setClickedColor();
        }
        final LinkedHashMap<InsuTabBean, InsuFragment> items = setItems(ItemBuilder.builder());
        ITEMS.putAll(items);
        for (Map.Entry<InsuTabBean, InsuFragment> item : ITEMS.entrySet()) {
            final InsuTabBean key = item.getKey();
            final InsuFragment value = item.getValue();
            TAB_BEANS.add(key);
            ITEM_FRAGMENTS.add(value);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBusUtils.register(this);
        //初始化底部按钮的所有内容
        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            //绑定此fragment中的父容器
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBinding.bottomBar);
            final RelativeLayout item = (RelativeLayout) mBinding.bottomBar.getChildAt(i);
            item.setTag(i);
            // onClick reads back the tag set above as the tab index.
            item.setOnClickListener(new ClickProxy(this));
            // The item layout must hold the icon as child 0 and the title as child 1; resetColor
            // relies on the same order.
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final TextView itemTitle = (TextView) item.getChildAt(1);
            final InsuTabBean bean = TAB_BEANS.get(i);
            itemIcon.setImageResource(bean.getIcon());
            itemTitle.setText(bean.getTitle());
            if (i == mIndexFragment) {
                itemTitle.setTextColor(mClickedColor);
                itemIcon.setSelected(true);
            }
        }
        //初始化fragment
        loadMultipleRootFragment(R.id.bottom_bar_fragment_container, mIndexFragment, ITEM_FRAGMENTS.toArray(new SupportFragment[size]));
    }


    /**
     * 对单机后的图示和字体颜色进行重置
     */
    private void resetColor(int index) {
        final int childCount = mBinding.bottomBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RelativeLayout item = (RelativeLayout) mBinding.bottomBar.getChildAt(i);
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final TextView itemTitle = (TextView) item.getChildAt(1);

            if (index == i) {
                itemTitle.setTextColor(mClickedColor);
                itemIcon.setSelected(true);
            } else {
                itemTitle.setTextColor(Color.GRAY);
                itemIcon.setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view needs focus in touch mode to receive the key events that onKey handles.
        final View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusEvent event) {
        if (event == null) {
            return;
        }
        // Only data values 0 and 1 switch tabs; other values and codes are ignored.
        if (event.getCode() == 0x666666) {
            if ((int) event.getData() == 0) {
                showHideFragment(ITEM_FRAGMENTS.get(0), ITEM_FRAGMENTS.get(mCurrentFragment));
                //对单机后的图示和字体颜色进行重置
                resetColor(0);
                mCurrentFragment = 0;
            } else if ((int) event.getData() == 1) {
                showHideFragment(ITEM_FRAGMENTS.get(1), ITEM_FRAGMENTS.get(mCurrentFragment));
                //对单机后的图示和字体颜色进行重置
                resetColor(1);
                mCurrentFragment = 1;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag was stored as an Integer in onBindView; tapping the tab already shown does
        // nothing.
        final int index = (int) v.getTag();
        if (index == mCurrentFragment) {
            return;
        }
        setCurrentPage(index);
    }

    /**
     * 供外部调用，用来设置当前的fragment
     */
    public void setCurrentPage(final int index) {
        //对单机后的图示和字体颜色进行重置
        resetColor(index);
        //  显示对应的fragment
        showHideFragment(ITEM_FRAGMENTS.get(index), ITEM_FRAGMENTS.get(mCurrentFragment));
        // Updated only after showHideFragment, so the call above still hides the previously shown
        // fragment.
        mCurrentFragment = index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindView so this fragment stops receiving events once
        // destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with mExitTime 0, a press at 10000 ms shows the hint and stores 10000; a
            // press at 11500 ms is 1500 ms later, so exitApp runs and the time resets to 0.
            if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME) {
                Toast.makeText(getContext(), "双击退出" + getString(R.string.app_name), Toast.LENGTH_LONG).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Insu.exitApp();
                if (mExitTime != 0) {
                    mExitTime = 0;
                }
            }
            // Marks the back key-down as handled; other keys and actions return false.
            return true;
        }
        return false;
    }

    /**
     * Public and non-final, so a subclass can start on another tab; the default is the first.
     */
    public int setIndexFragment() {
        return 0;
    }
}
