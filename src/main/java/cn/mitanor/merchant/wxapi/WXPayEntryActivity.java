/*
 * Receives WeChat SDK callbacks and, after a payment, returns to the screen that started it. The
 * int "a" in the "code" preferences file selects the target screen: 0 and 1 go to the two
 * order-confirm screens, 2 to MainActivity, 3 to the cart confirm screen and 4 to
 * AgentPurchaseActivity. For each of these, the payment errCode is written under "errCode" in the
 * same file before the target starts, so that screen can read the outcome from preferences instead
 * of an Intent extra.
 */
package cn.mitanor.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.mitanor.merchant.MuApplication;
import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.AgentPurchaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused in onNewIntent, which Android calls only on an already
	 * created instance.
	 */
	private IWXAPI api;
	MuApplication mAppContext;

	/**
	 * Extra key that the state-2 branch sets to "order" on the MainActivity intent.
	 */
	public static final String RESULT = "F";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxpay_entry);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// Dispatches the launching intent to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest delivery when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		SharedPreferences userInfo = this.getSharedPreferences("code", 0);
		// A missing key reads as 0, so the first branch is taken by default; values outside 0 to 4
		// match no branch, and the activity is left open.
		int state = userInfo.getInt("a", 0);

		// 5: WeChat pay response type
		if (state == 0) {
			// Responses of any other type are ignored in every branch, and finish is not called
			// for them.
			if (resp.getType() == 5) {
				Intent w = new Intent(WXPayEntryActivity.this,
						GroupBuyingOrderConfirmActivity.class);

				SharedPreferences userInfo2 = this.getSharedPreferences("code", 0);
				SharedPreferences.Editor editor = userInfo2.edit();
				editor.putInt("errCode",resp.errCode);
				// commit writes synchronously, so errCode is stored before startActivity launches
				// the screen that reads it.
				editor.commit();

				startActivity(w);
				finish();
			}
		} else if (state == 1) {
			if (resp.getType() == 5) {
				Intent w = new Intent(WXPayEntryActivity.this,
						OrderConfirmActivity.class);

				SharedPreferences userInfo2 = this.getSharedPreferences("code", 0);
				SharedPreferences.Editor editor = userInfo2.edit();
				editor.putInt("errCode",resp.errCode);
				editor.commit();

				startActivity(w);
				finish();
			}
		} else if (state == 2) {
			if (resp.getType() == 5) {

				Intent w = new Intent(WXPayEntryActivity.this,
						MainActivity.class);
				// Only this branch adds an extra, so MainActivity can tell it was opened after a
				// payment.
				w.putExtra(RESULT, "order");

				SharedPreferences userInfo2 = this.getSharedPreferences("code", 0);
				SharedPreferences.Editor editor = userInfo2.edit();
				editor.putInt("errCode",resp.errCode);
				editor.commit();

				startActivity(w);
				finish();
			}
		} else if (state == 3) {
			if (resp.getType() == 5) {
				Intent w = new Intent(WXPayEntryActivity.this,
						ShoppingCartOrderConfirmActivity.class);

				SharedPreferences userInfo2 = this.getSharedPreferences("code", 0);
				SharedPreferences.Editor editor = userInfo2.edit();
				editor.putInt("errCode",resp.errCode);
				editor.commit();

				startActivity(w);
				finish();
			}
		}
		else if(state == 4){

			// Same steps as above, with AgentPurchaseActivity as the target.
			if (resp.getType() == 5) {
				Intent w = new Intent(WXPayEntryActivity.this,
						AgentPurchaseActivity.class);

				SharedPreferences userInfo2 = this.getSharedPreferences("code", 0);
				SharedPreferences.Editor editor = userInfo2.edit();
				editor.putInt("errCode",resp.errCode);
				editor.commit();

				startActivity(w);
				finish();
			}
		}
	}
}
