/*
 * Feeds canned 200 replies straight into ApiResponseFactory.handleResponse and checks the returned
 * beans and the WatchDog statics the parser sets. Each URL ends in an API name and each test casts
 * the result to the bean for that name, so the parser must choose the bean from that segment. It
 * also pins the JSON shape HashmapToJson produces.
 */
package com.dordavex.rh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordavex.rh.bean.HashmapToJson;
import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import java.util.HashMap;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

	private static Object reply(String api, String body) throws Exception {
		BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		response.setEntity(new StringEntity(body, "UTF-8"));
		return ApiResponseFactory.handleResponse("http://api.platform.example/Api/Fusion/" + api, response);
	}

	@Test
	public void mapBecomesJsonObjectAndOneElementArray() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// An Integer goes in and the JSON holds the quoted string "7", so values are written as
		// strings.
		map.put("wdjId", 7);
		assertEquals("{\"wdjId\":\"7\"}", HashmapToJson.hashMapToJson(map));
		// The instance method wraps the same object in a one-element array.
		assertEquals("[{\"wdjId\":\"7\"}]", new HashmapToJson().toJson(map));
	}

	@Test
	public void initReplyWithBomFillsWatchDog() throws Exception {
		// The body starts with a U+FEFF byte order mark, which parsing must skip;
		// Data.init.APP_KEY arrives as a number and lands in the long WatchDog.APP_KEY.
		InitMessage init = (InitMessage) reply("Init", "\uFEFF{\"Result\":true,\"Login\":true,\"Login_Msg\":\"维护\","
				+ "\"Data\":{\"ifOpenSelf\":\"1\",\"update\":true,\"type\":\"0\",\"url\":\"http://u\",\"info\":\"新版\","
				+ "\"init\":{\"APP_KEY\":123456,\"SECRET_KEY\":\"k\"}}}");
		assertEquals("1", init.getIfOpenSelf());
		assertTrue(init.isUpdate());
		assertEquals("0", init.getType());
		assertEquals("http://u", init.getUrl());
		assertEquals("新版", init.getInfo());
		// WatchDog fields are static, so these values stay set for later tests in the same JVM.
		assertEquals(123456L, WatchDog.APP_KEY);
		assertEquals("k", WatchDog.SECURITY_KEY);
		assertTrue(WatchDog.loginType);
		assertEquals("维护", WatchDog.loginFalse);
	}

	@Test
	public void loginAndRefusedPayReplies() throws Exception {
		LoginMessage login = (LoginMessage) reply("Login", "{\"Result\":true,\"Data\":{\"Uid\":\"rh1\",\"Username\":\"n\","
				+ "\"Token\":\"t\",\"Timestamp\":\"9\",\"sign\":\"s\",\"VerifySign\":\"v\",\"UserType\":2}}");
		assertTrue(login.isResult());
		assertEquals("rh1", login.getUid());
		assertEquals("t", login.getToken());
		assertEquals("9", login.getTimestamp());
		assertEquals(2, login.getUserType());

		// Set true first so the false assertion proves the refused reply cleared it.
		WatchDog.payType = true;
		PayMessage pay = (PayMessage) reply("Pay", "{\"Result\":false,\"Msg\":\"未登录\"}");
		assertFalse(WatchDog.payType);
		assertEquals("未登录", WatchDog.payFalse);
		assertNull(pay.getOrderid());
	}
}
