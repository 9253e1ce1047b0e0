/*
 * Holds fixed build-time settings that other code reads. These include the server base address and
 * API domain name, the company id, default latitude and longitude, and flags for login and
 * dashboard behavior and for order handling.
 */
package evrano.cloudapp.net.Constants;

public class APIConstants {
    public static final Boolean SHOW_DATA_WITHOUT_LOGIN = false;
    public static final Double Latitude = 20.4024994;
    public static final Double Longitude = 72.8998983;
    public static final String CUSTOMER_COMPANY_ID = "1";
    public static final String DOMAIN_NAME ="CardioWebApi";
    public static final String DOCUMENT_PATH = ""  ;
    public static final String SERVER_URL = "https://server.example/";
    public static final String APP_NAME = "Cardio";
    public static final String ORDER_TYPE = "";
    public static final String LANDING_DASHBOARD = "servicedashboard";
    public static final String ORDER_CODE = "";
    /**
     * A primitive boolean with a literal value is a compile-time constant, which Java copies into
     * each class that reads it. Changing it therefore takes effect only after those classes are
     * recompiled.
     */
    public static final boolean IS_QUICK_ORDER = false;
    public static final String ABOUT_US_URL = "https://company.example/about-us";
    public static final String LANDING_DASHBOARD_TYPE = "";
    public static final String ORDER_FROM_TYPE = "";
}
