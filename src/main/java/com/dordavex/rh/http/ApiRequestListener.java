/*
 * Receives WebApi results on its worker thread: a parsed reply, or a status or -1.
 */
package com.dordavex.rh.http;

public interface ApiRequestListener {

	public void onSuccess(Object object);

	public void onFail(int onStateCode);
}
