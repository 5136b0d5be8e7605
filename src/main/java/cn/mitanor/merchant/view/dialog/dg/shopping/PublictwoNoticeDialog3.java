/*
 * Shows a scrollable text notice in a centred dialog that only its button can close, because back
 * and outside touches are ignored. showPublicNoticeDialog fills the text. ssetOnClickDialog swaps
 * the button's default dismiss handler for the caller's. Each dismissal then runs the optional
 * OnDismiss callback.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 *  步骤息一
 */

public class PublictwoNoticeDialog3 extends Dialog {
    OnDismiss onDismiss;
    LinearLayout llAllLayout;
    Context activity;
    Button btKnowNotice;
    TextView tvContentShow;
    Button bttoNotice;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public PublictwoNoticeDialog3(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_public_twonotice3);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Both sizes come from the window width: 1080 gives 1080 / 10 * 7 = 756 wide and 1080 * 4
        // / 5 = 864 tall.
        int w = CustomUtility.getWindowWidth(context);
        int h = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams p = llAllLayout.getLayoutParams();
        Window dialogWindow = getWindow();
        // 设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置控件的宽高
        p.width = w / 10 * 7;
        p.height = h * 4 / 5;
        //找控件
        tvContentShow=(TextView)findViewById(R.id.tvContentShow);
        btKnowNotice=(Button)findViewById(R.id.btKnowNotice);
        //设置滚动文字
        tvContentShow.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Default handler. Dismissing is the only way out because cancelling is disabled.
        btKnowNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface OnDismiss {
        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    /**
     * Sets the text exactly as given, so an empty string clears the layout's text.
     */
    public void showPublicNoticeDialog(String usageRules) {
        tvContentShow.setText(usageRules);
    }
    // 点击事件
    public void ssetOnClickDialog(View.OnClickListener onClickListener) {
        // Replaces the dismiss handler. A handler that does not call dismiss leaves the dialog
        // open with no other way to close it.
        btKnowNotice.setOnClickListener(onClickListener);
    }
}
