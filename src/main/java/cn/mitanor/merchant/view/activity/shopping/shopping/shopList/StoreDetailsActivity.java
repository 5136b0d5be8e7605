/*
 * Opens the same shop detail page as its parent class, but as this subclass, passing the given
 * shopId and a fixed type of "0".
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;

/**
 * 商家详情，与 StoreDetailsInIfActivity 相同（抢购商家）
 */
public class StoreDetailsActivity extends StoreDetailsInIfActivity {

    public static void newIntent(Context context, String shopId) {
        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("type", "0");
        context.startActivity(intent);
    }
}
