/*
 * Runs the registration screen: the user enters a phone number, requests a verification code, then
 * submits phone, code and password. Two presenters do the network work and report back through the
 * V_GetCode and V_LoginCode callbacks. Each callback closes the progress dialog and shows the
 * server's message. A successful code request starts a 60-second countdown that disables the code
 * button and shows the seconds left, and a successful registration closes the screen. The password
 * field has the same eye-icon visibility toggle as the login screen.
 */
package cn.mitanor.merchant.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.LoginCodePersenter;
import cn.mitanor.merchant.presenter.sign.V.V_LoginCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCode;
import cn.mitanor.merchant.presenter.sign.shopping.GetCodePersenter;
import cn.mitanor.utils.T;

public class RegisterRightAwayActivity extends BaseActivity implements V_GetCode, V_LoginCode {
    /**
     * ButterKnife.bind in onCreate assigns these fields.
     */
    @BindView(R.id.the_return)
    ImageView theReturn;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_verification_code)
    EditText registerVerificationCode;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    @BindView(R.id.register_ver_button)
    Button registerVerButton;
    @BindView(R.id.rifht_btn)
    Button rifhtBtn;
    @BindView(R.id.register_pad)
    EditText registerPad;
    @BindView(R.id.f)
    TextView f;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, RegisterRightAwayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_right_away);
        ButterKnife.bind(this);
        // Both presenters and the timer are created here, so they exist before any click handler
        // or onDestroy uses them.
        getCodePersenter = new GetCodePersenter(this);
        // Runs 60000 ms in total, with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        loginCodePersenter = new LoginCodePersenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // button after the screen is gone.
        time.cancel();
        super.onDestroy();
    }

    protected boolean isHidden = true;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.yanjing, R.id.the_return, R.id.register_ver_button, R.id.rifht_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.the_return:
                finish();
                break;
            case R.id.yanjing:
                //密码显示
                showPwd(registerPad, yanjing);
                break;
            case R.id.register_ver_button://获取验证码
                // Only spaces are removed here, not dashes as on the login screen, so
                // "138-1234-5678" fails the check below.
                phoneNum = registerPhone.getText().toString().replace(" ", "");
                // Validation runs before the dialog appears, so a malformed number never starts a
                // request.
                if (!isMobileNO(phoneNum)) {
                    T.show(this, "手机号码格式不正确！");
                    return;
                }
                showProgressDialog(getString(R.string.progress), false);
                //获取验证码
                getCodePersenter.getCode(phoneNum);

                break;
            case R.id.rifht_btn://立即注册
                // The number is read and checked again on submit, because it may have been edited
                // after the code was sent.
                phoneNum = registerPhone.getText().toString().replace(" ", "");
                if (!isMobileNO(phoneNum)) {
                    T.show(this, "手机号码格式不正确！");
                    return;
                }
                authCode = registerVerificationCode.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(authCode)) {
                    T.show(this, "验证码不可为空！");
                    return;
                }
                password = registerPad.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(password)) {
                    T.show(this, "密码不可为空！");
                    return;
                }
                // All three checks have passed. The dialog stays up until one of the getLoginCode
                // callbacks dismisses it.
                showProgressDialog(getString(R.string.progress), true);
                loginCodePersenter.getLoginCode(phoneNum, authCode, password);
                break;
        }
    }

    protected void showPwd(EditText editText, ImageView showImageView) {
        // isHidden starts true, so the first tap unmasks the password and the second masks it
        // again.
        if (isHidden) {
            //设置EditText文本为可见的
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showImageView.setImageResource(R.mipmap.yanjing0);
        } else {
            //设置EditText文本为隐藏的
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showImageView.setImageResource(R.mipmap.yanjing1);
        }
        isHidden = !isHidden;
        editText.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    public void getCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The countdown starts only after the server accepts the request, so the button stays
        // clickable while the request is in flight.
        time.start();
    }

    @Override
    public void getCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getLoginCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // Closing the screen returns to the activity that launched it.
        finish();

    }

    @Override
    public void getLoginCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * These fields hold the last values read from the form; onViewClicked overwrites them on each
     * submit or code request.
     */
    private String phoneNum;
    private String authCode;
    private String password;
    private GetCodePersenter getCodePersenter;
    LoginCodePersenter loginCodePersenter;

    /**
     * 获取验证码button倒计时60秒
     */
    private TimeCount time;

    // 继承 CountDownTimer
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // After the full 60 s, the button gets a retry label and becomes clickable again.
            registerVerButton.setText("重新验证");
            registerVerButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled on every tick. Integer division floors the time, so 59,999 ms
            // left shows 59.
            registerVerButton.setClickable(false);
            registerVerButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    // 验证手机号码
    public static boolean isMobileNO(String mobiles) {
        // matches() tests the whole string, so only 11-digit strings starting with 1 pass.
        // "13812345678" passes, while "10812345678" (second digit 0) and "1381234567" (ten digits)
        // fail.
        String telRegex = "[1][123456789]\\d{9}";// "[1]"代表第1位为数字1，"[123456789]"代表第二位可以为1～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // TextUtils.isEmpty covers both null and "", so either returns false before the regex
        // runs.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
