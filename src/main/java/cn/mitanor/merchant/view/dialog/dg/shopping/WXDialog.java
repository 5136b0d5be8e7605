/*
 * Shows a centred text dialog with two text buttons that both dismiss it by default; back and
 * outside touches are ignored. showPublicNoticeDialog sets the message. setOnClickDialog swaps the
 * removal handler for the caller's, after which only cancel still closes the dialog by itself.
 * Each dismissal runs the optional OnDismiss callback.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

public class WXDialog extends Dialog {
    OnDismiss onDismiss;
    LinearLayout llAllLayout;
    Context activity;
    TextView removal,cancel,text;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }
    public WXDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        // The window background is the app colour resource named color, not a transparent one.
        getWindow().setBackgroundDrawableResource(R.color.color);
        setContentView(R.layout.wx_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Both sizes come from the window width, and the height uses 2/5. A width of 1080 gives a
        // panel 1080 / 10 * 7 = 756 wide and 1080 * 2 / 5 = 432 tall.
        int w = CustomUtility.getWindowWidth(context);
        int h = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams p = llAllLayout.getLayoutParams();
        Window dialogWindow = getWindow();
        // 设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置控件的宽高
        p.width = w / 10 * 7;
        p.height = h * 2 / 5;
        //找控件
        removal=(TextView)findViewById(R.id.removal);
        //设置滚动文字
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Default handler; setOnClickDialog overwrites it.
        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancel=(TextView)findViewById(R.id.cancel);
        cancel.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Keeps its dismiss handler for good, so after setOnClickDialog it is the fixed way to
        // close the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        text=(TextView)findViewById(R.id.text);
    }
    public void showPublicNoticeDialog(String usageRules) {
        // Overwrites the message on each call; an empty string clears it.
        text.setText(usageRules);

    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }
    // 点击事件
    public void  setOnClickDialog(View.OnClickListener onClickListener) {
        // Replaces the dismiss handler, so removal closes the dialog only if the new handler calls
        // dismiss.
        removal.setOnClickListener(onClickListener);
    }
    public interface OnDismiss {
        void onDismiss();
    }
}
