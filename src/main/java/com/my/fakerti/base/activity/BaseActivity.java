package com.my.fakerti.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import cn.mitanor.merchant.view.dialog.dg.MProgressDiolog;

import com.my.fakerti.base.activity.manager.ActivityManager;

/**
 * 所有页面的基类。子类在 onCreate 里设置布局（和 ButterKnife.bind），
 * 基类在子类的 onCreate 结束后、第一次 onStart 时调用一次 initViews() 和 initData()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private MProgressDiolog progressDialog;
    /**
     * initViews()/initData() have been run by the base.
     */
    private boolean initCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getActivityManager().add(this);
    }

    @Override
    protected void onStart() {
        // The subclass's onCreate has finished here, so its content is set and bound.
        if (!initCalled) {
            initCalled = true;
            initViews();
            initData();
        }
        super.onStart();
    }

    /**
     * 实例化控件
     */
    public abstract void initViews();

    /**
     * 加载数据
     */
    public abstract void initData();

    /**
     * 加载中dialog。A dialog still showing is closed first, so only one is open at a time.
     */
    public void showProgressDialog(@NonNull String message, boolean isCancelable) {
        dismissProgressDialog();
        progressDialog = new MProgressDiolog(this, isCancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    /**
     * 取消dialog. Safe when none is shown.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 退出：结束所有页面
     */
    public void exit() {
        ActivityManager.getActivityManager().exit();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        ActivityManager.getActivityManager().remove(this);
        super.onDestroy();
    }
}
