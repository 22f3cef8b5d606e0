package pribeno.solution.com.superspeed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.super.master.cleaner.booster.coolers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "4.1";

	public static final String CODE_APP = "73188";
	public static final String KEY_FACE = "YOUR_FACEBOOK_KEY";
	public static final String BASE_URL = "http://backend.example/";
}
