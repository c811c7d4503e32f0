package com.sollarix.voodoo;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
