/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent it is handed.
 */
package cn.mitanor.merchant.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
