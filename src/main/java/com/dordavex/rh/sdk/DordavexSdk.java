/*
 * Singleton client that builds parameter maps for the platform's init, login, pay and pay-type
 * endpoints. It passes each map, with the caller's listener, to WebApi.startThreadRequest, so
 * replies arrive asynchronously. The login and pay calls read agent from the dordavex.properties
 * asset, and most calls add device identifiers from DeviceInfo. wdjLogin also nests a third-party
 * id and token as a JSON array string under validateParams.
 */
package com.dordavex.rh.sdk;

import android.content.Context;
import android.util.Log;

import com.dordavex.rh.bean.HashmapToJson;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.utils.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class DordavexSdk implements IDordavexSdk {

	/**
	 * Created on the first getInstance call; the null check is not synchronized.
	 */
	private static DordavexSdk dordavexSdk;

	private DordavexSdk() {
	}

	public static DordavexSdk getInstance() {
		if (dordavexSdk == null) {
			dordavexSdk = new DordavexSdk();

		}
		return dordavexSdk;
	}
	
	
	/**
	 * 初始化，上传设备信息
	 * 
	 */
	
	public void init(Context context, int appId, String agent,
			ApiRequestListener insideListener) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Concatenating with an empty string turns appId into text. The same prefix makes a null
		// device value arrive as the text null rather than as a null entry.
		map.put("appId", "" + appId);
		map.put("agent", agent);
		map.put("udid", "" + DeviceInfo.getDeviceInfo(context).getUuid());
		map.put("mac", "" + DeviceInfo.getMacAddress(context));
		Log.i("kk",
				"init mac="
						+ DeviceInfo.getMacAddress(context)
						);

		map.put("imeiId", "" + DeviceInfo.getDeviceInfo(context).getImei());
		map.put("systemId",
				"" + DeviceInfo.getDeviceInfo(context).getSystemId());
		map.put("serialId",
				"" + DeviceInfo.getDeviceInfo(context).getSerialId());
		map.put("systemInfo",
				"" + DeviceInfo.getDeviceInfo(context).getSystemInfo());


		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Init", insideListener, map,
				context);
	}

	public void login(Context context, int appId, String uid,
			String serviceId, String username, String token,	String money, String lasttime,String icon,String nick,
			ApiRequestListener insideListener) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// If the asset is missing or unreadable, the IOException is swallowed and agent stays
		// null, which then goes into the map as a null value.
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {
		}
		
		// These arguments are stored as given, so a null argument stays null in the map, unlike
		// the fields prefixed with an empty string.
		map.put("agent", agent);
		map.put("appId", "" + appId);
		map.put("uid", uid);
		map.put("serviceId", serviceId);
		map.put("username", username);
		map.put("token", token);
		map.put("money", money);
		map.put("lasttime", lasttime);
		map.put("icon", icon);
		map.put("nick", nick);
		// validate is fixed at 1 in both login calls.
		map.put("validate", "1");
		map.put("udid", ""+ DeviceInfo.getDeviceInfo(context).getUuid());		
		map.put("imeiId", ""+ DeviceInfo.getDeviceInfo(context).getImei());		

		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Login", insideListener, map,
				context);
	}
	
	public void wdjLogin(Context context,String wdjId,String wdjtoken,int appId, String udid, String uid,
			String imeiId, String serviceId, String username, String token,	String money, String lasttime,String icon,String nick,
			ApiRequestListener insideListener) {
		
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {
		}
		HashMap<String, Object> akey = new HashMap<String, Object>();
		akey.put("wdjId", wdjId+"");
		akey.put("wdjtoken", ""+wdjtoken);
		// Reassigns the static toJson field on each call; toJson is an instance method, so an
		// instance is required. For wdjId 7 and token t, the result is an array holding one object
		// with both values as strings, in HashMap order.
		toJson=new HashmapToJson(); 
		String returnJson =toJson.toJson(akey);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("agent", agent);
		map.put("appId", "" + appId);
		// The third-party id is also sent as the uid.
		map.put("uid", ""+wdjId);
		map.put("serviceId", "" + serviceId);
		map.put("username", ""+username);
		map.put("token", ""+token);
		map.put("money", ""+money);
		map.put("lasttime", ""+lasttime);
		map.put("icon", ""+icon);
		map.put("nick", ""+nick);
		map.put("validate", "1");
		map.put("udid", ""+ DeviceInfo.getDeviceInfo(context).getUuid());		
		map.put("imeiId", ""+ DeviceInfo.getDeviceInfo(context).getImei());		
		map.put("validateParams", ""+returnJson);

		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Login", insideListener, map,
				context);
	}
	
	/**
	 * Holds the last HashmapToJson built by wdjLogin.
	 */
	private static HashmapToJson toJson;
	/**
	 * Sends an existing order id to the Pay endpoint with the caller's uid and server id; unlike
	 * pay, it includes no amount.
	 */
	public void wdjPay(Context context, int appId, String uid,
			String serverId, String orderid,
			ApiRequestListener insideListener) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {
		}
		map.put("agent", agent);
		map.put("appId", "" + appId);
		map.put("uid", uid);
		map.put("udid", ""+ DeviceInfo.getDeviceInfo(context).getUuid());		
		map.put("imeiId", ""+ DeviceInfo.getDeviceInfo(context).getImei());		
		map.put("serverId", serverId);
		map.put("orderid", orderid);
		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Pay", insideListener, map,context);
	}

	/**
	 * extraInfo is sent under the orderid key, and amount is passed through as the given text.
	 */
	public void pay(Context context, int appId, String uid,
			String serverId, String extraInfo,
			String amount,ApiRequestListener insideListener) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String agent = null;
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			properties.load(in);
			agent = properties.getProperty("agent");
		} catch (IOException e) {
		}
		map.put("amount", amount);
		map.put("agent", agent);
		map.put("appId", "" + appId);
		map.put("uid", uid);
		map.put("udid", ""+ DeviceInfo.getDeviceInfo(context).getUuid());		
		map.put("imeiId", ""+ DeviceInfo.getDeviceInfo(context).getImei());		
		map.put("serverId", serverId);
		map.put("orderid", extraInfo);

		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Pay", insideListener, map,
				context);
	}


	public void exit(Context context) {

	}

	/**请求平台支付方式*/
	@Override
	public void startRequsetPaytype(Context context, String singParams,
			ApiRequestListener listener) {
		// Requests the platform pay type for an order. appId comes from whatever the static
		// Sjyxrh.rhappid holds at call time, not from a parameter.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("orderid", singParams);
		map.put("pay_type", "platform");
		map.put("appId", "" + Sjyxrh.rhappid);

		WebApi.startThreadRequest("http://api.platform.example/Api/Fusion/Platform_pay", listener,map, context);	
	}
		


	/**上传用户信息*/
	@Override
	public void startRequsetUserMessage(Context contxt, String signParams,
			ApiRequestListener listener) {
	}

}
