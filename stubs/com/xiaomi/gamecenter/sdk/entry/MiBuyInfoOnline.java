// Stand-in for the Xiaomi SDK, a sign-in and billing service that is not rebuilt.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {

	public String cpOrderId;
	public String cpUserInfo;
	public int miBi;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public void setMiBi(int miBi) {
		this.miBi = miBi;
	}
}
