/*
 * Displays a piece of HTML text, passed in by the caller through newIntent, in a WebView under a
 * title bar with a back button. initViews finds the views, registers the page client and the Java
 * object that scripts call, and turns on JavaScript; initData then loads the HTML into the already
 * configured WebView. Each time a page finishes loading, MyWebViewClient runs two scripts: one
 * shrinks every img to the page width, the other makes each img call openImage on the
 * JavaScriptInterface. openImage then shows the tapped image in a PhotoDialog on the main thread.
 */
package cn.mitanor.merchant.view.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.widget.view.dialog.PhotoDialog;

/**
 * Function: 图文页面：标题栏 + 返回 + WebView，显示一段富文本（HTML），点图看大图
 */
public class TextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; newIntent writes them and initViews and initData read them back, so the
     * three must agree.
     */
    private static final String CONTENT = "content";
    private static final String TITLE = "title";

    private ImageView returns;
    private TextView title;
    private WebView webView;

    /**
     * content is the HTML text itself, not an address; title may be null.
     */
    public static void newIntent(Context context, String content, String title) {
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra(CONTENT, content);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    @Override
    public void initViews() {
        // The title extra may be null, and TextView shows null as empty text.
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(getIntent().getStringExtra(TITLE));

        webView = (WebView) findViewById(R.id.webView);
        //配置权限（点图看大图）
        webView.setWebViewClient(new MyWebViewClient());
        // The name "imagelistner" must match window.imagelistner in addImageClickListner.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
        // JavaScript must stay on: both injected scripts and the imagelistner bridge depend on it.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true);//设置缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // From API 21 on, content fetched over plain http is allowed inside a page whose origin is
        // secure.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void initData() {
        // Uses webView, so initViews must already have run. If the content is null or empty
        // nothing is loaded, and the image scripts never run.
        String content = getIntent().getStringExtra(CONTENT);
        if (!TextUtils.isEmpty(content)) {
            // With a null base URL, WebView uses about:blank as the base, so images in the HTML
            // need absolute addresses to load.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);//这种写法可以正确解码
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

    /**
     * 重置webview中img标签图片大小
     */
    private void imgReset() {
        // Runs as a javascript: URL against the loaded page. Each img is capped at the page width,
        // and its height is set to auto so the aspect ratio is kept.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * 为图片注册点击事件
     */
    private void addImageClickListner() {
        // Sets onclick on each img in the page as it is now. The handler passes the image's
        // absolute src to openImage through the object registered under the name imagelistner.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * 网页里点图：用图片预览框全屏显示该图片。context must be an Activity (the preview is a dialog).
     */
    public static class JavaScriptInterface {

        /**
         * The Activity passed in initViews; PhotoDialog is built from it.
         */
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击大图时响应的方法. Called by the page on the WebView's own thread, so the dialog is
         * shown from the main thread.
         */
        @JavascriptInterface
        public void openImage(final String img) {
            // Posts the dialog work to the main looper, because the bridge call arrives on a
            // WebView background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PhotoDialog dialog = new PhotoDialog(context);
                    dialog.setPhotoPath(context, img);
                    dialog.show();
                }
            });
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The order matters: images are resized first, and then the click handlers are
            // attached to the same img elements.
            imgReset();//重置webview中img标签的图片大小
            addImageClickListner();//注册图片点击事件
        }

        /*** 防止加载网页时调起系统浏览器**/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the app has handled the link. The same WebView then loads it,
            // and when that page finishes onPageFinished runs the image scripts again.
            view.loadUrl(url);
            return true;
        }
    }
}
