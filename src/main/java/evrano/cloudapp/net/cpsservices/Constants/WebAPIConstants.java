/*
 * Holds the fixed strings for one web API: full endpoint addresses, shorter endpoint paths with no
 * host, one JSON media type, and many short name strings such as "userid" or "Status". Full
 * addresses are made by joining the base URL to a path, so they all share one host and one API
 * root. The shorter paths have no host at all, and a few image and upload addresses are built from
 * the host text directly instead of from URL. There are no methods and no instance state, so
 * nothing has to be called in any order. Every field except JSON is a compile-time constant.
 */
package evrano.cloudapp.net.cpsservices.Constants;

import okhttp3.MediaType;

/**
 * The class declares no constructor, so Java gives it a public no-argument one. All members are
 * static, so a field can be read without an instance, and creating one gives nothing extra.
 */
public class WebAPIConstants {

     /**
      * "Android" here is separate from the "DeviceType=Android" text written out in many of the
      * paths below. Changing this value changes none of them.
      */
     public static final String ANDROID="Android";
    /**
     * Base for every field written as URL + path. For example, SAVE_SERVICE_CALL_ENTRY_URL is this
     * text followed directly by "SaveServiceCallEntry", giving ".../api/SaveServiceCallEntry". The
     * base ends with a slash, which is why the joined paths start without one. The sums are
     * constant expressions, so the Java compiler copies the finished strings into any class that
     * reads them. A change here reaches such a class only after that class is recompiled too.
     */
    public static final String URL = "https://portal.example/CardioWebApi/api/";
    /**
     * Parsed once when the class is initialised, so this is one shared MediaType object rather
     * than a constant copied into other classes. okhttp3's MediaType.parse returns null for a
     * malformed string. This text is well-formed, but an edit that broke its syntax would leave
     * the field null instead of failing at this point.
     */
    public static final MediaType JSON = MediaType
            .parse("application/json; charset=utf-8");
    /**
     * Settings such as DeviceType=Android are written into the path after a slash, not after a
     * question mark. They are therefore part of the address string itself, and the base plus this
     * path gives one fixed address.
     */
    public static final String GET_DISTRIBUTOR_LIST_URL=URL + "Mitsu/GetDistributorList/DeviceType=Android";
    public static final String  MITSU_REGISTER_CUSTOMER_URL=URL + "Mitsu/RegisterCustomer/DeviceType=Android";
    public static final String MITSU_CUSTOMER_ADDRESS_URL=URL + "Mitsu/AddAddress";
    public static final String MITSU_CUSTOMER_ADDRESS_LIST=URL + "Mitsu/CustomerAddressList/DeviceType=Android";
    public static final String MITSU_CUSTOMER_LOGIN_URL=URL + "MitsuCustomerLogin";
    public static final String GET_MITSU_PRICE_LIST_URL=URL + "Mitsu/GetPriceList/DeviceType=Android";
    public static final String ADD_TO_CART_URL=URL + "Mitsu/AddToCart";
    public static final String GET_CART_DATA_URL=URL + "Mitsu/GetCartData/DeviceType=Android";
    public static final String REMOVE_FROM_CART_URL=URL + "Mitsu/RemoveFromCart";
    public static final String UPDATE_CART_URL=URL + "Mitsu/UpdateCart";
    public static final String SAVE_ORDER_WITH_SIGNATURE_URL=URL + "SaveOrderWithSignatureMitsu";
    public static final String ORDER_LIST_URL=URL + "Mitsu/GetOrderHistory/DeviceType=Android";
    public static final String SAVE_SERVICE_CALL_ENTRY_URL=URL + "SaveServiceCallEntry";
    public static final String GET_CUSTOMER_SERVICE_HISTORY_URL=URL + "GetCustomerServiceHistory";
    /**
     * Ends with a slash, unlike the other addresses built from URL. Text appended to it therefore
     * starts a new path segment without adding its own slash.
     */
    public static final String GET_CALL_TYPE_ID_URL=URL + "service/CallTypeList/";
    public static final String GET_SERVICE_DEPARTMENT_ID_URL=URL + "service/ServiceDepartmentList";
    public static final String TARGET_VS_ACTUAL_LIST_URL=URL + "TargetActual/GetTargetActualList/DeviceType=Android";
    /**
     * Another login address further down uses the same word with different capital letters. Java
     * string comparison is case-sensitive, so the two values are different strings.
     */
    public static final String LOGIN_URL = URL + "loginiphone";
    public static final String CHECK_USER_REGISTRATION=URL +"Authentication/CheckUserRegistration/DeviceType=Android";
    /**
     * Built from the host text alone, not from URL. It therefore sits outside the API root and
     * does not follow a change to URL.
     */
    public static final String FILE_INFO_DESK_URL="https://portal.example//tempupload/InformationDesk";
    public static final String USER_REGISTRATION=URL + "Authentication/RegisterUser/DeviceType=Android";
    /**
     * Holds only the part after a base address, with no host. Unlike the URL + path fields, it is
     * not a full address by itself and needs a base in front of it. The other paths below that
     * neither begin with URL nor contain a host work the same way.
     */
    public static final String GET_PRODUCT_INFORMATION="DiagnoApp/GetProductInformation/DeviceType=Android";
    public static final String CALL_COMPLAIN_TYPE_URL=URL + "CallComplainType";
    /**
     * From here on, short name strings are mixed in among the addresses. Each one is a plain
     * literal that depends on nothing else in the class.
     */
    public static final String CALL_ID="callid";
    public static final String CALL_TITLE="calltitle";
    public static final String CALL_TYPE_ID="calltypeid";
    public static final String GROUP_ID="groupid";
    public static final String PRIORITY_ID="priority";
    public static final String MODULE_NAME="modulename";
    public static final String SUB_MODULE_NAME="submodulename";
    public static final String USERNAME="username";
    public static final String PASSWORD="password";
    /**
     * Starts with a capital letter, unlike most of the lowercase names around it. In a
     * case-sensitive comparison, "Status" and "status" do not match.
     */
    public static final String status="Status";
    /**
     * Has the same text as the field data further down. The field Data holds "Data" with a capital
     * letter, which is a different string.
     */
    public static final String DATA="data";
    public static final String message="Message";
    public static final String CUSTOMER_ID="customerid";
    public static final String USER_ID="userid";
    public static final String FIRST_NAME="firstname";
    public static final String LAST_NAME="lastname";
    public static final String MOBILE="mobile";
    public static final String EMAIL="email";
    public static final String MOBILE_NUMBER="mobileno";
    public static final String PURCHASE_DATE="purchasedate";
    public static final String PURCHASE_FROM="purchasefrom";
    public static final String PRODUCT_SERIAL_NUMBER="productserialno";
    /**
     * Like the other image addresses that follow, this is built from the host text rather than
     * from URL, so it does not follow a change to the base.
     */
    public static final String ICON_URL="https://portal.example//images/";
    public static final String ITEM_IMAGE_URL="https://portal.example//images/item/";
    public static final String PROFILE_IMAGE_URL="https://portal.example//images/ProfileImage/";
    public static final String CATEGORY_ID="categoryid";
    public static final String CODE="code";
    public static final String CHANGE_CUSTOMER_ADDRESS_URL=URL + "Service/ChangeCustomerAddress";
    public static final String REGISTER_CUSTOMER_URL=URL + "Service/RegisterCustomer/DeviceType=Android";
    public static final String CUSTOMER_CHANGE_PASSWORD_URL=URL + "CustomerChangePassword";
    /**
     * "CityId" differs only in letter case from the value of city_id further down. They are not
     * interchangeable where comparison is case-sensitive.
     */
    public static final String CITY_ID="CityId";
    public static final String DEPARTMENT_LIST_URL=URL + "DepartmentList";
    public static final String AREA_ID="areaid";
    public static final String CITY_URL=URL + "City";
    public static final String AREA_URL=URL + "Area";
    public static final String BRANCH_NAME="branchname";
    public static final String BRANCH_ID="branchid";
    public static final String ADDRESS_ID="addressid";
    public static final String ADDRESS="address";
    public static final String ADDRESS_1="address1";
    /**
     * Has no host and no URL prefix, like the other item list paths that follow.
     */
    public static final String ITEM_CATEGORY_LIST="DiagnoApp/ItemCategoryList/DeviceType=Android";
    public static final String ITEM_GROUP_lIST="DiagnoApp/ItemGroupList/DeviceType=Android";
    public static final String ITEM_SUB_GROUP_LIST="DiagnoApp/ItemSubGroupList/DeviceType=Android";
    public static final String ITEM_SUBCATEGORY_LIST="DiagnoApp/ItemSubCategoryList/DeviceType=Android";
    /**
     * Same text as ItemId further down. ITEM_ID holds "itemid", which matches neither in a
     * case-sensitive comparison.
     */
    public static final String ITEMID="ItemId";
    public static final String SERIAL_NO="serialno";
    public static final String MACHINE_SERIAL_NO="machineserialno";
    public static final String distributorID="distributorid";
    public static final String DEALER_CASE_NO="dealercaseno";
    public static final String APP_NAME="appname";
    public static final String COMPLAIN_TYPE_ID="complaintypeid";
    public static final String CLIENT_ID="clientid";
    public static final String CLIENT_NAME="clientname";
    public static final String CLIENT_ALIAS="clientalias";
    /**
     * Uses the "Service/" path prefix. The customer address list address near the top uses a
     * different prefix, so the two point to different paths.
     */
    public static final String CUSTOMER_ADDRESS_LIST=URL+"Service/CustomerAddressList/DeviceType=Android";
    public static final String PINCODE="pincode";
    public static final String ADDRESS_TYPE_ID="addresstypeid";
    public static final String ADDRESS_LINE_1="addressline1";
    public static final String ADDRESS_LINE_2="addressline2";
    public static final String ZONE_NAME="zonename";
    public static final String ADD_ADDRESS_URL=URL+"Service/AddAddress";
    public static final String PURCHASE_FROM_LIST=URL+"Service/PurchaseFromList/DeviceType=Android";
    public static final String ADDRESS_TYPE_LIST_URL=URL+"Service/AddressTypeList/DeviceType=Android";
    public static final String ADDRESS_TYPE="addresstype";
    /**
     * The delete address keeps the DeviceType suffix while ADD_ADDRESS_URL just above does not, so
     * the two paths differ in shape as well as in name.
     */
    public static final String DELETE_CUSTOMER_ADDRESS=URL+"Service/deleteAddress/DeviceType=Android";
    public static final String PURCHASE_FROM_CONTACT="purchasefromcontact";
    public static final String CONTACT_PERSON="contactperson";
    public static final String CONTACT_NUMBER="contactnum";
    public static final String CLIENT_PHONE_NO="clientphoneno";
    public static final String CLIENT_ADDRESS="clientaddress";
    public static final String COMPANY_ID="companyid";
    public static final String WARRANTY="warranty";
    public static final String EXTENDED_WARRANTY="extendedwarranty";
    public static final String ACTUAL_PROBLEM="actualproblem";
    public static final String REQUIRED_ALL="requiredall";
    public static final String CREATED_BY="createdby";
    public static final String USER_TYPE="usertype";
    public static final String REASON_CODE_ID="reasoncodeid";
    public static final String ENGINEER_TYPE_ID="engineertypeid";
    public static final String CARRY_BY_ENGINEER_ID="carrybyengineerid";
    public static final String CARRY_BY_NAME="carrybyname";
    public static final String ENGINEER_ID="engineerid";
    public static final String SOLUTION="solution";
    public static final String CHARGEABLE_AMOUNT="chargeableamount";
    public static final String STATUS_ID="statusid";
    public static final String SAVE_CHARGEABLE_PRODUCT_URL=URL+"SaveChargeableProduct";
    public static final String GET_PRODUCT="Product";
    public static final String QUANTITY="quantity";
    public static final String RATE="rate";
    public static final String CART_ID="cartid";
    public static final String AMOUNT="amount";
    public static final String CustomerName="CustomerName";
    public static final String CUSTOMER_ORDER_LIST_URL=URL+"ordernew/GetCustomerOrder/DeviceType=Android";
    public static final String ORDER_CODE="ordercode";
    public static final String IS_DISTRIBUTOR_ORDER="isdistributororder";
    public static final String COLLECTION_AMOUNT="collectionamount";
    public static final String DELAY_DAYS="delaydays";
    public static final String DOB="dob";
    public static final String coulmnupdate="coulmnupdate";
    /**
     * Holds the same text as USERNAME. Equal compile-time constant strings are the same interned
     * object, so == between the two is true. Editing one still leaves the other unchanged.
     */
    public static final String usrname="username";
    public static final String GET_FAQS_CATEGORY="FAQ/GetFAQCategory/DeviceType=Android";
    public static final String GET_FAQS_QUESTION="FAQ/GetFAQQuestion/DeviceType=Android";
    public static final String GET_FAQS_ANSWER="FAQ/GetFAQAnswer/DeviceType=Android";
    public static final String MERIL_CARDIO_FORGOT_PASSWORD="IphoneForgetPassword/ForgetPassword/DeviceType=Android";
    public static final String GET_ADMIN_DETAIL="DiagnoApp/GetAdminDetails/DeviceType=Android";
    /**
     * Begins with a slash, unlike the other paths with no host.
     */
    public static final String CHANGE_USERNAME="/User/UpdateUserName/DeviceType=Android";
    public static final String UserId="UserId";
    public static final String NEWUSERNAME="NewUserName";
    public static final String FAQsCategoryID="faqcategoryid";
    public static final String FAQQuestionID="FAQQuestionID";
    public static final String LOGIN_TYPE="logintype";
    public static final String LENGTH="LENGTH";
    public static final String LOGIN_TYPE_P="P";
    /**
     * Differs from LOGIN_URL only in the letter case of its path segment.
     */
    public static final String MERILCARIO_CUSTOMER_LOGIN_URL=URL+"LoginIphone";
    public static final String GET_CATEGORY_URL=URL+"GetCategory";
    public static final String SERVICE_DEPARTMENT="ServiceDepartment";
    /**
     * REQUIRED_TYPE on the next line holds the same text. Both are compile-time constants, so both
     * refer to one interned String, though each must be edited separately.
     */
    public static final String REQUESTTYPE="RequestType";
    public static final String REQUIRED_TYPE="RequestType";
    public static final String SAVE_PRODUCT_CONSUMPTION_DETAIL="ProductConsumption/SaveProductConsumptionDetail/DeviceType=Android";
    /**
     * The text "devicetype" appears under three names: this one, devicetype and PARAM_DEVICE_TYPE.
     * Changing one does not change the others.
     */
    public static final String DEVICE_TYPE_LABEL="devicetype";
    public static final String HOSPITAL_NAME="hospitalname";
    public static final String PRODUCT_CONSUMPTION_ID="ProductConsumptionId";
    public static final String CREATEDBY="CreatedBy";
    public static final String Remark="Remark";
    public static final String GET_PRODUCT_CONSUMPTION_DETAIL="ProductConsumption/GetProductConsumptionDetail/DeviceType=Android";
    public static final String GET_PRODUCT_CONSUMPTION_LIST_MOBILE="ProductConsumption/GetProductConsumptionListMobile/DeviceType=Android";
    public static final String GET_PRODUCT_DETAIL_FROM_SERIAL="ProductConsumption/GetProductDetailFromSerial/DeviceType=Android";
    public static final String MAKE_ID="makeid";
    public static final String ItemId="ItemId";
    public static final String CONSUMPTIONTYPEID="ConsumptionTypeID";
    public static final String CONSUMPTION_DATE="ConsumptionDate";
    public static final String HOSPITALID="HospitalID";
    /**
     * Relative paths like this and the next one include no API root, so the base used in front of
     * them decides where they resolve.
     */
    public static final String GET_NOTIFICATION_LIST_URL="GetNotificationList/DeviceType=Android";
    public static final String GET_TRELLO_NOTIFICATION_LIST_URL="NotificationList/List/DeviceType=Android";
    public static final String OLD_PASSWORD="oldpassword";
    public static final String NEW_PASSWORD="newpassword";
    public static final String CHANGE_PASSWORD="IphoneChangePassword";
    public static final String GET_LANDING_PAGE_CONFIGURATION_URL="LandingPage/GetLandingPageConfiguration//DeviceType=Android";
    public static final String GET_PRODUCT_CONSUMPTION_TYPE_LIST="ProductConsumption/GetProductConsumptionTypeList/DeviceType=Android";
    public static final String GET_CITYWISE_SALES_PERSON_LIST="ProductConsumption/GetCityWiseSalesPersonList/DeviceType=Android";
    /**
     * Lowercase "cityid", as opposed to CITY_ID, which holds "CityId".
     */
    public static final String city_id="cityid";
    public static final String SALES_PERSON_ID="SalesPersonId";
    public static final String GET_HOSPITALWISE_DOCTOR_LIST="ProductConsumption/GetHospitalWiseDoctorList/DeviceType=Android";
    public static final String EXPIRYDATE="ExpiryDate";
    public static final String MFDDATE="MFDDate";
    public static final String FINANCIAL_DATE="FinancialDate";
    public static final String GET_COMPLAIN_LIST_URL=URL+"GetCustomerComplainLiveList";
    public static final String SEARCH_STRING="searchstring";
    public static final String GET_TECHNICIANWISE_HOSPITAL_LIST="ProductConsumption/GetTechnicianWiseHospitalList/DeviceType=Android";
    public static final String DELETE_PRODUCTCONSUMPTION_DETAIL="ProductConsumption/DeleteProductConsumptionDetail/DeviceType=Android";
    public static final String CHECK_CONSUMPTION_VALIDITY="ProductConsumption/CheckProductConsumptionValidity/DeviceType=Android";
    public static final String GET_RESION_CODE_LIST="ReasonCodeList/GetReasonCodeList/DeviceType=Android";
    public static final String AGAINSTPRIMARYSALES="AgainstPrimarySales";
    public static final String PRODUCT_SERIAL="ProductSerial";
    public static final String ResonCodeID="ReasonCodeId";
    public static final String BATCHNO="BatchNo";
    public static final String ProductId="ProductId";
    public static final String QRENTRY="QREntry";
    public static final String PATIENTNAME="PatientName";
    public static final String DistributorID="DistributorID";
    public static final String DistributorName="DistributorName";
    public static final String CompanyId="CompanyId";
    public static final String ProductDetail="ProductDetail";
    public static final String SerailNumber="SerailNumber";
    public static final String TIME_STAMP="TimeStamp";
    public static final String DOCTOR_NAME="doctorname";
    public static final String REPORTED_PROBLEM="reportedproblem";
    public static final String PERSON_ID="personid";
    public static final String GET_SCHEME="SchemeMaster/GetSchemesMaster/DeviceType=Android";
    public static final String START="START";
    /**
     * Begins with a slash. Appending it to a path that has no trailing slash, such as
     * GET_GALLERY_LIST, gives "ImageAlbum/GetGalleryList/DeviceType=Android". That is the same
     * shape as the paths above that carry the suffix already.
     */
    public static final String DEVICE_TYPE="/DeviceType=Android";
    public static final String INFORMATION_ID="informationid";
    public static final String GET_INFORMATION_DESK_DOCUMENT_LIST_URL="GetInformationDeskList/GetDocumentList/DeviceType=Android";
    public static final String GET_INFORMATION_DESK_URL="GetInformationDeskList/GetInformationDesk/DeviceType=Android";
    public static final String ADD_SAVE_INFORMATION_DESK_URL="AddInformationDesk/SaveInformationDesk/DeviceType=Android";
    public static final String SERVICE_TYPE_ID="servicetypeid";
    public static final String ADD_PRODUCT_URL=URL+"Service/AddProduct";
    public static final String GET_SEARCHED_PRODUCT_LIST="ProductConsumption/GetSearchedProductList/DeviceType=Android";
    public static final String CUSTOMER_PRODUCT_DETAIL_ID="customerproductdetailid";
    public static final String SEARCH_CUSTOMER_LIST="DiagnoApp/SearchCustomerList/DeviceType=Android";
    public static final String IS_COMPLETE_ORDER="iscompletedorder";
    public static final String IS_CONFIRM_CUST_ESTIMATION="isconfirmcustestimation";
    public static final String IS_CONFIRM_SUPP_ESTIMATION="isconfirmsuppestimation";
    public static final String CUSTOMER_ADDRESS_FOR_VISIT="customeraddessforvisit";
    public static final String CUSTOMER_CONTACT_FOR_VISIT="customercontactforvisit";
    public static final String SUPPLIER_ESTIMATION="supplierestimation";
    public static final String IS_COMPLETED="iscompleted";
    public static final String IS_CONFIRM_RECEIVED_AMOUNT="isconfirmreceivedamount";
    public static final String UserID="UserID";
    public static final String FULLNAME="FullName";
    public static final String MODE="mode";
    public static final String IPHONE_UPDATE_LOGIN_HISTORY="IphoneUpdateLoginHistory";
    public static final String MITSU_DELETE_CUSTOMER_ADDRESS_LIST=URL+"Mitsu/DeleteAddress/DeviceType=Android";
    public static final String CustomerId="CustomerId";
    public static final String ADDRESS_2="address2";
    public static final String ADDRESS_3="address3";
    public static final String STATE_ID="StateId";
    public static final String PHONE_NUMBER="phonenumber";
    /**
     * Has no DeviceType suffix, unlike most of the paths with no host. GET_GALLERY_LIST below is
     * the same.
     */
    public static final String GET_ALBUM_DETAILS="ImageAlbum/GetAlbumDetails";
    /**
     * Same text as DATA near the top. Data, further down, differs by its capital letter.
     */
    public static final String data="data";
    public static final String AlbumID="albumId";
    public static final String GET_GALLERY_LIST="ImageAlbum/GetGalleryList";
    /**
     * Third field with the text "devicetype".
     */
    public static final String devicetype="devicetype";
    public static final String ConfigurationMaster_URL=URL+"ConfigurationMaster";
    public static final String ConfigData="ConfigData";
    public static final String EXTENDED_WARRANTY_TYPE="extendedwarentytype";
    public static final String WARRANTY_TYPE="warrantytype";
    public static final String TYPE="Type";
    public static final String SAVE_DEVICE_INSTALLATION_INFO="InstallApp/SaveDeviceInstallationInfo/DeviceType=Android";
    public static final String READ_STATUS="ReadStatus";
    /**
     * Lowercase "itemid", distinct from the "ItemId" held by ITEMID and ItemId.
     */
    public static final String ITEM_ID="itemid";
    public static final String FORGET_PASSWORD_URL=URL+"ForgetPassword";
    public static final String FORM_CONFIGURATION_URL=URL+"FormConfiguration";
    public static final String STATE_URL=URL+"State";
    public static final String PremiseId="PremiseId";
    public static final String ContactNo1="ContactNo1";
    public static final String ContactNo2="ContactNo2";
    public static final String EmailAddress1="EmailAddress1";
    public static final String EmailAddress2="EmailAddress2";
    public static final String END_DATE="enddate";
    /**
     * "ClientId" differs from CLIENT_ID's "clientid" only in letter case.
     */
    public static final String CLIENTID="ClientId";
    public static final String GET_CATEGORY_ITEMS_URL=URL+"GetCategoryItems";
    public static final String SUBCATEGORY_ID="subcategoryid";
    public static final String SearchString="SearchString";
    public static final String SUBGROUP_ID="subgroupid";
    public static final String GET_CATEGORY_WISE_MAKE_URL=URL+"GetCategoryWiseMake";
    public static final String GET_CUSTOMER_PRODUCT_URL=URL+"GetCustomerProduct";
    public static final String SAVE_ADDRESS="DiagnoApp/SaveAddress/DeviceType=Android";
    public static final String PARAM_DEVICE_TYPE="devicetype";
    public static final String NUMBER_OF_AREA_PER_PAGE="numberofareaperpage";
    /**
     * ProductSpecification_URL on the next line is built the same way and has the same text. Both
     * resolve to one address, but each is a separate field.
     */
    public static final String PRODUCT_SPECIFICATION_URL=URL+"ProductSpecification";
    public static final String ProductSpecification_URL=URL+"ProductSpecification";
    public static final String SPECIFICATION_VALUE_ID="SpecifiactionValueId";
    public static final String SAVE_USER_REGISTRATION="DiagnoApp/SaveUserRegistration/DeviceType=Android";
    public static final String IMEI="IMEI";
    public static final String SEND_OTP_AND_SMS="DiagnoApp/SendOTPAndSMS/DeviceType=Android";
    public static final String GENERATE_OTP_AND_SMS="Message/GenerateOTP/DeviceType=Android";
    public static final String IS_DEFAULT="isdefault";
    public static final String AccountId="AccountId";
    public static final String APPLICATION_CODE="applicationcode";
    /**
     * "PageNo" and PAGE_NUMBER's "pagenumber" are different strings, not two spellings of one
     * value.
     */
    public static final String Page_No="PageNo";
    public static final String ServiceTypeId="ServiceTypeId";
    public static final String UserName="UserName";
    public static final String NUMBER_OF_RECORDS="noofrecords";
    public static final String PAGE_NUMBER="pagenumber";
    public static final String NUMBEROFPRODUCTLOADPERPAGE="numberofproductloadperpage";
    public static final String START_DATE="startdate";
    public static final String UNIT_ID="unitid";
    public static final String ITEM_STATUS="itemstatus";
    public static final String CANCEL_ORDER="DiagnoApp/CancelOrder/DeviceType=Android";
    public static final String CallRateChart_URL=URL+"CallRateChart";
    /**
     * Same text as CUSTOMER_CHANGE_PASSWORD_URL near the top, since both join URL with
     * "CustomerChangePassword".
     */
    public static final String CustomerChangePassword_URL=URL+"CustomerChangePassword";
    /**
     * The path "CustomerLogin" differs from the other customer login address, which joins a
     * different path to URL.
     */
    public static final String CustomerLogin_URL=URL+"CustomerLogin";
    /**
     * Capitalised "Data", distinct from the "data" held by DATA and data.
     */
    public static final String Data="Data";
    public static final String GET_CALL_REASON_URL=URL+"GetCallReason";
    public static final String IsAllDay="IsAllDay";
    public static final String OrderDetailID="orderdetailid";
    public static final String OrderID="OrderID";
    public static final String PRODUCT_ID="productid";
    public static final String SaveVisitorProduct_URL=URL+"SaveVisitorProduct";
    /**
     * Same text as BRANCH_ID, so both names give "branchid".
     */
    public static final String branchid="branchid";
    public static final String deviceregistrationid="deviceregistrationid";
    /**
     * Lowercase "remark", distinct from Remark's "Remark".
     */
    public static final String remark="remark";
    /**
     * Lowercase "stateid", distinct from STATE_ID's "StateId".
     */
    public static final String state_id="stateid";
    /**
     * "Statuscode" has a capital only at the start. It is a different string from status's
     * "Status", and neither is a prefix match for the other in a case-sensitive check.
     */
    public static final String statuscode="Statuscode";
}
