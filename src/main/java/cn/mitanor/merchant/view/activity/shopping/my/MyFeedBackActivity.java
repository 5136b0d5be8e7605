/*
 * Collects a feedback text from the user and submits it through FeedBackPersenter. The controls
 * are bound in initViews and the presenter is created in initData. A tap on the confirm button
 * passes the trimmed text, with UserId.userIdFeng, to the presenter, and shows a progress dialog
 * while it waits. The presenter's answer arrives as getFeedBack_success or getFeedBack_fail, and
 * both of these dismiss that dialog.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_FeedBack;
import cn.mitanor.merchant.presenter.sign.shopping.FeedBackPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

/**
 * 意见反馈
 */
public class MyFeedBackActivity extends BaseActivity implements View.OnClickListener, V_FeedBack {

    private ImageView returns;//返回键
    private EditText feedContext;
    private TextView queding;//确定
    /**
     * Stays null until initData runs, and onClick relies on it being set by then.
     */
    FeedBackPersenter feedBackPersenter;
    /**
     * Holds the text that was last submitted, already trimmed.
     */
    private String feed;

    /**
     * 启动当前Activity
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyFeedBackActivity.class);
        context.startActivity(intent);
    }


    /**
     * 设置布局layout
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_back);
    }


    /**
     * 实例化控件
     * 对控件进行操作
     */
    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        feedContext = (EditText) findViewById(R.id.feedContext);
        queding = (TextView) findViewById(R.id.queding);
        queding.setOnClickListener(this);
    }

    /**
     * 对数据进行加载和业务逻辑处理
     */
    @Override
    public void initData() {

        feedBackPersenter = new FeedBackPersenter(this);

    }


    /**
     * 监听事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.returns://返回
                finish();
                break;
            case R.id.queding://确定
                // The text is only trimmed, so input made only of spaces counts as empty.
                feed = feedContext.getText().toString().trim();
                // An empty text only shows a message and makes no request.
                if (TextUtils.isEmpty(feed)){
                    T.show(this,"反馈内容不可为空！");
                }else {
                    showProgressDialog(getString(R.string.progress), true);
                    // The progress dialog shown just above is closed only by one of the two result
                    // callbacks below.
                    feedBackPersenter.getFeedBack(UserId.userIdFeng,feed);
                }
                break;
            default:

                break;
        }
    }


    @Override
    public void getFeedBack_success(String ls_bean) {
        dismissProgressDialog();
        // On success the server's text is shown and the screen closes.
        T.show(this,ls_bean);
        finish();

    }

    @Override
    public void getFeedBack_fail(int errorcode, String message) {
        dismissProgressDialog();
        // On failure the screen stays open with the typed text intact, so the user can submit
        // again.
        T.show(this,message);
    }

    /**
     * Token callbacks are ignored here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
