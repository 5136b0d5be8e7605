/*
 * Shows a centred dialog with two buttons that forward their clicks to the MyListener given to the
 * constructor. Neither button dismisses the dialog, so the listener must call dismiss when it is
 * done. Back and outside touches also close the dialog. Each dismissal runs the optional OnDismiss
 * callback.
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

/**
 * 1、分享给朋友
 * 2、到水印相机
 * 3、保存到手机
 */
public class ShareDialog extends Dialog {
    OnDismiss onDismiss;
    LinearLayout llAllLayout;
    Context activity;
    Button button1;
    Button button2;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }
    public ShareDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        // Stored before the buttons are wired. If the listener is null, either click throws
        // NullPointerException.
        this.mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.share_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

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
        button1=(Button)findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyListener.onClick1(view);
            }
        });
        button2=(Button)findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyListener.onClick2(view);
            }
        });
    }

    /**
     * onClick1 receives button1's clicks and onClick2 receives button2's, each with the clicked
     * view.
     */
    public interface MyListener {
        void onClick1(View view);
        void onClick2(View view);
    }
    MyListener  mMyListener;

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

}
