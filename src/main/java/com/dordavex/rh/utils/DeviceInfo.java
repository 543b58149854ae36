/*
 * Creates one process-wide DeviceInfo on first request and returns that same object afterwards,
 * ignoring later Contexts. The uuid comes from the private preferences file "dordavex_device",
 * written there on first run; imei and systemId are read once at construction, while serial, model
 * and MAC address are read live on each call.
 */
package com.dordavex.rh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息，初始化和登录时上传
 */
public class DeviceInfo {

	private static DeviceInfo deviceInfo;

	private String uuid;
	private String imei;
	private String systemId;

	private DeviceInfo(Context context) {
		// 本次安装固定的uuid
		SharedPreferences sp = context.getSharedPreferences("dordavex_device", Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).commit();
		}
		try {
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
		}
		if (imei == null) {
			imei = "";
		}
		systemId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static DeviceInfo getDeviceInfo(Context context) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		return deviceInfo;
	}

	public String getUuid() {
		return uuid;
	}

	public String getImei() {
		return imei;
	}

	public String getSystemId() {
		return systemId;
	}

	public String getSerialId() {
		return Build.SERIAL;
	}

	/**
	 * E.g. model "X1" on release "10" gives "X1 Android 10".
	 */
	public String getSystemInfo() {
		return Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
