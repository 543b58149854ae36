/*
 * Sjyx.sjInitInterface calls Success synchronously and never calls fail.
 */
package com.dordavex7.common;

public interface InitListener {

	public void Success(String msg);

	public void fail(String msg);
}
