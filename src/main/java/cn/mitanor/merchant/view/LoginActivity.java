/*
 * Handles sign-in: it checks the phone and password the user typed, hands them to a
 * LoginPersenter, and reacts to the success or failure callback that presenter delivers through
 * the V_Login interface. On success it registers the user id as a JPush alias, saves the phone and
 * user id to the "user_info" preferences and to two static holders, then opens MainActivity.
 * onStart reads the same preferences back to prefill the phone field, so a later visit shows the
 * last signed-in number. Taps on the eye icon toggle password visibility, and two links open
 * registration and password reset.
 */
package cn.mitanor.merchant.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.SysUser;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.LoginPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_Login;
import cn.mitanor.utils.T;

import com.my.fakerti.net.HttpHelper;

import java.util.Set;

public class LoginActivity extends BaseActivity implements V_Login {


    /**
     * ButterKnife.bind in onCreate assigns these fields; they are null until then.
     */
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.passwrod_edit)
    EditText passwrodEdit;
    @BindView(R.id.register_right_away)
    TextView registerRightAway;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    @BindView(R.id.title)
    TextView title;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    /**
     * userIds and m_phone hold the values written to preferences. onStart overwrites them from
     * storage each time the screen becomes visible.
     */
    private String userIds;
    private String m_pass, m_phone;
    private boolean flags;
    private SharedPreferences sharedPreferences;

    @Override
    public void initData() {
        // The only place loginPersenter is assigned; the login branch of onViewClicked depends on
        // it.
        loginPersenter = new LoginPersenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.yanjing, R.id.forget_the_password, R.id.login_btn, R.id.register_right_away})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Spaces and dashes are stripped anywhere in the input, so "138-1234 5678" becomes
                // "13812345678". Input made only of separators ends up empty and is rejected
                // below.
                mPhoneNum = accountEdit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mPhoneNum)) {
                    T.show(this, "手机号不可为空！");
                    return;
                }
                // The password gets the same cleanup, so any spaces or dashes inside it are
                // removed before it is passed to getLogin.
                mPassword = passwrodEdit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mPassword)) {
                    T.show(this, "密码不可为空！");
                    return;
                }
                // The dialog stays up until getLogin_success, getLogin_fail or onStop dismisses
                // it.
                showProgressDialog(getString(R.string.progress), true);
                loginPersenter.getLogin(mPhoneNum, mPassword);

                break;
            case R.id.register_right_away:
                RegisterRightAwayActivity.newIntent(this);
                break;
            case R.id.forget_the_password:
                ForgetThePasswordActivity.newIntent(this, "忘记密码");
                break;
            case R.id.yanjing:
                //密码显示
                showPwd(passwrodEdit, yanjing);
                break;
        }
    }

    /**
     * Starts true, matching a password field that opens masked; each showPwd call flips it.
     */
    protected boolean isHidden = true;
    private LoginPersenter loginPersenter;
    private String mPhoneNum, mPassword;

    /**
     * The first call, with isHidden true, shows the text in plain form and sets the yanjing0 icon.
     * The next call masks it again and sets yanjing1.
     */
    protected void showPwd(EditText editText, ImageView showImageView) {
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
        // Requests a redraw so the new transformation method shows on screen.
        editText.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    public void getLogin_success(SysUser ls_bean) {
        dismissProgressDialog();
        // m_phone and userIds must be set before WriteUserInfo, which writes whatever these fields
        // hold at that moment.
        userIds = ls_bean.getUserId();

        setAlias(userIds);
        m_phone = ls_bean.getPhone();

        WriteUserInfo();
        MainActivity.newIntent(this);


    }

    @Override
    public void getLogin_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here covers leaving the screen while a dialog is up, such as after
        // MainActivity is started on success.
        dismissProgressDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dismissProgressDialog();
        // With no saved login, both reads default to "", which leaves the phone field empty.
        sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        m_phone = sharedPreferences.getString("phone", "");
        userIds = sharedPreferences.getString("userId", "");
        accountEdit.setText(m_phone);
    }

    //用sharedPreferences保存手机号和用户ID
    private void WriteUserInfo() {
        dismissProgressDialog();
        SharedPreferences userInfo =
                getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("phone", m_phone);
        editor.putString("userId", userIds);
        // The id is also copied into two static fields. Unlike the preferences, these last only as
        // long as the process.
        UserId.userIdFeng = userIds;
        HttpHelper.userId = userIds;
        // commit writes synchronously and returns only after the preferences are saved.
        editor.commit();
    }
        /**极光推送的alias的设置*/
    private void setAlias(String alias) {
        // JPush associates this device with the alias. The callback receives the result but does
        // nothing with it.
        JPushInterface.setAlias(this, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }
}
