/*
 * Passes a WebView's page events to a WebViewCallBack: every navigation loads in the same view,
 * SSL certificate errors cancel the load, and start, finish and error events go to the callback.
 * The callback from the constructor is called without a null check, so it must be non-null before
 * the first page event. A counter kept in the client starts at zero and rises once per finished
 * page.
 */
package com.my.fakerti.net.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 注意继承WebViewClient
public class InputCodeClient extends WebViewClient {

    InitHandler initHandler;
    private Context context;
    public WebViewCallBack webCallBack;
    int count;

    public InputCodeClient(Context context, WebViewCallBack webCallBack) {
        this.webCallBack = webCallBack;
        this.context = context;
        this.count = 0;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
        view.loadUrl(url);
        // Returning true reports the URL as handled, so the WebView does not begin a second load
        // of its own besides the loadUrl call above.
        return true;
    }

    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();   //证书无效时停止加载
    }

    // 页面开始加载时调用
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webCallBack.loadStart();
    }

    // 页面加载完成时调用
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The count is never reset, so the first finished page reports 1, the next 2, and so on
        // for as long as this client is attached.
        count++;
        webCallBack.loadFinish(count);
    }

    // 加载页面出现错误时调用
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        webCallBack.loadError(errorCode, description);
    }

    public interface WebViewCallBack {
        public void loadStart();

        public void loadFinish(int count);

        public void loadError(int error, String description);
    }

    class InitHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

}
