/*
 * Base activity that hides the action bar, paints the status bar white, locks portrait orientation
 * and passes itself to StackUtil.addActivity on create and StackUtil.finishActivity on destroy. It
 * also pins the font scale at 1 whenever resources are read, and offers a typed reader for intent
 * extras where the default value picks the getter.
 */
package com.ht.info_core.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.ht.info_core.R;
import com.ht.info_core.ui.loader.InsuLoader;
import com.ht.info_core.util.stack.StackUtil;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportActivity;

import qiu.niorgai.StatusBarCompat;

@SuppressLint("Registered")
public class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Kept as its own protected method so a subclass can override setStatusBarColor to choose
        // another color.
        setStatusBarColor();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StackUtil.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 防止 onDestroy后依旧在弹框
        InsuLoader.stopLoading();
        StackUtil.finishActivity(this);
    }

    protected void setStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(Utils.getApp(), R.color.white));
    }

    @Override
    public Resources getResources() {
        // Each call forces fontScale to 1 and writes it back with updateConfiguration, so sp-sized
        // text ignores the system font-size setting; this happens on every getResources call, not
        // just once.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * The runtime class of value chooses the getter. For Boolean, Integer, Float and Long it is
     * also the fallback when the key is absent, e.g. getExtra("id", 0) returns the stored int or
     * 0. For String and Serializable the value only selects the branch and the extra is read
     * without a fallback. A null value or any other type returns null.
     */
    protected <T> T getExtra(String key, T value) {
        if (value instanceof String) {
            return (T) getIntent().getStringExtra(key);
        } else if (value instanceof Boolean) {
            return (T) Boolean.valueOf(getIntent().getBooleanExtra(key, (boolean) value));
        } else if (value instanceof Integer) {
            return (T) Integer.valueOf(getIntent().getIntExtra(key, (int) value));
        } else if (value instanceof Float) {
            return (T) Float.valueOf(getIntent().getFloatExtra(key, (float) value));
        } else if (value instanceof Long) {
            return (T) Long.valueOf(getIntent().getLongExtra(key, (long) value));
        } else if (value instanceof Serializable) {
            return (T) getIntent().getSerializableExtra(key);
        }
        return null;
    }

}
