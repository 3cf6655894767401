package com.ralvinor.ui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
