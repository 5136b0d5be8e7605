/*
 * Collects a payment password in a dialog and hands it to the caller's MyListener when the confirm
 * button is pressed. All views are bound in onCreate, which runs on first show, so the bank card
 * and balance fields are read at that moment; when they are null, their labels keep the layout
 * text. The close icon dismisses the dialog and the forget link opens password management.
 * Finishing the entry only calls showPublicNoticeDialog, so the password leaves the dialog only
 * through dialog_btn.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.utils.AppUtils;
import cn.mitanor.utils.T;

/**
 * 快捷支付密码dialog
 */

public class PayDialog extends BaseDialog {

    private ImageView dialog_close;
    private TextView dialog_forget;
    private TextView dialog_bank;
    private TextView dialog_money;
    private PayPwdEditText payPwdEditText;
    private Button dialog_btn;

    private String yesMoney;//可提现金额
    private String bankcardnumber;//银行卡号
    private String jine;//提现金额
    private String bankName;//绑定银行名称

    private String phone;

    private String merchantId;
    private String pad;//支付密码


    public PayDialog(Context context, MyListener listener) {
        super(context);
        mMyListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog_lyaout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        dialog_close = (ImageView) findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_forget = (TextView) findViewById(R.id.dialog_forget);
        dialog_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens password management through PayPasswordManagementActivity.newIntent, and
                // the dialog itself stays open.
                PayPasswordManagementActivity.newIntent(context);

            }
        });
        //提现银行卡
        dialog_bank = (TextView) findViewById(R.id.dialog_bank);
        if (bankcardnumber != null) {
            // Only the last four characters are shown: a card number 1234567890123456 gives 3456.
            // The number must have at least four characters, otherwise substring throws
            // StringIndexOutOfBoundsException.
            String strh = bankcardnumber.substring(bankcardnumber.length() - 4, bankcardnumber.length());
            dialog_bank.setText("提现到" + bankName + "(" + strh + ")");

        }
        //可提现金额
        dialog_money = (TextView) findViewById(R.id.dialog_money);
        if (yesMoney != null) {
            dialog_money.setText(AppUtils.toBigDecimal(yesMoney));
        }
        //输入密码
        payPwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.color_383838, R.color.color_383838, 20);
        //设置输入完成监听
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                showPublicNoticeDialog(str);
            }
        });

        // Focus is requested 100 ms later, on a Handler bound to the current thread's looper,
        // rather than directly during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);

        dialog_btn = (Button) findViewById(R.id.dialog_btn);
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pad = payPwdEditText.getPwdText();
                // An empty entry shows a toast and keeps the dialog open. Any non-empty value goes
                // to mMyListener, which must be non-null.
                if (!pad.equals("")) {
                    mMyListener.onClick(v, pad);
                } else {
                    T.show(context, "请输入支付密码！");
                }
            }
        });

    }

    public void showPublicNoticeDialog(String payP) {
    }

    MyListener mMyListener;

    public interface MyListener {
        /**
         * 点击按钮触发的接口
         *
         * @param view
         * @param pwd
         */
        void onClick(View view, String pwd);
    }

}
