package com.obtaro.kidsmemoryfruit;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
