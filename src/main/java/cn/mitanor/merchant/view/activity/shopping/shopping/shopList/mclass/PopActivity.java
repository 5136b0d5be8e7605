package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass;

import android.support.v7.app.AppCompatActivity;

/**
 * 商家列表页（带筛选弹窗）的基类。子类在 onCreate 里自己调用 initViews()。
 */
public class PopActivity extends AppCompatActivity {
}
