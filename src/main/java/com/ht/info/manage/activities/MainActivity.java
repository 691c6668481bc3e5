/*
 * Keeps TestActivity's behaviour and overrides only setRootFragment, returning a new BottomFrament
 * as the root.
 */
package com.ht.info.manage.activities;

import com.ht.info.manage.fragments.BottomFrament;
import com.ht.info_core.fragments.InsuFragment;

/**
 * 主页：TestActivity 的状态栏与退出登录处理，根页面换成按用户类型显示三个标签页的 BottomFrament。
 */
public class MainActivity extends TestActivity {

    @Override
    public InsuFragment setRootFragment() {
        return new BottomFrament();
    }
}
