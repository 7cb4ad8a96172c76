package com.norvarel.gzzw.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
