package cn.mitanor.merchant.view;

/**
 * 页面基类，与 com.my.fakerti.base.activity.BaseActivity 相同。
 */
public abstract class BaseActivity extends com.my.fakerti.base.activity.BaseActivity {
}
