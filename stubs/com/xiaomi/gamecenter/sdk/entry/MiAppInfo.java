// Stand-in for the Xiaomi SDK, a sign-in and billing service that is not rebuilt.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

	public String appId;
	public String appKey;
	public MiAppType appType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiAppType appType) {
		this.appType = appType;
	}
}
