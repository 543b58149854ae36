/*
 * Subclasses override onSuccess; Sjyx.sjLogin passes a LoginMessageInfo, sjPayment the string
 * "unpaid".
 */
package com.dordavex7.common;

/**
 * 登录、支付结果回调
 */
public class ApiListenerInfo {

	public void onSuccess(Object obj) {
	}
}
