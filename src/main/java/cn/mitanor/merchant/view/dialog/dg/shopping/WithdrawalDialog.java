/*
 * Displays a centered dialog built from R.layout.withdrawal_dialog over a transparent window
 * background. Its removal and cancel text views both close it, unless the removal action is
 * replaced through setOnClickDialog. Every close routed through dismiss() also notifies an
 * optional OnDismiss listener.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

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

public class WithdrawalDialog extends Dialog {
    Context activity;
    TextView removal,cancel;
    LinearLayout llAllLayout;
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public WithdrawalDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.withdrawal_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width= CustomUtility.getWindowWidth(context);
        int height= CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams layoutParams=llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // Integer division happens before the multiply. With getWindowWidth returning 1080, width
        // is 1080/10*7 = 756 and height is 1080*2/5 = 432; a value of 1085 also gives a width of
        // 756.
        layoutParams.width=width/10*7;
        layoutParams.height=height*2/5;
        //  removal
        removal = (TextView) findViewById(R.id.removal);
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());
        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //  cancel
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
        if (onDismiss!=null) {
            onDismiss.onDismiss();
        }
    }

    public void setOnClickDialog(View.OnClickListener onClickDialog){
        // This overrides the dismiss listener from the constructor, so the removal view stops
        // closing the dialog unless the new listener calls dismiss().
        removal.setOnClickListener(onClickDialog);
    }
    public interface OnDismiss{
        void onDismiss();
    }
}
