/* Stand-in for the platform API server (api.platform.example): a small HTTP server on a free
 * loopback port that answers POST /Api/Fusion/Init, Login, Pay and Platform_pay from the form
 * fields, and points the JVM proxy setting at itself so that the app's requests reach it. */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class PlatformServer {

	/** Settings: the channel that init picks, the update offer, and whether logins are refused. */
	public static String ifOpenSelf = "12";
	public static boolean update = false;
	public static String type = "0";
	public static String url = "";
	public static String info = "";
	public static boolean refuseLogin = false;

	/** The last form fields posted to each API (Init, Login, Pay, Platform_pay). */
	public static final Map<String, Map<String, String>> requests = new ConcurrentHashMap<String, Map<String, String>>();

	private static HttpServer server;
	private static final AtomicLong orders = new AtomicLong();

	/** Starts the server once, and sets http.proxyHost and http.proxyPort to it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/Api/Fusion/", PlatformServer::handle);
			server.start();
		}
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String api = exchange.getRequestURI().getPath().substring("/Api/Fusion/".length());
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		requests.put(api, form);
		byte[] reply;
		try {
			reply = answer(api, form).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static JSONObject answer(String api, Map<String, String> form) throws Exception {
		JSONObject reply = new JSONObject();
		JSONObject data = new JSONObject();
		String uid = form.getOrDefault("uid", "");
		String appId = form.getOrDefault("appId", "");
		if (api.equals("Init")) {
			data.put("ifOpenSelf", ifOpenSelf).put("update", update).put("type", type).put("url", url).put("info", info);
			data.put("init", new JSONObject().put("APP_KEY", 100000000L + Long.parseLong(appId))
					.put("SECRET_KEY", md5("secret" + appId)));
		} else if (api.equals("Login")) {
			String token = form.getOrDefault("token", "");
			if (refuseLogin || token.isEmpty()) {
				return reply.put("Result", false).put("Msg", "登录验证失败");
			}
			String rhUid = "rh" + md5(appId + ":" + uid).substring(0, 12);
			String rhToken = UUID.randomUUID().toString();
			String timestamp = "" + System.currentTimeMillis() / 1000;
			data.put("Uid", rhUid).put("Username", form.getOrDefault("username", "").isEmpty() ? rhUid : form.get("username"))
					.put("Token", rhToken).put("Timestamp", timestamp).put("sign", md5(rhUid + rhToken + timestamp))
					.put("VerifySign", md5(appId + rhUid + timestamp)).put("UserType", 1);
		} else if (api.equals("Pay")) {
			if (uid.isEmpty()) {
				return reply.put("Result", false).put("Msg", "请先登录再支付");
			}
			data.put("orderid", "RH" + System.currentTimeMillis() + orders.incrementAndGet()).put("Uid", uid)
					.put("ifOpenSelf", ifOpenSelf);
		} else if (api.equals("Platform_pay")) {
			String orderid = form.getOrDefault("orderid", "");
			if (orderid.isEmpty()) {
				return reply.put("Result", false).put("Msg", "订单不存在");
			}
			data.put("orderid", orderid).put("pay_type", form.get("pay_type"));
		} else {
			throw new IllegalArgumentException(api);
		}
		return reply.put("Result", true).put("Data", data);
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
