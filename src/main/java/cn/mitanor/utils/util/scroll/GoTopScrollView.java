/*
 * A ScrollView subclass that only supplies the two constructors and adds no behaviour.
 */
package cn.mitanor.utils.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商城页外层的 ScrollView（FragmentShopping 的 d_my_sc）。
 */
public class GoTopScrollView extends ScrollView {

    public GoTopScrollView(Context context) {
        super(context);
    }

    public GoTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
