/*
 * Shows a centred, cancellable dialog from dialog_fail_name whose confirm button runs the caller's
 * click listener. The dialog does not dismiss itself on that tap, so the listener decides whether
 * it closes.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

public class FailNameDialog extends Dialog{
    Context context;
    Button btConfirmNow;
    LinearLayout llAllLayout;


    public FailNameDialog(Context context,View.OnClickListener listener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_fail_name);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);


        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        btConfirmNow = (Button) findViewById(R.id.btConfirmNow);
        this.context = context;
        final int width = CustomUtility.getWindowWidth(context);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();
        // The width is 70% of the window width, truncated: 1085 gives 759.5, which is stored as
        // 759. The height stays as the layout sets it.
        layoutParams.width = (int) ((double) width * 0.7);
        btConfirmNow.setOnClickListener(listener);
    }
}
