/*
 * Hosts the Cocos2d-x game and forwards its lifecycle events to the Sjyx SDK and PlatformHelper.
 * onCreate sets the static instance behind getContext, initialises Sjyx, installs a PlatformSdk,
 * starts and binds PushService, and registers a battery receiver. onDestroy releases the binding
 * and the receiver. The back key is taken over and passed to Sjyx.exit.
 */
package com.obvifen.game;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import com.obvifen.platform.PlatformSdk;
import com.dordavex7.common.Sjyx;

import org.cocos2dx.lib.BatteryReceiver;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;

public class ShushanMainActivity extends Cocos2dxActivity {

	private static ShushanMainActivity instance = null;
	private static ServiceConnection mPushServiceConnection = null;
	private static String TAG = ShushanMainActivity.class.getName();
	private BatteryReceiver batteryReceiver;

	static {
		// Loads the native library named game once, when the class is first initialised and before
		// onCreate runs.
		System.loadLibrary("game");
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sjyx.onNewIntent(intent);
	}

	protected void onRestart() {
		super.onRestart();
		Sjyx.onRestart(this);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
		Sjyx.onstop(this);
	}

	public static Context getContext() {
		// Throws NullPointerException if called before onCreate has set instance.
		return instance.getApplicationContext();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any SDK call, so getContext works from here on; nothing clears it.
		instance = this;
		Sjyx.startWelcomanie(this);
		// 像游戏接入，全局初始化
		Sjyx.applicationInit(this);
		// 向游戏接入，生命周期绑定
		Sjyx.onCreate(this);

		PlatformHelper.init(new PlatformSdk(this), this);

		// 推送服务启动
		Intent startPushServiceIntent = new Intent(this, PushService.class);
		// The same intent is reused for bindService below, so the bind request carries the Name
		// extra too.
		startPushServiceIntent.putExtra("Name",
				ShushanMainActivity.class.getPackage().getName());
		startService(startPushServiceIntent);
		// 电量监听
		IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		registerReceiver(batteryReceiver, iFilter);
		// Kept in a static field so onDestroy can unbind it; connect and disconnect events hand
		// the binder, or null, to NotificationHelper.
		mPushServiceConnection = new ServiceConnection() {

			public void onServiceDisconnected(ComponentName className) {
				NotificationHelper.setNotificationService(className, null);
			}

			public void onServiceConnected(ComponentName className,
					IBinder service) {
				NotificationHelper.setNotificationService(className, service);
				NotificationHelper.setForgroundProcName("com.obvifen.lanlingwang.alpha");
			}

		};
		bindService(startPushServiceIntent, mPushServiceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
		Sjyx.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
		Sjyx.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
		Sjyx.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NotificationHelper.unbindService();
		unregisterReceiver(batteryReceiver);
		// The null check and reset stop a second onDestroy call from unbinding the same connection
		// twice.
		if (mPushServiceConnection != null) {
			unbindService(mPushServiceConnection);
			mPushServiceConnection = null;
		}
		PlatformHelper.onDestory();

		// 像游戏接入
		Sjyx.onDestroy(this);
	}

	// 退出
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean flag = true;
		// Any back event other than ACTION_UP goes to Sjyx.exit and returns true; the back release
		// and all other keys use the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() != KeyEvent.ACTION_UP) {
			// 向游戏接入
			Sjyx.exit(this);
		} else {
			flag = super.dispatchKeyEvent(event);
		}

		return flag;
	}
}
