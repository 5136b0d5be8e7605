/*
 * Settings screen for the signed-in user: it shows the text from CustomUtility.getPackageVersion
 * and turns taps on its rows into navigation. ButterKnife binds the views in onCreate, and clicks
 * on the bound rows go through onViewClicked. From there a tap either opens the auth flow via
 * ShowAuth, the pay password screen or a web page built on RequestUrl.myurl, or signs out.
 * Sign-out blanks the user id kept in shared preferences and in three static fields, then opens
 * LoginActivity.
 */
package cn.mitanor.merchant.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.ShowAuth;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.H5Activity;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.CustomUtility;

//设置
public class SetUpActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts this screen from any Context; no extras are put on the Intent, and the screen never
     * reads its Intent.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, SetUpActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.returns)
    ImageView returns;
    @BindView(R.id.activity_set_up)
    RelativeLayout activitySetUp;
    @BindView(R.id.checkBox_up)
    CheckBox checkBoxUp;
    @BindView(R.id.loginPasswordManagement)
    LinearLayout loginPasswordManagement;
    @BindView(R.id.payPasswordManagement)
    LinearLayout payPasswordManagement;
    @BindView(R.id.changePhone)
    LinearLayout changePhone;
    @BindView(R.id.aboutUs)
    LinearLayout aboutUs;
    @BindView(R.id.current_version)
    LinearLayout currentVersion;

    /**
     * Records the last state of checkBox_up as "1" (checked) or "0" (unchecked); it is null until
     * the box is first tapped.
     */
    String type;
    @BindView(R.id.version_text)
    TextView versionText;
    @BindView(R.id.fuwuxieyi)
    TextView fuwuxieyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;
    @BindView(R.id.exitAccount)
    Button exitAccount;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // Binding must run after setContentView and before inifView, since the @BindView fields
        // stay null until ButterKnife.bind fills them from the inflated layout.
        ButterKnife.bind(this);
        inifView();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    void inifView() {
        versionText.setText(CustomUtility.getPackageVersion(this));
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * ButterKnife registers this method for the nine listed IDs during bind, and each case leads
     * to one destination or action.
     */
    @OnClick({R.id.returns, R.id.checkBox_up, R.id.loginPasswordManagement, R.id.payPasswordManagement, R.id.changePhone, R.id.aboutUs, R.id.exitAccount, R.id.fuwuxieyi, R.id.yinsizhengce})
    public void onViewClicked(View view) {
        String url;
        String urls;
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;

            case R.id.checkBox_up:
                // When the click arrives, the CheckBox has already toggled itself, so isChecked
                // gives the new state. Calling setChecked with that same value leaves it
                // unchanged, and the branch only records type.
                if (checkBoxUp.isChecked()) {
                    checkBoxUp.setChecked(true);
                    type = "1";

                } else {
                    checkBoxUp.setChecked(false);
                    type = "0";
                }
                showProgressDialog(getString(R.string.progress), true);
                break;

            case R.id.loginPasswordManagement:

                // The two auth rows differ only in the code passed ("10" here, "11" for
                // changePhone). The user id comes from FragmentMain.userId, so it is blank after
                // sign-out.
                ShowAuth.showAuth(this, "10", FragmentMain.userId, "", "", "", "", "", "");

                break;
            case R.id.changePhone:

                ShowAuth.showAuth(this, "11", FragmentMain.userId,
                        "", "", "", "", "", "");
                break;
            case R.id.payPasswordManagement:
                PayPasswordManagementActivity.newIntent(this);
                break;
            case R.id.aboutUs:
                // Page addresses are formed by appending a fixed port and path to
                // RequestUrl.myurl. About-us opens in H5Activity, while the agreement and privacy
                // pages open in InvitationCodeActivity, each with its own title.
                url = RequestUrl.myurl + ":27001/share/page/company/introduction";
                H5Activity.newIntent(this, url, "关于我们");
                break;
            case R.id.exitAccount:
                // Clearing runs before LoginActivity is started, so the stored and static user ids
                // are already blank when it opens. This activity does not call finish here.
                WriteUserInfo();
                LoginActivity.newIntent(this);
                break;
            case R.id.fuwuxieyi:
                urls = RequestUrl.myurl + ":27001/share/page/service/agreement/user";
                InvitationCodeActivity.newIntent(this, urls, "服务协议");
                break;
            case R.id.yinsizhengce:
                url = RequestUrl.myurl + ":27001/share/page/privacy/policy";
                InvitationCodeActivity.newIntent(this, url, "隐私政策");
                break;

        }
    }

    //清空登录信息
    private void WriteUserInfo() {
        // The private "user_info" preferences file holds the "phone" and "userId" entries.
        SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        // The phone is rewritten with FragmentMain.phone rather than cleared, so the last number
        // stays stored while only the user id is blanked.
        editor.putString("phone", FragmentMain.phone);
        editor.putString("userId", "");
        // The id is also held in three static fields; each is blanked here so no in-memory copy
        // keeps the old id.
        UserId.userIdFeng = "";
        HttpHelper.userId = "";
        FragmentMain.userId = "";
        // commit writes synchronously, so the cleared values are on disk before this method
        // returns and before LoginActivity is started.
        editor.commit();//提交修改
    }


}
