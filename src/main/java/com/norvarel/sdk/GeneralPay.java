/*
 * Starts a MiCommplatform online payment on behalf of Lua. pay builds a MiBuyInfoOnline from the
 * order id, user info and MiBi amount, adds the role details in a Bundle, and calls miUniPayOnline
 * on the UI thread. The listener then reports the result code to the Lua callback on the GL
 * thread.
 */
package com.norvarel.sdk;

import android.os.Bundle;

import com.norvarel.global.Global;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GeneralPay {

	/**
	 * While Global.activity is null nothing runs, so luaCallbackFunction is neither called nor
	 * released.
	 */
	public static void pay(final String cpOrderId, final String cpUserInfo, final int money, final String balance, final String vip, final String level, final String camp,
						   final String roleName, final String roleID, final String serverName, final int luaCallbackFunction) {
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MiBuyInfoOnline online = new MiBuyInfoOnline();
					online.setCpOrderId(cpOrderId);
					online.setCpUserInfo(cpUserInfo);
					online.setMiBi(money);
					// Bundle keys do not match the parameter names: level goes under "lv", camp
					// under "partyName" and roleID under "roleId".
					Bundle mBundle = new Bundle();
					mBundle.putString("balance", balance);
					mBundle.putString("vip", vip);
					mBundle.putString("lv", level);
					mBundle.putString("partyName", camp);
					mBundle.putString("roleName", roleName);
					mBundle.putString("roleId", roleID);
					mBundle.putString("serverName", serverName);
					MiCommplatform.getInstance().miUniPayOnline(Global.activity, online, mBundle, new OnPayProcessListener() {
						@Override
						public void finishPayProcess(int code) {
							// Code 0 calls the Lua callback with SUCCESS, any other code with FAIL;
							// either way the handle is released.
							switch (code) {
								case 0:
									Global.activity.runOnGLThread(new Runnable() {
										@Override
										public void run() {
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "SUCCESS");
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
										}
									});
									break;
								default:
									// Unlike openLogin, no code is singled out here, so any cancel
									// code also reaches Lua as FAIL.
									Global.activity.runOnGLThread(new Runnable() {
										@Override
										public void run() {
											Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "FAIL");
											Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
										}
									});
									break;
							}
						}
					});
				}
			});
		}
	}
}
