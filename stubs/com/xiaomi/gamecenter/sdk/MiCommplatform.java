// Stand-in for the Xiaomi SDK, a sign-in and billing service that is not rebuilt.
// Login answers what a test set, else cancelled (-1); pay keeps the order and answers unpaid
// unless a test set it paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class MiCommplatform {

	private static MiCommplatform instance;

	public final MiAppInfo appInfo;
	private int loginCode = -1;
	private MiAccountInfo account;
	private boolean paid;
	public MiBuyInfoOnline lastOrder;
	public Bundle lastOrderBundle;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void setLoginAnswer(int code, MiAccountInfo account) {
		loginCode = code;
		this.account = account;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		// Answers at once, unlike the Xiaomi SDK, which reports after its login screen.
		listener.finishLoginProcess(loginCode, account);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline order, Bundle bundle, OnPayProcessListener listener) {
		lastOrder = order;
		lastOrderBundle = bundle;
		listener.finishPayProcess(paid ? 0 : -1);
	}
}
