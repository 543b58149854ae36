/* Stand-in for the Wandoujia sign-in and billing SDK (only what SijiurhWdj and WdjApplication use). */
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

import java.util.UUID;

public class WandouGamesApi {

	/** The player this API signs in, and what the game last asked of it. */
	private final String playerId = UUID.randomUUID().toString();
	public long payPrice;
	public String payOrder;
	public int resumeCount;
	public int pauseCount;

	public static void initPlugin(Context context, long appKey, String securityKey) {
	}

	public static class Builder {
		public Builder(Context context, long appKey, String securityKey) {
		}

		public WandouGamesApi create() {
			return new WandouGamesApi();
		}
	}

	public void setLogEnabled(boolean enabled) {
	}

	/** Signs the player in with a fresh token. */
	public void login(OnLoginFinishedListener listener) {
		listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(playerId, UUID.randomUUID().toString()));
	}

	/** No billing here: every pay answers unpaid. */
	public void pay(Activity activity, String name, long priceInFen, String orderId, OnPayFinishedListener listener) {
		payPrice = priceInFen;
		payOrder = orderId;
		listener.onPayFail(new PayResult());
	}

	public void logout(OnLogoutFinishedListener listener) {
		listener.onLoginFinished(LogoutFinishType.LOGOUT);
	}

	public void addWandouAccountListener(WandouAccountListener listener) {
	}

	public void onResume(Activity activity) {
		resumeCount++;
	}

	public void onPause(Activity activity) {
		pauseCount++;
	}
}
