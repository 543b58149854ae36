/*
 * Starts PushService on every broadcast delivered to this receiver, ignoring the intent's action
 * and extras.
 */
package com.obvifen.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后开启推送服务的接收器
 */
public class PushRegistrationReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		// 开启推送服务
		Intent startPushServiceIntent = new Intent(context, PushService.class);
		context.startService(startPushServiceIntent);
	}
}
