package com.cymerio.android;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.cymerio.android";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String URL_API = "https://api.app.example";

  public static final int VERSION_CODE = 10204;

  public static final String VERSION_NAME = "1.4.5";

  public static final Boolean MOCKED = false;
}
