/*
 * Adds nothing to RecyclerView: both constructors pass the context and XML attributes straight to
 * the parent, so it behaves like a plain RecyclerView.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 筛选弹窗里的列表（screen_recycler / screen_recycler1）。
 */
public class HeaderRecyclerView extends RecyclerView {

    public HeaderRecyclerView(Context context) {
        super(context);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
