/*
 * Shows a centred dialog with two text buttons, and by default both of them close it.
 * setOnClickDialog can replace the removal button's handler with one the caller supplies. Every
 * call to dismiss() also fires the optional OnDismiss callback, whether it comes from a button,
 * from a cancel by back press or outside touch, or from the caller.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

public class IsLoginDialog extends Dialog {

    Context activity;

    TextView removal,cancel;
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    LinearLayout llAllLayout;

    public IsLoginDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.is_login_dialog);
        this.setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        params.width = width / 10 * 7;
        // For a 1080-pixel window the box is 756 wide and 432 high, since the height is 2/5 of the
        // getWindowWidth value.
        params.height = height * 2 / 5;

        removal = (TextView) findViewById(R.id.removal);
        // Lets the text scroll inside the view when it overflows its bounds, and the cancel button
        // below is set up the same way.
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
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * Replaces the removal button's default dismiss handler. After this call that button closes
     * the dialog only if the new listener calls dismiss(), while the cancel button still dismisses
     * as before.
     */
    public void setOnClickDialog(View.OnClickListener selectPhone) {
        removal.setOnClickListener(selectPhone);
    }

    public interface OnDismiss {
        void onDismiss();
    }

}
