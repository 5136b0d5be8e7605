/*
 * Shows HTML text in a centred WebView dialog that its button, the back key or an outside touch
 * can close. The constructor inflates the layout, sizes the panel and wires the button.
 * showPublicNoticeDialog must be called afterwards to configure the WebView and load the HTML.
 * When the page finishes loading, MyWebViewClient injects two scripts: one shrinks every img to
 * the view width, the other sends each img click to the imagelistner bridge. Each dismissal, by
 * button or by cancelling, runs the optional OnDismiss callback after the window closes.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;

import com.my.fakerti.util.CustomUtility;

/**
 *  联系我们
 */

public class PublictwoNoticeDialog extends Dialog {
    /**
     * Optional callback run after each dismissal; null means nothing extra happens.
     */
    OnDismiss onDismiss;
    LinearLayout llAllLayout;
    WebView usageRuleText;
    /**
     * Context kept for the JavaScript bridge that showPublicNoticeDialog registers.
     */
    Context activity;
    Button button;
    int fontSize = 1;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public PublictwoNoticeDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.activity_contact);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Both sizes come from the window width. With a width of 1080 the panel is 1080 / 10 * 7 =
        // 756 wide and 1080 * 4 / 5 = 864 tall. The width divides first, so the remainder is
        // dropped before scaling: 1085 also gives 756.
        int w = CustomUtility.getWindowWidth(context);
        int h = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams p = llAllLayout.getLayoutParams();
        Window dialogWindow = getWindow();
        // 设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置控件的宽高
        p.width = w / 10 * 7;
        p.height = h * 4 / 5;
        //找控件
        usageRuleText=(WebView)findViewById(R.id.usageRuleText);
        button=(Button)findViewById(R.id.button);
        // The only button just closes the dialog, and dismiss then fires the callback.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnDismiss {
        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is gone, and only when a callback was set.
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }
    /**
     * Configures the WebView on each call and then loads usageRules as UTF-8 HTML with no base
     * URL. The client and the bridge are set before the load so that onPageFinished can inject
     * scripts that call imagelistner.
     */
    public void showPublicNoticeDialog(String usageRules) {

        usageRuleText.setWebViewClient(new MyWebViewClient());
        usageRuleText.addJavascriptInterface(new StoreCutPriceDetailsActivity.JavaScriptInterface(activity), "imagelistner");
        usageRuleText.getSettings().setJavaScriptEnabled(true);
        usageRuleText.getSettings().setSupportZoom(true);
        usageRuleText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应内容大小
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            usageRuleText.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Maps the WebView text-size setting to a level from 1 to 5 in fontSize. NORMAL gives 3,
        // and a size matching none of the five leaves the earlier value.
        if (usageRuleText.getSettings().getTextSize()== WebSettings.TextSize.SMALLEST) {
            fontSize=1;
        }else if (usageRuleText.getSettings().getTextSize()== WebSettings.TextSize.SMALLER) {
            fontSize=2;
        }else if (usageRuleText.getSettings().getTextSize()== WebSettings.TextSize.NORMAL) {
            fontSize=3;
        }else if (usageRuleText.getSettings().getTextSize()== WebSettings.TextSize.LARGER) {
            fontSize=4;
        }else if (usageRuleText.getSettings().getTextSize()== WebSettings.TextSize.LARGEST) {
            fontSize=5;
        }

        usageRuleText.loadDataWithBaseURL(null, usageRules, "text/html", "utf-8", null);

    }

    /**
     * Sets every img to a max width of 100% with automatic height, so wide images shrink to the
     * view width and keep their aspect ratio.
     */
    private void imgReset() {
        usageRuleText.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    // 注入js函数监听
    private void addImageClickListner() {
        // Gives every img an onclick that passes its src to openImage on the object registered as
        // imagelistner. It runs from onPageFinished, after the page has loaded, so the img
        // elements are there to be found.
        usageRuleText.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);" +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Bridge object whose openImage page script can call. It puts the image address in an Intent
     * extra named image and starts that Intent with the stored context.
     */
    public static class JavaScriptInterface {
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            Intent intent = new Intent();
            intent.putExtra("image", img);
            context.startActivity(intent);
        }
    }
    public interface MyListener {
        void onClick(View view, String content);
    }
    MyListener  mMyListener;

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小
            addImageClickListner();//注入js函数监听
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before following a link, removes the imagelistner bridge so pages reached by
            // navigation cannot call it. The URL then loads in this same view, and returning true
            // tells the WebView the load was handled here.
            view.removeJavascriptInterface("imagelistner");
            view.loadUrl(url);
            return true;
        }
    }

}
