/*
 * Moves the account to a new phone number in two steps. Tapping getCode sends the normalized
 * number to GetCodePersenter, and on success a 60-second TimeCount disables the getCode label and
 * counts down on it. Tapping changeButton sends the user id, the number and the entered code to
 * BindPhonePersenter, and success closes the screen. onDestroy cancels the timer so it stops
 * updating the label once the screen is gone.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.BindPhoneBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BindPhone;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCode;
import cn.mitanor.merchant.presenter.sign.shopping.BindPhonePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetCodePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

//修改手机号界面
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, V_GetCode, V_BindPhone {
    private ImageView returns;
    private EditText newPhone;
    private EditText changePhoneCode;
    private TextView getCode;
    private Button changeButton;
    private String phone;
    private String code;
    GetCodePersenter getCodePersenter;
    /**
     * One timer is reused for every code request; it is created in initData and started only from
     * getCode_success.
     */
    TimeCount time;
    BindPhonePersenter phonePersenter;


    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

    }
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);

        returns.setOnClickListener(this);
        newPhone = (EditText) findViewById(R.id.newPhone);
        changePhoneCode = (EditText) findViewById(R.id.changePhoneCode);
        getCode = (TextView) findViewById(R.id.getCode);
        getCode.setOnClickListener(this);
        changeButton = (Button) findViewById(R.id.changeButton);
        changeButton.setOnClickListener(this);
    }
    @Override
    public void initData() {
        getCodePersenter = new GetCodePersenter(this);
        // A total of 60000 ms with a 1000 ms tick gives about sixty label updates before onFinish.
        time = new TimeCount(60000, 1000);
        phonePersenter = new BindPhonePersenter(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;

            case R.id.getCode:

                // Spaces and hyphens are stripped, e.g. "100 0000-0000" becomes "10000000000". An
                // empty result stops here without a request.
                phone = newPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phone)) {
                    T.show(this, "新手机号码不可为空！");
                    return;
                }
                // The label stays clickable until the timer's first tick, which only starts after
                // the code reply succeeds.
                showProgressDialog(getString(R.string.progress), false);
                //获取验证码
                getCodePersenter.getCode(phone);

                break;
            case R.id.changeButton:


                // The number is read again at submit time, so editing it after requesting a code
                // sends the edited number with that code.
                phone = newPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phone)) {
                    T.show(this, "新手机号码不可为空！");
                    return;
                }
                code = changePhoneCode.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(code)) {
                    T.show(this, "验证码不可为空！");
                    return;
                }
                //修改手机号
                showProgressDialog(getString(R.string.progress), true);
                // UserId.userIdFeng identifies the account whose phone is being changed.
                phonePersenter.setBindPhone(UserId.userIdFeng, phone, code);
                break;


        }
    }

    @Override
    public void getBindPhone_success(BindPhoneBean ls_bean) {
        dismissProgressDialog();
        // A fixed text is shown rather than anything from the reply, and then the screen closes.
        T.show(this, "绑定成功");
        finish();
    }

    @Override
    public void getBindPhone_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The countdown starts only after the server confirms, so a failure leaves the label
        // clickable for an immediate retry.
        time.start();
    }

    @Override
    public void getCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before initData created the timer. Cancelling
        // stops ticks from writing to the label of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    //点击验证码 记时
    class TimeCount extends CountDownTimer {
        /**
         * TimeCount is a non-static inner class so its callbacks can update getCode directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the label once the full minute has passed.
            getCode.setText("重新验证");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCode.setClickable(false);
            // Integer division floors the remaining time, e.g. 45,300 ms shows "45秒后重新获取".
            // Disabling on every tick keeps the label disabled for the whole countdown.
            getCode.setText(millisUntilFinished / 1000 + "秒后重新获取");

        }
    }


}
