/*
 * Carries payment parameters for Sjyx.payment, which reads appId, appKey, agent, serverId, amount,
 * oritation, extraInfo, uid, isTest, gameMoney and multiple and passes them to Sjyxrh.pay.
 * rolename, level, roleid, gameuid and productname have setters only, and billNo, ifOpenSelf and
 * subject are readable but Sjyx.payment does not pass them.
 */
package com.dordavex7.pay;

/**
 * 支付参数
 */
public class SjyxPaymentInfo {
	private int appId;
	private String appKey;
	private String agent;
	private String serverId;
	/**
	 * No getters; these five values stay inside the object.
	 */
	private String rolename;
	private String level;
	private String roleid;
	private String gameuid;
	private String productname;
	/**
	 * Kept as a string and forwarded without parsing or checking.
	 */
	private String amount;
	private String billNo;
	private String extraInfo;
	private String uid;
	/**
	 * Primitive int, so 0 when never set.
	 */
	private int multiple;
	/**
	 * Also a string, forwarded beside amount to Sjyxrh.pay.
	 */
	private String gameMoney;
	/**
	 * A string here, whereas Sjyx.initInterface takes orientation as a boolean.
	 */
	private String oritation;
	/**
	 * A string, not a boolean; Sjyx.payment forwards it unchanged.
	 */
	private String isTest;
	private String ifOpenSelf;
	private String subject;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public void setGameuid(String gameuid) {
		this.gameuid = gameuid;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public String getGameMoney() {
		return gameMoney;
	}

	public void setGameMoney(String gameMoney) {
		this.gameMoney = gameMoney;
	}

	public String getOritation() {
		return oritation;
	}

	public void setOritation(String oritation) {
		this.oritation = oritation;
	}

	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
