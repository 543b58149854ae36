/*
 * Lets parsing code read an HTTP reply body as a stream; the IOException is printed, not rethrown,
 * so callers see only null.
 */
package com.dordavex.rh.http;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;

public class HttpUtils {

	/** 返回内容的输入流，读取失败时为 null */
	public static InputStream getInputStreamResponse(HttpResponse response) {
		try {
			return response.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
