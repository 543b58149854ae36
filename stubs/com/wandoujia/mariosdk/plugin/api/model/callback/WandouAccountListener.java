/* Stand-in for the Wandoujia sign-in and billing SDK (only what SijiurhWdj and WdjApplication use). */
package com.wandoujia.mariosdk.plugin.api.model.callback;

public interface WandouAccountListener {
	void onLoginSuccess();

	void onLoginFailed(int code, String msg);

	void onLogoutSuccess();
}
