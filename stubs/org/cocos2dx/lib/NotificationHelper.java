/* Stand-in for the Cocos2d-x engine's notification helper: keeps the push service's binder and the
 * foreground process name for the native game. */
package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

public class NotificationHelper {

	public static IBinder service;
	public static String forgroundProcName;

	public static void setNotificationService(ComponentName name, IBinder binder) {
		service = binder;
	}

	public static void setForgroundProcName(String name) {
		forgroundProcName = name;
	}

	public static void unbindService() {
		service = null;
		forgroundProcName = null;
	}
}
