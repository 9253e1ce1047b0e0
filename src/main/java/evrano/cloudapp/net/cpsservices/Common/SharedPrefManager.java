/*
 * Wraps one private SharedPreferences file named "SharedPref" that stores session values by key.
 * The public constants are the key names, such as the client id and name that MyApplication reads
 * for crash reports. Each instance gets the file and one editor in its constructor, and every
 * setter and ClearSession reuses that editor.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    private Context context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    private int PRIVATE_MODE = 0;
    private static final String SP_SharedPref = "SharedPref";
   public static final String SP_Category_List = "SP_Category_List";

    public static final String SP_UserName = "username";
    public static final String SP_ClientId = "clientid";
    public static final String SP_ClientName = "clientname";
    public static final String SP_Name = "name";
    public static final String SP_Personid = "personid";
    public static final String SP_IsProfilePicRight = "isprofilepicright";
    public static final String SP_Email = "email";
    public static final String SP_IsFirstLogin = "isfirstlogin";
    public static final String SP_ContactNum = "contactnum";
    public static final String SP_BranchName = "branchname";
    public static final String SP_CompanyName = "companyname";
    public static final String SP_TimeEntryDuration = "timeentryduration";
    public static final String SP_ParentCompanyId = "parentcompanyid";
    public static final String SP_Department = "department";
    public static final String SP_BranchId = "branchid";
    public static final String SP_ChildCompanyData = "childcompanydata";
    public static final String SP_ChildCompanyCount = "childcompanycount";
    public static final String SP_CompanyID = "CompanyID";
    public static final String SP_Logo = "logo";
    public static final String SP_Banner = "banner";
    public static final String SP_ServiceDeptTypeCount = "ServiceDeptCount";
    public static final String SP_StayLoggedIn = "StayLoggedIn";
    public static final String SP_ChildCompany = "ChildCompany";
    public static final String SP_Password = "Password";
    public static final String SP_ProfileImage = "ProfileImage";
    public static final String SP_OSVersion = "OSVersion";
    public static final String SP_AppVesion = "AppVersion";
    public static final String SP_IsAdmin ="isadmin";
    public static final String SP_RegID = "SP_RegID";
    public static final String SP_DISTRIBUTOR_CUSTOMER_MAP_ID = "SP_DISTRIBUTOR_CUSTOMER_MAP_ID";

    public static final String SP_DistributorName ="distributorname";
    public static final String SP_DistributorID ="distributorid";

    public SharedPrefManager(Context context)
    {
        this.context=context;
        // Within one process, every instance gets the same SharedPreferences object for this name,
        // so a value written through one instance is visible through the others.
        pref = context.getSharedPreferences(SP_SharedPref, PRIVATE_MODE);
        editor =pref.edit();

    }
    public void ClearSession()
    {
        // Removes every key, including the login ones; commit writes to disk before returning,
        // unlike the setters' apply.
        editor.clear();
        editor.commit();
    }
    public void SetSPDataString(String key, String Value)
    {
        editor.putString(key, Value);
        // apply updates memory at once and writes to disk in the background, so a following
        // GetSPDataString already sees the new value.
        editor.apply();

    }
    public String GetSPDataString(String key, String defaultvalue)
    {
        // Throws ClassCastException if the key was stored as an integer through SetSPDataInteger.
        return pref.getString(key,defaultvalue);

    }
    public void SetSPDataInteger(String key, Integer Value)
    {
        // Value is unboxed, so passing null throws NullPointerException.
        editor.putInt(key, Value);
        editor.apply();

    }
    public Integer GetSPDataInteger(String key, Integer defaultvalue)
    {
        // The default is unboxed before the lookup, so a null default throws NullPointerException
        // even when the key exists; a key stored as a string throws ClassCastException.
        return pref.getInt(key,defaultvalue);

    }

}
