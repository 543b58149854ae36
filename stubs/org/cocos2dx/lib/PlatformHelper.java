/* Stand-in for the Cocos2d-x engine's bridge between the native game and the channel SDK. It keeps
 * the SDK and hands lifecycle calls to it; loginResult and logoutCallback stand for the native game
 * and keep what it receives. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class PlatformHelper {

	public static IQdSDKAbstract sdk;

	/** What the native game last received. */
	public static int loginStatus;
	public static String[] loginKeyValues;
	public static int logoutCount;

	public static void init(IQdSDKAbstract platformSdk, Activity gameActivity) {
		sdk = platformSdk;
	}

	public static void onResume() {
		sdk._QdonResume();
	}

	public static void onPause() {
		sdk._QdonPause();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		sdk._QdonActivityResult(requestCode, resultCode, data);
	}

	public static void onDestory() {
		sdk._QddoSdkQuit(null);
	}

	public static void loginResult(int status, String a, String b, String c, String[] keyValues) {
		loginStatus = status;
		loginKeyValues = keyValues;
		Log.i("PlatformHelper", "loginResult " + status + " " + Arrays.toString(keyValues));
	}

	public static void logoutCallback() {
		logoutCount++;
		Log.i("PlatformHelper", "logoutCallback");
	}
}
