/*
 * Shows the balance layout and nothing more; it extends AppCompatActivity directly, not
 * BaseActivity.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.mitanor.merchant.R;

/*
* 余额界面
* */
public class AllBalanceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_balance);

    }
}
