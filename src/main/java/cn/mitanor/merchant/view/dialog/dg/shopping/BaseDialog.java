/*
 * Dialog base on the device default dialog theme without an action bar, keeping the given context
 * for subclasses to use.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog 基类：无标题。子类在 onCreate 里设置布局。
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.context = context;
    }
}
