/*
 * Reads an HTTP response body into one string and strips a leading byte order mark. It then passes
 * the text to the JSONParse method that matches the exact request URL and returns the parsed
 * message object. An unrecognised URL or a parse exception yields null, so callers must check the
 * result.
 */
package com.dordavex.rh.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class ApiResponseFactory {

	public static final String LOGTAG = "ApiResponseFactory";
	public static final boolean DEBUG = false;
	
	public static Object handleResponse(String api,HttpResponse response){
		String data = inputStreamToString(HttpUtils.getInputStreamResponse(response));
				
		//去掉返回字符串开头的BOM
		data = clearBom(data);
		
		Object res = null;
		try {
			if (DEBUG) {
				Log.i("kk", "data"+data);
			}
			if (api.equals("http://api.platform.example/Api/Fusion/Init")) {
				res = JSONParse.parseInitMsg(data);
			}else if (api.equals("http://api.platform.example/Api/Fusion/Login")) {
				if (DEBUG) {
					Log.i("kk", "data"+data);
				}
				res = JSONParse.parseLogon(data);
			}else if (api.equals("http://api.platform.example/Api/Fusion/Pay")) {
				res = JSONParse.parsePay(data);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	
	private static String inputStreamToString(InputStream in){
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
			StringBuilder sBuilder = new StringBuilder();
			String line = reader.readLine();
			// Lines are appended without their line breaks, so the body loses its newlines.
			while(line != null){
				sBuilder.append(line);
				line = reader.readLine();
			}
			return sBuilder.toString();
		}catch(IOException e){
			e.printStackTrace();
			// On a read error any partial text is dropped and an empty string is returned. For a
			// known URL, that empty string fails JSON parsing, and the caller gets null.
			return "";
		}
	}
	
	private static String clearBom(String data){
		if (data.startsWith("\uFEFF")) {
            data = data.substring(1);
            if (DEBUG) {
                System.out.println(data);
            }
        }
		return data;
	}
}
