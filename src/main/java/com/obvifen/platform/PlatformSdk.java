/*
 * Adapts the Sjyx channel SDK to the IQdSDKAbstract interface that PlatformHelper calls.
 * Construction initialises Sjyx and registers a logout listener. Login, payment and role-statistic
 * calls become Sjyx requests. The current role is kept in one shared UserInfo, which
 * _QdSendStatistic and _QdsetUserInfo update before reporting it through updateInfo. Results going
 * back to the game, a successful login or a logout from the floating panel, are posted with
 * runOnGLThread, which needs the context to be a ShushanMainActivity.
 */
package com.obvifen.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obvifen.game.ShushanMainActivity;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.common.UserApiListenerInfo;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.dordavex7.user.LoginInfo;

import java.util.ArrayList;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;

public class PlatformSdk extends IQdSDKAbstract {

	private static final String TAG = PlatformSdk.class.getName();

	public static boolean isSdkExit = false;

	UserInfo userInfo;

	private Activity mContext = null;

	private int mLoginState = 0;
	private boolean mLogin = false;
	private boolean isLogoutFromFloat = false;

	public PlatformSdk(Activity context) {
		// Initialisation runs in the constructor, so Sjyx is set up and the logout listener
		// registered as soon as ShushanMainActivity creates this object.
		this._Qdinit(context);
	}

	@Override
	public void _Qdinit(Activity context) {
		mContext = context;

		// 像游戏接入，初始化
		Sjyx.initInterface(mContext, PlatformConfig.AppID,
				PlatformConfig.AppKey,
				// 云测渠道  非云测用户不用填写
				PlatformConfig.YunceChanalID, true,
				new InitListener() {
					@Override
					public void fail(String msg) {
						fwindlog("init fail:" + msg);
					}

					@Override
					public void Success(String msg) {
						fwindlog("init success:" + msg);
					}
				});

		// 向游戏接入，设置登出回调
		Sjyx.setUserListener(new UserApiListenerInfo() {
			public void onLogout(Object object) {
				super.onLogout(object);
				fwindlog("onLogout from float");

				// The logout notice is posted to the GL thread instead of running on the SDK's
				// calling thread; the cast throws ClassCastException if the context is not a
				// ShushanMainActivity.
				isLogoutFromFloat = true;
				((ShushanMainActivity) mContext).runOnGLThread(new Runnable() {
					@Override
					public void run() {
						PlatformHelper.logoutCallback();
					}
				});
			}
		});

		/***** ************** 用户信息 *********************** */
		userInfo = new UserInfo();
	}

	@Override
	public void _Qdexit() {

	}

	@Override
	public void _QdonResume() {
		super._QdonResume();
		Sjyx.onResume(mContext);
	}

	@Override
	public void _QdonPause() {
		super._QdonPause();
		Sjyx.onPause(mContext);
	}

	@Override
	public void _QddoSdkQuit(Runnable run) {
		super._QddoSdkQuit(run);
		Sjyx.onDestroy(mContext);
	}

	@Override
	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
		super._QdonActivityResult(requestCode, resultCode, data);

	}

	// 登录
	@Override
	public void _QdopenLogin() {
		// Builds the login request from PlatformConfig with a fixed server id and landscape
		// orientation; the outcome arrives later through onSuccess.
		LoginInfo loginInfo = new LoginInfo();
		// 接渠道生成的游戏的appid，appkey
		loginInfo.setAppid(PlatformConfig.AppID);
		loginInfo.setAppkey(PlatformConfig.AppKey);

		loginInfo.setAgent("");
		loginInfo.setServer_id("001");
		loginInfo.setOritation("landscape");// 竖屏传入
												// portrait，横屏传入landscape
		Sjyx.login(mContext, loginInfo, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				super.onSuccess(obj);
				// Only a "success" result reaches the game as a login; a null or failed result is
				// logged and the game receives no login result.
				if (obj != null) {
					// The cast assumes Sjyx passes a LoginMessageInfo; any other type throws
					// ClassCastException.
					LoginMessageInfo message = (LoginMessageInfo) obj;
					String result = message.getResult();
					String msg = message.getMessage(); // 失败信息
					String userName = message.getUserName(); // 玩家用户的用户名
					String uid = message.getUid(); // 用户ID
					String timeStamp = message.getTimestamp(); // 时间戳
					String sign = message.getSign(); // 验证信息
					String token = message.getToken(); // 唯一的用户标识

					fwindlog("登录结果result:" + result + "|msg:" + msg + "|username:"
							+ userName + "|uid:" + uid + "|timeStamp:"
							+ timeStamp);
					// 游戏做接下来的操作

					if ("success".equals(result)) {
						loginSucc(uid, token, timeStamp);
					}
				}
			}
		});
	}

	@Override
	public void _QdopenLoginExtra(int auto_login) {

	}

	@Override
	public void _Qdlogout(String extra) {
		// Only clears the local flag; no Sjyx call is made here.
		mLogin = false;

	}

	@Override
	public void _Qdlogin(String username, String password, String extra,
			Object param) {

	}

	@Override
	public int _QdgetLoginState(String extra) {

		return 0;
	}

	@Override
	public String _QdgetError(String extra) {

		return null;
	}

	@Override
	public String _QdgetChannelId() {
		return "";
	}

	@Override
	public String _QdgetPlatformAppId() {
		return "";
	}

	/**
	 * Dispatches on the event id. Ids 1 and 9 store data as the role level and report createRole
	 * or levelUp. Id 10 stores the role name without reporting. Id 11 takes the zone from data,
	 * and any other id is ignored.
	 */
	@Override
	public void _QdSendStatistic(int eid, String data) {
		/** 角色创建 */
		if (eid == 1) {
			userInfo.roleLevel = data;
			updateInfo("createRole", userInfo);
		}
		/** 角色升级 */
		else if (eid == 9) {
			userInfo.roleLevel = data;
			updateInfo("levelUp", userInfo);
		}
		/** 角色名称 */
		else if (eid == 10) {
			userInfo.roleName = data;
		} else if (eid == 11) {
			try {
				// Element 1 after splitting on underscores becomes the zone, e.g. "s_12" gives
				// zoneId 12 and zoneName 12服; data with no underscore or null data throws, which
				// is caught and logged, leaving the zone unchanged.
				userInfo.zoneId = data.split("_")[1];
				userInfo.zoneName = data.split("_")[1] + "服";
			} catch (Exception e) {
				fwindlog("set zoneId error");
				e.printStackTrace();
			}
		}
	}

	@Override
	public void _QdopenUserPanel() {

	}

	/**
	 * 打开渠道支付界面 roleName:角色名 rid:角色ID sid:服务器标识 moneyName:货币名称
	 * extra:支付接口透传回的字段
	 */
	@Override
	public void _QdopenPay(final int chargeId, int amount, final int price,
			final int pid, final int sid, final int rid,
			String platformUserId, String platformUserName, String serverName,
			final String moneyName, final float exchange,
			final String roleName, final String extra,
			final String ext1, final String ext2,
			final String ext3) {

		// Price is sent as a decimal string as the amount, and extra serves as both bill number
		// and pass-through info.
		SjyxPaymentInfo paymentInfo = new SjyxPaymentInfo();
		// 接渠道生成的游戏的appid，appkey
		paymentInfo.setAppId(PlatformConfig.AppID);
		paymentInfo.setAppKey(PlatformConfig.AppKey);
		paymentInfo.setAgent("");
		paymentInfo.setServerId(sid + "");
		paymentInfo.setRolename(roleName);
		// The level is whatever _QdsetUserInfo or statistic event 1 or 9 last stored, or "1" if
		// neither has run.
		paymentInfo.setLevel(userInfo.roleLevel);
		paymentInfo.setRoleid(rid + "");
		paymentInfo.setGameuid(platformUserId);
		paymentInfo.setProductname(moneyName);
		paymentInfo.setAmount(price + "");
		paymentInfo.setBillNo(extra);
		paymentInfo.setExtraInfo(extra);
		paymentInfo.setUid("");
		paymentInfo.setMultiple(100);
		paymentInfo.setGameMoney(moneyName);
		Sjyx.payment(mContext, paymentInfo, new ApiListenerInfo() {

			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				// The payment callback only logs; nothing is passed back to the game from here.
				if (object != null) {
					Log.i("kk", "充值界面关闭" + object.toString());
				}
			}

		});
	}

	@Override
	public void _QdplayAnimation() {

	}

	/**
	 * 进入服务器时设置角色信息并上报
	 */
	@Override
	public void _QdsetUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName,
			String roleName, int roleLevel, String vip) {

		// Server ids of 57 and above are shifted down by 56, e.g. sid 60 becomes zoneId "4" and
		// zoneName "4服-" plus serverName; smaller ids pass through unchanged.
		if (sid >= 57)
			sid -= 56;
		userInfo.zoneId = "" + sid;
		userInfo.roleId = "" + rid;
		userInfo.zoneName = sid + "服" + "-" + serverName;
		userInfo.roleName = roleName;
		userInfo.roleLevel = "" + roleLevel;
		// 像游戏接入
		updateInfo("enterServer", userInfo);
	}

	/**** -------------私有接口 ----------- */
	private void loginSucc(String uid, String token, String timeStamp) {
		// Packs the login result as alternating keys and values, giving uid, its value, token, its
		// value, timeStamp, its value.
		ArrayList<String> keyvalues = new ArrayList<String>();
		keyvalues.add("uid");
		keyvalues.add(uid);
		keyvalues.add("token");
		keyvalues.add(token);
		keyvalues.add("timeStamp");
		keyvalues.add(timeStamp);
		String[] _keyValues = keyvalues.toArray(new String[keyvalues.size()]);

		((ShushanMainActivity) mContext).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				PlatformHelper.loginResult(1, "", "", "", _keyValues);
			}
		});
	}

	// 角色信息，调用QdSendStatistic，更新后在这里调用
	private void updateInfo(String scene_Id, UserInfo userInfo) {
		// 更新角色信息
		fwindlog("setExtData scene_Id:" + scene_Id + " " + userInfo.toString());
		// Role fields come from userInfo, while money, gender and title are sent as fixed values.
		Sjyx.setExtData(mContext, "", scene_Id,
				// String scene_Id, 场景
				userInfo.roleId,// String role_Id,ID
				userInfo.roleName,// String role_Name,名字
				userInfo.roleLevel,// String role_Level,等级
				userInfo.zoneId,// String server_Id,服务器ID
				userInfo.zoneName,// String server_Name,服务器名字
				"0",// String money_Num,钱数
				"1",// String role_Gender,性别
				"无帮派");// String power_Name 称呼

	}

	/******************************* 角色 **********************************/
	public class UserInfo {
		/**
		 * Role fields start as "1", which updateInfo sends unchanged until the game supplies
		 * values; balance, Vip and partyName are not part of that report.
		 */
		public String uid = "1"; // 帐号
		public String roleId = "1";
		public String roleName = "1";
		public String roleLevel = "1";
		public String zoneId = "1"; // 区服Id
		public String zoneName = "1";
		public String balance = "";// 元宝余额
		public String Vip = "";// 贵族等级
		public String partyName = ""; // 工会名称

		/**
		 * Joins every field as name:value pairs, each followed by a space, for the log line in
		 * updateInfo.
		 */
		public String toString() {
			String r = "uid:" + uid + " ";
			r += "roleId:" + roleId + " ";
			r += "roleName:" + roleName + " ";
			r += "roleLevel:" + roleLevel + " ";
			r += "zoneId:" + zoneId + " ";
			r += "zoneName:" + zoneName + " ";
			r += "balance:" + balance + " ";
			r += "Vip:" + Vip + " ";
			r += "partyName:" + partyName + " ";
			return r;
		}

	}

	void fwindlog(String info) {
		// Writes to logcat at info level under the tag fwindlog.
		Log.i("fwindlog", info);
	}
}
