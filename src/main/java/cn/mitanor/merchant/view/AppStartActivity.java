/*
 * Launch screen that checks camera, storage and phone permissions, then either shows a privacy
 * dialog or runs a three-second skippable countdown before opening MainActivity. The choice rests
 * on the checkType string in the "checkBox" preferences: an empty value or "0" shows the dialog,
 * and any other value takes the countdown path. The Handler and getCount share the count field,
 * and the tick that brings it to zero opens MainActivity and finishes this activity. The skip
 * button clears pending handler messages so the countdown cannot open MainActivity a second time.
 */
package cn.mitanor.merchant.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.MuApplication;
import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.dialog.dg.PrivacyDialog;
import cn.mitanor.utils.permission.PermissionHelper;

import com.my.fakerti.util.PreferencesUtility;

/**
 * 启动页
 */
public class AppStartActivity extends BaseActivity implements View.OnClickListener {

    View view;
  ImageView ivStarterPage;
    private TextView adSecond;

    private LinearLayout skipColock;
    private String checkType = "0",check;
    private SharedPreferences sharedPreferences;
    private PrivacyDialog privacyDialog;
    /**
     * Seconds left on the countdown. getCount decrements it before display, so the label reads 2s,
     * then 1s, then 0s as MainActivity opens.
     */
    private int count = 3;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Message 0 is one countdown tick. With count at 3, the first tick after one second shows
        // 2 and reschedules, and the second shows 1. The third drops count to 0, which opens
        // MainActivity inside getCount, and since count is no longer above 0, no further tick is
        // queued.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adSecond.setText(getCount() + "s 跳过");
                    if (count > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.activity_starter_page, null);
        setContentView(view);

        //请求权限
        PermissionHelper helper = new PermissionHelper();
        // Each of the three calls names one permission to check and passes the same full list of
        // camera, storage and phone permissions.
        helper.isHavePM(AppStartActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                });

        helper.isHavePM(AppStartActivity.this,
                Manifest.permission.CAMERA,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                });

        helper.isHavePM(AppStartActivity.this,
                Manifest.permission.CALL_PHONE,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                });

        sharedPreferences = getSharedPreferences("checkBox", Activity.MODE_PRIVATE);
        check = sharedPreferences.getString("checkType", "");
        // A stored value other than empty or "0" means the dialog was agreed to before. The views
        // are bound and the countdown started only when MuApplication.isAppBackground() returns
        // true.
        if(!check.equals("0")&&!check.equals("")) {
            if (MuApplication.isAppBackground()) {
                // inifView must run before the first tick, because handleMessage writes to
                // adSecond, which inifView assigns.
                inifView();
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
        else
        {
            privacyDialog = new PrivacyDialog(this, new PrivacyDialog.MyListener() {
                @Override
                public void onClicktuochu(View view,String string) {

                    System.exit(0);
                    checkType="0";
                    SharedPreferences   userInfo = getSharedPreferences("checkBox", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = userInfo.edit();
                    editor.putString("checkType",checkType);
                    editor.commit();

                }

                @Override
                public void onClicktongyi(View view,String string) {
                    // Storing "1" with commit, a synchronous write, makes the next launch skip the
                    // dialog and take the countdown path.
                    checkType="1";
                    SharedPreferences   userInfo = getSharedPreferences("checkBox", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = userInfo.edit();
                    editor.putString("checkType",checkType);
                    editor.commit();
                    MainActivity.newIntent(AppStartActivity.this);
                }

            });
            privacyDialog.show();
        }

    }


    /**
     * Decrements count and returns it. The call that brings count to 0 starts MainActivity and
     * finishes this activity before returning, so the caller then sets the 0s label on a finishing
     * screen.
     */
    private int getCount() {
        count--;
        if (count == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return count;
    }

    /**
     * Binds the countdown label, skip button and image, and registers this activity as the skip
     * button's click listener so onClick receives its taps.
     */
    private void inifView() {
        adSecond = (TextView) findViewById(R.id.adSecond);
        skipColock = (LinearLayout) findViewById(R.id.skipColock);
        skipColock.setOnClickListener(this);
        ivStarterPage = (ImageView) findViewById(R.id.ivStarterPage);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.skipColock:
                //停止倒计时，避免再次跳转
                handler.removeCallbacksAndMessages(null);
                //进入首页
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                //结束启动页
                finish();
                break;
        }
    }

    // 初始化各种数据
    public void requestInitData() {
        //判断是否第一次启动
        int times = PreferencesUtility.getPreferencesAsInt("times");
        // A stored count of 0 marks the first launch: it is raised to 1 and saved. Both branches
        // open MainActivity, so later launches differ only in skipping the save.
        if (times == 0) {
            MainActivity.newIntent(this);
            times++;
            //保存启动次数
            PreferencesUtility.setPreferencesField("times", times);
        } else {
            //跳转至首页
            MainActivity.newIntent(this);
        }

        // Finishing in both branches keeps the launch screen off the back stack behind
        // MainActivity.
        finish();
    }
}
