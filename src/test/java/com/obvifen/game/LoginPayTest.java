/*
 * Tests login and pay through the channel SDK on channels 1 and 12 against the local platform
 * server. The assertions read the form fields that server recorded in PlatformServer.requests.
 * login opens the login as the game does and returns the key-value array the game received. pay
 * always sends the same order, with only the price varying. Other tests cover a refused login,
 * replies that are not JSON, and the role data passed on by setUserInfo and statistics.
 */
package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.sdk.Sjyxrh;
import com.dordavex.rh.sdk.WdjApplication;
import com.dordavex.rh.utils.DeviceInfo;
import com.sun.net.httpserver.HttpServer;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

public class LoginPayTest extends GameHarness {

	@After
	public void acceptLogins() {
		// refuseLogin is a static shared by every test, so it is reset after each one whatever the
		// outcome; otherwise later logins would be refused too.
		PlatformServer.refuseLogin = false;
	}

	/** Opens login as the game does and waits for its result. */
	private String[] login() throws Exception {
		sdk._QdopenLogin();
		await(() -> PlatformHelper.loginKeyValues != null);
		// These tests take status 1 as a successful login.
		assertEquals(1, PlatformHelper.loginStatus);
		return PlatformHelper.loginKeyValues;
	}

	private void pay(int price) {
		sdk._QdopenPay(1, 60, price, 1, 60, 7, "", "", "S1", "元宝", 10f, "role", "bill-1", "", "", "");
	}

	@Test
	public void ownAccountLoginGivesPlatformUidAndToken() throws Exception {
		launch("1");
		String[] values = login();
		assertEquals(DeviceInfo.getDeviceInfo(activity).getUuid(), PlatformServer.requests.get("Login").get("uid"));
		// The array alternates keys and values. Index 0 is the key uid and index 1 is the platform
		// uid, which the server builds as rh followed by 12 hex digits of an MD5 hash. Index 3
		// must be non-empty.
		assertEquals("uid", values[0]);
		assertTrue(values[1].startsWith("rh"));
		assertEquals(WebApi.RH_UID, values[1]);
		assertFalse(values[3].isEmpty());
	}

	@Test
	public void wandoujiaLoginGivesPlatformUidAndToken() throws Exception {
		launch("12");
		String[] values = login();
		assertTrue(values[1].startsWith("rh"));
		assertFalse(values[3].isEmpty());
		assertFalse(PlatformServer.requests.get("Login").get("token").isEmpty());
	}

	@Test
	public void refusedLoginSwitchesAccount() throws Exception {
		PlatformServer.refuseLogin = true;
		launch("1");
		// before is read first, so the wait looks for one more logout and ignores any logout that
		// happened earlier.
		int before = PlatformHelper.logoutCount;
		sdk._QdopenLogin();
		await(() -> PlatformHelper.logoutCount == before + 1);
		assertNull(WebApi.RH_UID);
		assertNull(PlatformHelper.loginKeyValues);
	}

	/** Points the app's requests at a page that answers 200 with no JSON, as a proxy's error page does. */
	private static void answerWithPage() throws IOException {
		// Port 0 lets the OS pick a free port. Only http.proxyPort is changed, so the proxy host
		// already set still applies and requests go to this page instead.
		HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		page.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<html>busy</html>".getBytes());
			exchange.close();
		});
		page.start();
		System.setProperty("http.proxyPort", "" + page.getAddress().getPort());
	}

	@Test
	public void unreadableRepliesStillAnswerTheGame() throws Exception {
		answerWithPage();
		// The page answers before this activity starts, so init receives HTML and must log an init
		// failure.
		Robolectric.buildActivity(ShushanMainActivity.class).setup();
		await(() -> logged("fwindlog", "init fail:"));
		for (String channel : new String[] { "1", "12" }) {
			launch(channel);
			// Set again after launch so that the login and pay below reach the page.
			answerWithPage();
			// Clearing the log means the waits below match only messages from this channel's
			// round.
			ShadowLog.clear();
			sdk._QdopenLogin();
			await(() -> logged("fwindlog", "登录结果result:fail"));
			pay(6);
			await(() -> logged("kk", "充值界面关闭fail"));
		}
	}

	@Test
	public void ownAccountPayMakesOrderAndClosesUnpaid() throws Exception {
		launch("1");
		String uid = login()[1];
		// Emptied first, so the startsWith check below proves that this pay stored a new order id.
		Sjyxrh.orderid49 = "";
		pay(6);
		await(() -> logged("kk", "充值界面关闭close"));
		// On channel 1 the pay request carries the uid from login and the price unconverted, 6,
		// whereas channel 12 converts it to fen.
		assertEquals(uid, PlatformServer.requests.get("Pay").get("uid"));
		assertEquals("6", PlatformServer.requests.get("Pay").get("amount"));
		assertTrue(Sjyxrh.orderid49.startsWith("RH"));
	}

	@Test
	public void wandoujiaPayGoesInFenAndRefusalShowsMsg() throws Exception {
		launch("12");
		WandouGamesApi api = WdjApplication.getWandouGamesApi();
		pay(6);
		// When paying before login, the refusal appears as a toast and the billing API is not
		// called, so payPrice stays 0.
		await(() -> "请先登录再支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, api.payPrice);

		login();
		pay(6);
		// After login the same price of 6 reaches the billing API as 600 fen, together with the
		// order id stored in Sjyxrh.orderid49.
		await(() -> api.payPrice == 600);
		assertEquals(Sjyxrh.orderid49, api.payOrder);
		// On this channel the unpaid result is not reported back as a pay-screen close.
		assertFalse(logged("kk", "充值界面关闭"));
	}

	@Test
	public void roleDataReachesSetExtData() throws Exception {
		launch("12");
		sdk._QdsetUserInfo(1, 60, 7, "", "", "S60", "role", 35, "0");
		// The expected zone is 4 for server 60, taken from the app's own mapping rather than from
		// the server id directly. After statistic 11 with s_12 the zone becomes 12, and statistic
		// 9 raises the role level to 36.
		assertTrue(logged("fwindlog", "scene_Id:enterServer uid:1 roleId:7 roleName:role roleLevel:35 zoneId:4 zoneName:4服-S60"));
		sdk._QdSendStatistic(11, "s_12");
		sdk._QdSendStatistic(9, "36");
		assertTrue(logged("fwindlog", "scene_Id:levelUp uid:1 roleId:7 roleName:role roleLevel:36 zoneId:12 zoneName:12服"));
	}
}
