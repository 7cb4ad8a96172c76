package com.norvarel.config;

import com.norvarel.global.Global;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {

	public static String qudao_code;
	public static String is_sdk_login;
	public static String is_sdk_exit;

	/** True while the game activity is in front. */
	public static boolean activing = false;

	/** Hands the channel settings to the Lua global function configToLua, on the GL thread. */
	public static void continueConfigToLua() {
		// Before an activity exists nothing is posted, so these settings are dropped, not queued.
		if (Global.activity != null) {
			Global.activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					try {
						JSONObject config = new JSONObject();
						// JSONObject.put with a null value removes the key, so an unset field is
						// left out of the JSON.
						config.put("qudao_code", qudao_code);
						config.put("is_sdk_login", is_sdk_login);
						config.put("is_sdk_exit", is_sdk_exit);
						Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("configToLua", config.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
