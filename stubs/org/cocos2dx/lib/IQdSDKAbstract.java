/* Stand-in for the Cocos2d-x engine's channel SDK interface: the calls the native game makes on
 * the channel layer. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;

public abstract class IQdSDKAbstract {

	public abstract void _Qdinit(Activity context);

	public abstract void _Qdexit();

	public void _QdonResume() {
	}

	public void _QdonPause() {
	}

	/** Runs the game's quit task, where one is given. */
	public void _QddoSdkQuit(Runnable run) {
		if (run != null) {
			run.run();
		}
	}

	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public abstract void _QdopenLogin();

	public abstract void _QdopenLoginExtra(int auto_login);

	public abstract void _Qdlogout(String extra);

	public abstract void _Qdlogin(String username, String password, String extra, Object param);

	public abstract int _QdgetLoginState(String extra);

	public abstract String _QdgetError(String extra);

	public abstract String _QdgetChannelId();

	public abstract String _QdgetPlatformAppId();

	public abstract void _QdSendStatistic(int eid, String data);

	public abstract void _QdopenUserPanel();

	public abstract void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1, String ext2, String ext3);

	public abstract void _QdplayAnimation();

	public abstract void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String roleName, int roleLevel, String vip);
}
