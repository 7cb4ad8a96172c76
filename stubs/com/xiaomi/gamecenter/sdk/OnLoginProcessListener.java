// Stand-in for the Xiaomi SDK, a sign-in and billing service that is not rebuilt.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
	void finishLoginProcess(int code, MiAccountInfo account);
}
