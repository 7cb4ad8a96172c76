/*
 * Drives GeneralLogin, GeneralPay and Config.continueConfigToLua against MiCommplatform and
 * compares the Lua calls they post, where each handle is called and then released. MiCommplatform
 * answers login with the code set by setLoginAnswer, -1 by default, and answers pay with 0 only
 * after setPaid(true), else -1.
 */
package com.norvarel.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.norvarel.config.Config;
import com.norvarel.global.Global;
import com.norvarel.gzzw.mi.Mi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralSdkTest {

	private static final String[] ROLE_KEYS = {"balance", "vip", "lv", "partyName", "roleName", "roleId", "serverName"};

	private MiCommplatform sdk;

	@Before
	public void launchMi() {
		Robolectric.buildActivity(Mi.class).setup();
		sdk = MiCommplatform.getInstance();
		Cocos2dxLuaJavaBridge.calls.clear();
	}

	/**
	 * Posted work runs on the main looper, so it is idled first; calls is not cleared here, so a
	 * second call in one test also returns the earlier entries.
	 */
	private static String lua() {
		shadowOf(Looper.getMainLooper()).idle();
		return Cocos2dxLuaJavaBridge.calls.toString();
	}

	private static void payWithKeysAsValues() {
		// Each role value equals its key, so the bundle check passes only if the nth role argument
		// is stored under ROLE_KEYS[n]; 9 is the handle the result is expected on.
		GeneralPay.pay("order1", "user1", 6, ROLE_KEYS[0], ROLE_KEYS[1], ROLE_KEYS[2], ROLE_KEYS[3], ROLE_KEYS[4], ROLE_KEYS[5], ROLE_KEYS[6], 9);
	}

	@Test
	public void loginStoresSidAndCallsSuccess() {
		// sid is static, so it is cleared to make the first getSdkSid answer null whatever an
		// earlier test stored.
		GeneralLogin.sid = null;
		GeneralLogin.getSdkSid(4);
		assertEquals("[call 4 null, release 4]", lua());
		sdk.setLoginAnswer(0, new MiAccountInfo(42, "s1"));
		GeneralLogin.openLogin(1, 2, 3);
		GeneralLogin.getSdkSid(5);
		assertEquals("[call 4 null, release 4, call 1 SUCCESS, release 1, call 5 {\"uid\":42,\"session\":\"s1\"}, release 5]", lua());
	}

	@Test
	public void cancelledLoginCallsCloseOnly() {
		GeneralLogin.openLogin(1, 2, 3);
		assertEquals("[call 3 SUCCESS, release 3]", lua());
	}

	@Test
	public void runningLoginCallsNothingAndLogoutCallsLastLogoutHandle() {
		// With -18006 neither openLogin is expected to post anything, and logout calls 6, the
		// second handle of the later openLogin, not 2.
		sdk.setLoginAnswer(-18006, null);
		GeneralLogin.openLogin(1, 2, 3);
		GeneralLogin.openLogin(5, 6, 7);
		assertEquals("[]", lua());
		GeneralLogin.onLogout();
		assertEquals("[call 6 SUCCESS, release 6]", lua());
	}

	@Test
	public void paidOrderCallsHandleAndHandsTheOrder() {
		sdk.setPaid(true);
		payWithKeysAsValues();
		assertEquals("[call 9 SUCCESS, release 9]", lua());
		MiBuyInfoOnline order = sdk.lastOrder;
		assertEquals("order1 user1 6", order.cpOrderId + " " + order.cpUserInfo + " " + order.miBi);
		Bundle bundle = sdk.lastOrderBundle;
		assertEquals(ROLE_KEYS.length, bundle.size());
		for (String key : ROLE_KEYS) {
			assertEquals(key, bundle.getString(key));
		}
	}

	@Test
	public void unpaidOrderCallsHandleWithFail() {
		payWithKeysAsValues();
		assertEquals("[call 9 FAIL, release 9]", lua());
	}

	@Test
	public void helpersPostNothingBeforeLaunch() {
		// With no activity set, each helper is expected to post nothing at all.
		Global.activity = null;
		GeneralLogin.openLogin(1, 2, 3);
		GeneralLogin.getSdkSid(4);
		payWithKeysAsValues();
		Config.continueConfigToLua();
		assertEquals("[]", lua());
	}
}
