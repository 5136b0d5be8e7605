/*
 * Shows one web page in a WebView under a title bar. newIntent passes the URL and title as extras,
 * initViews sets up the views and the client, and initData loads the URL. The client reports
 * loading through the callback methods, which show a progress dialog at the start and dismiss it
 * on finish or error.
 */
package cn.mitanor.merchant.view.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.net.web.InputCodeClient;

/**
 * Function: 网页（H5）页面：标题栏 + 返回 + WebView，打开一个网址
 */
public class H5Activity extends BaseActivity implements View.OnClickListener, InputCodeClient.WebViewCallBack {

    /**
     * Extra keys shared by newIntent and by the reads in initViews and initData.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";

    private ImageView returns;
    private TextView title;
    private WebView webView;

    /**
     * url may be null while the caller's own request is still pending: the page then loads
     * nothing. title may be empty or null.
     */
    public static void newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        // A missing title extra gives null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra(TITLE));

        webView = (WebView) findViewById(R.id.webView);
        // Links open inside this WebView; the client reports start, finish and errors back here.
        webView.setWebViewClient(new InputCodeClient(this, this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        // setMixedContentMode exists from API 21 onward; compatibility mode lets an HTTPS page
        // load some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initData() {
        // Uses webView, so initViews must have run first.
        String url = getIntent().getStringExtra(URL);
        // isEmpty covers both a null and an empty URL, leaving the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
        }
    }

    @Override
    public void loadStart() {
        showProgressDialog(getString(R.string.progress), true);
    }

    @Override
    public void loadFinish(int count) {
        // The count argument is not used; any finish closes the dialog.
        dismissProgressDialog();
    }

    @Override
    public void loadError(int error, String description) {
        dismissProgressDialog();
        // The error code is not used; only the description is passed to T.show along with this
        // activity.
        T.show(this, description);
    }
}
