/*
 * Bridges Lua login calls to MiCommplatform through static state. openLogin stores the logout
 * handle, then starts the SDK login on the UI thread. On success it saves the uid and session as a
 * JSON string in sid, which getSdkSid later hands to Lua. Every Lua callback is called and
 * released on the GL thread.
 */
package com.norvarel.sdk;

import com.norvarel.global.Global;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralLogin {

	/**
	 * JSON text such as {"uid":…,"session":…}, set only by a successful login and null before
	 * that.
	 */
	protected static String sid;

	/**
	 * Lua handle saved by the latest openLogin and used by onLogout; 0 until openLogin has run.
	 */
	protected static int luaCallbackOnLogout = 0;

	public static void openLogin(final int luaCallbackFunction, final int luaCallbackFunctionLogout, final int luaCallbackFunctionClose) {
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Saved before the login starts, so onLogout has a handle whatever the login
					// result.
					luaCallbackOnLogout = luaCallbackFunctionLogout;
					MiCommplatform.getInstance().miLogin(Global.activity, new OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code, MiAccountInfo account) {
							switch (code) {
								case 0:
									try {
										JSONObject jsonSid = new JSONObject();
										jsonSid.put("uid", account.getUid());
										jsonSid.put("session", account.getSessionId());
										// Assigned before the GL-thread callback is posted, so a
										// Lua SUCCESS handler that calls getSdkSid already sees
										// the new value.
										sid = jsonSid.toString();
										Global.activity.runOnGLThread(new Runnable() {
											@Override
											public void run() {
												Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "SUCCESS");
												Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
											}
										});
									} catch (JSONException e) {
										// If the JSON build fails, no callback runs and sid keeps
										// its old value.
										e.printStackTrace();
									}
									break;
								default:
									// Code -18006 calls no callback at all; every other nonzero
									// code reports to the close handle.
									if (-18006 != code) {
										Global.activity.runOnGLThread(new Runnable() {
											@Override
											public void run() {
												Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunctionClose, "SUCCESS");
												Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunctionClose);
											}
										});
									}
									break;
							}
						}
					});
				}
			});
		}
	}

	public static void onLogout() {
		Global.activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackOnLogout, "SUCCESS");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackOnLogout);
			}
		});
	}

	public static void getSdkSid(final int luaCallbackFunction) {
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Global.activity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							// Concatenation turns a null sid into the string "null" before any
							// successful login.
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "" + sid);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
						}
					});
				}
			});
		}
	}

	public static void setExtendData(String roleID, String roleName, String roleGrade, int zoneId, String zoneName) {
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

				}
			});
		}
	}
}
