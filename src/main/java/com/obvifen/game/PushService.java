/*
 * Shows each push message delivered by the QdPushService base as a system notification that opens
 * ShushanMainActivity when tapped. popNotificationNow builds a notification with lights,
 * auto-cancel and all default alerts, then posts it through the base class's notification manager.
 */
package com.obvifen.game;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.obvifen.llwfc.wdj.R;
import com.obvifen.pushservice.QdPushService;

/**
 * ShushanMainActivity 推送设置
 */
public class PushService extends QdPushService {

	/**
	 * 覆盖该方法,设定对于推送消息以何种形式展现给用户
	 * 
	 * @param _id
	 * @param _title
	 * @param _content
	 */
	@Override
	protected void popNotificationNow(int _id, String _title, String _content) {
		Notification notice = new Notification();
		notice.flags |= Notification.FLAG_SHOW_LIGHTS;
		notice.flags |= Notification.FLAG_AUTO_CANCEL;
		notice.defaults = Notification.DEFAULT_ALL;
		notice.icon = R.drawable.button_abc1_on;// 消息图标
		notice.when = System.currentTimeMillis();

		// 设定当用户点击推送消息后跳转至何处
		Intent intent = new Intent(this, ShushanMainActivity.class);
		// SINGLE_TOP reuses the activity when it is already on top, so the tap reaches onNewIntent
		// instead of creating a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		notice = Notification.Builder.recoverBuilder(this, notice).setContentTitle(_title).setContentText(_content).setContentIntent(contentIntent).build();
		// Posting with an _id already in use replaces that notification instead of adding another.
		getNotificationManager().notify(_id, notice);
	}
}
