/*
 * Lets the user set or change a payment password in two steps: request a verification code for the
 * stored phone number, then submit that code with the new password and its confirmation. Taps
 * reach onClick, which calls one of two presenters; both are given this activity as their view, so
 * their results come back through the _success and _fail callbacks below. A successful code
 * request starts a 60-second TimeCount that keeps the code link unclickable, and a successful save
 * closes the screen. The timer is built in initData and cancelled in onDestroy.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddPayPassword;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_PayPasswordCode;
import cn.mitanor.merchant.presenter.sign.shopping.AddPayPasswordPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.PayPasswordCodePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

import com.my.fakerti.util.ToastUtility;

/**
 * 设置/修改支付密码
 */
public class PayPasswordManagementActivity extends BaseActivity implements View.OnClickListener,V_AddPayPassword,V_PayPasswordCode{

    /**
     * The three inputs for the code, the new password and its confirmation; they are read again on
     * every submit tap.
     */
    private EditText payPhoneCode,newPassword,resetNewPassword;
    private TextView getCode,sendToPhone;
    private Button payPasswordButton;
    private ImageView returns;
    AddPayPasswordPersenter payPasswordPersenter;
    PayPasswordCodePersenter codePersenter;

    /**
     * phone is loaded once from preferences in initViews, while code and both passwords are
     * overwritten on each submit after cleaning.
     */
    private String  phone,code,password,resetPassword;
    SharedPreferences sharedPreferences;
    /**
     * Countdown for the resend link, created in initData; it may still be null if the activity is
     * destroyed before that runs.
     */
    private TimeCount time;

    /**
     * Needs no extras, because the phone number comes from preferences and the user id from
     * UserId.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context,PayPasswordManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_management);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching getCode after the activity has gone
        // away.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        getCode = (TextView) findViewById(R.id.getCode);
        getCode.setOnClickListener(this);
        // If no phone was ever saved, the default "" is used and the hint shows its prefix with
        // nothing after it.
        sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        phone = sharedPreferences.getString("phone", "");
        sendToPhone = (TextView) findViewById(R.id.sendToPhone);
        sendToPhone.setText("验证码将发送至"+phone);


        payPhoneCode = (EditText) findViewById(R.id.payPhoneCode);
        newPassword = (EditText) findViewById(R.id.newPassword);
        // The class and variation flags are combined so the field stays a text field but masks
        // what is typed.
        newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        resetNewPassword = (EditText) findViewById(R.id.resetNewPassword);
        resetNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        payPasswordButton = (Button) findViewById(R.id.payPasswordButton);
        payPasswordButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        payPasswordPersenter = new AddPayPasswordPersenter(this);
        codePersenter = new PayPasswordCodePersenter(this);

        // 60,000 ms in total with a tick every 1,000 ms, so the link counts down from about 60 to
        // 0.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                PayPasswordManagementActivity.this.finish();
                break;
            case R.id.getCode:
                // Only an empty id is rejected here; any other value is passed straight to the
                // code request.
                if (UserId.userIdFeng.equals("")){
                    T.show(this,"用户id为空！");
                    return;
                }
                codePersenter.getPayPasswordCode(UserId.userIdFeng);
                break;
            case R.id.payPasswordButton:
                // Trimming and stripping spaces and hyphens means " 12-34 56 " becomes "123456";
                // input made only of those characters becomes empty and is rejected below.
                code = payPhoneCode.getText().toString().trim().replace(" ", "").replace("-","");
                if (TextUtils.isEmpty(code)){
                    T.show(this,"验证码不可为空！");
                    return;
                }
                password = newPassword.getText().toString().trim().replace(" ", "").replace("-","");
                if (TextUtils.isEmpty(password)){
                    T.show(this,"支付密码不可为空！");
                    return;
                }
                // The three fields are checked in order and the first empty one stops the submit;
                // the two passwords are not compared with each other here.
                resetPassword = resetNewPassword.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(resetPassword)){
                    T.show(this,"确认支付密码不可为空！");
                    return;
                }
                // The dialog is shown before the request, and both the success and fail callbacks
                // dismiss it.
                showProgressDialog(getString(R.string.progress), false);
                payPasswordPersenter.getAddPayPassword(UserId.userIdFeng, password, resetPassword, code);
                break;
            default:
                break;
        }
    }

    @Override
    public void getAddPayPassword_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        // On success the server's message is shown and the screen closes, so the user returns to
        // the previous page.
        PayPasswordManagementActivity.this.finish();
    }

    @Override
    public void getAddPayPassword_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * 获取手机验证码成功，开始倒计时
     * @param ls_bean
     */
    @Override
    public void getPayPasswordCode_success(String ls_bean) {
        dismissProgressDialog();
        ToastUtility.showToast(ls_bean);
        // The countdown starts only after the server confirms that the code was sent, so a failed
        // request leaves the link clickable.
        time.start();
    }

    @Override
    public void getPayPasswordCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors are handed to UserToken together with this context, the code and the
        // message.
        UserToken.getUserToken(this,errorcode,message);
    }

    /**
     * 定时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Inner class so its callbacks can reach getCode; the total time and tick length come from
         * the caller.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override  //计时完毕时触发
        public void onFinish() {
            // When the time runs out the link becomes clickable again with retry text.
            getCode.setText("重新验证");
            getCode.setClickable(true);
        }
        @Override  //计时过程显示
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            // Integer division drops the milliseconds: 59,987 ms left shows as 59, and
            // clickability is switched off again on every tick.
            getCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

    }
}
