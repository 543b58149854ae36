/*
 * Drives DordavexSdk's wdjLogin, wdjPay and startRequsetPaytype against PlatformServer and
 * inspects the form fields it recorded per API name. The listener pushes each reply into a queue,
 * and sent waits up to ten seconds for one before reading PlatformServer.requests.
 */
package com.dordavex.rh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.http.ApiRequestListener;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DordavexSdkTest {
	/**
	 * Capacity one: add throws if a second reply arrives before the first is taken, so each reply
	 * must be polled before the next call.
	 */
	private final BlockingQueue<Object> replies = new ArrayBlockingQueue<Object>(1);
	private final ApiRequestListener listener = new ApiRequestListener() {
		public void onSuccess(Object object) {
			// ArrayBlockingQueue rejects null, so a null success is stored as "none".
			replies.add(object == null ? "none" : object);
		}

		public void onFail(int onStateCode) {
			replies.add(onStateCode);
		}
	};

	private Map<String, String> sent(String api) throws Exception {
		Object reply = replies.poll(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(reply), reply instanceof LoginMessage || "none".equals(reply));
		return PlatformServer.requests.get(api);
	}

	@Test
	public void wdjCallsReachThePlatform() throws Exception {
		PlatformServer.start();
		Context context = RuntimeEnvironment.getApplication();
		DordavexSdk sdk = DordavexSdk.getInstance();

		sdk.wdjLogin(context, "w42", "tok", 349, "", "", "", "s1", "", "tok", "", "", "", "", listener);
		Map<String, String> login = sent("Login");
		// validateParams holds a JSON array with one object of wdjId and wdjtoken, the toJson
		// shape checked in ParsingTest.
		JSONArray params = new JSONArray(login.get("validateParams"));
		assertEquals(1, params.length());
		assertEquals("w42", params.getJSONObject(0).getString("wdjId"));
		assertEquals("tok", params.getJSONObject(0).getString("wdjtoken"));
		assertEquals("w42", login.get("uid"));

		sdk.wdjPay(context, 349, "rh9", "s1", "order-3", listener);
		// Drained without a type check; only the recorded Pay request is inspected.
		replies.poll(10, TimeUnit.SECONDS);
		Map<String, String> pay = PlatformServer.requests.get("Pay");
		assertEquals("rh9", pay.get("uid"));
		assertEquals("order-3", pay.get("orderid"));
		assertEquals("wdj", pay.get("agent"));

		sdk.startRequsetPaytype(context, "order-3", listener);
		Map<String, String> paytype = sent("Platform_pay");
		assertEquals("order-3", paytype.get("orderid"));
		assertEquals("platform", paytype.get("pay_type"));
		// The int 349 reaches the server as the form string "349".
		assertEquals("349", paytype.get("appId"));
	}
}
