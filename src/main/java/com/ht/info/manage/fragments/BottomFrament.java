/*
 * Bottom tab bar that shows one child fragment at a time and keeps the icon and title highlight in
 * step with it. onCreate picks the tabs from the logged-in user's type and lines them up in index
 * order. onBindView inflates one bar item per tab, loads every fragment into the container and
 * shows the stored unread badge. Taps, setCurrentPage and bus code 6710886 switch tabs, and code
 * 2236979 updates and saves the badge count. The fragment is on the bus from onBindView until
 * onDestroy, and two back presses within two seconds exit the app.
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
import com.ht.info.manage.databinding.FragmentBottomBinding;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.Insu;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.fragments.bottom.InsuTabBean;
import com.ht.info_core.fragments.bottom.ItemBuilder;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.eventBus.EventBusEvent;
import com.ht.info_core.util.eventBus.EventBusUtils;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomFrament extends InsuFragment<Void
        , BasePresenter<Void>
        , FragmentBottomBinding> implements View.OnClickListener, View.OnKeyListener {

    /**
     * Milliseconds allowed between two back presses for the second one to exit the app.
     */
    private static final int EXIT_TIME = 2000;

    /**
     * ITEM_FRAGMENTS and TAB_BEANS are filled from ITEMS in its insertion order, so index i in
     * each list, view tag i and mCurrentFragment all name the same tab.
     */
    private final ArrayList<InsuFragment> ITEM_FRAGMENTS = new ArrayList<>();
    private final ArrayList<InsuTabBean> TAB_BEANS = new ArrayList<>();
    private final LinkedHashMap<InsuTabBean, InsuFragment> ITEMS = new LinkedHashMap<>();

    /**
     * Index of the fragment now shown; each switch hides the fragment at this index before
     * updating it.
     */
    public int mCurrentFragment = 0;
    private int mIndexFragment = 0;
    private int mClickedColor = Color.GRAY;

    /**
     * Time of the last back press that showed the exit hint; 0 means no window is open.
     */
    private long mExitTime = 0;

    /**
     * 底部的Item，需要传入 item对应的Fragment 和Icon以及点中和未点击的文字
     *
     * @param builder 构造Item的Builder
     * @return 返回所有的Item
     */
    public LinkedHashMap<InsuTabBean, InsuFragment> setItems(ItemBuilder builder) {
        final LinkedHashMap<InsuTabBean, InsuFragment> items = new LinkedHashMap<>();
        InsuFragment home = null;
        InsuFragment knowledge = null;
        InsuFragment mine = null;
        String showName1 = "";
        String showName2 = "";
        int icon1 = 0;
        int icon2 = 0;
        String userType = LoginStateUtil.loginUser().getType();
        // Type "1" gets HomeFragment, KnowledgeFragment and MineFragment with the patient and
        // visit management labels; any other type, null included, gets the 1-suffixed fragments
        // and icons.
        if ("1".equals(userType)) {
            home = new HomeFragment();
            knowledge = new KnowledgeFragment();
            mine = new MineFragment();
            showName1 = "患者管理";
            showName2 = "看诊管理";
            icon1 = R.drawable.selector_icon_bottom_home;
            icon2 = R.drawable.selector_icon_bottom_production;
        } else {
            home = new Home1Fragment();
            knowledge = new Knowledge1Fragment();
            mine = new Mine1Fragment();
            showName1 = "用药提醒";
            showName2 = "健康常识";
            icon1 = R.drawable.selector_icon_bottom_home1;
            icon2 = R.drawable.selector_icon_bottom_production1;
        }
        // Insertion order fixes tab order: indexes 0 and 1 are the tabs that bus code 6710886 can
        // select, and index 2 is the "我的" tab in both branches.
        items.put(new InsuTabBean(icon1, showName1), home);
        items.put(new InsuTabBean(icon2, showName2), knowledge);
        items.put(new InsuTabBean(R.drawable.selector_icon_bottom_equipment, "我的"), mine);

        return builder
                //设置Item
                .addItems(items)
                //对Item进行排版等
                .build();
    }

    public int setClickedColor() {
        // onCreate keeps the gray default only when this returns 0, so returning 0 turns the
        // custom colour off.
        return Color.parseColor("#ff1868FB");
    }

    public int setIndexFragment() {
        // Tab selected on creation; it must be below the tab count of 3, or the lists in
        // onBindView are read out of range.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默认选中的界面由setIndexFragment决定
        this.mIndexFragment = setIndexFragment();
        this.mCurrentFragment = this.mIndexFragment;

        if (setClickedColor() != 0) {
            this.mClickedColor = setClickedColor();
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

        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            //通过LayoutInflater填充item_layout布局
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBinding.bottomBar);

            // Inflating with bottomBar as root attaches the new item, so child i is the item just
            // added, as long as bottomBar starts empty.
            final RelativeLayout item = (RelativeLayout) mBinding.bottomBar.getChildAt(i);

            // onClick reads this tag back as the tab index.
            item.setTag(i);
            item.setOnClickListener(new ClickProxy(this));

            // The item layout must have the icon as child 0 and the title as child 1; resetColor
            // relies on the same order.
            final ImageView icon = (ImageView) item.getChildAt(0);

            final TextView title = (TextView) item.getChildAt(1);

            final InsuTabBean tabBean = TAB_BEANS.get(i);

            icon.setImageResource(tabBean.getIcon());
            title.setText(tabBean.getTitle());

            //默认颜色
            if (i == mIndexFragment) {
                title.setTextColor(mClickedColor);
                icon.setSelected(true);
            }
        }
        //把每一个Fragment add进transaction
        loadMultipleRootFragment(R.id.bottom_bar_fragment_container, mIndexFragment,
                ITEM_FRAGMENTS.toArray(new SupportFragment[size]));

        // Badge mirrors the saved unread count: 0 or less hides it, 1 to 99 show the number, and
        // e.g. 150 shows "99+".
        int count = InsuPreference.getSpInt(SpElements.MSG_NUM.name());
        if (count <= 0) {
            mBinding.bottomCartNum.setVisibility(View.GONE);
            mBinding.bottomCartNum.setText(count + "");
        } else if (count > 0 && count <= 99) {
            mBinding.bottomCartNum.setText(count + "");
            mBinding.bottomCartNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.bottomCartNum.setText("99+");
            mBinding.bottomCartNum.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Highlights index tag and grays every other item by walking all bar children, so it does not
     * depend on mCurrentFragment.
     */
    private void resetColor(int tag) {
        final int count = mBinding.bottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            final RelativeLayout item = (RelativeLayout) mBinding.bottomBar.getChildAt(i);
            //重置颜色
            final ImageView icon = (ImageView) item.getChildAt(0);
            final TextView title = (TextView) item.getChildAt(1);
            if (tag == i) {
                title.setTextColor(mClickedColor);
                icon.setSelected(true);
            } else {
                title.setTextColor(Color.GRAY);
                icon.setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // Taking focus in touch mode on each resume lets the root view receive the back key
            // through onKey.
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
        // Data must be a non-null Integer; 0 or 1 selects that tab and any other value is ignored.
        if (event.getCode() == 6710886) {
            if ((int) event.getData() == 0) {
                // The hide uses the old mCurrentFragment, so the index is updated only afterwards.
                showHideFragment(ITEM_FRAGMENTS.get(0), ITEM_FRAGMENTS.get(mCurrentFragment));
                resetColor(0);

                mCurrentFragment = 0;
            } else if ((int) event.getData() == 1) {
                showHideFragment(ITEM_FRAGMENTS.get(1), ITEM_FRAGMENTS.get(mCurrentFragment));
                resetColor(1);
                mCurrentFragment = 1;
            }
        } else if (event.getCode() == 2236979) {
            // Data must be an Integer; KeepAliveJobService posts none, which leaves the badge as it
            // is. The count is saved so the badge survives rebuilding the view.
            if (event.getData() == null) return;
            int count = (int) event.getData();
            // Same thresholds as onBindView: 0 hides the badge, 42 shows "42", 100 shows "99+".
            if (count <= 0) {
                mBinding.bottomCartNum.setVisibility(View.GONE);
                mBinding.bottomCartNum.setText(count + "");
            } else if (count > 0 && count <= 99) {
                mBinding.bottomCartNum.setText(count + "");
                mBinding.bottomCartNum.setVisibility(View.VISIBLE);
            } else {
                mBinding.bottomCartNum.setText("99+");
                mBinding.bottomCartNum.setVisibility(View.VISIBLE);
            }
            InsuPreference.setSpInt(SpElements.MSG_NUM.name(), count);
        }
    }

    @Override
    public void onClick(View v) {
        final int tag = (int) v.getTag();
        // Tapping the selected tab returns early, so no fragment is shown and hidden against
        // itself.
        if (tag == mCurrentFragment) {
            return;
        }

        //将当前选中的Item,改变颜色
        setCurrentPage(tag);
    }

    /**
     * 如果切换Item不是通过点击
     *
     * @param tag Item 对于的Index
     */
    public void setCurrentPage(int tag) {
        //重置颜色
        resetColor(tag);

        // tag must index ITEM_FRAGMENTS (0 to 2); the old index is read before being replaced.
        showHideFragment(ITEM_FRAGMENTS.get(tag), ITEM_FRAGMENTS.get(mCurrentFragment));

        mCurrentFragment = tag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onBindView, so no events reach the fragment after destruction.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the down action counts, so the up event of the same press does not act a second
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

            // The first press, or one more than 2000 ms after the last hint, shows the hint and
            // opens the window; e.g. presses at 10000 and 11500 exit, while at 10000 and 12500 the
            // second only shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME) {
                Toast.makeText(getContext(), "双击退出" + getString(R.string.app_name),
                        Toast.LENGTH_LONG).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Insu.exitApp();
                // Closing the window means a later press starts with the hint again.
                if (mExitTime != 0) {
                    mExitTime = 0;
                }
            }

            // Returning true consumes the back key so no other handler acts on it.
            return true;
        }
        return false;
    }

}
