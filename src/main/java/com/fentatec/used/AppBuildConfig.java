package com.fentatec.used;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fentatec.used";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 148;
  public static final String VERSION_NAME = "1.4.2";
  public static final boolean ENABLE_LOG = false;
}
