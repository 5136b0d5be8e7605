/*
 * Handles JPush broadcasts by branching on the intent action. Registration ids are only logged.
 * Custom messages and received notifications save their text in the static MESSAGE. An opened
 * notification starts MainActivity with the same extras, and any other action is logged as
 * unhandled.
 */
package cn.mitanor.merchant.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchant.view.MainActivity;

/** 
 * <pre>
 * 自定义接收器
 * </pre>
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "LYL";
	/**
	 * Static, so one value is shared by the whole app process. Each custom message or received
	 * notification overwrites it, so readers see only the latest text, or null before any has
	 * arrived.
	 */
	public static String MESSAGE;
	public static String noticeId;

	private Context mContext;
	NotificationManager mNotificationManager;
	Notification notification1;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		mContext = context;
		Log.e(TAG, "onReceive - " + intent.getAction());
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.e(TAG, "接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED
				.equals(intent.getAction())) {
			Log.e(TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			Log.e(TAG, "收到了自定义消息。是：" + bundle.getString(JPushInterface.EXTRA_EXTRA));
			MESSAGE = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			bundle.getString(JPushInterface.EXTRA_EXTRA);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED
				.equals(intent.getAction())) {
			Log.e(TAG, "收到了通知  "+"内容是:"+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// For notifications the alert text is stored, not the EXTRA_MESSAGE value logged on
			// the line above.
			MESSAGE = bundle.getString(JPushInterface.EXTRA_ALERT);
			bundle.getString(JPushInterface.EXTRA_EXTRA);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED
				.equals(intent.getAction())) {
			Log.e(TAG, "用户点击打开了通知");
			Intent i = new Intent(context, MainActivity.class);
			i.putExtras(bundle);
			// Android requires a new-task flag when an activity is started from a non-activity
			// context such as this receiver's.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} else {
			Log.e(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

}
