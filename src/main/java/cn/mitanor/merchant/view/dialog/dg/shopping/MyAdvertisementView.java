/*
 * Shows a full-screen advertisement dialog whose webUil view forwards taps to the caller's
 * MyListener. Open it through showDialog, which applies the window style and wires the quXiao
 * close button. Calling show directly leaves that button without a handler.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.mitanor.merchant.R;

public class MyAdvertisementView extends Dialog implements View.OnClickListener {
    MyListener mMyListener;
    public MyAdvertisementView(Context context, MyListener listener) {
        super(context);
        mMyListener=listener;
        setContentView(R.layout.view_dialog_advertisement);
        // The anonymous class reads the constructor parameter listener, not the mMyListener field.
        findViewById(R.id.webUil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }



    public void showDialog() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.color);
        // The window attributes are set to match the parent in both directions, so the dialog
        // fills the screen.
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;  //设置重力
        wl.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height=ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        show();
        // The close handler is bound only after show, and again on each showDialog call, each time
        // replacing the previous one.
        findViewById(R.id.quXiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    public interface MyListener {
        /**
         * 广告点击回调
         */
        void onClick(View view);
    }
}
