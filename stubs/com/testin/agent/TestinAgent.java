/* Stand-in for the Testin crash-report SDK: keeps the key and channel it is started with. */
package com.testin.agent;

import android.content.Context;

public class TestinAgent {

	public static String appKey;
	public static String channel;

	public static void init(Context context, String key, String channelId) {
		appKey = key;
		channel = channelId;
	}
}
