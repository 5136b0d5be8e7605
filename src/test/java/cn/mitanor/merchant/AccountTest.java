/*
 * Robolectric tests that drive the account screens through their real views: they type, click, and
 * then check toasts, started intents, the user_info preferences and the form bodies the app sent
 * to the test backend. Backend.answer sets the reply for one path and Backend.reset drops it, so a
 * test can take a failure and then the default success through the same button. Most tests begin
 * with login(), and replies are awaited with until() because HttpHelper queues requests on OkHttp
 * threads and their results reach the views later.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import backend.Backend;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.ForgetThePasswordActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.RegisterRightAwayActivity;
import cn.mitanor.merchant.view.activity.my.MyOrderActivity;
import cn.mitanor.merchant.view.activity.my.SetUpActivity;
import cn.mitanor.merchant.view.activity.shopping.my.AboutUsActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceActivity;
import cn.mitanor.merchant.view.activity.shopping.my.ChangePhoneActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBargainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCollectionActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCustomerActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyFeedBackActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyInformationActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyReturnGoodsActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.my.SwitchAgentActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AddressManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp.ShoppingCartActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.H5Activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.my.fakerti.net.HttpHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Login, registration, passwords, the my tab, my information, settings, feedback, service, about, and 401. */
public class AccountTest extends AppTest {

    /**
     * The app stores the login in the user_info file; a missing key reads as empty, which is how
     * the logout and 401 tests see that userId was cleared.
     */
    private static String prefs(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void loggedOutTheMyTabSendsItsRowsThroughTheLoginGate() {
        // Without a login, the more_btn tab shows the logged-out header and hides the logged-in
        // one.
        MainActivity main = main(R.id.more_btn).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.myInformationLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.myInformation).getVisibility());
        // A row tap must show IsLoginDialog and start nothing; cancel closes that gate before the
        // header is tried.
        click(main.findViewById(R.id.myOrder));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertNull("nothing opens before the login", shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        click(main.findViewById(R.id.myInformationLogin));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof IsLoginDialog);
        // The gate's removal button is the way on to LoginActivity.
        gate.findViewById(R.id.removal).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void aNewIntentFromAnotherScreenShowsTheHomeTab() {
        ActivityController<MainActivity> main = main(R.id.more_btn);
        // A MainActivity intent from another screen goes to the running activity as a new intent
        // and must switch from the my tab back to the home fragment.
        main.newIntent(started(MainActivity::newIntent));
        until(() -> true);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        assertFalse("the home tab shows", fragments.findFragmentById(R.id.main_fragment).isHidden());
        assertTrue(fragments.findFragmentById(R.id.my_fragment).isHidden());
        ImageView home = main.get().findViewById(R.id.receivables_image);
        // getCreatedFromResId checks which mipmap the home icon was set from, not just that it has
        // a drawable.
        assertEquals(R.mipmap.shouye1, shadowOf(home.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedInTheMyTabShowsTheUserAndEachRowOpensItsScreen() {
        login();
        MainActivity main = main(R.id.more_btn).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.myInformation).getVisibility());
        // The masked phone is shown at once, while the name appears only after the information
        // request answers.
        assertEquals("138****8000", text(main, R.id.mySwitch));
        until(() -> text(main, R.id.myName).equals("王小明"));
        // The information request must carry the logged-in USER as its userId parameter.
        assertEquals(USER, query("/users/personal/information", "userId"));
        ImageView head = main.findViewById(R.id.myHead);
        until(() -> {
            // Glide waits for the view's layout, which needs the clock to move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable() instanceof GlideDrawable;
        });

        // Each row id is paired with the activity its click must start, and the rows are checked
        // one at a time in this order.
        Object[][] rows = {{R.id.myHead, MyInformationActivity.class}, {R.id.myInformationBack, MyInformationActivity.class},
                {R.id.again, SwitchAgentActivity.class}, {R.id.myOrder, MyOrderActivity.class},
                {R.id.capitalDetails, BalanceActivity.class}, {R.id.MyShoppingCart, ShoppingCartActivity.class},
                {R.id.MyReturnGoods, MyReturnGoodsActivity.class}, {R.id.MyAddress, AddressManagementActivity.class},
                {R.id.MyCollection, MyCollectionActivity.class}, {R.id.MyEvaluation, MyEvaluationActivity.class},
                {R.id.mybargain, MyBargainActivity.class}, {R.id.myMaterial, MyMaterialActivity.class},
                {R.id.MyCustomer, MyCustomerActivity.class}, {R.id.myFeedback, MyFeedBackActivity.class},
                {R.id.setUp, SetUpActivity.class}, {R.id.aboutUs, AboutUsActivity.class}};
        for (Object[] row : rows) {
            click(main.findViewById((Integer) row[0]));
            started(main, (Class<?>) row[1]);
        }
    }

    @Test
    public void loginChecksItsFieldsKeepsTheUserAndShowsTheTabs() throws Exception {
        LoginActivity login = open(LoginActivity.class, LoginActivity::newIntent);
        // An empty phone is refused with a toast before any request is made.
        click(login.findViewById(R.id.login_btn));
        toast("手机号不可为空！");
        // The phone is typed with a space and a dash; the form checked later holds 13800138000, so
        // login strips them.
        type(login, R.id.account_edit, "138 0013-8000");

        EditText password = login.findViewById(R.id.passwrod_edit);
        // The eye button switches between the shown and masked password; a second click returns to
        // masked.
        click(login.findViewById(R.id.yanjing));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login.findViewById(R.id.yanjing));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.passwrod_edit, "abc123");
        // A code 0 reply shows its msg as a toast and leaves the user on the login screen.
        Backend.answer("/login/user/password", "{\"code\":0,\"msg\":\"密码错误\"}");
        click(login.findViewById(R.id.login_btn));
        toast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // Code 1 with an empty info array carries no user: the progress dialog must still close
        // and nothing may start.
        Backend.answer("/login/user/password", "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        click(login.findViewById(R.id.login_btn));
        Dialog progress = ShadowDialog.getLatestDialog();
        httpDone();
        assertFalse("an empty answer closes the progress dialog", progress.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With the set reply dropped, the default reply logs in.
        Backend.reset();
        click(login.findViewById(R.id.login_btn));
        String form = sent("/login/user/password");
        assertTrue(form, form.contains("mobile=13800138000") && form.contains("password=abc123"));
        // validateCode is left null in the login model, so JsonUtility.BeantoMap drops it from the
        // form.
        assertFalse("unset fields are not sent", form.contains("validateCode"));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, MainActivity.class);
        // A successful login stores the user id in three places: preferences, UserId.userIdFeng
        // and HttpHelper.userId.
        assertEquals(USER, prefs("userId"));
        assertEquals(USER, UserId.userIdFeng);
        assertEquals(USER, HttpHelper.userId);

        // A new LoginActivity fills in the phone saved by the last login.
        LoginActivity again = open(LoginActivity.class, LoginActivity::newIntent);
        assertEquals("13800138000", text(again, R.id.account_edit));
    }

    @Test
    public void registrationSendsACodeCountsDownAndRegisters() throws Exception {
        LoginActivity login = open(LoginActivity.class, LoginActivity::newIntent);
        click(login.findViewById(R.id.register_right_away));
        RegisterRightAwayActivity register = open(RegisterRightAwayActivity.class, shadowOf(login).getNextStartedActivity());

        // Ten digits fail the format check, so no code request is sent.
        type(register, R.id.register_phone, "1380013800");
        click(register.findViewById(R.id.register_ver_button));
        toast("手机号码格式不正确！");
        assertNull(Backend.lastRequest("/login/user/authcode"));

        type(register, R.id.register_phone, "13800138000");
        click(register.findViewById(R.id.register_ver_button));
        // The code request's body is exactly the mobile field.
        assertEquals("mobile=13800138000", sent("/login/user/authcode"));
        toast("验证码已发送，请注意查收！");
        View button = register.findViewById(R.id.register_ver_button);
        // While counting down, the button shows the seconds left and cannot be clicked; 61 seconds
        // of main-looper time ends the countdown and restores it as 重新验证.
        assertTrue(text(register, R.id.register_ver_button).endsWith("秒后重新获取"));
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", text(register, R.id.register_ver_button));
        assertTrue(button.isClickable());

        type(register, R.id.register_verification_code, "123456");
        type(register, R.id.register_pad, "abc123");
        // Registration posts phone, code and password to /login/user/login/code, then toasts and
        // finishes the screen.
        click(register.findViewById(R.id.rifht_btn));
        String form = sent("/login/user/login/code");
        assertTrue(form, form.contains("mobile=13800138000") && form.contains("validateCode=123456") && form.contains("password=abc123"));
        toast("注册成功");
        assertTrue(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsSetWithACode() throws Exception {
        LoginActivity login = open(LoginActivity.class, LoginActivity::newIntent);
        click(login.findViewById(R.id.forget_the_password));
        ForgetThePasswordActivity forget = open(ForgetThePasswordActivity.class, shadowOf(login).getNextStartedActivity());

        // The empty-field check runs before any code request.
        click(forget.findViewById(R.id.tvSendCode));
        toast("不可为空！");
        type(forget, R.id.etAccountInput, "13800138000");
        click(forget.findViewById(R.id.tvSendCode));
        assertEquals("mobile=13800138000", sent("/login/user/authcode"));
        until(() -> text(forget, R.id.tvSendCode).endsWith("秒后重新获取"));

        type(forget, R.id.etCodeInput, "123456");
        type(forget, R.id.etPassInput, "newpass1");
        click(forget.findViewById(R.id.forget_btn));
        String form = sent("/login/user/setpassword");
        assertTrue(form, form.contains("mobile=13800138000") && form.contains("validateCode=123456") && form.contains("password=newpass1"));
        // Setting the password goes out as PUT, with the same form body HttpHelper.post would
        // send.
        assertEquals("PUT", Backend.lastRequest("/login/user/setpassword").getMethod());
        toast("密码设置成功");
        assertTrue(forget.isFinishing());
    }

    @Test
    public void anAnswerThatTheLoginIsNoLongerValidGoesBackToLogin() {
        login();
        SetUpActivity setUp = open(SetUpActivity.class, SetUpActivity::newIntent);
        click(setUp.findViewById(R.id.loginPasswordManagement));
        ForgetThePasswordActivity change = open(ForgetThePasswordActivity.class, shadowOf(setUp).getNextStartedActivity());
        // A 401 reply to the password change must lead back to LoginActivity with the ids cleared.
        Backend.answer("/login/user/setpassword", "{\"code\":401,\"msg\":\"token expired\"}");
        type(change, R.id.etAccountInput, "13800138000");
        type(change, R.id.etCodeInput, "123456");
        type(change, R.id.etPassInput, "newpass1");
        click(change.findViewById(R.id.forget_btn));

        until(() -> shadowOf(change).peekNextStartedActivity() != null);
        started(change, LoginActivity.class);
        toast("登录信息无效，请重新登录！");
        // userId is cleared in preferences and in both static copies, while the phone is kept for
        // the next login.
        assertEquals("", prefs("userId"));
        assertEquals("13800138000", prefs("phone"));
        assertEquals("", UserId.userIdFeng);
        assertEquals("", FragmentMain.userId);
    }

    @Test
    public void settingsShowTheVersionOpenTheirPagesAndLogOut() {
        login();
        SetUpActivity setUp = open(SetUpActivity.class, SetUpActivity::newIntent);
        // The version line shows the app's versionName, 1.0 in this test.
        assertEquals("1.0", text(setUp, R.id.version_text));

        click(setUp.findViewById(R.id.loginPasswordManagement));
        Intent password = started(setUp, ForgetThePasswordActivity.class);
        // The same ForgetThePasswordActivity serves password changes, told apart by its NAME
        // extra.
        assertEquals("修改密码", password.getStringExtra(ForgetThePasswordActivity.NAME));
        click(setUp.findViewById(R.id.changePhone));
        started(setUp, ChangePhoneActivity.class);
        click(setUp.findViewById(R.id.payPasswordManagement));
        started(setUp, PayPasswordManagementActivity.class);
        Object[][] pages = {{R.id.aboutUs, "/share/page/company/introduction"},
                {R.id.fuwuxieyi, "/share/page/service/agreement/user"}, {R.id.yinsizhengce, "/share/page/privacy/policy"}};
        for (Object[] page : pages) {
            click(setUp.findViewById((Integer) page[0]));
            Intent web = started(setUp, H5Activity.class);
            // Each page opens H5Activity at RequestUrl.myurl, port 27001 and the page path; for
            // example, aboutUs gives myurl + ":27001/share/page/company/introduction".
            assertEquals(RequestUrl.myurl + ":27001" + page[1], web.getStringExtra("url"));
        }

        // Logging out clears the stored ids like the 401 path, and afterwards the rows are behind
        // the login gate again.
        click(setUp.findViewById(R.id.exitAccount));
        started(setUp, LoginActivity.class);
        assertEquals("", prefs("userId"));
        assertEquals("13800138000", prefs("phone"));
        assertEquals("", HttpHelper.userId);
        click(setUp.findViewById(R.id.changePhone));
        assertNull("logged out, the rows are behind the login gate again", shadowOf(setUp).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
    }

    @Test
    public void myInformationLoadsAndSavesTheNicknameAndGender() throws Exception {
        login();
        MyInformationActivity info = open(MyInformationActivity.class, MyInformationActivity::newIntent);
        until(() -> text(info, R.id.nickname).equals("王小明"));
        // A nickname of only a space counts as empty, so the check looks past whitespace.
        type(info, R.id.nickname, " ");
        click(info.findViewById(R.id.myInformationButton));
        toast("昵称不可为空！");

        type(info, R.id.nickname, "小明");
        // Picking girl unchecks boy, and the saved form then carries sex=2.
        click(info.findViewById(R.id.girl));
        assertFalse(((CheckBox) info.findViewById(R.id.boy)).isChecked());
        click(info.findViewById(R.id.myInformationButton));
        String form = sent("/users/updateInfomation");
        assertTrue(form, form.contains("nickName=小明") && form.contains("sex=2") && form.contains("userId=" + USER));
        toast("修改成功");
        assertTrue(info.isFinishing());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsCompressedAndUploaded() throws Exception {
        login();
        MyInformationActivity info = open(MyInformationActivity.class, MyInformationActivity::newIntent);
        click(info.findViewById(R.id.circleImageView));
        pickPhoto(info, "avatar.png");
        // The avatar goes as a multipart upload: userId as a plain part and the image as the icon
        // file part.
        String upload = sent("/users/updateHeadImage");
        assertTrue(upload, upload.contains("name=\"userId\"") && upload.contains(USER) && upload.contains("name=\"icon\""));
        toast("更换头像成功！");
    }

    @Test
    public void changePhoneSendsACodeToTheNewNumberAndBindsIt() throws Exception {
        login();
        ChangePhoneActivity change = open(ChangePhoneActivity.class, ChangePhoneActivity::newIntent);
        click(change.findViewById(R.id.changeButton));
        // The empty new-phone check runs before any code is requested.
        toast("新手机号码不可为空！");
        type(change, R.id.newPhone, "13900139000");
        click(change.findViewById(R.id.getCode));
        assertEquals("mobile=13900139000", sent("/login/user/authcode"));
        until(() -> text(change, R.id.getCode).endsWith("秒后重新获取"));
        type(change, R.id.changePhoneCode, "654321");
        click(change.findViewById(R.id.changeButton));
        String form = sent("/login/user/bindPhone");
        // Binding sends the new number, its code and the logged-in userId.
        assertTrue(form, form.contains("mobile=13900139000") && form.contains("validateCode=654321") && form.contains("userId=" + USER));
        toast("绑定成功");
        assertTrue(change.isFinishing());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        login();
        MyFeedBackActivity feedback = open(MyFeedBackActivity.class, MyFeedBackActivity::newIntent);
        // Empty feedback is refused; the sent form carries the content and the userId.
        click(feedback.findViewById(R.id.queding));
        toast("反馈内容不可为空！");
        type(feedback, R.id.feedContext, "希望增加夜间模式");
        click(feedback.findViewById(R.id.queding));
        String form = sent("/ui/app/feedback");
        assertTrue(form, form.contains("content=希望增加夜间模式") && form.contains("userId=" + USER));
        toast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void customerServiceShowsTheHotlineAndDialsIt() {
        MyCustomerActivity customer = open(MyCustomerActivity.class, MyCustomerActivity::newIntent);
        // The hotline text comes from a request, so it is awaited; the call button uses
        // ACTION_DIAL, which needs no permission.
        until(() -> text(customer, R.id.usPhone).equals("客服热线：400-826-1688"));
        click(customer.findViewById(R.id.call));
        Intent dial = shadowOf(customer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-826-1688", dial.getDataString());
    }

    @Test
    public void aboutUsDialsTheHotlineShowsTheCompanyPageAndChecksTheVersion() {
        AboutUsActivity about = open(AboutUsActivity.class, AboutUsActivity::newIntent);
        until(() -> text(about, R.id.usPhone).equals("客服热线：400-826-1688"));
        // ACTION_CALL needs CALL_PHONE, which is granted before the click so the call intent is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about.findViewById(R.id.usPhone));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-826-1688", call.getDataString());
        // the page opens with the company address once its request has answered
        String company = RequestUrl.myurl + ":27001/share/page/company/introduction";
        // The company link works only after its request has answered, so the click is repeated
        // until the started intent carries the company address.
        until(() -> {
            about.findViewById(R.id.gongshijiesao).performClick();
            return company.equals(shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        });

        // With the default version reply, 1.0 is reported as the latest, and the request sends
        // version=1.0.
        click(about.findViewById(R.id.banbenjiance));
        toast("1.0已是最新版本！");
        assertEquals("1.0", query("/init/getVersion", "version"));
        // A reply with status 1, a content and a download url must bring up the update dialog that
        // contains bttoNotice.
        Backend.answer("/init/getVersion", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"status\":\"1\",\"content\":\"新版本上线\","
                + "\"url\":\"http://127.0.0.1:27001/share/page/download\"}}");
        click(about.findViewById(R.id.banbenjiance));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bttoNotice) != null);
    }
}
