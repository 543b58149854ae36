/*
 * Gives the game one static API over Sjyxrh. initInterface records appId and appKey in AppConfig
 * and then delegates to Sjyxrh.init; login and payment unpack their parameter objects into
 * Sjyxrh's static calls; the lifecycle and utility hooks fetch Sjyxrh.getInstance for the passed
 * activity or context and forward to it. The sj-prefixed methods answer locally without Sjyxrh or
 * the network, calling the listener synchronously before they return.
 */
package com.dordavex7.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dordavex.rh.sdk.Sjyxrh;
import com.dordavex.rh.utils.DeviceInfo;
import com.dordavex7.config.AppConfig;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.dordavex7.user.LoginInfo;

import java.util.UUID;

/**
 * 游戏接入的静态入口，转给Sjyxrh
 */
public class Sjyx {

	/** 登出（切换账号）回调 */
	public static UserApiListenerInfo useapiListenerInfo;

	/** 初始化 */
	public static void initInterface(Context context, int appId, String appKey, String agent,
			boolean orientation, InitListener listener) {
		// Assigned before delegating, so AppConfig already holds the credentials while Sjyxrh.init
		// runs.
		AppConfig.appId = appId;
		AppConfig.appKey = appKey;
		Sjyxrh.init(context, appId, orientation, agent, listener);
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		// Replaces any earlier listener; passing null clears it.
		useapiListenerInfo = listener;
	}

	/** 登录 */
	public static void login(Activity context, LoginInfo loginInfo, ApiListenerInfo listener) {
		Sjyxrh.login(context, loginInfo.getAppid(), loginInfo.getAppkey(), loginInfo.getServer_id(),
				loginInfo.getOritation(), listener);
	}

	/** 支付 */
	public static void payment(Activity context, SjyxPaymentInfo info, ApiListenerInfo listener) {
		// Arguments are positional, so getters in the wrong order would silently swap same-typed
		// String values such as amount and gameMoney.
		Sjyxrh.pay(context, info.getAppId(), info.getAppKey(), info.getAgent(), info.getServerId(),
				info.getAmount(), info.getOritation(), info.getExtraInfo(), info.getUid(), info.getIsTest(),
				info.getGameMoney(), info.getMultiple(), listener);
	}

	/** 上传角色信息 */
	public static void setExtData(Context context, String Agent, String scene_Id, String roleId,
			String roleName, String roleLevel, String zoneId, String zoneName, String balance, String Vip,
			String partyName) {
		Sjyxrh.getInstance(context).setExtData(context, Agent, scene_Id, roleId, roleName, roleLevel,
				zoneId, zoneName, balance, Vip, partyName);
	}

	public static void onCreate(Activity activity) {
		// Only obtains the instance; nothing else is forwarded for onCreate.
		Sjyxrh.getInstance(activity);
	}

	public static void onResume(Activity activity) {
		Sjyxrh.getInstance(activity).onResume(activity);
	}

	public static void onPause(Activity activity) {
		Sjyxrh.getInstance(activity).onPause(activity);
	}

	public static void onstop(Activity activity) {
		Sjyxrh.getInstance(activity).onstop(activity);
	}

	public static void onDestroy(Activity activity) {
		Sjyxrh.getInstance(activity).onDestroy(activity);
	}

	public static void onRestart(Activity activity) {
		Sjyxrh.getInstance(activity).onRestart(activity);
	}

	public static void onNewIntent(Intent intent) {
		// Static call; unlike the other hooks it needs no instance or activity.
		Sjyxrh.onNewIntent(intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public static void startWelcomanie(Activity activity) {
		Sjyxrh.getInstance(activity).startWelcomanie(activity);
	}

	public static void applicationInit(Context context) {
		Sjyxrh.getInstance(context).applicationInit(context);
	}

	public static void exit(Context context) {
		Sjyxrh.getInstance(context).exit(context);
	}

	/** 替身：渠道自有账号服务在此不可用，直接回调初始化成功 */
	public static void sjInitInterface(Context context, int appId, String appKey, String agent,
			boolean orientation, InitListener listener) {
		listener.Success("初始化成功");
	}

	/** 替身：渠道自有账号服务在此不可用，以本机游客登录（uid随安装固定，token每次新生成） */
	public static void sjLogin(Activity context, LoginInfo loginInfo, ApiListenerInfo listener) {
		LoginMessageInfo message = new LoginMessageInfo();
		message.setResult("success");
		// The uid is DeviceInfo's stored uuid while the token is new each time, so two calls give
		// the same uid and different tokens.
		message.setUid(DeviceInfo.getDeviceInfo(context).getUuid());
		message.setUserName("guest");
		message.setToken(UUID.randomUUID().toString());
		listener.onSuccess(message);
	}

	/** 替身：渠道支付服务在此不可用，一律答复未支付 */
	public static void sjPayment(Activity context, SjyxPaymentInfo info, ApiListenerInfo listener) {
		// onSuccess receives a String here, not a LoginMessageInfo, so listeners must check the
		// object's type before casting.
		listener.onSuccess("unpaid");
	}
}
