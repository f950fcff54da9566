package es.caldevo.matchpoint.appclient.hebron;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.caldevo.matchpoint.appclient.padel365";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "84";
  public static final int VERSION_CODE = 84;
}
