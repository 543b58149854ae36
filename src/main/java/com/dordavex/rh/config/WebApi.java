/*
 * Sends one form-encoded POST per call on a new thread and reports through the listener on that
 * thread, not the UI thread. A 200 reply is parsed by ApiResponseFactory.handleResponse and passed
 * to onSuccess; any other status goes to onFail with that code, and an IOException to onFail(-1).
 * Each request builds and shuts down its own HttpClient.
 */
package com.dordavex.rh.config;

import android.content.Context;

import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.http.ApiResponseFactory;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicNameValuePair;

public class WebApi {

	/** 最近一次平台登录的uid */
	public static String RH_UID;

	/** 新线程中以表单POST参数，200的返回交给ApiResponseFactory解析 */
	public static void startThreadRequest(final String url, final ApiRequestListener listener,
			final HashMap<String, Object> map, Context context) {
		new Thread() {
			public void run() {
				DefaultHttpClient client = new DefaultHttpClient();
				// 跟随JVM的代理设置
				client.setRoutePlanner(new ProxySelectorRoutePlanner(
						client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The map is read on the worker thread after the call returns, so callers must not
				// change it afterwards.
				for (Map.Entry<String, Object> entry : map.entrySet()) {
					Object value = entry.getValue();
					params.add(new BasicNameValuePair(entry.getKey(), value == null ? null : value.toString()));
				}
				try {
					HttpPost post = new HttpPost(url);
					post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					HttpResponse response = client.execute(post);
					int code = response.getStatusLine().getStatusCode();
					if (code == 200) {
						listener.onSuccess(ApiResponseFactory.handleResponse(url, response));
					} else {
						listener.onFail(code);
					}
				} catch (IOException e) {
					// -1 cannot be an HTTP status, so listeners can tell a network failure from a
					// server reply.
					listener.onFail(-1);
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		}.start();
	}
}
