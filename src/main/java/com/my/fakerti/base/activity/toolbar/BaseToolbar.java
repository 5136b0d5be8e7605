/*
 * Abstract AppCompatActivity base declaring hooks for a content child view, view setup and data
 * loading, plus a no-argument click callback interface.
 */
package com.my.fakerti.base.activity.toolbar;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseToolbar extends AppCompatActivity{
    //设置的布局ID
    private int layoutResID = -1;

    public interface OnClickListener{
        public void onclick();
    }

    protected abstract int getContentChildView();

    public abstract void initViews();

    public abstract void initData();

}
