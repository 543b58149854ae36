/*
 * Base onLogout does nothing; subclasses override it and register through Sjyx.setUserListener.
 */
package com.dordavex7.common;

/**
 * 登出（切换账号）回调
 */
public class UserApiListenerInfo {

	public void onLogout(Object obj) {
	}
}
