/*
 * Collects a club membership application. On start it loads the list of roles and the club's
 * joining-notes HTML for the city id passed in the launching Intent, showing the roles in a
 * RecyclerView and the notes in a WebView. The submit button checks the form fields in a fixed
 * order and requires both a selected role and a non-empty FragmentMain.userId, then hands
 * everything to JoinClubPersenter; an empty user id shows a login prompt instead. Presenters
 * report back through the V_GetRole, V_ClubIntroduce and V_JoinClub callbacks, and each callback
 * dismisses the progress dialog. membersId is shared state: it is seeded with the first role on
 * load and overwritten by taps in the adapter.
 */
package cn.mitanor.merchant.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.ClubIntroduceBean;
import cn.mitanor.merchant.bean.GetRoleBean;
import cn.mitanor.merchant.presenter.sign.ClubIntroducePersenter;
import cn.mitanor.merchant.presenter.sign.GetRolePersenter;
import cn.mitanor.merchant.presenter.sign.JoinClubPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_ClubIntroduce;
import cn.mitanor.merchant.presenter.sign.V.V_GetRole;
import cn.mitanor.merchant.presenter.sign.V.V_JoinClub;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.adapter.JoinMembersAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 申请入社
 */

public class JoinMembersActivity extends BaseActivity implements V_GetRole,V_ClubIntroduce,V_JoinClub {

    /**
     * Intent extra key for the city id; newIntent writes it, and initData and the submit path read
     * it back with getIntent().
     */
    public static final String CITYID = "cityId";
    @BindView(R.id.retruns)
    ImageView retruns;
    @BindView(R.id.joinNameEdit)
    EditText joinNameEdit;
    @BindView(R.id.joinGenderEdit)
    EditText joinGenderEdit;
    @BindView(R.id.joinNativePlaceEdit)
    EditText joinNativePlaceEdit;
    @BindView(R.id.joinEnterpriseNameEdit)
    EditText joinEnterpriseNameEdit;
    @BindView(R.id.joinPostEdit)
    EditText joinPostEdit;
    @BindView(R.id.joinPhoneEdit)
    EditText joinPhoneEdit;
    @BindView(R.id.joinMailEdit)
    EditText joinMailEdit;
    @BindView(R.id.joinAddressEdit)
    EditText joinAddressEdit;
    @BindView(R.id.joinAssistantNameEdit)
    EditText joinAssistantNameEdit;
    @BindView(R.id.joinAssistantPhoneEdit)
    EditText joinAssistantPhoneEdit;
    @BindView(R.id.joinRecyclerview2)
    RecyclerView joinRecyclerview2;
    @BindView(R.id.introduceEdit)
    EditText introduceEdit;
    @BindView(R.id.joinWebView)
    WebView joinWebView;
    @BindView(R.id.joinBtn)
    Button joinBtn;
    /**
     * Backing list shared with joinMembersAdapter. getGetRole_success builds each entry as a map
     * with "name" and "id" keys, and the adapter's click position indexes into this list.
     */
    private List<Map<String, Object>> mMembersDatas;
    private JoinMembersAdapter joinMembersAdapter;
    GetRolePersenter getRolePersenter;
    ClubIntroducePersenter clubIntroducePersenter;
    JoinClubPersenter joinClubPersenter;
    /**
     * Created lazily on the first submit without a user id and reused on later ones.
     */
    IsLoginDialog loginDialog;

    /**
     * 传值id
     */
    String membersId;//职位
    /**
     * Cleaned values of the form fields, filled in by onViewClicked just before they are checked
     * and sent.
     */
    private String joinName;
    private String joinGender;
    private String joinNativePlace;
    private String joinEnterpriseName;
    private String joinPost;
    private String joinPhone;
    private String joinMail;
    private String joinAddress;
    private String joinAssistantName;
    private String joinAssistantPhone;
    private String introduce;
    String content;//webView内容

    /**
     * Starts this screen for the given city; the id is stored under CITYID and later passed
     * unchanged to all three presenters.
     */
    public static void newIntent(Context from, String cityid) {
        Intent intent = new Intent(from, JoinMembersActivity.class);
        intent.putExtra(CITYID,cityid);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_members);
        ButterKnife.bind(this);
        // Binding must come first because inifView uses joinRecyclerview2, which is still null
        // until ButterKnife.bind has run.
        inifView();
    }

    void inifView(){
        mMembersDatas = new ArrayList<>();
        // The adapter's click callback only records the tapped row's id into membersId, so the
        // last tapped row wins; the checkbox argument is not read here.
        joinMembersAdapter=new JoinMembersAdapter(JoinMembersActivity.this, mMembersDatas, new JoinMembersAdapter.Click() {
            @Override
            public void onClick(View v, int position, CheckBox checkBox) {
                membersId=mMembersDatas.get(position).get("id").toString();
            }
        });
        joinRecyclerview2.setLayoutManager(new LinearLayoutManager(JoinMembersActivity.this));
        joinRecyclerview2.setAdapter(joinMembersAdapter);
    }
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // One progress dialog covers both requests below, and whichever callback returns first
        // dismisses it.
        showProgressDialog(getString(R.string.progress),true);
        getRolePersenter =new GetRolePersenter(this);
        getRolePersenter.getGetRole(getIntent().getStringExtra(CITYID));

        clubIntroducePersenter =new ClubIntroducePersenter(this);
        clubIntroducePersenter.getClubIntroduce(getIntent().getStringExtra(CITYID));

        // This presenter is only used by the submit path in onViewClicked, so initData must have
        // run before the join button is pressed.
        joinClubPersenter=new JoinClubPersenter(this);
    }

    /**
     * getClubIntroduce_success sets this from the WebView's text size, from SMALLEST=1 up to
     * LARGEST=5; any other size leaves the previous value.
     */
    int fontSize = 1;

    @OnClick({R.id.retruns, R.id.joinBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retruns:
                finish();
                break;
            case R.id.joinBtn:
                // Each field is trimmed and stripped of spaces and hyphens, so a phone typed as
                // "138-0000 1111" becomes "13800001111". The checks run top to bottom, and the
                // first empty field shows a toast and stops the submit.
                joinName= joinNameEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinName)){
                    T.show(JoinMembersActivity.this, "姓名不可为空！");
                    return;
                }
                joinGender=joinGenderEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinGender)){
                    T.show(JoinMembersActivity.this, "性别不可为空！");
                    return;
                }
                joinNativePlace=joinNativePlaceEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinNativePlace)){
                    T.show(JoinMembersActivity.this, "籍贯不可为空！");
                    return;
                }
                joinEnterpriseName=joinEnterpriseNameEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinEnterpriseName)){
                    T.show(JoinMembersActivity.this, "企业名称不可为空！");
                    return;
                }
                joinPost=joinPostEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinPost)){
                    T.show(JoinMembersActivity.this, "职务不可为空！");
                    return;
                }
                joinPhone=joinPhoneEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinPhone)){
                    T.show(JoinMembersActivity.this, "联系方式不可为空！");
                    return;
                }
                // The email only loses spaces, so hyphens inside the address are kept.
                joinMail=joinMailEdit.getText().toString().trim().replace(" ","");
                if(TextUtils.isEmpty(joinMail)){
                    T.show(JoinMembersActivity.this, "电子邮件不可为空！");
                    return;
                }
                // The address and the introduction below are only trimmed, so their inner spaces
                // and hyphens are kept.
                joinAddress=joinAddressEdit.getText().toString().trim();
                if(TextUtils.isEmpty(joinAddress)){
                    T.show(JoinMembersActivity.this, "通讯地址不可为空！");
                    return;
                }
                joinAssistantName=joinAssistantNameEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinAssistantName)){
                    T.show(JoinMembersActivity.this, "秘书(助理)姓名不可为空！");
                    return;
                }
                joinAssistantPhone=joinAssistantPhoneEdit.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(joinAssistantPhone)){
                    T.show(JoinMembersActivity.this, "秘书(助理)联系方式不可为空！");
                    return;
                }
                introduce=introduceEdit.getText().toString().trim();
                if(TextUtils.isEmpty(introduce)){
                    T.show(JoinMembersActivity.this, "企业介绍不可为空！");
                    return;
                }

                // membersId is seeded with the first role on load, so this check only triggers
                // when the role list came back empty or the request failed.
                if(membersId ==null||membersId.equals("")){
                    T.show(JoinMembersActivity.this,"请选择您要申请的职务！");
                    return;
                }
                // An empty FragmentMain.userId is treated as not logged in. Otherwise the whole
                // form, the role id and the city id are sent, and the reply arrives in
                // getJoinClub_success or getJoinClub_fail.
                if(!FragmentMain.userId.equals("")) {
                    showProgressDialog(getString(R.string.permission), true);
                    joinClubPersenter.getJoinClub(getIntent().getStringExtra(CITYID),joinName,joinGender,
                            joinNativePlace, joinEnterpriseName,joinPost,joinPhone,joinMail,joinAddress,
                            joinAssistantName,joinAssistantPhone,membersId,introduce,FragmentMain.userId);
                }else {
                    //弹出登录提示框
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(this);
                    }
                    // The listener is set again on each show. Tapping it opens the login screen
                    // and closes the dialog, and this form stays in place underneath.
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(JoinMembersActivity.this);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();
                }
                break;
        }
    }
    @Override
    public void getGetRole_success(List<GetRoleBean> ls_bean) {
        dismissProgressDialog();
        // The list is cleared before refilling, so a repeated response replaces entries instead of
        // appending them. A null or empty result leaves the list empty without notifying the
        // adapter.
        mMembersDatas.clear();
        if(ls_bean !=null&&ls_bean.size()!=0){
            // Defaults the selection to the first role, so a user who taps nothing still submits a
            // role id.
            membersId =ls_bean.get(0).getId();
            for(int i=0;i<ls_bean.size();i++){
                Map<String,Object> map=new HashMap<>();
                map.put("name",ls_bean.get(i).getName());
                map.put("id",ls_bean.get(i).getId());
                mMembersDatas.add(map);
            }
            joinMembersAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getGetRole_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A message equal to the literal "[]" is not shown; any other failure text is shown as a
        // toast.
        if(!message.equals("[]"))
            T.show(JoinMembersActivity.this,message);
    }

    @Override
    public void getClubIntroduce_success(ClubIntroduceBean ls_bean) {
        dismissProgressDialog();
        // When the bean or its joining notes are null, nothing is configured or loaded and the
        // WebView stays blank.
        if (ls_bean != null && ls_bean.getJoinKnow() != null) {
            content=ls_bean.getJoinKnow();
            //配置权限（点图看大图）
            joinWebView.setWebViewClient(new MyWebViewClient());
            // The object is registered under the name imagelistner, which is the name the script
            // injected by addImageClickListner calls openImage on.
            joinWebView.addJavascriptInterface(new TextActivity.JavaScriptInterface(this), "imagelistner");
            WebSettings webSettings = joinWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            // SINGLE_COLUMN makes the content fit the view width; on API 21 and later, http
            // content is also allowed to load inside an https page.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= 21) {
                joinWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            if ((joinWebView.getSettings().getTextSize() == WebSettings.TextSize.SMALLEST)) {
                fontSize = 1;
            } else {
                if ((joinWebView.getSettings().getTextSize() == WebSettings.TextSize.SMALLER)) {
                    fontSize = 2;
                } else {
                    if ((joinWebView.getSettings().getTextSize() == WebSettings.TextSize.NORMAL)) {
                        fontSize = 3;
                    } else {
                        if ((joinWebView.getSettings().getTextSize() == WebSettings.TextSize.LARGER)) {
                            fontSize = 4;
                        } else {
                            if ((joinWebView.getSettings().getTextSize() == WebSettings.TextSize.LARGEST)) {
                                fontSize = 5;
                            }
                        }
                    }
                }
            }
            // Loads the HTML string directly with no base URL. When loading finishes,
            // MyWebViewClient.onPageFinished injects the image scripts.
            joinWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
    @Override
    public void getClubIntroduce_fail(int errorcode, String message) {
        dismissProgressDialog();
        if(!message.equals("[]"))
            T.show(JoinMembersActivity.this,message);
    }

    /**
     * Shows the server's text and closes the screen; on failure (below) the form stays open so the
     * user can submit again.
     */
    @Override
    public void getJoinClub_success(String ls_bean) {
        dismissProgressDialog();
        T.show(JoinMembersActivity.this,ls_bean);
        finish();
    }

    @Override
    public void getJoinClub_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(JoinMembersActivity.this,message);
    }

    /**
     * 重置webview中img标签图片大小
     */
    private void imgReset() {
        // Caps every img at the page width with auto height, so large images scale down instead of
        // forcing horizontal scrolling.
        joinWebView.loadUrl("javascript:(function(){" +    "var objs = document.getElementsByTagName('img'); " +    "for(var i=0;i<objs.length;i++)  " + "{"    + "var img = objs[i];   " + "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +"}" + "})()");
    }

    /**
     * 为图片注册点击事件
     */
    private void addImageClickListner() {
        // Attaches an onclick to each img that passes the image's src to openImage on the Java
        // object registered as imagelistner.
        joinWebView.loadUrl("javascript:(function(){"+      "var objs = document.getElementsByTagName(\"img\"); "+      "for(var i=0;i<objs.length;i++)  "+     "{"+       "    objs[i].onclick=function()  "+         "    {  "+               "        window.imagelistner.openImage(this.src);  "+//通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                "    }"+  "  }" +  "})()");
    }

    public static class JavaScriptInterface {
        private Context context;
        public JavaScriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface//申明event事件
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            Intent intent = new Intent();
            intent.putExtra("image", img);//传递图片地址
            context.startActivity(intent);
        }
    }

    /**
     * Both scripts run after each page load because they act on the img elements present once the
     * document has finished loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小
            addImageClickListner();//注册图片点击事件
        }
        /*** 防止加载网页时调起系统浏览器**/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView and returns true to claim the navigation, so
            // followed links stay inside this screen.
            view.loadUrl(url);
            return true;
        }

    }
}
