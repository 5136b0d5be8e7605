/*
 * Shows a centred, cancellable dialog built from the item_bargain layout and sized from the window
 * width, with no button handling of its own. Callers may register an OnDismiss, which runs after
 * every dismissal, whether it comes from code, a back press or an outside touch.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import com.my.fakerti.util.CustomUtility;

/**
 * 砍价弹框
 */

public class BargainDialog extends Dialog {

    Context activity;
    LinearLayout llAllLayout;

    //关闭回调接口
    OnDismiss onDismiss;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public BargainDialog(final Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.item_bargain);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();

        getWindow().setGravity(Gravity.CENTER);
        // Integer division runs before the multiply, so a width of 1085 gives 1085/10 = 108, then
        // 756. The height takes 4/5 of the same getWindowWidth value, so 1080 gives 864. Both
        // values are written into the layout's existing LayoutParams object.
        layoutParams.width = width / 10 * 7;
        layoutParams.height = height * 4 / 5;
    }

    @Override
    public void dismiss() {
        // The superclass closes the window first and the callback runs afterwards, so a listener
        // always sees the dialog already gone.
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
