/*
 * A bottom share PopupWindow bound to an Activity. The two share buttons use the caller's click
 * listener, and Cancel dismisses the window. Showing the window through showAtLocation dims the
 * activity's window to half brightness. Every dismissal, whether from Cancel, an outside touch or
 * the caller, restores full brightness through the dismiss listener.
 */
package cn.mitanor.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.mitanor.merchant.R;

/**
 * 分享弹窗：底部弹出“微信好友”“朋友圈”两个按钮和“取消”。
 * The two share buttons (R.id.weixinghaoyou, R.id.pengyouquan) are handed to the caller's
 * listener, which dismisses the window itself; the window dims the activity while it is shown.
 */
public class RewritePopwindow extends PopupWindow {

    /**
     * The window whose brightness backgroundAlpha changes.
     */
    private Activity mContext;

    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        this.mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.popwindow_rewrite, null);
        // Both buttons share one listener, so the caller tells them apart by view id.
        mView.findViewById(R.id.weixinghaoyou).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.pengyouquan).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.popwindow_rewrite_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the window or the back key close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 透明背景，点外面可以关闭
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 不管怎么关闭，都把背景亮度恢复
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show path dims the window; other ways of showing leave the brightness as it
        // is. The dismiss listener sets it back to 1 in every case.
        backgroundAlpha(mContext, 0.5f);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 1f 为正常，越小越暗
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // The alpha applies to the whole activity window, so all of its content fades behind the
        // popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
