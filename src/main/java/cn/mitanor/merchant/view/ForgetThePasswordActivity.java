/*
 * Screen for resetting a password with a phone number, a verification code and a new password.
 * Tapping the send control checks the phone and asks GetCodePersenter for a code, and a successful
 * reply starts a 60-second TimeCount that disables and relabels the control until it ends. Tapping
 * the confirm button checks phone, code and password and passes them with FragmentMain.userId to
 * SetPassWordPersenter, whose success callback closes the screen. The presenters call back through
 * the V_GetCode and V_SetPassWord methods, and every callback dismisses the progress dialog shown
 * before the request.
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
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SetPassWord;
import cn.mitanor.merchant.presenter.sign.shopping.GetCodePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SetPassWordPersenter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

public class ForgetThePasswordActivity extends BaseActivity implements V_SetPassWord, V_GetCode {


    /**
     * Extra key under which newIntent stores its name argument.
     */
    public static final String NAME = "name";
    @BindView(R.id.etAccountInput)
    EditText etAccountInput;
    @BindView(R.id.etCodeInput)
    EditText etCodeInput;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.etPassInput)
    EditText etPassInput;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    @BindView(R.id.forget_btn)
    Button forgetBtn;
    /**
     * The presenters and the timer are created in initData, not onCreate, so initData must have
     * run before any click reaches onViewClicked.
     */
    GetCodePersenter getCodePersenter;
    private String phone, code, password;
    private TimeCount time;
    SetPassWordPersenter setPassWordPersenter;

    /**
     * True while the password field masks its text; showPwd flips it on each tap.
     */
    protected boolean isHidden = true;


    @BindView(R.id.the_return)
    ImageView theReturn;

    public static void newIntent(Context context, String name) {
        Intent intent = new Intent(context, ForgetThePasswordActivity.class);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_the_password);
        // Fills the @BindView fields and wires the @OnClick handler. The bound views stay null
        // until this runs.
        ButterKnife.bind(this);
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        getCodePersenter = new GetCodePersenter(this);
        time = new TimeCount(60000, 1000);
        setPassWordPersenter = new SetPassWordPersenter(this);
    }

    @OnClick({R.id.the_return, R.id.tvSendCode, R.id.yanjing, R.id.forget_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.the_return:
                finish();
                break;
            case R.id.tvSendCode:
                // Spaces at the ends and inside, and dashes, are removed, so an input of " 138
                // 1234-5678 " is sent as "13812345678".
                phone = etAccountInput.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phone)) {
                    T.show(this, "不可为空！");
                    return;
                } else {
                    // The progress dialog is shown before the request, and getCode_success or
                    // getCode_fail dismisses it.
                    showProgressDialog(getString(R.string.permission), true);
                    getCodePersenter.getCode(phone);
                }
                break;
            case R.id.yanjing:
                showPwd(etPassInput, yanjing);
                break;
            case R.id.forget_btn:
                phone = etAccountInput.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phone)) {
                    T.show(this, "不可为空！");
                    return;
                }
                // The code and password are cleaned the same way, so a password typed as "ab-c d"
                // is submitted as "abcd".
                code = etCodeInput.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(code)) {
                    T.show(this, "验证码不可为空！");
                    return;
                }
                password = etPassInput.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(password)) {
                    T.show(this, "登录密码不可为空！");
                    return;
                }

                // The checks run in order phone, code, password, and the first empty field stops
                // the submit with its own toast before any dialog appears.
                showProgressDialog(getString(R.string.progress), false);
                // FragmentMain.userId is a static field read at click time and sent along with the
                // cleaned password, phone and code.
                setPassWordPersenter.getSetPassWord(FragmentMain.userId, password, phone, code);
                break;
        }
    }


    protected void showPwd(EditText editText, ImageView showImageView) {
        // On the first tap isHidden is true, so the text becomes visible with the yanjing0 icon.
        // The next tap masks it again with yanjing1.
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
        // The cursor is moved only when the text is Spannable, which Selection.setSelection
        // requires.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    public void getSetPassWord_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // Closing on success returns the user to the previous screen, with the server's message
        // shown as a toast.
        finish();
    }

    @Override
    public void getSetPassWord_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);

    }

    @Override
    public void getCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The resend countdown starts only after the code request succeeds, so a failed request
        // leaves the control clickable.
        time.start();
    }

    @Override
    public void getCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }


    /*计时器*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the 60 seconds run out, the label changes to a retry prompt and the control
            // becomes clickable again for a new code request.
            tvSendCode.setText("重新验证");
            tvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling the control on every tick stops repeated taps from sending extra code
            // requests during the countdown.
            tvSendCode.setClickable(false);
            // Integer division truncates, so with 59,500 ms left the label shows 59 seconds.
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching tvSendCode after destruction. The null
        // check covers the case where initData never created the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void user_token(int errorcode, String message) {
        // The progress dialog is dismissed here as in the success and fail callbacks. The status
        // and message then go to UserToken.getUserToken with this activity as context.
        dismissProgressDialog();
        UserToken.getUserToken(this, errorcode, message);
    }
}
