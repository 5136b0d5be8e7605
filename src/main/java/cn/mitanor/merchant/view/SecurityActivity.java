/*
 * Runs a screen that checks account, phone number, password and verification code input before
 * showing a progress dialog, and that toggles whether the password is readable. onCreate binds the
 * views through ButterKnife and creates a 60-second countdown. The send-code button starts that
 * countdown after a valid phone number, and onDestroy cancels it. Every bound click goes to
 * onViewClicked, which picks its action by view id. On the first invalid input it shows a message
 * and stops.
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
import cn.mitanor.utils.T;

public class SecurityActivity extends BaseActivity {
    /**
     * Created in onCreate; the same instance is reused for every send-code click.
     */
    private TimeCount time;
    @BindView(R.id.the_return)
    ImageView theReturn;
    @BindView(R.id.f)
    TextView f;
    @BindView(R.id.etAccountInput)
    EditText etAccountInput;
    @BindView(R.id.etAccountInput1)
    EditText etAccountInput1;
    @BindView(R.id.etPassInput)
    EditText etPassInput;
    @BindView(R.id.etCodeInput)
    EditText etCodeInput;
    @BindView(R.id.tvSendCode)
    Button tvSendCode;
    @BindView(R.id.btFinishForget)
    Button btFinishForget;
    private String phoneNum, password, authCode, graphicCode,phoneNum1;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    /**
     * Starts true, so the first click on the yanjing view makes the password readable; showPwd
     * flips the flag on each call.
     */
    protected boolean isHidden = true;

    /**
     * Starts this screen from the given context with no extras.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // Binding has to follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        // 60000 ms in 1000 ms steps gives about 60 ticks before onFinish restores the button.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating tvSendCode after the activity
        // is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.the_return, R.id.btFinishForget, R.id.yanjing, R.id.tvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.the_return:
                finish();
                break;
            case R.id.tvSendCode:
                // Spaces are stripped first, so "139 1234 5678" is checked as 13912345678.
                phoneNum = etAccountInput.getText().toString().replace(" ", "");
                if (!isMobileNO(phoneNum)) {
                    T.show(this, "手机号码格式不正确！");
                    break;
                }
                // The countdown starts only after the number passes, and it keeps the button
                // unclickable until it ends.
                time.start();
                // 显示等待对话框
                showProgressDialog(getString(R.string.progress), true);
                break;
            case R.id.yanjing:
                showPwd(etPassInput, yanjing);
                break;
            case R.id.btFinishForget:
                // Checks run in the order account, phone, password, code. The first failure shows
                // its message and breaks, so one click gives at most one message.
                phoneNum1 = etAccountInput1.getText().toString().replace(" ", "");
                if (!isMobileNO(phoneNum1)) {
                    T.show(this, "账号格式不正确！");
                    break;
                }
                phoneNum = etAccountInput.getText().toString().replace(" ", "");
                if (!isMobileNO(phoneNum)) {
                    T.show(this, "手机号码格式不正确！");
                    break;
                }
                // Only emptiness is checked for the password and the code. Spaces are removed
                // before the check, so an entry of only spaces counts as empty.
                password = etPassInput.getText().toString().replace(" ", "");
                //密码验证
                if (TextUtils.isEmpty(password)) {
                    T.show(this, "密码不可为空！");
                    break;
                }
                authCode = etCodeInput.getText().toString().replace(" ", "");
                //验证码验证
                if (TextUtils.isEmpty(authCode)) {
                    T.show(this, "验证码不可为空！");
                    break;
                }
                // 显示等待对话框
                showProgressDialog(getString(R.string.progress), true);
                break;
        }
    }

    //显示隐藏密码
    protected void showPwd(EditText editText, ImageView showImageView) {
        if (isHidden) {
            // HideReturnsTransformationMethod shows the text as typed, while
            // PasswordTransformationMethod masks it.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showImageView.setImageResource(R.mipmap.yanjing0);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showImageView.setImageResource(R.mipmap.yanjing1);
        }
        isHidden = !isHidden;
        // Requests a redraw so the new transformation shows.
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        // Moving the selection to the end keeps the cursor after the last character once the
        // transformation has changed.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    // 验证手机格式
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][123456789]\\d{9}";// "[1]"代表第1位为数字1，"[123456789]"代表第二位可以为1～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，共9位
        // Null or empty input returns false before any matching, because the pattern string is
        // never 11 characters long. Otherwise matches needs the whole string to fit the pattern:
        // 13912345678 passes, while 10912345678 (second digit 0) and any 12-digit string fail.
        if (TextUtils.isEmpty(mobiles) && telRegex.length() != 11) return false;
        else return mobiles.matches(telRegex);
    }


    //倒计时类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // This is the only place the button becomes clickable again after the countdown
            // starts.
            tvSendCode.setText("重新验证");
            tvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button unclickable and shows whole seconds left; for example,
            // 59400 ms / 1000 gives 59.
            tvSendCode.setClickable(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
