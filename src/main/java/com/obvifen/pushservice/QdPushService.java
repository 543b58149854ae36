/*
 * Abstract bound service: onBind returns a Messenger whose Handler is built with the service
 * object, so on the main thread, and each incoming message goes to the subclass's
 * popNotificationNow.
 */
package com.obvifen.pushservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

/**
 * 推送服务：绑定后收到的每条消息（what 为id，data 中 title、content）以通知展示
 */
public abstract class QdPushService extends Service {

	private final Messenger messenger = new Messenger(new Handler() {
		public void handleMessage(Message msg) {
			// A missing title or content key yields null, since getData gives an empty Bundle when
			// none was attached.
			popNotificationNow(msg.what, msg.getData().getString("title"), msg.getData().getString("content"));
		}
	});

	/** 以何种形式把推送消息展现给用户 */
	protected abstract void popNotificationNow(int _id, String _title, String _content);

	protected NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
}
