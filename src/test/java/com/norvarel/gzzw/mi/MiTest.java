/*
 * Launches the Mi activity under Robolectric and checks what the launch leaves behind: the
 * keep-screen-on window flag, Global.activity, the channel given to TestinAgent, the online app
 * type on MiCommplatform, Config.activing and the recorded configToLua call. Pausing and resuming
 * must toggle Config.activing and resend the config, and the back key must not finish the
 * activity.
 */
package com.norvarel.gzzw.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.norvarel.config.Config;
import com.norvarel.global.Global;
import com.testin.agent.TestinAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MiTest {

	/**
	 * Expected text of calls after one config push: List.toString brackets the single entry, which
	 * is the function name, a space and the JSON with its keys in the order continueConfigToLua
	 * puts them.
	 */
	private static final String CONFIG = "[configToLua {\"qudao_code\":\"gz-xiaomi\",\"is_sdk_login\":\"true\",\"is_sdk_exit\":\"false\"}]";

	/** Starts Mi as the device does, from the manifest's launcher intent. */
	@Test
	public void launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norvarel.gzzw.mi");
		assertEquals(Mi.class.getName(), launch.getComponent().getClassName());
		// calls is static and keeps entries from earlier tests, so it is emptied just before the
		// launch.
		Cocos2dxLuaJavaBridge.calls.clear();
		Mi mi = Robolectric.buildActivity(Mi.class, launch).setup().get();

		assertTrue((mi.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(mi, Global.activity);
		assertEquals("gz-xiaomi", TestinAgent.channel);
		assertEquals(MiAppType.online, MiCommplatform.getInstance().appInfo.appType);
		assertTrue(Config.activing);
		assertEquals(CONFIG, Cocos2dxLuaJavaBridge.calls.toString());
	}

	@Test
	public void pauseAndResumeFollowTheActivity() {
		ActivityController<Mi> mi = Robolectric.buildActivity(Mi.class).setup().pause();
		assertFalse(Config.activing);
		Cocos2dxLuaJavaBridge.calls.clear();
		mi.resume();
		// runOnGLThread posts to the main looper, so the config call from the resume is in calls
		// only after the looper has run its queue.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Config.activing);
		assertEquals(CONFIG, Cocos2dxLuaJavaBridge.calls.toString());
	}

	@Test
	public void backKeyKeepsTheGameOpen() {
		Mi mi = Robolectric.buildActivity(Mi.class).setup().get();
		mi.onBackPressed();
		assertFalse(mi.isFinishing());
	}
}
