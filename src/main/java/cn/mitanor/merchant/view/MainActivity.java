/*
 * Hosts the main screen, where four bottom tabs, each a RelativeLayout with an icon, switch among
 * four fragments declared in the layout. Only one fragment is visible at a time. Every tab change
 * runs a fresh transaction that hides all four fragments and resets all four icons to their
 * unselected image, then shows the chosen fragment and sets its selected icon. A new intent
 * delivered to the running activity returns it to the first tab. The back key needs a second press
 * within three seconds to exit, tracked by a flag that a timer clears.
 */
package cn.mitanor.merchant.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.T;
import cn.mitanor.utils.permission.per.PermissionListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener, PermissionListener {

    /**
     * Each icon belongs to the tab at the same position in mFragments and in the switch of
     * onClick.
     */
    private ImageView mIV_Main, mIV_Shopping, mTV_Profit, mIV_My;
    private RelativeLayout main_pager_btn, Income, setting_btn, more_btn;
    FragmentManager mFragmentManger;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Slots 0 to 3 hold the home, find, order and more fragments; onClick and onNewIntent rely on
     * this order.
     */
    private Fragment mFragments[] = new Fragment[4];

    Context mContext;
    private static final int MPOS_CODE = 100;
    private static final int SETTING_CODE = 101;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Asks for fine location at startup under request code 200.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        mContext = this;
        // initViews is called directly here, after setContentView, because its findViewById calls
        // need the inflated layout.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        main_pager_btn = (RelativeLayout) findViewById(R.id.main_pager_btn);
        // Field names differ from the ids: Income is the find_btn tab and setting_btn is the
        // order_btn tab.
        Income = (RelativeLayout) findViewById(R.id.find_btn);
        setting_btn = (RelativeLayout) findViewById(R.id.order_btn);
        more_btn = (RelativeLayout) findViewById(R.id.more_btn);

        mIV_Main = (ImageView) findViewById(R.id.receivables_image);
        mIV_Shopping = (ImageView) findViewById(R.id.bill_image);
        mTV_Profit = (ImageView) findViewById(R.id.service_image);
        mIV_My = (ImageView) findViewById(R.id.my_image);

        // All four tabs share this activity's onClick, which tells them apart by view id.
        main_pager_btn.setOnClickListener(this);
        Income.setOnClickListener(this);
        setting_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        loadFragments();
    }

    @Override
    public void initData() {

    }

    private void loadFragments() {
        mFragmentManger = getSupportFragmentManager();
        // The fragments come from the layout by id rather than being created here. Each lookup
        // returns null if the layout lacks that fragment.
        mFragments[0] = mFragmentManger.findFragmentById(R.id.main_fragment);
        mFragments[1] = mFragmentManger.findFragmentById(R.id.find_fragment);
        mFragments[2] = mFragmentManger.findFragmentById(R.id.order_fragment);
        mFragments[3] = mFragmentManger.findFragmentById(R.id.my_fragment);
        // The screen starts with the first tab visible and the other three hidden.
        mFragmentTransaction = mFragmentManger.beginTransaction();
        mFragmentTransaction.show(mFragments[0]);
        mFragmentTransaction.hide(mFragments[1]);
        mFragmentTransaction.hide(mFragments[2]);
        mFragmentTransaction.hide(mFragments[3]);

        mFragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while slot 0 is null.
        if (mFragments[0] != null) {
            // A committed transaction cannot be reused, so each click begins a new one.
            mFragmentTransaction = mFragmentManger.beginTransaction();
            mFragmentTransaction.hide(mFragments[0]);
            mFragmentTransaction.hide(mFragments[1]);
            mFragmentTransaction.hide(mFragments[2]);
            mFragmentTransaction.hide(mFragments[3]);
            // All icons are reset to the unselected image first, so each case below only needs to
            // set the icon of the tab it selects.
            mIV_Main.setImageResource(R.mipmap.shouye);
            mIV_Shopping.setImageResource(R.mipmap.shangcheng1);
            mTV_Profit.setImageResource(R.mipmap.touzi1);
            mIV_My.setImageResource(R.mipmap.my1);
            switch (v.getId()) {
                case R.id.main_pager_btn:
                    mIV_Main.setImageResource(R.mipmap.shouye1);
                    // commit is asynchronous: the show and hide take effect when the fragment
                    // manager next runs its pending transactions.
                    mFragmentTransaction.show(mFragments[0]).commit();
                    break;
                case R.id.find_btn:
                    mIV_Shopping.setImageResource(R.mipmap.shangcheng);
                    mFragmentTransaction.show(mFragments[1]).commit();
                    break;
                case R.id.order_btn:
                    mTV_Profit.setImageResource(R.mipmap.touzi);
                    mFragmentTransaction.show(mFragments[2]).commit();
                    break;
                case R.id.more_btn:
                    mIV_My.setImageResource(R.mipmap.my);
                    mFragmentTransaction.show(mFragments[3]).commit();
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same hide-all, reset-icons, show-one sequence as onClick, fixed to slot 0. It
        // relies on mFragmentManger, which loadFragments set during onCreate of this existing
        // instance.
        mFragmentTransaction = mFragmentManger.beginTransaction();
        mFragmentTransaction.hide(mFragments[0]);
        mFragmentTransaction.hide(mFragments[1]);
        mFragmentTransaction.hide(mFragments[2]);
        mFragmentTransaction.hide(mFragments[3]);
        mIV_Main.setImageResource(R.mipmap.shouye);
        mIV_Shopping.setImageResource(R.mipmap.shangcheng1);
        mTV_Profit.setImageResource(R.mipmap.touzi1);
        mIV_My.setImageResource(R.mipmap.my1);
        // This call replaces the unselected home icon set just above, which leaves home marked as
        // selected.
        mIV_Main.setImageResource(R.mipmap.shouye1);
        mFragmentTransaction.show(mFragments[0]).commit();
    }

    //定时器设置，实现双击退出
    private boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDoubleClick();
        }
        // Returns false for every key, including back.
        return false;
    }

    private void exitDoubleClick() {
        if (!isExit) {
            isExit = true; // 准备退出
            T.show(this, "再按一次退出中国龙商");

            // A new Timer is created for each first press. Cancelling it inside the task ends its
            // thread after the single run.
            final Timer exitTime = new Timer();
            exitTime.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's thread 3000 ms after the first press. A back press after
                    // that point starts the cycle over.
                    isExit = false; // 取消退出
                    exitTime.cancel();
                }
            }, 3000);// 3秒后重置退出标记

        } else {
            // 如果上次按下返回键的时间小于3秒，则退出应用
            exit();
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {

    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {

    }
}
