/*
 * Connects a game to one of two account systems, chosen by the ifOpenSelf value in the init reply:
 * "1" sends login and pay through Sjyx, and RH_ID sends them through SijiurhWdj. Each DordavexSdk
 * reply goes through sendData to the static handler. handleControl then picks a branch by the
 * reply's runtime type: InitMessage, SjyxPaymentInfo or LoginMessage. Static fields carry state
 * between these steps: contxt, the two stored listeners, rh_serviceId, and the WatchDog and WebApi
 * fields. The order is init first, then login, then pay, because pay reads the uid that a platform
 * login stores in WebApi.RH_UID.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.config.AppConfig;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.dordavex7.update.UpdataDialog;
import com.dordavex7.user.LoginInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Static entry point for init, login and pay. Calls chain through handler: init fills WatchDog,
 * and login and pay only act once WatchDog.ifInitEd is true.
 */
public class Sjyxrh {
	/**
	 * Shared context for dialogs, SDK calls and the handler. exit and the "1" pay branch cast it
	 * to Activity, so it must hold an Activity when those run.
	 */
	public static Context contxt;
	private static Sjyxrh sjyx;
	/**
	 * This is the id sent to DordavexSdk for init, pay and login, whatever appId the caller
	 * passes.
	 */
	public static int rhappid = 349;
	private static int rh_appid;
	public static String rh_uid;
	public static String rh_serviceId;
	private String rhappkey = "3456";
	private static String rh_appkey;
	protected String mAccessToken = null;
	public static String RH_ID = "12";
	public static String orderid49 = "";
	protected static boolean isAccessTokenValid = true;
	protected static boolean isQTValid = true;
	private boolean mIsInOffline = false;
	protected boolean mIsLandscape;

	/**
	 * These start from AppConfig and are read again from it just before sjInitInterface is called.
	 */
	private static int sjappid = AppConfig.appId;
	private static String sjappkey = AppConfig.appKey;
	/**
	 * These are values for Message.what. Every case in handler calls handleControl the same way,
	 * so the object's type, not this code, picks the branch.
	 */
	private static final int init = 1;
	private static final int login = 2;
	private static final int pay = 3;
	private static final int login49 = 4;
	private static final int pay49 = 5;
	private static final int rhlogin = 6;
	private static final int rhpay = 7;
	private static final int rhinit = 8;
	/**
	 * Set by the login and pay callbacks. handleControl reports login and pay results to it, so
	 * each later call replaces the listener of the one before.
	 */
	private static ApiListenerInfo apiRListener;
	/**
	 * Set when init succeeds. handleControl passes it on and reports the sjInitInterface result to
	 * it.
	 */
	private static InitListener apiRhIListener;

	/* 初始化 */
	private Sjyxrh() {
	}

	/**
	 * Only the first call stores context into contxt. Later calls return the same instance and
	 * leave contxt unchanged.
	 */
	public static Sjyxrh getInstance(Context context) {
		if (sjyx == null) {
			sjyx = new Sjyxrh();
			contxt = context;
		}
		return sjyx;
	}

	/** 初始化 */
	public static void init(final Context context, int appId,
			boolean orientation, String agent, final InitListener apiListener) {
		/* 获取全局上下文对象 */
		contxt = context;
		/* 获取appkey等信息 */
		Properties pro = new Properties();
		// A missing or unreadable dordavex.properties is ignored. The properties then stay empty and
		// getProperty returns null.
		try (InputStream in = context.getAssets().open("dordavex.properties")) {
			pro.load(in);
		} catch (IOException e) {
		}

		// Only an empty agent is replaced. A null agent passes through unchanged, because
		// "".equals(null) is false.
		if ("".equals(agent)) {
			agent = pro.getProperty("agent");
		}

		// The platform appid is always rhappid; the appId argument is not used here. On success
		// the result goes through handler, so handleControl runs on the handler's thread, not in
		// this callback.
		DordavexSdk.getInstance().init(context, rhappid, agent,
				new ApiRequestListener() {
					// apiRhIListener is stored before the message is posted, so handleControl
					// already sees this call's listener.
					public void onSuccess(Object object) {
						// 回调
						apiRhIListener = apiListener;
						// 返回无法解析时按初始错误处理
						if (object == null) {
							onFail(-1);
							return;
						}
						sendData(rhinit, object, handler);
					}

					public void onFail(int onStateCode) {
						// 初始错误
						apiListener.fail("" + onStateCode);
					}
				});

	}

	public static void login(final Activity context, int appId, String appKey,
			String serviceId, String oritation, final ApiListenerInfo apiListener) {
		contxt = context;
		setLoginMessage(appId, appKey, serviceId);
		// Before init has been handled, login returns without calling apiListener.
		if (WatchDog.ifInitEd) {
			// 七九登录打开
			if (WatchDog.ifOpenSelf.equals("1")) {
				LoginInfo loginInfo = new LoginInfo();
				loginInfo.setAppid(appId);
				loginInfo.setAppkey(appKey);
				loginInfo.setAgent("");
				loginInfo.setServer_id(serviceId);
				loginInfo.setOritation(oritation);

				Sjyx.sjLogin(context, loginInfo, new ApiListenerInfo() {

					@Override
					public void onSuccess(Object obj) {
						LoginMessageInfo l = (LoginMessageInfo) obj;
						LoginMessage loginMessage = new LoginMessage();
						loginMessage.setMessage(l.getMessage());
						// Any result other than "fail" counts as success. For example, "ok" gives
						// true and "fail" gives false.
						loginMessage.setResult(!l.getResult().equals("fail"));
						loginMessage.setSign(l.getSign());
						loginMessage.setToken(l.getToken());
						loginMessage.setUid(l.getUid());
						loginMessage.setUserName(l.getUserName());
						loginMessage.setUserType(l.getUserType());
						loginMessage.setVerifySign(l.getVerifySign());

						if (l.getResult().equals("fail")) {
							l.setResult("fail");
						} else {
							l.setResult("success");
						}
						// Stored before posting, so the LoginMessage branch of handleControl
						// reports to this call's listener.
						apiRListener = apiListener;
						sendData(login49, loginMessage, handler);
					}

				});

			} else
			// 豌豆荚登录打开
			if (WatchDog.ifOpenSelf.equals(RH_ID)) {
				apiRListener = apiListener;
				SijiurhWdj.wdjLogin(contxt, apiListener);
			}
		}

	}

	/**
	 * @param context activity
	 * @param appId 游戏id
	 * @param appKey 游戏key
	 * @param agent 渠道
	 * @param server_id 游戏区服id
	 * @param amounts 支付金额
	 * @param oritation 游戏屏幕方向
	 * @param extraInfo 自定义info
	 * @param uid 用户的uid(如果有)
	 * @param isTest 是否是测试
	 * @param gameMoney 玩家的游戏币
	 * @param multiple 倍率
	 * @param apiListener 结果回调
	 */
	public static void pay(final Activity context, final int appId, final String appKey, final String agent,
			String server_id, final String amounts, String oritation,
			final String extraInfo, String uid, String isTest,
			String gameMoney, int multiple, final ApiListenerInfo apiListener) {
		try {
			// This is the uid stored by the last successful platform login in handleControl.
			rh_uid = WebApi.RH_UID;
			DordavexSdk.getInstance().pay(context, rhappid, rh_uid, server_id,
					extraInfo, amounts, new ApiRequestListener() {
						public void onSuccess(Object object) {
							apiRListener = apiListener;
							PayMessage pm = (PayMessage) object;
							// 返回无法解析时按下单错误处理
							if (pm == null) {
								onFail(-1);
								return;
							}
							SjyxPaymentInfo sjpn = new SjyxPaymentInfo();
							sjpn.setAgent(agent);
							sjpn.setAppId(appId);
							sjpn.setAmount(amounts);
							sjpn.setAppKey(appKey);
							sjpn.setBillNo(pm.getOrderid());
							// Keeps only the id of the latest order. Each successful pay
							// overwrites it.
							orderid49 = pm.getOrderid();
							sjpn.setExtraInfo(extraInfo);
							sjpn.setGameMoney(gameMoney);
							sjpn.setServerId(server_id);
							sjpn.setOritation(oritation);
							sjpn.setUid(pm.getUid());
							sjpn.setIsTest(isTest);
							sjpn.setMultiple(multiple);
							// The account system in force when the order is placed decides the pay
							// branch in handleControl.
							sjpn.setIfOpenSelf(WatchDog.ifOpenSelf);
							sendData(rhpay, sjpn, handler);
						}

						// Both an order failure and an exception thrown by the call reach the
						// caller as onSuccess("fail"), not as a separate failure callback.
						public void onFail(int onStateCode) {
							// 错误
							apiListener.onSuccess("fail");
						}
					});
		} catch (Exception e) {
			apiListener.onSuccess("fail");
		}

	}

	/**
	 * The positive button finishes contxt, not the context argument, and then kills the process.
	 * The negative button only closes the dialog.
	 */
	public void exit(Context context) {
		AlertDialog.Builder build = new AlertDialog.Builder(context);
		build.setTitle("提示");
		build.setMessage("真的忍心退出游戏么？");
		build.setIcon(android.R.drawable.ic_dialog_info);
		build.setPositiveButton("忍痛退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				((Activity) contxt).finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		build.setNegativeButton("手误点错", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {

			}
		});
		build.show();
	}

	/** 学习Handler的放法把分离的消息和消息处理分离开 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case login:
				handleControl(msg.obj, apiRhIListener);
				break;
			case pay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case login49:
				handleControl(msg.obj, apiRhIListener);
				break;
			case pay49:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhlogin:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhpay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhinit:
				handleControl(msg.obj, apiRhIListener);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * A null object is ignored. Objects of any other type also fall through with no effect.
	 */
	private static void handleControl(Object object, InitListener listener) {
		if (object != null) {

			if (object instanceof InitMessage) {
				InitMessage im = (InitMessage) object;
				// The flag is set before any update dialog is shown, so login works even while an
				// update dialog is still open.
				WatchDog.ifInitEd = true;
				if (im.isUpdate()) {
					// Type "0" shows the optional update dialog. Any other type shows the forced
					// one.
					if (im.getType().equals("0")) {
						SelectUpdata(im.getInfo(), im.getUrl());
					} else {
						CoerceUpdata(im.getInfo(), im.getUrl());
					}

				}
				WatchDog.loginType = false;
				Log.i("kk", "初始化-" + im.getIfOpenSelf());
				// A value other than "1" or RH_ID leaves WatchDog.ifOpenSelf as it was.
				if (im.getIfOpenSelf().equals("1")) {
					WatchDog.ifOpenSelf = "1";
					/* 初始化传给SDK */
					sjappid = AppConfig.appId;
					sjappkey = AppConfig.appKey;
					Sjyx.sjInitInterface(contxt, sjappid, sjappkey,
							"", true, new InitListener() {

						@Override
						public void fail(String msg) {

							apiRhIListener.fail(msg);

						}

						@Override
						public void Success(String msg) {
							apiRhIListener.Success(msg);
						}

					});
				} else
				// 豌豆荚账号系统
				if (im.getIfOpenSelf().equals(RH_ID)) {
					WatchDog.ifOpenSelf = RH_ID;
					SijiurhWdj.wdjInit(contxt, apiRhIListener);
				}
			} else if (object instanceof SjyxPaymentInfo) {
				// An order that arrives before init is dropped, and no callback is made.
				if (WatchDog.ifInitEd) {
					SjyxPaymentInfo pm = (SjyxPaymentInfo) object;
					Log.i("kk", "pm.isIfOpenSelf()-" + pm.getIfOpenSelf());
					if (pm.getIfOpenSelf().equals("1")) {
						// All fields are copied except ifOpenSelf, which only served to choose
						// this branch.
						SjyxPaymentInfo payInfo = new SjyxPaymentInfo();
						payInfo.setAppId(pm.getAppId());
						payInfo.setAppKey(pm.getAppKey());
						payInfo.setAgent(pm.getAgent());
						payInfo.setServerId(pm.getServerId());
						payInfo.setBillNo(pm.getBillNo());
						payInfo.setAmount(pm.getAmount());
						payInfo.setOritation(pm.getOritation());
						payInfo.setSubject(pm.getSubject());
						payInfo.setExtraInfo(pm.getExtraInfo());
						payInfo.setUid(pm.getUid());
						payInfo.setIsTest(pm.getIsTest());
						payInfo.setGameMoney(pm.getGameMoney());
						payInfo.setMultiple(pm.getMultiple());
						Sjyx.sjPayment((Activity) contxt, payInfo,
								new ApiListenerInfo() {

							@Override
							public void onSuccess(Object obj) {
								// The result object from Sjyx is discarded. The caller always
								// receives "close".
								apiRListener.onSuccess("close");

							}
						});
					} else
					// 豌豆荚支付
					if (pm.getIfOpenSelf().equals(RH_ID)) {
						// When payType is false, only a toast with WatchDog.payFalse is shown, and
						// apiRListener is not called.
						if (!WatchDog.payType) {
							Log.i("kk", "pay close!");
							Toast.makeText(contxt, WatchDog.payFalse,
									Toast.LENGTH_SHORT).show();
						} else {
							Log.i("kk", "other pay going!");
							// The amount is cut to whole yuan, then multiplied by 100. For
							// example, "6.99" becomes 6 and then 600. A non-numeric amount throws
							// NumberFormatException inside handleMessage.
							float amount = Float.parseFloat(pm.getAmount());
							long orderPriceInYuan = (long) amount;
							Log.i("kk", "豌豆荚支付---|支付金额=" + orderPriceInYuan
									+ "|pm.getIfOpenSelf()="
									+ pm.getIfOpenSelf() + "|支付订单="
									+ pm.getBillNo());
							SijiurhWdj.wdjPay(contxt, "游戏支付",
									orderPriceInYuan * 100, pm.getBillNo(),
									apiRListener);
						}
					}
				}
			}
			/** 七玖登录回调结果处理 */
			else if (object instanceof LoginMessage) {
				final LoginMessage lm = (LoginMessage) object;
				// rh_serviceId comes from the most recent login call, through setLoginMessage.
				DordavexSdk.getInstance().login(contxt, rhappid,
						lm.getUid(), rh_serviceId, lm.getUserName(),
						lm.getToken(), lm.getMoney(), lm.getLaString(),
						lm.getIcon(), lm.getNick(), new ApiRequestListener() {
							public void onSuccess(Object objectc) {
								try {
									LoginMessage l = (LoginMessage) objectc;
									LoginMessageInfo loginMessage = new LoginMessageInfo();
									loginMessage.setMessage(l.getMessage());
									loginMessage.setResult(l.isResult() ? "success"
											: "fail");
									loginMessage.setSign(l.getSign());
									loginMessage.setToken(l.getToken());
									loginMessage.setUid(l.getUid());
									// Stored so that a later pay sends this uid to DordavexSdk.
									WebApi.RH_UID = l.getUid();
									loginMessage.setUserName(l.getUserName());
									loginMessage.setTimestamp(l.getTimestamp());
									loginMessage.setUserType(l.getUserType());
									loginMessage.setVerifySign(l
											.getVerifySign());
									// 回调结果
									apiRListener.onSuccess(loginMessage);
									// 切换账号回调
									if (WebApi.RH_UID == null
											|| WebApi.RH_UID.equals("")) {
										if (Sjyx.useapiListenerInfo != null) {
											Sjyx.useapiListenerInfo
													.onLogout("切换账号");
										}
									}

								} catch (Exception e) {
									// Any exception, such as a reply that is not a LoginMessage,
									// is turned into the "fail" result below.
									onFail(-1);
								}
							}

							// A failed platform login still reaches the listener through onSuccess,
							// with result "fail".
							public void onFail(int onStateCode) {
								LoginMessageInfo loginMessage = new LoginMessageInfo();
								loginMessage.setResult("fail");
								apiRListener.onSuccess(loginMessage);
							}
						});
			}
		}
	}

	/**
	 * sendToTarget only queues the message. handleControl runs later on the handler's Looper
	 * thread, after the caller has returned.
	 */
	public static void sendData(int num, Object data, Handler callback) {
		Message msg = callback.obtainMessage();
		msg.what = num;
		msg.obj = data;
		msg.sendToTarget();
	}

	/** 获得登录的请求信息 */
	private static void setLoginMessage(int appId, String appKey,
			String server_id) {
		// rh_serviceId is read later by handleControl's platform login.
		rh_serviceId = server_id;
		rh_appid = appId;
		rh_appkey = appKey;
	}

	public void onstop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	/**
	 * onResume and onPause always forward to SijiurhWdj, whatever the account system. The other
	 * lifecycle hooks do nothing.
	 */
	public void onResume(Activity activity) {
		SijiurhWdj.onResume(activity);
	}

	public void onPause(Activity activity) {
		SijiurhWdj.onPause(activity);
	}

	public void onRestart(Activity activity) {
	}

	public static void onNewIntent(Intent intent) {
	}

	public static void applicationDestroy(Context applicationContext) {
	}

	public void setExtData(Context context, String Agent, String scene_Id,
			String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName, String balance, String Vip, String partyName) {
		if (WatchDog.ifOpenSelf.equals(RH_ID)) {

		}

	}

	public void applicationInit(Context context) {
		if (WatchDog.ifOpenSelf.equals(RH_ID)) {
		}
	}

	public void startWelcomanie(Activity activity) {}

	/**
	 * Kept in static fields so their own click listeners can dismiss them.
	 */
	public static UpdataDialog select;
	public static UpdataDialog coerce;
	public static UpdataDialog closeShow;

	/** 普通更新的提示框 */
	public static void SelectUpdata(String text, final String app_url) {
		select = new UpdataDialog(contxt, AppConfig.resourceId(contxt,
				"Sj_MyDialog", "style"), text, false, new UpdataDialog.UpdataListener() {

			@Override
			public void onClick(View v) {
				// Button ids are looked up by resource name through AppConfig at click time.
				if (v.getId() == AppConfig.resourceId(contxt, "button_updata",
						"id")) {
					Downloadwebview(app_url);
					select.dismiss();
				} else if (v.getId() == AppConfig.resourceId(contxt,
						"next_button_updata", "id")) {
					select.dismiss();
				}
			}
		});
		// In the optional dialog, both buttons dismiss it, and only the update button opens the
		// link.
		select.setCancelable(false);
		select.show();
	}

	/** 强制更新的提示框 */
	public static void CoerceUpdata(String text, final String app_url) {
		coerce = new UpdataDialog(contxt, AppConfig.resourceId(contxt,
				"Sj_MyDialog", "style"), text, true, new UpdataDialog.UpdataListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == AppConfig.resourceId(contxt, "button_updata",
						"id")) {
					// Here the dialog stays open after the link opens. Only the next button
					// dismisses it.
					Downloadwebview(app_url);
				} else if (v.getId() == AppConfig.resourceId(contxt,
						"next_button_updata", "id")) {
					coerce.dismiss();
				}
			}
		});
		coerce.setCancelable(false);
		coerce.show();
	}

	/** 下载的展示框 */
	public static void Downloadwebview(String url) {
		// The URL is passed to whatever app handles ACTION_VIEW. No download happens in this code.
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		contxt.startActivity(viewIntent);
	}

	/**
	 * @description 公告提示框，确认后退出程序
	 * @param context
	 * @param text
	 */
	public static void CloseShowMsg(Context context, String text) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("公告");
		dialog.setMessage(text);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setPositiveButton("知道了，下次再玩",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// Ends the process at once, without finishing activities.
				System.exit(0);
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

}
