/*
 * Shows a centred, cancelable real-name verification prompt with one button, whose click is
 * handled wholly by the listener passed in.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 * 实名认证Dialog
 */
public class RealNameDialog extends Dialog {
    Context context;

    Button btConfirmNow;

    //定义布局大小
    LinearLayout llAllLayout;

    public RealNameDialog(Context context, View.OnClickListener clickListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_real_name);
        this.setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);

        btConfirmNow = (Button) findViewById(R.id.btConfirmNow);

        this.context = context;
        //设置对话框的大小
        int width = CustomUtility.getWindowWidth(context);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        // The box is 70% of the window width, truncated to an int, so 1080 pixels gives 756.
        params.width = (int) (width * 0.7);

        // The dialog does not close on this click unless the given listener dismisses it.
        btConfirmNow.setOnClickListener(clickListener);


    }
}
