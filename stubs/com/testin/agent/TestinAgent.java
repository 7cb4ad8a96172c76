// Stand-in for the Testin crash-report agent, a hosted service that is not rebuilt: it keeps what
// it was given.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {

	public static String appKey;
	public static String channel;

	public static void init(Context context, String appKey, String channel) {
		TestinAgent.appKey = appKey;
		TestinAgent.channel = channel;
	}
}
