/*
 * Offers three ways to read a device identifier, each enum constant supplying its own get. IMEI
 * and WIFI_MAC first call IdentifierResolver.enforcePermission with the permission their read
 * needs, while ANDROID_ID reads the secure setting directly. resolve returns whatever get returns,
 * null included, and turns any exception into a checked IdentifierException.
 */
package com.calnolor.heepay.d;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.calnolor.heepay.b.IdentifierException;

/**
 * 获取用户ID的各种方式，按声明顺序尝试
 */
public enum IdentifierFlow {
	/** IMEI */
	IMEI {
		String get(Context context) {
			IdentifierResolver.enforcePermission(context, Manifest.permission.READ_PHONE_STATE);
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
	},
	/** ANDROID_ID */
	ANDROID_ID {
		String get(Context context) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	},
	/** Wi-Fi MAC */
	WIFI_MAC {
		String get(Context context) {
			IdentifierResolver.enforcePermission(context, Manifest.permission.ACCESS_WIFI_STATE);
			return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		}
	};

	abstract String get(Context context);

	/** 缺少权限或获取出错时抛出 IdentifierException */
	String resolve(Context context) throws IdentifierException {
		try {
			return get(context);
		} catch (Exception e) {
			// The caught exception is dropped, so the IdentifierException carries no cause or
			// message.
			throw new IdentifierException();
		}
	}
}
