/*
 * Wraps a PopupWindow built from a layout resource. The Builder collects the layout id and a
 * callback, and build inflates the layout and creates a focusable popup sized to its content. The
 * callback gets the popup, its content view and the layout id at once, before any show, so the
 * caller can find children and attach clicks while the popup is still hidden. Both setView and
 * setViewOnClickListener must be called before build, because the constructor calls the listener
 * without a check.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.city;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：
 * CommonPopWindow.newBuilder().setView(layoutRes).setViewOnClickListener(listener).build(context).showAsDown(anchor)。
 * build 时填充布局，并把弹窗、内容 View 和布局 id 交给 ViewClickListener.getChildView，由调用方设置各条目的点击。
 */
public class CommonPopWindow {

    private PopupWindow mPopupWindow;

    private CommonPopWindow(Context context, Builder builder) {
        View contentView = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The final true makes the popup focusable, so it takes key and touch input while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 透明背景，点外面可以关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        builder.listener.getChildView(mPopupWindow, contentView, builder.layoutResId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 显示在 anchor 下方
     */
    public CommonPopWindow showAsDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public static class Builder {
        private int layoutResId;
        private ViewClickListener listener;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }

    /**
     * 弹窗内容填充后回调，调用方在这里找到子 View 并设置点击
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId);
    }
}
