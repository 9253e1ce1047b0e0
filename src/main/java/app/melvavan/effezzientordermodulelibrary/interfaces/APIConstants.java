/*
 * Collects the string constants used to talk to the server: request parameter keys, fixed values
 * for some of those keys, endpoint paths and report identifiers. The class holds only static final
 * String fields and no methods. Because these are compile-time constants, Java copies their values
 * into the classes that use them, so changing one needs those callers recompiled as well. Most
 * keys are lower-case words, but some use mixed case or underscores, and the server receives
 * exactly the spelling written here.
 */
package app.melvavan.effezzientordermodulelibrary.interfaces;

public class APIConstants {

    public static final String  STATUS_ID                        = "statusid";
    /**
     * Its value differs from IMEI further down only in letter case ("IMEI" versus "imei"), so the
     * two are distinct strings and cannot be swapped without changing the key that is sent.
     */
    public static final String IMEI_NUMBER = "IMEI";
    public static final String PRODUCT_ID = "productid";
    public static final String MODULE_NAME = "modulename";
    public static final String SUB_MODULE_NAME = "submodulename";
    public static final String PAGE_NUMBER = "pagenumber";
    public static final String NO_OF_RECORDS = "noofrecords";
    public static final String MODE = "mode";
    /**
     * The value spelled here is what gets sent; COLUMN_UPDATE_VALUE_LOGIN and
     * COLUMN_UPDATE_VALUE_LOG_OUT below are the fixed values that go with this key.
     */
    public static final String COLUMN_UPDATE = "coulmnupdate";
    public static final String NEED_DEFAULT_PARA = "NeedDefaultPara";
    /**
     * The constants from here on come in module and sub-module pairs, values meant for the
     * MODULE_NAME and SUB_MODULE_NAME keys. Some pairs repeat one word (task/task) and others
     * differ (Service/Service Call Entry), so each pair has to be used as a whole.
     */
    public static final String CLIENT_ENTRY_MODULE = "Client";
    public static final String CLIENT_ENTRY_SUB_MODULE = "All";
    public static final String CLIENT_ID = "clientid";
    public static final String FOREIGN_CUSTOMER_MODULE = "Foreign Customer";
    public static final String FOREIGN_CUSTOMER_SUB_MODULE = "Foreign Customer";
    public static final String TASK_MODULE = "task";
    public static final String TASK_SUB_MODULE = "task";
    public static final String CUSTOMER_MODULE = "customer";
    public static final String CUSTOMER_SUB_MODULE = "customer";
    public static final String SERVICE_CALL_ENTRY_MODULE = "Service";
    public static final String SERVICE_CALL_ENTRY_SUB_MODULE = "Service Call Entry";
    public static final String FOREIGN_CUSTOMER_ID = "ForeignCustomerId";
    public static final String FOREIGN_CUSTOMER_TYPE_ID = "ForeignCustomerTypeId";
    public static final String DATA = "data";
    public static final String AREA_ID = "areaid";
    public static final String PINCODE = "pincode";
    public static final String COLUMN_UPDATE_VALUE_LOG_OUT = "Logout";
    public static final String COLUMN_UPDATE_VALUE_LOGIN = "Login";
    public static final String IS_VERIFIED = "IsVerified";
    public static final String PERSON_ID_FOR_SCHEDULAR_VIEW = "personidforscheduleview";
    public static final String IS_FOR_MOBILE = "isformobile";
    public static final String IS_PLANNED_VISIT = "isplannedvisit";
    /**
     * TYPE, SERVICE_CALL_TYPE and LEAD_TYPE all hold the same string "type", so any of them put
     * into one parameter map writes to the same entry, and the later put replaces the earlier one.
     */
    public static final String TYPE = "type";


    public static final String PAYMENT_MODE_ID = "paymentmodeid";
    public static final String PERSON_ID = "personid";
    public static final String FOREIGN_EXPENSE_ID = "foreignexpenseid";
    public static final String FOREX_CARD_NUMBER = "forexcardnumber";
    public static final String REMARKS = "remarks";
    public static final String MONTH = "month";

    /**
     * NO_OF_RECORDS, NO_OF_RECORDS_PER_PAGE and NO_OF_RECORD are three different strings, so the
     * one used has to match the key the target endpoint reads.
     */
    public static final String NO_OF_RECORDS_PER_PAGE = "noofrecordsperpage";
    public static final String SEARCH_STRING = "searchstring";
    public static final String NO_OF_RECORD = "noofrecord";

    /**
     * The constant's name and its value differ: SORTING_ORDER sends the key "orderby".
     */
    public static final String SORTING_ORDER = "orderby";

    public static final String ASSIGNEE_ID = "assigneeid";
    public static final String FILE_NAME = "filename";

    public static final String SEARCH_TEXT = "searchtext";
    public static final String TYPE_ID = "typeid";
    public static final String TASK_ID = "taskid";
    public static final String REMAINING_AMOUNT = "remainingamount";
    public static final String TOTAL_AMOUNT = "totalamount";
    public static final String ACTIVITY_NAME = "activityname";
    /**
     * Uses underscores, unlike the run-together lower-case keys around it, so it cannot be rebuilt
     * from the constant name by any uniform rule.
     */
    public static final String ACTIVITY_TYPE_ID = "activity_type_id";

    public static final String TYPE_CODE = "typecode";
    public static final String TYPE_DATA = "typedata";
    /**
     * Mixed case, like IS_VERIFIED, NEED_DEFAULT_PARA, UPDATE_VALUE_ID, RATE_HISTORY_TYPE,
     * CHECK_IN_ID and ASSET_ALLOCATION_ID. Those keys go out exactly as written here.
     */
    public static final String TIMEZONE = "UserTimeZone";
    public static final String IMEI = "imei";
    public static final String OS_VERSION = "osversion";
    public static final String APP_VERSION = "appversion";
    public static final String DEVICE_TYPE = "devicetype";
    public static final String MODEL_INFO = "modelinfo";
    public static final String IS_FORCE_UPDATE = "isforceupdate";
    public static final String USER_ID = "userid";
    public static final String IS_FORCE_SYNC = "isforcesync";
    public static final String IS_ADMIN = "isadmin";
    /**
     * A value, not a key; DEVICE_TYPE is the key it would pair with, and the same word appears
     * fixed in the DeviceType=Android suffix of the endpoint paths.
     */
    public static final String ANDROID = "Android";
    public static final String COMPANY_ID = "companyid";
    public static final String USER_NAME = "username";
    public static final String PASSWORD = "password";
    public static final String FOREIGN_EXPENSE_TYPE_ID = "foreignexpensetypeid";
    public static final String FOREIGN_VISIT_ID = "foreignvisitid";
    public static final String DEVICE_REGISTRATION_ID = "deviceregistrationid";
    public static final String CUSTOMER_ID = "customerid";
    public static final String PRIORITY_ID = "priorityid";
    public static final String UPDATE_VALUE_ID = "updatevalueId";
    public static final String UPDATE_VALUE_REMARK = "updatevalueremark";
    public static final String OWNER_ID = "ownerid";
    public static final String PROJECT_ID = "projectid";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String IS_FOR_AGREEMENT = "isforagreement";
    public static final String RATE_HISTORY_TYPE = "rateHistoryType";
    public static final String OPTION_ID = "optionid";
    public static final String TEMPLATE_ID = "templateid";
    public static final String PROJECT_MEMBER = "projectmember";
    public static final String CREATED_DATE = "createddate";
    /**
     * Same value as TYPE, so it does not make a separate service-call parameter; it is only
     * another name for the "type" key.
     */
    public static final String SERVICE_CALL_TYPE = "type";
    public static final String OLD_PASSWORD = "oldpassword";
    public static final String DEPARTMENT_ID = "departmentid";
    public static final String CREATED_BY = "createdby";
    public static final String ITEM_GROUP_ID = "itemgroupid";
    public static final String ITEM_ID = "itemid";
    public static final String COUNTRY_ID = "countryid";

    public static final String STATE_ID = "stateid";
    public static final String CITY_ID = "cityid";
    public static final String BEAT_ID = "beatid";
    public static final String ACTIVITY_ID = "activityid";
    public static final String VISIT_DATE = "visitdate";
    public static final String CHECK_IN_ID = "CheckInId";
    public static final String ASSET_ALLOCATION_ID = "AssetAllocationId";
    public static final String DOCUMENT_ID = "documentid";

    public static final String MONTH_DURATION = "monthduration";
    public static final String LEAD_ID = "leadid";

    public static final String FOREIGN_TOUR_ID = "foreigntourid";
    public static final String FOREIGN_TOUR_PLAN_ID = "foreigntourplanid";
    public static final String FOREIGN_DELIVERABLE_ID = "foreigntourdeliverableid";

    public static final String FOREIGN_VISIT_START_DATE = "foreignvisitstartdate";
    public static final String FOREIGN_VISIT_END_DATE = "foreignvisitenddate";


    /**
     * Private, so other classes cannot read it. The endpoint paths below spell their suffix out in
     * full rather than building it from this constant.
     */
    private static final String DEVICE_TYPE_ANDROID = "/DeviceType=Android";
    public static final String FOREIGN_EXCHANGE_ID = "foreignexchangeid";
    public static final String DISTRIBUTOR_NAME = "distributorname";
    public static final String FROM_DATE = "fromdate";
    public static final String TO_DATE = "todate";
    public static final String DISTRIBUTOR_CUSTOMER_MAP_ID = "distributorcustomermapid";
    public static final String CUSTOMER_TYPE = "customertype";
    public static final String ORDER_TYPE = "ordertype";
    public static final String QUANTITY = "quantity";
    public static final String NO_OF_DESIGN = "noofdesign";
    public static final String SELECTED_VALUES = "selectedvalues";

    /**
     * Endpoint paths carry no scheme or host, so they only work once joined to a base address, the
     * way UrlConstants joins a path to MAIN_URL.
     */
    public static final String WORKING_DASHBOARD_COUNT_URL = "ModuleDashBoard/GetWorkingDashboardCount/DeviceType=Android";

    public static final String UPDATE_SYNC_CONFIGURATION_URL = "GetAppConfiguration/UpdateSyncConfiguration/DeviceType=Android";
    public static final String GLOBAL_SEARCH_DATA_URL = "GlobleSearch/GetGlobleSearchData/DeviceType=Android";

    /**
     * The order-module paths share the OrderModule prefix and the DeviceType=Android suffix, so a
     * change to either would have to be made in each string one by one.
     */
    public static final String ORDER_MODULE_PRODUCT_LIST_URL = "OrderModule/ProductList/DeviceType=Android";
    public static final String ORDER_MODULE_ADD_TO_CART_URL = "OrderModule/AddToCart/DeviceType=Android";
    public static final String ORDER_MODULE_CART_LIST_URL = "OrderModule/CartList/DeviceType=Android";
    public static final String ORDER_MODULE_REMOVE_FROM_CART_URL = "OrderModule/RemoveFromCart/DeviceType=Android";
    public static final String ORDER_MODULE_UPDATE_CART_QTY_URL = "OrderModule/UpdateCartQty/DeviceType=Android";
    public static final String ORDER_MODULE_ADD_TO_WISHLIST_URL = "OrderModule/AddToWishList/DeviceType=Android";
    public static final String ORDER_MODULE_REMOVE_FROM_WISHLIST_URL = "OrderModule/RemoveFromWishList/DeviceType=Android";
    public static final String ORDER_MODULE_ADDRESS_LIST_URL = "OrderModule/AddressList/DeviceType=Android";
    public static final String ORDER_MODULE_CURRENT_STOCK_URL = "OrderModule/CurrentStock/DeviceType=Android";


    /**
     * Paths starting with Iphone are single bare segments with no DeviceType suffix, unlike the
     * Controller/Action/DeviceType=Android form used by most other paths here.
     */
    public static final String IPHONE_UPLOAD_DOCUMENT_URL = "IphoneUploadDocument";
    /**
     * A key, not a path; it sits next to the upload path but holds only the word "file".
     */
    public static final String FILE = "file";

    public static final String GET_MASTER_STATUS_URL = "IphoneGetMasterStatus";
    public static final String GET_MODULE_CONFIGURATION_URL = "ModuleConfiguration/GetModuleConfiguration/DeviceType=Android";
    public static final String IPHONE_SAVE_TIMELOG_URL = "IphoneSaveTimelog";
    public static final String IPHONE_UPDATE_DASHBOARD_DETAILS_URL = "IphoneUpdateDashboardDetails";
    public static final String IPHONE_UPDATE_LOGIN_HISTORY_URL = "IphoneUpdateLoginHistory";
    public static final String GET_FILTER_TASK_LIST_URL = "FilteredTask/GetFilteredTaskList/DeviceType=Android";
    public static final String IPHONE_SAVE_TASK_URL = "IphoneSaveTask";

    public static final String IPHONE_DELETE_TASK_URL = "IphoneDeleteTask";

    public static final String GET_SEARCH_DASHBOARD_DATA_URL = "IphoneGetSearchDashboardData";
    public static final String IPHONE_SAVE_TASK_HISTORY_URL = "IphoneSaveTaskHistory";

    public static final String IPHONE_DELETE_DOCUMENT_URL = "IphoneDeleteDocument";
    public static final String IPHONE_GET_TASK_DOCUMENT_URL = "IphoneGetTaskDocument";

    /**
     * Ends in a slash and has no DeviceType segment, so anything appended to it becomes the next
     * path segment.
     */
    public static final String UPLOAD_DOCUMENTS = "GeneralDocUpload/UploadDocuments/";
    public static final String ASSIGNED_BY_ME = "assignedbyme";
    public static final String GROUP_ID = "groupid";
    public static final String IPHONE_DOWNLOAD_DOCUMENT_URL = "IphoneDownloadDoc";
    public static final String CATEGORY_ID = "categoryid";
    public static final String DISTRIBUTOR_ID = "distributorid";
    public static final String DISTRIBUTOR_TYPE_ID = "distributortypeid";
    public static final String LEAD_TYPE = "type";
    /**
     * Two-segment paths without the DeviceType suffix; the history and history-details calls share
     * the IPhoneGetTaskHistory prefix.
     */
    public static final String IPHONE_GET_TASK_HISTORY_URL = "IPhoneGetTaskHistory/GetTaskHistory";
    public static final String IPHONE_GET_TASK_HISTORY_DETAILS_URL = "IPhoneGetTaskHistory/GetTaskHistoryDetails";


    /**
     * This path carries the DeviceType suffix even though it begins with Iphone, so the prefix
     * alone does not tell which path form is used.
     */
    public static final String IPHONE_GET_TASK_TODO_LIST_URL = "IphoneGetTaskTodo/GetTaskTodoNew/DeviceType=Android";
    public static final String DOCUMENT_TYPE_SUB_TYPE_LIST_URL = "DocumentMaster/GetDocumentTypeSubTypeList/DeviceType=Android";

    public static final String IPHONE_GET_TASK_TIMELOG_URL = "IphoneGetTaskTimeLog";
    public static final String IPHONE_GET_TASK_RECORD_URL = "IphoneGetTaskRecord";

    /**
     * Report identifiers for service-call charts; each value is the constant's name written in
     * PascalCase, so the name can be read off the value directly.
     */
    public static final String CALLS_BY_STATUS = "CallsByStatus";
    public static final String CALLS_BY_PRIORITY = "CallsByPriority";
    public static final String CALLS_BY_DAY = "CallsByDay";
    public static final String CALLS_BY_ENGINEER = "CallsByEngineer";
    public static final String CALLS_BY_DEPARTMENT = "CallsByDepartment";
    public static final String CALLS_BY_MEDIA = "CallsByMedia";
    public static final String CALLS_BY_SUPPLIER = "CallsBySupplier";
    public static final String CALLS_BY_MONTH = "CallsByMonth";
    public static final String CALLS_BY_REPEAT_CALLS = "CallsByRepeatCalls";
    public static final String CALLS_BY_TYPE = "CallsByType";


    /**
     * Report identifiers for lead charts, built the same way as the CallsBy values above: the
     * value is the name in PascalCase.
     */
    public static final String LEADS_BY_EMPLOYEE = "LeadsByEmployee";
    public static final String LEADS_BY_STATUS = "LeadsByStatus";
    public static final String LEADS_BY_PRIORITY = "LeadsByPriority";
    public static final String LEADS_BY_DAY = "LeadsByDay";
    public static final String LEADS_BY_MONTH = "LeadsByMonth";
    public static final String LEADS_BY_CATEGORY = "LeadsByCategory";
    public static final String LEADS_BY_BRAND = "LeadsByBrand";
    public static final String LEADS_BY_STAGE = "LeadsByStage";
    public static final String LEADS_BY_REFERENCE = "LeadsByReference";
    public static final String LEADS_BY_ACTIVE = "LeadsByActive";
    public static final String LEADS_BY_WON = "LeadsByWon";
    public static final String LEADS_BY_LOST = "LeadsByLost";
    public static final String LEADS_BY_NOT_ATTENDED = "LeadsByNotAttended";


    /**
     * Relative paths again, in the same Controller/Action/DeviceType=Android form as
     * WORKING_DASHBOARD_COUNT_URL.
     */
    public static final String GET_APP_CONFIGURATION_URL = "GetAppConfiguration/GetData/DeviceType=Android";
    public static final String LEAD_SUB_CATEGORY_URL = "Items/SubCategory/DeviceType=Android";

    /**
     * Unlike the paths above, this is a full absolute address with its own scheme and host, so it
     * is not joined to any base URL.
     */
    public static final String CHAT_BOT_URL = "https://fxo.io/m/example";


}
