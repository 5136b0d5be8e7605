/*
 * A ViewPager subclass whose code-only and XML-inflation constructors pass straight to ViewPager,
 * adding no behaviour of its own.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 商户列表分类页的 ViewPager（vp_tab），和 TabLayout 联动。
 */
public class MyCustomViewPager extends ViewPager {

    public MyCustomViewPager(Context context) {
        super(context);
    }

    public MyCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
