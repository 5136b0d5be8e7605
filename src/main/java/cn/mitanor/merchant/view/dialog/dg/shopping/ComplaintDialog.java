/*
 * Shows a centred complaint dialog with a text field and a submit button, sized from the window
 * width. The constructor wires the button so that each tap passes the trimmed field text to the
 * MyListener given at construction. The dialog stays open after a tap. An optional OnDismiss runs
 * after every dismissal.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 * 投诉
 */

public class ComplaintDialog extends Dialog {

    Context activity;
    LinearLayout llAllLayout;

    Button cat_reply_btn;
    EditText act_reply;


    //关闭回调接口
    OnDismiss onDismiss;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public ComplaintDialog(final Context context,MyListener listener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        // The listener is stored before the button is wired and is called without a null check, so
        // a null listener makes each tap throw NullPointerException.
        mMyListener = listener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.item_complaint);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();

        getWindow().setGravity(Gravity.CENTER);
        // Uses the same sizing as the other dialogs here: a window width of 1080 yields a layout
        // 756 wide and 864 high.
        layoutParams.width = width / 10 * 7;
        layoutParams.height = height * 4 / 5;

        act_reply = (EditText) findViewById(R.id.act_reply);

        cat_reply_btn = (Button) findViewById(R.id.cat_reply_btn);
        cat_reply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text with outer blanks trimmed. An empty field still reaches the
                // listener as "".
                mMyListener.onClick(v, act_reply.getText().toString().trim());

            }
        });
    }

    @Override
    public void dismiss() {
        // Cancelling by back press or by an outside touch also ends here, so onDismiss fires for
        // every way the dialog closes.
        super.dismiss();
        if(onDismiss != null){
            onDismiss.onDismiss();
        }
    }

    /*** 关闭回调接口*/
    public interface OnDismiss {
        void onDismiss();
    }


    MyListener mMyListener;

    public interface MyListener {
        /**
         * 点击按钮触发的接口
         *
         * @param view1
         */
        void onClick(View view1, String s);
    }

}
