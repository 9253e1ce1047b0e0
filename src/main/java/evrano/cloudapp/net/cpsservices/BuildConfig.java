package evrano.cloudapp.net.cpsservices;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "evrano.cloudapp.net.merilcardioapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MerilCardioApp";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
  public static final boolean REPORT_CRASHES = true;
}
