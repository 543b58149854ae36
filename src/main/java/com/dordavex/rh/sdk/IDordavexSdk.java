/*
 * Declares the platform SDK operations. Each one except exit takes an Android Context and an
 * ApiRequestListener that receives the server's reply; exit takes only a context.
 */
package com.dordavex.rh.sdk;

import android.content.Context;

import com.dordavex.rh.http.ApiRequestListener;

public interface IDordavexSdk {

	
	public void init(Context context ,int appId,String agent,ApiRequestListener listener);
	
	
	public void login(Context context ,int appId,String uid,String serviceId,String username,String token,String money,String lasttime,String icon,String nick, ApiRequestListener listener);
	
	public void wdjLogin(Context context , String wdjId,String wdjtoken,int appId,String udid,String uid,String imeiId,String serviceId,String username,String token,String money,String lasttime,String icon,String nick, ApiRequestListener listener);

	/**
	 * Unlike pay, takes an existing order id and no amount.
	 */
	public void wdjPay(Context context , int appId,String uid, String serverId, String orderid,ApiRequestListener listener);
	
	public void exit(Context context);
	
	/**
	 * In DordavexSdk, extraInfo is sent as the order id, and amount stays text with no numeric
	 * type enforced here.
	 */
	public void pay(Context context , int appId,String uid, String serverId, String extraInfo, String amount,ApiRequestListener listener);
	
	/**上传用户信息*/
	public void startRequsetUserMessage(Context context,String signParams,ApiRequestListener listener);
	
	/**请求平台支付方式*/
	public void startRequsetPaytype(Context context,String singParams,ApiRequestListener listener);
}
