/*
 * Holds the platform login reply. ParsingTest shows the parser mapping Result to result and, from
 * Data, Uid, Username, Token, Timestamp, sign, VerifySign and UserType to the matching fields,
 * with sign the only lowercase key. money, laString, icon and nick have getters but no setters, so
 * they read null unless the fields are written some other way.
 */
package com.dordavex.rh.bean;

/**
 * 平台登录返回
 */
public class LoginMessage {
	private boolean result;
	private String message;
	/**
	 * Kept as the reply's string, e.g. "9", not parsed to a number.
	 */
	private String timestamp;
	private String uid;
	private String userName;
	private String sign;
	private String token;
	private String verifySign;
	/**
	 * Primitive, so 0 when nothing sets it; ParsingTest maps UserType 2 to 2.
	 */
	private int userType;
	private String money;
	private String laString;
	private String icon;
	private String nick;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVerifySign() {
		return verifySign;
	}

	public void setVerifySign(String verifySign) {
		this.verifySign = verifySign;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getMoney() {
		return money;
	}

	public String getLaString() {
		return laString;
	}

	public String getIcon() {
		return icon;
	}

	public String getNick() {
		return nick;
	}
}
