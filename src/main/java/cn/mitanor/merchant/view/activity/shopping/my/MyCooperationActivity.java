/*
 * Shows one promotional image fetched from the server, with a button that opens the agent purchase
 * screen. initData creates a GetHomePagePersenter with this activity as its view and asks it for
 * the image address. The presenter answers through getGetHomePage_success, which loads that
 * address with Glide into the zoomable PhotoView. The back icon finishes the activity, and the
 * failure and token callbacks are empty, so a failed request just leaves the image blank.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetHomePage;
import cn.mitanor.merchant.presenter.sign.shopping.GetHomePagePersenter;
import cn.mitanor.merchant.view.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import uk.co.senab.photoview.PhotoView;

/**
 * 代理合作  展示一张图片，点击购买就跳到购买页面
 */
public class MyCooperationActivity extends BaseActivity implements View.OnClickListener,V_GetHomePage {
    Button agentButton;
    ImageView returns;
    /**
     * Image address from the last non-null response; it is used only as the Glide load source.
     */
    String homePage;
    PhotoView imageView;
    private GetHomePagePersenter homePagePersenter;

    /**
     * Static launcher: any Context works, and no extras are put on the intent.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyCooperationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cooperation);
    }

    @Override
    public void initViews() {
        agentButton = (Button) findViewById(R.id.agentButton);
        agentButton.setOnClickListener(this);

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        imageView = (PhotoView) findViewById(R.id.iamgeView);

    }

    @Override
    public void initData() {
        homePagePersenter = new GetHomePagePersenter(this);
        homePagePersenter.getGetHomePage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.agentButton:
                AgentPurchaseActivity.newIntent(this);
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetHomePage_success(String list) {
        // A null address is ignored and the view keeps what it shows; DiskCacheStrategy.ALL caches
        // both the original download and the resized result on disk.
        if (list != null) {
            homePage = list;
            Glide.with(this)
                    .load(homePage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

    }

    @Override
    public void getGetHomePage_fail(int errorcode, String message) {
    }
}
