package com.galsalio.galsalio;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.galsalio.galsalio";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_FEATURE = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "1.0.7";
}
