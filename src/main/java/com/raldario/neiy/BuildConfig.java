package com.raldario.neiy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
