/*
 * Builds a centred complaint dialog with a text box and one button, and pressing the button hands
 * the entered text to the MyListener given at construction. Any route that reaches dismiss() also
 * fires the optional OnDismiss callback, including a back press or an outside touch, which cancel
 * the dialog.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 * 投诉对话框
 */
public class ComplaintDialog extends Dialog {

    Context activity;


    Button cat_reply_btn;
    EditText act_reply;
    MyListener mMyListener;
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }

    LinearLayout llAllLayout;


    /**
     * myListener must be non-null, because the button handler calls it without a check.
     */
    public ComplaintDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.item_complaint);
        this.setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // Integer division runs first, so a 1080-pixel window gives 1080/10*7 = 756 pixels of
        // width. The height is 4/5 of the value from getWindowWidth, which is 864 for the same
        // window.
        params.width = width / 10 * 7;
        params.height = height * 4 / 5;

        act_reply = (EditText) findViewById(R.id.act_reply);


        cat_reply_btn = (Button) findViewById(R.id.cat_reply_btn);
        cat_reply_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed before the listener gets it.
                mMyListener.onClick(v,act_reply.getText().toString().trim());
            }

        });

    }

    @Override
    public void dismiss() {
        // The base dismissal runs first and then the callback, which is skipped while none has
        // been set.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    public interface MyListener {

        void onClick(View view,String reply);

    }

}
