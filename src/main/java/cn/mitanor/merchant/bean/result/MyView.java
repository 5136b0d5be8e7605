/*
 * Subclasses RelativeLayout with only the single-argument Context constructor and no added
 * behaviour.
 */
package cn.mitanor.merchant.bean.result;

import android.content.Context;
import android.widget.RelativeLayout;

public class MyView extends RelativeLayout {

    public MyView(Context context) {
        super(context);
    }

}
