/*
 * Holds the platform order reply; only uid and orderid can be read back. ParsingTest shows a
 * refused reply leaving orderid null while its Msg goes to WatchDog.payFalse.
 */
package com.dordavex.rh.bean;

/**
 * 平台下单返回
 */
public class PayMessage {
	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String uid;
	private String orderid;

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
