/*
 * Shows a centred, fixed-width dialog whose confirm button runs the click listener the caller
 * passes in. The dialog does not dismiss itself on that click, so the listener decides whether to
 * close it. The back key can still cancel it.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

public class RealNameDialog extends Dialog {
    Context context;
    LinearLayout llAllLayout;
    Button btConfirmNow;
    public RealNameDialog(Context context, View.OnClickListener onClickListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_real_name);
        setCancelable(true);
        Window dialogWindow = getWindow();
        // 设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        btConfirmNow=(Button) findViewById(R.id.btConfirmNow);
        this.context = context ;

        int w = CustomUtility.getWindowWidth(context);
        //设置控件的宽高
        ViewGroup.LayoutParams p = llAllLayout.getLayoutParams();
        // The product is cut toward zero: a width of 1079 gives 755.3, stored as 755. Only the
        // width is set, so the height stays as the layout defines it.
        p.width = (int) (w * 0.7);

        btConfirmNow.setOnClickListener(onClickListener);
    }

}
