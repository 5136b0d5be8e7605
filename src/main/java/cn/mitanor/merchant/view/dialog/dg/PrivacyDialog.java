/*
 * Shows a privacy consent dialog that a back press or an outside touch cannot cancel, so it closes
 * only when code calls dismiss(). Two links open the service agreement and privacy policy pages in
 * InvitationCodeActivity. The agree and quit buttons report to MyListener, which decides what
 * follows, and neither button closes the dialog by itself. Any dismissal also fires the optional
 * OnDismiss callback.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;

import com.my.fakerti.util.CustomUtility;

/**
 * 隐私政策弹窗
 */
public class PrivacyDialog extends Dialog {

    Context activity;

    TextView tvContentShow;
    Button tongyi,tuichu;
    TextView fuwuxieyi,yinsizhengce;
    MyListener mMyListener;
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }

    LinearLayout llAllLayout;

    public PrivacyDialog(final Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.privacy_dialog);
        // Both flags are off, so the user has to answer through the agree or quit button.
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // A 1080-pixel window gives 864 for both sides, since the width is 1080/10*8 and the
        // height is 4/5 of the getWindowWidth value.
        params.width = width / 10 * 8;
        params.height = height * 4 / 5;

        tvContentShow = (TextView) findViewById(R.id.tvContentShow);

        tongyi = (Button) findViewById(R.id.tongyi);

        tuichu = (Button) findViewById(R.id.tuichu);
        fuwuxieyi = (TextView) findViewById(R.id.fuwuxieyi);
        fuwuxieyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The page address joins RequestUrl.myurl with a fixed port and path. It is opened
                // with the given context and a title, and the second link does the same with its
                // own path and title.
                String urls = RequestUrl.myurl + ":27001/share/page/service/agreement/user";
                InvitationCodeActivity.newIntent(context,urls,"服务协议");
            }

        });
        yinsizhengce = (TextView) findViewById(R.id.yinsizhengce);
        yinsizhengce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String urls = RequestUrl.myurl + ":27001/share/page/privacy/policy";
                InvitationCodeActivity.newIntent(context,urls,"隐私政策");
            }

        });

        tuichu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons pass an empty string as the second argument, so listeners tell them
                // apart only by which method is called.
                mMyListener.onClicktuochu(v,"");
            }

        });




        tvContentShow.setMovementMethod(ScrollingMovementMethod.getInstance());

        tongyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMyListener.onClicktongyi(v,"");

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
     * myListener must be non-null, because both button handlers call it without a check.
     */
    public interface MyListener {
            void onClicktongyi(View view,String phone);
            void onClicktuochu(View view,String name);
    }

}
