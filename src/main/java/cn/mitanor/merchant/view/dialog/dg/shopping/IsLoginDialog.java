/*
 * Shows a centred, cancellable prompt from is_login_dialog with two text buttons, removal and
 * cancel, both of which close it by default. setOnClickDialog lets the caller replace the removal
 * action. It must run after construction, because the constructor sets the default handler. An
 * optional OnDismiss runs after every dismissal.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 * show提示dialog
 */

public class IsLoginDialog extends Dialog {

    Context activity;
    LinearLayout llAllLayout;
    TextView removal,cancel;

    //关闭回调接口
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public IsLoginDialog(final Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.is_login_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();

        getWindow().setGravity(Gravity.CENTER);
        layoutParams.width = width / 10 * 7;
        // This prompt is shorter than the other dialogs: a window width of 1080 gives a layout 756
        // wide and 1080*2/5 = 432 high.
        layoutParams.height = height * 2 / 5;
        removal = (TextView) findViewById(R.id.removal);
        // The scrolling movement method lets text longer than the view scroll inside it.
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());
        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Both default button handlers go through this override, so each tap fires onDismiss once,
        // after the window has closed.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    /**
     * 关闭回调接口
     */
    public interface OnDismiss {
        void onDismiss();
    }

    /**
     * 设置按钮点击事件
     */
    public void setOnClickDialog(View.OnClickListener listener) {
        // This replaces the default handler, so removal no longer closes the dialog unless the new
        // listener calls dismiss. The cancel button keeps closing it.
        removal.setOnClickListener(listener);
    }

}
