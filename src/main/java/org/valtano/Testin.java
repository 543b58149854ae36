/*
 * Initializes the Testin agent SDK from an Android Context, passing this class's fixed app key and
 * channel ID.
 */
package org.valtano;

import android.content.Context;

import com.testin.agent.TestinAgent;

public class Testin {

	private static final String AppKey = "";
	private static final String channel_id = "";
	
	public static void Init(Context context) {
		TestinAgent.init(context, AppKey, channel_id);
	}
}
