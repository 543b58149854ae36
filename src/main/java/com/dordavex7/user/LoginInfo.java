/*
 * Carries login parameters; Sjyx.login forwards appid, appkey, server_id and oritation, while
 * agent has a setter only and is not forwarded.
 */
package com.dordavex7.user;

/**
 * 登录参数
 */
public class LoginInfo {
	/**
	 * Primitive int, so 0 unless set.
	 */
	private int appid;
	private String appkey;
	private String agent;
	private String server_id;
	/**
	 * Passed on as a string, unlike the boolean orientation of Sjyx.initInterface.
	 */
	private String oritation;

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getServer_id() {
		return server_id;
	}

	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}

	public String getOritation() {
		return oritation;
	}

	public void setOritation(String oritation) {
		this.oritation = oritation;
	}
}
