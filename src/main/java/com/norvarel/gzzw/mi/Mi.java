/*
 * Runs the game as a Cocos2dx activity: the class loads the native "game" library, and onCreate
 * fills the Config channel and login fields, publishes the activity through Global.activity, and
 * initialises Testin and MiCommplatform. onResume and onPause toggle Config.activing, and each
 * resume also pushes config to Lua through Config.continueConfigToLua.
 */
package com.norvarel.gzzw.mi;

import android.os.Bundle;
import android.view.WindowManager;

import com.norvarel.config.Config;
import com.norvarel.global.Global;
import com.testin.agent.TestinAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Mi extends Cocos2dxActivity {
	static {
		System.loadLibrary("game");
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Config.qudao_code = "gz-xiaomi";
		Config.is_sdk_login = "true";
		Config.is_sdk_exit = "false";
		// Must be set before Lua calls openLogin, getSdkSid or pay, since those do nothing while
		// Global.activity is null.
		Global.activity = this;
		TestinAgent.init(this, "YOUR_TESTIN_APP_KEY", Config.qudao_code);
		sdkInit();
	}

	protected void sdkInit() {
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");
		appInfo.setAppType(MiAppType.online);
		MiCommplatform.Init(this, appInfo);
	}

	//屏蔽返回按钮
	public void onBackPressed(){
	}

	protected void onResume() {
		super.onResume();
		Config.activing = true;
		Config.continueConfigToLua();
	}

	protected void onPause() {
		super.onPause();
		Config.activing = false;
	}

	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process, so static state such as Global.activity and Config fields never
		// outlives this activity.
		System.exit(0);
	}
}
