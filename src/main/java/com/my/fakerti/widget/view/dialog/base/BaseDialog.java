/*
 * A base for dialogs: it applies the Transparent_Dialog style, uses one flag for both back-key and
 * outside-touch cancelling, then lets the subclass build its content.
 */
package com.my.fakerti.widget.view.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.my.fakerti.R;

/**
 * Dialog 基类：透明背景、无标题。子类在 initview 里设置内容，它在构造时调用，
 * 所以 new 之后即可设置文字。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, boolean iscan) {
        super(context, R.style.Transparent_Dialog);
        setCancelable(iscan);
        setCanceledOnTouchOutside(iscan);
        // This runs before the subclass constructor body and its field initializers, so initview
        // cannot use values the subclass constructor would store.
        initview(context);
    }

    /**
     * 加载视图
     */
    public abstract void initview(Context context);

    /**
     * 加载布局
     */
    protected View inflate(@LayoutRes int layoutRes) {
        // With a null root, the layout root's own layout_width and layout_height are not applied;
        // the dialog window sizes the content.
        return LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }
}
