/*
 * Declares only static fields and no methods, so it holds no behaviour of its own; other classes
 * read these values, which are mostly string keys and literal values grouped under region
 * comments, plus a few int codes and date-time pattern strings. Several names share one string
 * value, so any of them reads and writes the same entry in a map or bundle. Most fields are final
 * compile-time constants that javac inlines into callers, so a changed value takes effect only
 * once the dependent classes are recompiled. A few fields lack final and act as shared mutable
 * global state.
 */
package evrano.cloudapp.net.cpsservices.Constants;

public class Constants {

    /*APPLICATION CONSTANTS*/
    public static final String APPLICATION_ABAJWORLD ="evrano.cloudapp.net.abajworld";
    /**
     * The application entries in this group all share the prefix evrano.cloudapp.net. followed by
     * a per-app suffix. The suffix does not always match the lowercased constant name, since two
     * entries near the end of the group end in app, so read the value instead of deriving it from
     * the name. Compare these with equals rather than ==, because strings built at runtime are not
     * interned.
     */
    public static final String APPLICATION_CPSSERVICES = "evrano.cloudapp.net.cpsservices";
    public static final String APPLICATION_JSPL = "evrano.cloudapp.net.jspl";
    public static final String APPLICATION_RAVIEXPORTS = "evrano.cloudapp.net.raviexports";
    public static final String APPLICATION_TRUECOLORS = "evrano.cloudapp.net.truecolors";
    public static final String APPLICATION_SHREESAIRAJ = "evrano.cloudapp.net.shreesairaj";
    public static final String APPLICATION_SKYDOTS = "evrano.cloudapp.net.skydots";
    public static final String APPLICATION_NEXTVIEW = "evrano.cloudapp.net.nextview";
    public static final String APPLICATION_ARDAS = "evrano.cloudapp.net.ardas";
    public static final String APPLICATION_JALAN  = "evrano.cloudapp.net.jalan";
    public static final String APPLICATION_MITSU_DIRECT  = "evrano.cloudapp.net.mitsudirect";
    public static final String APPLICATION_AJMERAFASHION = "evrano.cloudapp.net.ajmerafashion";
    public static final String APPLICATION_MERIL_CARDIO = "evrano.cloudapp.net.merilcardioapp";
    public static final String APPLICATION_MERIL_DIAGNO = "evrano.cloudapp.net.diagnoapp";
    public static final String APPLICATION_SDPLConnect = "evrano.cloudapp.net.sdplconnect";


    public static final String ADD_NEW = "add_new";
    public static final String SHOW_CURRENT_STOCK_OPTION = "show_current_stock_option";

    //region Scheme Change Dynamic Rate Varaible
    public static final String UNIT_RATE = "UnitRate";
    /**
     * Like UNIT_RATE, this is a capitalised key, and HashMap and Bundle lookups are
     * case-sensitive, so the exact spelling is required.
     */
    public static final String SCHEME_RATE = "SchemeRate";
    //endregion

    //region Diagno Recieved OTP
    public static final String OTPReceived = "OTPReceived";
    //endregion

    // Permission request code for reading / receiving SMS
    public static final int READ_RECIEVE_SMS = 201;

    //region Cardio Constants
    public static final String MFDATE = "MF Date";
    /**
     * Contains a space, unlike most keys here, so any string matched against it or MFDATE must
     * keep that space intact.
     */
    public static final String EXPDATE = "Expiry Date";

    /**
     * Stored as an int, while the CompanyId key further down is a string name. This value and
     * Diagno_Company_Id must stay distinct for any check on the id to tell the two apart.
     */
    public static final int Cardio_Company_Id = 47;
    public static final String SEND_OTP_TO_OTP_VERIFICATION_ACTIVITY = "SEND_OTP_TO_OTP_VERIFICATION_ACTIVITY";
    public static final String Diagno = "Diagno";
    public static final int Diagno_Company_Id = 28;
    //endregion

    //region REGISTRATION MODE
    public static final String Registartion_Mode = "Registartion_Mode";
    public static final String OTP_MOBILE_NUMBER = "otp_mobile_number";
    public static final String SMS_ORIGIN = "IM-WEBSMS";
    //endregion

    //region Onboard Action Types
    public static final String Read = "Read";
    public static final String UnRead = "UnRead";
    public static final String Error = "Error";
    public static final String Message = "Message";
    public static final String CONTROL_TYPE_CARD_VIEW = "CardView";
    public static final String CONTROL_TYPE_FRAGMENT_VIEW = "FragmentView";
    public static final String CONTROL_TYPE_TAB_VIEW = "TabView";
    /**
     * The stored value reads VeritcalFragmentView, so any string compared against this constant
     * has to use that exact spelling. Compare through the constant rather than a typed literal.
     */
    public static final String CONTROL_TYPE_VERTICAL_FRAGMENT_VIEW = "VeritcalFragmentView";
    //endregion

    //region Notification Constants
    //type
    public static final String NOTIFICATION_TYPE = "notificationtype";
    public static final String NOTIFICATION_TITLE_KEY = "notificationtitle";
    public static final String NOTIFICATION_DESCRIPTION_KEY = "notificationdescription";
    public static final String NOTIFICATION_IMAGE_URL_KEY = "notificationimageurl";
    //endregion

    //region Pagination Constants
    public static final String NO_OF_RECORDS ="noofrecords";
    public static final String PAGE_TYPE ="pagetype";
    public static final String SEARCH_STRING ="search_string";
    public static final String CITY_ID ="city_id";
    public static final String STATE_ID ="state_id";


    /*Servcies Constants*/
    public static final String TRACK_SERVICE = "trackservice";
    public static final String REQUEST_SERVICE = "requestservice";
    public static final String VIDEO_ID = "videoid";
    public static final String CART = "cart";
    public static final String PRODUCT_ID = "productid";
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String CHANEL_ID = "YOUR_YOUTUBE_CHANNEL_ID";
    public static final String ORDER_HISTORY = "orderhistory";
    public static final String CHANGE_PASSWORD = "changepassword";
    public static final String CONTACT_US = "contactus";
    public static final String PDFURL = "pdfurl";
    public static final String MY_ADDRESS = "myaddress";
    public static final String FAQsCategoryID = "faqcategoryid";
    public static final String FAQsCategoryName = "faqcaetgoryname";
    public static final String FAQsImage = "faqimage";
    public static final String ComplaintType = "complaint_type";
    /**
     * Not final, so any class can reassign Type at runtime and every later reader sees the new
     * value. It is also not a compile-time constant, so readers load it at runtime instead of
     * having it inlined.
     */
    public static String Type = "type";
    public static final String Value = "Value";
    public static final String Problem = "problem";
    public static final String DELETE = "delete";
    public static final String All = "All";
    /**
     * Both values are codes rather than display text, and each begins with the same text as the
     * Diagno constant above.
     */
    public static final String Get_Admin_Detail__Need_Assistance_Code = "DiagnoNeedAssistance";
    public static final String Get_Admin_Detail_Address_Change_Code = "DiagnoAddressChange";
    public static final String Name = "Name";
    /**
     * Address, AreaName, CityName, Award, Gallery and Image are likewise not final. One assignment
     * anywhere changes the value for every reader in the process until it is reassigned.
     */
    public static String Address = "Address";
    public static String AreaName = "AreaName";
    public static String CityName = "CityName";
    public static String Award = "Award";
    public static String Gallery = "Gallery";
    public static String Image = "Image";
    public static final String ProblemReason = "problemreason";
    public static final String ProbReasonCode = "prob_reason_code";
    public static final String REDIRECT_TO = "redirect_to";
    public static final String ITEM_ID = "itemid";
    public static final String ITEM_NAME = "itemname";
    public static final String LOGOUT = "logout";
    /*Filter constants*/
    public static final String FILTER_CATEGORY = "category";
    public static final String FILTER_MAKE = "make";
    public static final String FILTER_VERTICAL = "verticallist";
    public static final String FILTER_HORIZONTAL = "horizontallist";
    public static final String FILTER_SELECTED_VALUE = "FilterSelectedValue";

    public static final String IS_DISTRIBUTOR_ORDER = "is_distributor_order";
    public static final String DISTRIBUTOR_DATA = "distributor_data";
    public static final String PRODUCT_LIST = "productlist";
    public static final String ORDER_CUSTOMER_TYPE = "customer_type";
    public static final String RELOAD_DATA = "reload_data";
    public static final String REMOVED_ORDER_ID = "removed_order_id";
    public static final String ORDER_DISTRIBUTOR_CUSTOMER_MAP_ID = "distributor_customer_map_id";
    public static final String ORDER_DISTRIBUTOR_NAME = "distributor_name";
    public static final String ORDER_CUSTOMER_NAME = "customer_name";
    public static final String PLACED_ORDER = "placed_order";
    /**
     * The value is _id rather than a word matching the constant name, so search by the constant,
     * not the literal, to find where order ids are read.
     */
    public static final String ORDER_ID = "_id";
    public static final String CancelOrder = "Cancel Order";
    public static final String PickDate = "pick_date";
    public static final String PickTime = "pick_time";
    public static final String FROM = "from";
    public static final String ORDER_TYPE = "order_type";
    public static final String ADDRESS_SELECT = "select";
    public static final String ADDRESS_ADD_NEW = "addnew";
    public static final String HOME = "home";
    public static final String SERVICE_TYPE = "servicetype";
    public static final String PRODUCT_CODE = "productcode";
    public static final String PRODUCT_NAME = "productname";
    public static final String SEARCH_PRODUCT = "searchproduct";
    public static final String DEVICENAME = "DeviceName";
    public static final String DEVICETYPE = "DeviceType";
    public static final String OSVERSION = "OSVersion";
    public static final String APPVERSION = "AppVersion";
    public static final String Data = "Data";
    /*STATIC VALUES*/
    public static final String APPCODE = "AppCode";
    /**
     * Distinct from DEVICE_TYPE_VALUE below, which holds SalesAppAndroid. The two names differ
     * only by an underscore, so check which one a request expects before swapping them.
     */
    public static final String DEVICETYPE_VALUE = "Android";
    public static final String APPCODE_VALUE = "CARDIO";
    public static final String DEVICE_TYPE_VALUE = "SalesAppAndroid";
    /**
     * String forms of booleans. Testing with equals against these is case-sensitive, while
     * Boolean.parseBoolean accepts any casing of true, so the two ways of testing a flag can
     * disagree on input such as TRUE.
     */
    public static final String True = "true";
    public static final String False = "false";
    /*Date Format Fields*/
    public static final String DATE_FORMAT_DDMMYYYY = "dd-MM-yyyy";
    /**
     * Patterns use SimpleDateFormat letters: dd is the day of month, MM the two-digit month and
     * yyyy the four-digit year. MMM in later patterns gives a short month name whose text depends
     * on the formatter's locale, and yy keeps only the last two year digits.
     */
    public static final String DATE_FORMAT_MMDDYYYY = "MM-dd-yyyy";
    public static final String DATE_FORMAT_DDMMMYYYY = "dd-MMM-yyyy";
    public static final String DATE_FORMAT_DDMMMYY = "dd-MMM-yy";
    public static final String DATE_FORMAT_MMMYYYY = "MMM-yyyy";

    public static final String DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String TIME_FORMAT_HHMM = "HH:mm";
    /**
     * hh is the 12-hour clock, running 01 to 12, and needs the a marker to be unambiguous, while
     * HH runs 00 to 23. For fourteen thirty-five, HH:mm gives 14:35 and this pattern gives 02:35
     * PM in an English locale.
     */
    public static final String TIME_FORMAT_HHMMAA = "hh:mm a";
    public static final String TIME_FORMAT_HHMMSS = "HH:mm:ss";

    public static final String DATE_FORMAT_DDMMYYYY_HH_MM_AA = "dd-MM-yyyy hh:mm a";
    /**
     * Year-first patterns with zero-padded fields order from the largest unit to the smallest, so
     * formatted strings sort chronologically as plain text.
     */
    public static final String DATE_FORMAT_YYYYMMDD_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT_YYYYMMDD_HH_mm = "yyyy-MM-dd HH:mm";

    /*API Response / Request Fields*/
    public static final String CLIENT_ID = "clientid";
    /**
     * Same value as CLIENT_ID, so reading with either name returns the same entry.
     */
    public static final String UserId = "clientid";
    public static final String UserName = "clientname";
    public static final String COMPANY_ID = "CompanyId";
    public static final String username = "username";
    public static final String ARR_DATA = "arr_data";
    public static final String ParcelableArrayList = "ParcelableArrayList";
    /**
     * Identical value to COMPANY_ID and FIREBASE_COMPANY_ID, so all three address one key.
     */
    public static final String CompanyId = "CompanyId";
    public static final String MasterData = "MasterData";
    public static final String MasterDataResponse = "MasterDataResponse";
    public static final String MasterDataResponse_Success = "MasterDataResponse_Success";
    public static final String MasterDataResponse_Fail = "MasterDataResponse_Fail";
    public static final String OTP = "otp";
    public static final String MOBILE = "Mobile";
    public static final String SupportDialogData = "supportdialogdata";
    public static final String CALL_TYPE_ID = "calltypeid";
    public static final String DEPT_TYPE = "depttype";
    public static final String DEPTARTMENT_TYPE_ID = "departmenttypeid";

    /*Sec App Constants*/
    public static final String REQUESTTYPE = "RequestType";
    public static final String SECONDARY_CONNECT = "Secondary Connect App";
    public static final String CLIENT_MACHINE_NO = "clientmachineno";
    public static final String PersonID = "personid";

    /*New Calling Flow*/
    public static final String LoginModule = "loginmodule";
    public static final String UNLOCK = "unlock";
    /**
     * A single colon, which is not a regular-expression metacharacter, so it can be passed to
     * String.split without escaping.
     */
    public static final String OTP_DELIMITER = ":";

    /*FCM TYPES*/
    public static final String FIREBASE_USERAME = "Username";
    public static final String FIREBASE_CONTACT_NUMBER = "ContactNumber";
    public static final String FIREBASE_COMPANY_ID = "CompanyId";
    public static final String SERVICE_DEPARTMENT = "ServiceDepartment";
    public static final String DASHBOARD_SALES = "salesdashboard";
    public static final String DASHBOARD_HOME_MOBILE = "HomeMobileLanding";
    public static final String DASHBOARD_DYNAMIC = "DynamicDashboard";
    public static final String DASHBOARD_SERVICE = "servicedashboard";
    public static final String LOGIN = "login";

    //region Services Constants
    public static final String Back = "Back";
    public static final String EDIT = "edit";
    public static final String SALES_DASHBOARD_BUTTON_SERVICE = "Service";

    public static final String PageNumber = "pagenumber";
    public static final String KEY_POPUP_CHECKBOX = "KEY_POPUP_CHECKBOX";


//    FDS
public static final String FDS_FolderName = "FolderName";
    public static final String FDS_FilePath = "FilePath";
    public static final String FDS_FileName = "FileName";
    public static final String Folder_Documents = "Document";
    public static final String Folder_Voice_Notes = "Voice Notes";

    public static final String Mitsu = "mitsu";
    /**
     * Page sizes are stored as strings, ready to place in request fields. Arithmetic needs
     * Integer.parseInt first, which turns these into the ints 100 and 50.
     */
    public static final String NO_OF_RECORDS_PER_PAGE = "100";
    public static final String NO_OF_RECORDS_PAGE = "50";

    public static final String HOSPITAL_PATHLAB = "hospital_pathlab";
    //endregion


}
