package com.hx.modao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hx.modao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xyn";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean LOG_DEBUG = false;
}
