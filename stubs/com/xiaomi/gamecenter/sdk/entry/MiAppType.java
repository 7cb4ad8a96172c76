// Stand-in for the Xiaomi SDK, a sign-in and billing service that is not rebuilt.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
	online, offline
}
