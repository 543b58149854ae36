/*
 * Converts the platform's JSON replies for init, login and pay into InitMessage, LoginMessage and
 * PayMessage beans. It also copies some reply fields into static WatchDog fields for other code to
 * read. Missing keys fall back to opt defaults (false, empty string, 0). A malformed body throws
 * JSONException to the caller, as does a missing Data object in a successful login or pay reply,
 * where get is used.
 */
package com.dordavex.rh.http;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {

	private final static String LOGTAG = "JSONParse";
	
	public static Object parseInitMsg(String jsonData) throws JSONException{
		InitMessage initMessage =new InitMessage();
		
		JSONObject json =new JSONObject(jsonData); 
		boolean result = json.optBoolean("Result");

		initMessage.setResult(result);
		initMessage.setMessage(json.optString("Msg"));
		// The WatchDog login fields are set whatever Result says, so they reflect the latest init
		// reply even when it failed.
		WatchDog.loginType=json.optBoolean("Login");	
		WatchDog.loginFalse=json.optString("Login_Msg");
		if(result){
			JSONObject jdata = json.optJSONObject("Data");
			if(jdata != null){
				initMessage.setIfOpenSelf(jdata.optString("ifOpenSelf"));
				initMessage.setType(jdata.optString("type"));
				initMessage.setUpdate(jdata.optBoolean("update"));
				initMessage.setUrl(jdata.optString("url"));
				initMessage.setInfo(jdata.optString("info"));
				JSONObject jinit = jdata.optJSONObject("init");
				if(jinit != null){
					// optLong gives 0 when APP_KEY is absent or not numeric, and that 0 replaces
					// any earlier key.
					WatchDog.APP_KEY=jinit.optLong("APP_KEY");
					WatchDog.SECURITY_KEY=jinit.optString("SECRET_KEY");
				}
			}
		}
		return initMessage;
	}
	
	public static Object parseLogon(String jsonData) throws JSONException{
		LoginMessage logonMsg = new LoginMessage();
		JSONObject json = new JSONObject(jsonData);
		boolean result = json.optBoolean("Result");
		logonMsg.setResult(result);
		logonMsg.setMessage(json.optString("Msg"));
		
		if(result){
			
			JSONObject jdata= json.getJSONObject("Data");
			logonMsg.setTimestamp(jdata.optString("Timestamp"));
			logonMsg.setUid(jdata.optString("Uid"));
			logonMsg.setUserName(jdata.optString("Username"));
			logonMsg.setSign(jdata.optString("sign"));
			logonMsg.setToken(jdata.optString("Token"));
			logonMsg.setVerifySign(jdata.optString("VerifySign"));
			logonMsg.setUserType(jdata.optInt("UserType"));
		}
		return logonMsg;
	}
	
	public static Object parsePay(String jsonData) throws JSONException{
		PayMessage paymessage = new PayMessage();
		JSONObject json = new JSONObject(jsonData);
		boolean result = json.optBoolean("Result");
		// payType mirrors Result on every call. payFalse is written only on failure, so after a
		// success it still holds the previous failure message.
		WatchDog.payType=json.optBoolean("Result");
		
		paymessage.setResult(result);
		paymessage.setMessage(json.optString("Msg"));
		if(result){
			JSONObject jdata= json.getJSONObject("Data");
			// Unlike the optional fields around it, getString throws when ifOpenSelf is missing,
			// which fails the whole parse.
			paymessage.setIfOpenSelf(jdata.getString("ifOpenSelf"));
			paymessage.setUid(jdata.optString("Uid"));
			paymessage.setOrderid(jdata.optString("orderid"));
		}else {
			WatchDog.payFalse=json.optString("Msg");
		}
		return paymessage;
	}
}
