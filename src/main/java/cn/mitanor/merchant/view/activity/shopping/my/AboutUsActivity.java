/*
 * About-us screen that shows the customer hotline, opens the company introduction page and checks
 * for app updates. initData starts two requests at once: ServicePersenter fetches the hotline and
 * GetCompanyPersenter fetches the company page address. Their success callbacks store the results
 * in shopHhone and u, which the click handler later reads. The update check runs only on a tap:
 * the installed versionName goes to GetVersionPersenter, and the reply's status picks one of two
 * reusable notice dialogs or a toast. Each success and failure callback dismisses the progress
 * dialog first.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetVersionBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCompany;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetVersion;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Service;
import cn.mitanor.merchant.presenter.sign.shopping.GetCompanyPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetVersionPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ServicePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog2;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog3;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.T;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener, V_GetVersion, V_GetCompany, V_Service {


    /**
     * Starts the screen with no extras.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }


    private ImageView returns;
    private TextView usPhone;
    private TextView gongshijiesao;
    private TextView banbenjiance;
    /**
     * Each presenter takes this activity as its view and reports back through the V_ interface
     * callbacks below.
     */
    GetCompanyPersenter companyPersenter;
    GetVersionPersenter versionPersenter;
    ServicePersenter servicePersenter;
    /**
     * Holds the company introduction address from getGetCompany_success. It is null until that
     * reply arrives and is passed as-is to InvitationCodeActivity on tap.
     */
    private String u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view lookup happens in initViews and requests start in
        // initData.
        setContentView(R.layout.activity_about_us2);
    }

    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);


        returns.setOnClickListener(this);
        usPhone = (TextView) findViewById(R.id.usPhone);
        usPhone.setOnClickListener(this);
        gongshijiesao = (TextView) findViewById(R.id.gongshijiesao);
        gongshijiesao.setOnClickListener(this);
        banbenjiance = (TextView) findViewById(R.id.banbenjiance);
        banbenjiance.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both requests start immediately. If the company reply has not arrived when gongshijiesao
        // is tapped, u is still null.
        servicePersenter = new ServicePersenter(this);
        servicePersenter.getService();
        companyPersenter = new GetCompanyPersenter(this);
        companyPersenter.getGetCompany();
        // Only the presenter is created here; the version request waits for a tap on banbenjiance,
        // so that tap depends on initData having run.
        versionPersenter = new GetVersionPersenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;
            case R.id.gongshijiesao:
                InvitationCodeActivity.newIntent(this, u, "公司介绍");
                break;
            case R.id.banbenjiance:

                // The dialog is shown before the request, and getGetVersion_success or
                // getGetVersion_fail dismisses it.
                showProgressDialog(getString(R.string.progress), true);
                try {
                    // If the lookup throws, the trace is printed and versionName keeps its
                    // previous value (null on the first tap), which is still sent.
                    versionName = getVersionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                versionPersenter.setGetVersion("1", "1", versionName);
                break;

            // The call starts only once the hotline has loaded and if CALL_PHONE is already
            // granted. Otherwise the tap does nothing and no permission is requested.
            case R.id.usPhone:

                if (shopHhone == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + shopHhone);
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Set only when the service reply is non-null, so once loaded it is never reset to null.
     */
    private String shopHhone;


    //获取版本号
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加任何标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // versionName is the user-facing name from the manifest, not the integer versionCode.
        String version = packInfo.versionName;
        return version;
    }

    @Override
    public void getService_success(String ls_bean) {
        dismissProgressDialog();
        // A null reply leaves both the label and shopHhone untouched.
        if (ls_bean != null) {
            shopHhone = ls_bean;
            usPhone.setText("客服热线：" + shopHhone);
        }

    }

    @Override
    public void getService_fail(int errorcode, String message) {
        dismissProgressDialog();
        // The server message is shown as a toast, and the hotline label keeps its layout text.
        T.show(this, message);

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetVersion_success(GetVersionBean ls_bean) {
        dismissProgressDialog();

        if (ls_bean != null) {
            if (ls_bean.getContent() != null) {
                // Content and url are copied only when non-null, so a reply missing either keeps
                // the value from the previous check. The dialog click listeners read url when
                // tapped, not when built.
                context = ls_bean.getContent();
            }
            if (ls_bean.getUrl() != null) {
                url = ls_bean.getUrl();
            }
            if (ls_bean.getStatus() != null) {
                // Status "1" shows the dialog even when url is empty, and its button then does
                // nothing. Status "2" shows no dialog unless url is non-empty. Status "0" shows a
                // toast with the server's version, if present. Any other status, or a null status,
                // shows nothing.
                if (ls_bean.getStatus().equals("1")) {
                    // Each dialog is built once and reused across taps; its content and click
                    // listener are set again on every reply.
                    if (publictwoNoticeDialog2 == null) {
                        //自定义弹出框
                        publictwoNoticeDialog2 = new PublictwoNoticeDialog2(this);
                    }
                    publictwoNoticeDialog2.showPublicNoticeDialog(context);
                    publictwoNoticeDialog2.ssetOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(url)) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    });
                    publictwoNoticeDialog2.show();
                } else if (ls_bean.getStatus().equals("2")) {

                    if (!TextUtils.isEmpty(url)) {
                        if (publictwoNoticeDialog3 == null) {
                            //自定义弹出框
                            publictwoNoticeDialog3 = new PublictwoNoticeDialog3(this);
                        }
                        publictwoNoticeDialog3.showPublicNoticeDialog(context);
                        publictwoNoticeDialog3.ssetOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        });
                        publictwoNoticeDialog3.show();
                    }
                } else {
                    if (ls_bean.getStatus().equals("0")) {
                        if (ls_bean.getVersion() != null) {
                            T.show(this, ls_bean.getVersion() + "已是最新版本！");
                        }

                    }

                }
            }
        }
    }


    /**
     * Context holds the update notes text for the dialogs, not an Android Context; url is the
     * address opened with ACTION_VIEW.
     */
    String context;
    String url;
    private String versionName;

    @Override
    public void getGetVersion_fail(int errorcode, String message) {
        // A failed check only removes the progress dialog; no message is shown.
        dismissProgressDialog();
    }

    PublictwoNoticeDialog2 publictwoNoticeDialog2;
    PublictwoNoticeDialog3 publictwoNoticeDialog3;

    @Override
    public void getGetCompany_success(String ls_bean) {
        dismissProgressDialog();

        if (ls_bean != null) {
            u = ls_bean;
        }
    }

    @Override
    public void getGetCompany_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failure leaves u as it was, so the company page tap still opens InvitationCodeActivity
        // with that value.
        T.show(this, message);
    }
}
