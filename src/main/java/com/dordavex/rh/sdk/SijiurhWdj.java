/*
 * Bridges the Wandoujia games SDK to the platform. wdjInit stores the shared WandouGamesApi from
 * WdjApplication. wdjLogin runs the SDK login and forwards the returned token and id to
 * DordavexSdk.login, whose reply becomes a LoginMessageInfo for the game's listener. wdjInit must
 * run first, because the login, pay and logout methods use the stored wandouGamesApi directly;
 * only onResume and onPause skip the call while it is null.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public class SijiurhWdj extends Activity{

	/**
	 * Set only by wdjInit and shared by every static method here.
	 */
	public static WandouGamesApi wandouGamesApi;
	
	public static void wdjInit(Context context, final InitListener listener){
		wandouGamesApi=WdjApplication.getWandouGamesApi();
		// Success is reported immediately, without checking the fetched API object.
		listener.Success("初始化成功");
	}
	public static void wdjLogin(Context context, final ApiListenerInfo apiListener) {
		wandouGamesApi.login(new OnLoginFinishedListener() {
			@Override
			public void onLoginFinished(LoginFinishType loginFinishType, UnverifiedPlayer unverifiedPlayer) {
				// Any finish type other than CANCEL is forwarded. An empty token or id ends the
				// flow without calling the listener.
				if (loginFinishType != LoginFinishType.CANCEL) {
					String token=unverifiedPlayer.getToken();
					String wdjUid=unverifiedPlayer.getId();
					Log.i("豌豆荚回调函数SijiurhWdj-", " wdjUid-"+unverifiedPlayer.getId());
					if (!token.equals("")&&!wdjUid.equals("")) {
						LoginCallback(token,wdjUid, apiListener);
					}
				}

			}
		});	
	}
	
	protected static void LoginCallback(String token, String wdjUid,final ApiListenerInfo apiListener) {
		// Uses the static Sjyxrh context and app id and leaves the service id, name, money, time,
		// icon and nick empty, so only the SDK id and token identify the player.
		DordavexSdk.getInstance().login(Sjyxrh.contxt, Sjyxrh.rhappid, wdjUid, "", "", token,
				"","","","",new ApiRequestListener() {
					
					@Override
					public void onSuccess(Object object) {
						try{
						LoginMessage logonMsg=(LoginMessage)object;
						//设置参数
						LoginMessageInfo message=new LoginMessageInfo();
						message.setMessage(logonMsg.getMessage());
						// A server-side failure still reaches apiListener.onSuccess, with the
						// result text set to fail.
						message.setResult(logonMsg.isResult()?"success":"fail");
						message.setSign(logonMsg.getSign());
						Log.i("kk", "login success callback sigin ="+logonMsg.getSign() );


						message.setToken(logonMsg.getToken());
						message.setUid(logonMsg.getUid());
						// Stored globally in WebApi.RH_UID before the listener is notified.
						WebApi.RH_UID=logonMsg.getUid();
						message.setUserName(logonMsg.getUserName());
						message.setTimestamp(logonMsg.getTimestamp());
						message.setUserType(logonMsg.getUserType());
						message.setVerifySign(logonMsg.getVerifySign());
						apiListener.onSuccess(message);
						// Runs after the success callback: a null or empty uid makes the
						// registered logout listener fire with a switch-account message.
						if ((WebApi.RH_UID == null || WebApi.RH_UID.equals("")) && Sjyx.useapiListenerInfo!= null) {
							Sjyx.useapiListenerInfo
									.onLogout("切换账号");
						}
						Log.i("sjlog", "发送豌豆荚返回的参数到49后台 返回成功"+message.toString());
						}catch(Exception e){
							// A reply of the wrong type, or any other exception in this block, is
							// reported through the network-failure path with code -1.
							onFail(-1);
						}

					}
					
					@Override
					public void onFail(int onStateCode) {
						LoginMessageInfo message=new LoginMessageInfo();
						message.setResult("fail");
						// Failures are also delivered through onSuccess; callers tell them apart
						// by the fail result.
						apiListener.onSuccess(message);
						Log.i("sjlog", "发送豌豆荚返回的参数到49后台 返回失败-"+onStateCode);

					}
				});
			
	}
	public static void wdjPay(Context context,String showname,long pricestr,String channelan,final ApiListenerInfo listener) {
			// context must be an Activity, or the cast throws ClassCastException.
			wandouGamesApi.pay((Activity)context, showname, pricestr, channelan, new OnPayFinishedListener() {
				@Override
				public void onPaySuccess(PayResult payResult) {
					listener.onSuccess("支付成功");
				}

				@Override
				public void onPayFail(PayResult payResult) {
					
				}
			});
		}	
	
	public static void onResume(Activity activity) {
			if(wandouGamesApi != null)
				wandouGamesApi.onResume(activity);
		}
	public static void onPause(Activity activity) {
			if(wandouGamesApi != null)
				wandouGamesApi.onPause(activity);
		}
	public static void loginOut(){
		wandouGamesApi.logout( new OnLogoutFinishedListener() {
			
			@Override
			public void onLoginFinished(LogoutFinishType logoutFinishType) {
			}
		});
		}
	
	public static void accountOut(){
		// Registers an account listener that only logs login, logout and login-failure events.
		wandouGamesApi.addWandouAccountListener(new WandouAccountListener() {

			@Override
			public void onLogoutSuccess() {
				Log.i("kk", "WandouAcount Logout sucess");
				
			}
			
			@Override
			public void onLoginSuccess() {
				Log.i("kk", "WandouAcount Login sucess");
				
			}
			
			@Override
			public void onLoginFailed(int errorCode, String msg) {
				Log.i("kk", "WandouAcount fail!="+"--error code="+errorCode+"--msg="+msg);
			}

		});
	}
	
}
