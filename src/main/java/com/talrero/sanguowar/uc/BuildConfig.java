package com.talrero.sanguowar.uc;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
